/*
 * Prints a numeric string with no decimals; DecimalFormat's default half-even rounding turns "2.5"
 * into "2" and "3.5" into "4".
 */
package uiframework.tools.textFormater;

import java.text.DecimalFormat;

/**
 * <p>Title: 整型格式化类</p>
 */

public class IntegerFormater extends TextFormater{

    public IntegerFormater() {
    }

    public String format(String str) {

        DecimalFormat df = new DecimalFormat("#");
        df.setMinimumFractionDigits(0);
        df.setMaximumFractionDigits(0);

        // Empty or non-numeric text throws NumberFormatException.
        double value = Double.parseDouble(str);

        return df.format(value);
    }
}
