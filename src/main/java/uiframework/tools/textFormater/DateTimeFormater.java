/*
 * Turns a count of seconds into text. Values under one day become a zero-padded duration built
 * only from the HH, mm and ss fields found in the pattern; larger values become a date formatted
 * with the pattern.
 */
package uiframework.tools.textFormater;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeFormater extends TextFormater{
	
	private String pattern = "yyyy/MM/dd HH:mm:ss";

	public DateTimeFormater(String pattern) {
		if(pattern!=null) this.pattern = pattern;
	}
	
	public DateTimeFormater() {
	}

	public String format(String str) {
		// A null input throws NullPointerException; "NULL" and the empty string come back
		// unchanged.
		if(str.equals("NULL")){
			return str;
		}
		if(str.equals("")){
			return str;
		}
		SimpleDateFormat dateformat = new SimpleDateFormat(pattern);
		// Anything after the first dot is cut off, so "3725.9" is read as 3725; other non-integer
		// text throws NumberFormatException below.
		if(str.indexOf(".")!=-1) str = str.substring(0,str.indexOf("."));
		int hms = new Integer(str);
		// 小于一天的值按时长（时:分:秒）显示，否则按秒级时间戳显示
		if(hms<86400){
			// Example: 3725 gives HH 1, mm 2 and ss 5, printed as 01:02:05 under the default
			// pattern; a pattern holding only mm and ss gives 02:05.
			int HH = hms/3600;
			int mm = (hms-HH*3600)/60;
			int ss = hms-HH*3600-mm*60;
			StringBuffer sbf = new StringBuffer();
			if(this.pattern.trim().contains("HH"))  sbf.append(HH<10?("0"+HH):HH);
			if(this.pattern.trim().contains("mm"))  sbf.append(sbf.length()>0?":":"").append(mm<10?("0"+mm):mm);
			if(this.pattern.trim().contains("ss"))  sbf.append(sbf.length()>0?":":"").append(ss<10?("0"+ss):ss);
			return sbf.toString();
		}
		else {
			return dateformat.format(new Date((hms)*1000L));
		}
	}

	
	
	
}
