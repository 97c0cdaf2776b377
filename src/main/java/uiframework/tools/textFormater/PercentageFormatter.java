/*
 * Formats a numeric string as a percentage with a Chinese-locale percent NumberFormat. The format
 * is rebuilt on every call from the digit and grouping fields, so setter changes apply to the next
 * format.
 */
package uiframework.tools.textFormater;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * 将数值字符串转换成百分比形式显示
 *
 */
public class PercentageFormatter extends TextFormater {
	
	//数据的最大整数位
	private int maxIntegerDigits = 15;
	//数据的最小整数位
	private int minIntegerDigits = 1;
	//最大保留小数位
	private int maxFractionDigits = 2;
	//最小保留小数位
	private int minFractionDigits = 0;
	//是否使用分组显示
	private boolean groupingUsed = false;

    public String format(String str) {

    	NumberFormat numformat = NumberFormat.getPercentInstance(Locale.CHINA);

    	numformat.setGroupingUsed(groupingUsed);
    	numformat.setMaximumIntegerDigits(maxIntegerDigits);
    	// Setting a minimum above the current maximum raises that maximum too, and the minimums
    	// are set after the maximums, so a minimum larger than its maximum wins.
    	numformat.setMinimumIntegerDigits(minIntegerDigits);
    	numformat.setMaximumFractionDigits(maxFractionDigits);
    	numformat.setMinimumFractionDigits(minFractionDigits);
    	numformat.setGroupingUsed(groupingUsed);

        // The percent format multiplies by 100: with the defaults "0.125" becomes 12.5%, and with
        // grouping off 123.45 prints as 12345%.
        return numformat.format(Double.parseDouble(str));
    }

	public int getMaxIntegerDigits() {
		return maxIntegerDigits;
	}

	public void setMaxIntegerDigits(int maxIntegerDigits) {
		this.maxIntegerDigits = maxIntegerDigits;
	}

	public int getMinIntegerDigits() {
		return minIntegerDigits;
	}

	public void setMinIntegerDigits(int minIntegerDigits) {
		this.minIntegerDigits = minIntegerDigits;
	}

	public int getMaxFractionDigits() {
		return maxFractionDigits;
	}

	public void setMaxFractionDigits(int maxFractionDigits) {
		this.maxFractionDigits = maxFractionDigits;
	}

	public int getMinFractionDigits() {
		return minFractionDigits;
	}

	public void setMinFractionDigits(int minFractionDigits) {
		this.minFractionDigits = minFractionDigits;
	}

	public boolean isGroupingUsed() {
		return groupingUsed;
	}

	public void setGroupingUsed(boolean groupingUsed) {
		this.groupingUsed = groupingUsed;
	}

}
