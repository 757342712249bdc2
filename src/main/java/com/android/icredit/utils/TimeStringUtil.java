/*
 * Rewrites a "yyyy-MM-dd hh:mm:ss" timestamp into a layout with 年月日 and 时分秒 labels, and returns
 * the input unchanged when it cannot be parsed.
 */
package com.android.icredit.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeStringUtil {

	/**
	 *
	 * @param dateStr
	 * "1996-10-07 00:00:00"格式装换为
	 * 1996年10月07日  00时00分00秒
	 */
	public static String formatDateTime(String dateStr) {

		// 'kk' reads hours from 1 to 24, with 24 meaning midnight, while the output uses HH (0 to
		// 23), so "24:00:00" prints as 00时.
		SimpleDateFormat date = new SimpleDateFormat("yyyy'-'MM'-'dd' 'kk':'mm':'ss");
		Date date2 = null;
		try {
			date2 = date.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// If parsing fails, date2 stays null, so input such as "abc" comes back as "abc".
		if(date2 != null) {
			SimpleDateFormat toDateFomat = new SimpleDateFormat("yyyy年MM月dd日' 'HH时mm分ss秒");
			dateStr = toDateFomat.format(date2);
		}
		return dateStr;
	}
}
