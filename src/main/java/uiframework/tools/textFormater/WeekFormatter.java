/*
 * Reads the string as seconds since the epoch and returns the Chinese weekday name for that moment
 * in the default time zone.
 */
package uiframework.tools.textFormater;

import java.util.Calendar;
import java.util.Date;

public class WeekFormatter extends TextFormater{

	public String format(String str) {
		
		// Appending "000" multiplies by 1000 as text, so 86400 becomes 86400000 ms; input with a
		// decimal point fails to parse.
		long milliseconds = Long.parseLong(str+"000");
		
		Date utilDate = new Date(milliseconds);
		
		Calendar calendar = Calendar.getInstance();   
		calendar.setTime(utilDate);
		
		// Calendar numbers Sunday as 1 and Saturday as 7, which the cases below follow.
		int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
		
		String currentDate="";
		
		switch(dayOfWeek){
			case 2: currentDate = "一";break;
			case 3: currentDate = "二";break;
			case 4: currentDate = "三";break;
			case 5: currentDate = "四";break;
			case 6: currentDate = "五";break;
			case 7: currentDate = "六";break;
			case 1: currentDate = "日";break;
		}
		 
		return "星期" + currentDate;
	}


}
