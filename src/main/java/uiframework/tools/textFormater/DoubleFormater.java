/*
 * Formats a numeric string with a DecimalFormat whose pattern and sign affixes are read from the
 * messages bundle. The style field selects which affixes and which value change apply.
 * signPosition selects whether the affixes go after the number or before it. Both are tested
 * against the DB_SHOW constants through MenuTool.maskTrue. A fresh formatter is built on every
 * call, so setter changes take effect on the next format.
 */
package uiframework.tools.textFormater;

import agency.message.base.MenuTool;

import java.io.Serializable;
import java.text.DecimalFormat;

/**
 * <p>Title: 数字格式转换器</p>
 */

@SuppressWarnings("serial")
public class DoubleFormater extends TextFormater implements Serializable {

    public DoubleFormater() {
    }

    private static final long serialVersionUID = 8970452152272529737L;

    //样式标识
    private int style = 0;

    //格式化属性，正负号显示在哪里
    private int signPosition = 256;

    /**
     * 正常样式
     */
    public static final byte DB_SHOW_SIGN_NORMAL       = 0;
    public static final byte DB_SHOW_SIGN_ALL    = 1;
    /**
     * 显示绝对值
     */
    public static final byte DB_SHOW_SIGN_NULL   = 2;
    /**
     * 显示相反数
     */
    public static final byte DB_SHOW_SIGN_OPP    = 3;
    /**
     * 以水平箭头表示正负
     */
    public static final byte DB_SHOW_HORIZONTAL_ARROW = 4;
    /**
     * 以垂直箭头表示正负
     */
    public static final byte DB_SHOW_VERTICAL_ARROW = 5;
    public static final byte DB_SHOW_J_STYLE = 6;
    public static final byte DB_SHOW_LEFT_INCLINED_ARROW = 7;
    public static final byte DB_SHOW_RIGHT_INCLINED_ARROW = 8;
    /**
     * 正负符号在头部
     */
    public static final byte DB_SHOW_SIGN_HEAD = 9;
    /**
     * 正负符号在尾部
     */
    public static final byte DB_SHOW_SIGN_TAIL = 10;

    /**
     * 显示的小数点长度
     */
    private int dotLength = 0;

    /**
     * 格式化字符串
     * @param str String
     * @return String
     */
    public String format(String str) {
        // A null input throws NullPointerException here; only the literal "NULL" is passed through
        // unformatted.
        if (str.equals("NULL")) {
            return str;
        }
        // The number layout comes from bundle key DoubleFormater.0, so it is changed by editing
        // the bundle, not this code.
        DecimalFormat df = new DecimalFormat(Messages.getString("DoubleFormater.0")); //$NON-NLS-1$

        // Equal minimum and maximum force exactly dotLength decimals: with dotLength 2, the
        // fraction of 3.14159 prints as .14 and that of 3 as .00.
        df.setMinimumFractionDigits(dotLength);
        df.setMaximumFractionDigits(dotLength);

        // Text that is not a number throws NumberFormatException.
        double value = Double.parseDouble(str);

        if (MenuTool.maskTrue(style, DoubleFormater.DB_SHOW_J_STYLE)) {
            // This replaces the formatter built above, so under the J style the dotLength fraction
            // setting is lost and the digits follow the DoubleFormater.1 pattern alone.
            df = new DecimalFormat(Messages.getString("DoubleFormater.1")); //$NON-NLS-1$
        }

        // If several style flags match, each later test overwrites the affixes set by an earlier
        // one, so the last matching style in this sequence decides.
        if (MenuTool.maskTrue(signPosition, DoubleFormater.DB_SHOW_SIGN_TAIL)) {
            if (MenuTool.maskTrue(style, DoubleFormater.DB_SHOW_SIGN_ALL)) {
                df.setPositiveSuffix(Messages.getString("DoubleFormater.2")); //$NON-NLS-1$
                df.setNegativeSuffix(Messages.getString("DoubleFormater.3"));
            }
            if (MenuTool.maskTrue(style, DoubleFormater.DB_SHOW_SIGN_NULL)) {
                df.setPositiveSuffix(Messages.getString("DoubleFormater.4")); //$NON-NLS-1$
                df.setNegativeSuffix(Messages.getString("DoubleFormater.5"));
            }
            if (MenuTool.maskTrue(style, DoubleFormater.DB_SHOW_HORIZONTAL_ARROW)) {
                df.setPositiveSuffix(Messages.getString("DoubleFormater.6")); //$NON-NLS-1$
                df.setNegativeSuffix(Messages.getString("DoubleFormater.7"));
            }
            if (MenuTool.maskTrue(style, DoubleFormater.DB_SHOW_VERTICAL_ARROW)) {
                df.setPositiveSuffix(Messages.getString("DoubleFormater.8")); //$NON-NLS-1$
                df.setNegativeSuffix(Messages.getString("DoubleFormater.9"));
            }
            if (MenuTool.maskTrue(style, DoubleFormater.DB_SHOW_LEFT_INCLINED_ARROW)) {
                df.setPositiveSuffix(Messages.getString("DoubleFormater.10")); //$NON-NLS-1$
                df.setNegativeSuffix(Messages.getString("DoubleFormater.11"));
            }
            if (MenuTool.maskTrue(style, DoubleFormater.DB_SHOW_RIGHT_INCLINED_ARROW)) {
                df.setPositiveSuffix(Messages.getString("DoubleFormater.12")); //$NON-NLS-1$
                df.setNegativeSuffix(Messages.getString("DoubleFormater.13"));
            }
            // A mark at the tail stands for the sign, so the pattern's leading minus goes.
            if (df.getNegativeSuffix().length() > 0) {
                // Skipped when no style set a non-empty suffix, so the pattern's own negative
                // prefix then remains.
                df.setNegativePrefix("");
            }
        }
        else {
            // Without the tail flag, the same styles supply prefixes instead, read from keys 14 to
            // 25.
            if (MenuTool.maskTrue(style, DoubleFormater.DB_SHOW_SIGN_ALL)) {
                df.setPositivePrefix(Messages.getString("DoubleFormater.14")); //$NON-NLS-1$
                df.setNegativePrefix(Messages.getString("DoubleFormater.15"));
            }
            if (MenuTool.maskTrue(style, DoubleFormater.DB_SHOW_SIGN_NULL)) {
                df.setPositivePrefix(Messages.getString("DoubleFormater.16")); //$NON-NLS-1$
                df.setNegativePrefix(Messages.getString("DoubleFormater.17"));
            }
            if (MenuTool.maskTrue(style, DoubleFormater.DB_SHOW_HORIZONTAL_ARROW)) {
                df.setPositivePrefix(Messages.getString("DoubleFormater.18")); //$NON-NLS-1$
                df.setNegativePrefix(Messages.getString("DoubleFormater.19"));
            }
            if (MenuTool.maskTrue(style, DoubleFormater.DB_SHOW_VERTICAL_ARROW)) {
                df.setPositivePrefix(Messages.getString("DoubleFormater.20")); //$NON-NLS-1$
                df.setNegativePrefix(Messages.getString("DoubleFormater.21"));
            }
            if (MenuTool.maskTrue(style, DoubleFormater.DB_SHOW_LEFT_INCLINED_ARROW)) {
                df.setPositivePrefix(Messages.getString("DoubleFormater.22")); //$NON-NLS-1$
                df.setNegativePrefix(Messages.getString("DoubleFormater.23"));
            }
            if (MenuTool.maskTrue(style, DoubleFormater.DB_SHOW_RIGHT_INCLINED_ARROW)) {
                df.setPositivePrefix(Messages.getString("DoubleFormater.24")); //$NON-NLS-1$
                df.setNegativePrefix(Messages.getString("DoubleFormater.25"));
            }
        }

        // This test is independent of the tail decision. A matching head flag overwrites prefixes
        // set in the else branch above, and with both tail and head flags a matching style leaves
        // a suffix and a prefix on the number.
        if (MenuTool.maskTrue(signPosition, DoubleFormater.DB_SHOW_SIGN_HEAD)) {
            if (MenuTool.maskTrue(style, DoubleFormater.DB_SHOW_SIGN_ALL)) {
                df.setPositivePrefix(Messages.getString("DoubleFormater.26")); //$NON-NLS-1$
                df.setNegativePrefix(Messages.getString("DoubleFormater.27"));
            }
            if (MenuTool.maskTrue(style, DoubleFormater.DB_SHOW_SIGN_NULL)) {
                df.setPositivePrefix(Messages.getString("DoubleFormater.28")); //$NON-NLS-1$
                df.setNegativePrefix(Messages.getString("DoubleFormater.29"));
            }
            if (MenuTool.maskTrue(style, DoubleFormater.DB_SHOW_HORIZONTAL_ARROW)) {
                df.setPositivePrefix(Messages.getString("DoubleFormater.30")); //$NON-NLS-1$
                df.setNegativePrefix(Messages.getString("DoubleFormater.31"));
            }
            if (MenuTool.maskTrue(style, DoubleFormater.DB_SHOW_VERTICAL_ARROW)) {
                df.setPositivePrefix(Messages.getString("DoubleFormater.32")); //$NON-NLS-1$
                df.setNegativePrefix(Messages.getString("DoubleFormater.33"));
            }
            if (MenuTool.maskTrue(style, DoubleFormater.DB_SHOW_LEFT_INCLINED_ARROW)) {
                df.setPositivePrefix(Messages.getString("DoubleFormater.34")); //$NON-NLS-1$
                df.setNegativePrefix(Messages.getString("DoubleFormater.35"));
            }
            if (MenuTool.maskTrue(style, DoubleFormater.DB_SHOW_RIGHT_INCLINED_ARROW)) {
                df.setPositivePrefix(Messages.getString("DoubleFormater.36")); //$NON-NLS-1$
                df.setNegativePrefix(Messages.getString("DoubleFormater.37"));
            }
        }

        // The value changes come after the affixes are chosen. DecimalFormat then picks the
        // positive or negative affix by the sign of the changed value, so with the absolute-value
        // style alone the negative affix does not apply.
        if (MenuTool.maskTrue(style, DoubleFormater.DB_SHOW_SIGN_NULL)) { //显示绝对值
            value = Math.abs(value);
        }
        // With both the absolute-value and opposite flags, abs runs first, so 3 and -3 both become
        // -3.
        if (MenuTool.maskTrue(style, DoubleFormater.DB_SHOW_SIGN_OPP)) { //相反数
            value = -1 * value;
        }

        return df.format(value);
    }

    /**
     * 获得显示的小数点长度
     * @return int
     */
    public int getDotLength() {
        return dotLength;
    }

    /**
     * 设置显示的小数点长度
     * @param dotLength int
     */
    public void setDotLength(int dotLength) {
        // Used as both the minimum and the maximum fraction digits on the next format call.
        this.dotLength = dotLength;
    }

    /**
     * 设置显示格式
     * @param style int
     */
    public void setStyle(int style) {
        // A combination of DB_SHOW style flags, each tested with MenuTool.maskTrue; zero by
        // default.
        this.style = style;
    }

    public int getSignPosition() {
        return signPosition;
    }

    /**
     * Defaults to 256; format tests it against DB_SHOW_SIGN_TAIL and DB_SHOW_SIGN_HEAD.
     */
    public void setSignPosition(int signPosition) {
        this.signPosition = signPosition;
    }
}
