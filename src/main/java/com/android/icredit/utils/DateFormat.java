/*
 * Parses server date strings through parse and then reformats them, tests whether they fall within
 * ninety days, or describes them relative to today. Day counts come from daysBeforeToday, which
 * compares local midnights through startOfDay, so the time of day never changes a count. The
 * single instance is created lazily and holds no state.
 */
package com.android.icredit.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 服务器日期字符串的格式化。服务器给的日期形如 "2016-05-12T00:00:00"、"2016-05-12 00:00:00"
 * 或 "2016-05-12"，按这个顺序尝试解析。
 */
public class DateFormat {

    /**
     * Longer patterns come first because parse(String) may stop before the end of the text:
     * "yyyy-MM-dd" alone would accept "2016-05-12T10:30:00" and drop the time.
     */
    private static final String[] SERVER_PATTERNS = new String[]{
            "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "yyyy/MM/dd"};

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private static DateFormat instance;

    private DateFormat() {
    }

    public static DateFormat getInstance() {
        if (instance == null) {
            instance = new DateFormat();
        }
        return instance;
    }

    /**
     * 把服务器日期按 pattern 重新格式化，例如 ("2016-05-12T00:00:00", "yyyy-MM-dd") 得到 "2016-05-12"。
     * 解析不了的日期原样返回。
     */
    public String formatDate(String date, String pattern) {
        Date parsed = parse(date);
        if (parsed == null) {
            return date;
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(parsed);
    }

    /**
     * 日期是否在今天之前九十天之内（含今天）。解析不了的日期算不在。
     */
    public boolean isWithinNinetyDays(String date) {
        Date parsed = parse(date);
        if (parsed == null) {
            return false;
        }
        long days = daysBeforeToday(parsed);
        // Example: yesterday gives 1 and counts. A date 91 days back does not count, and neither
        // does any future date, which gives a negative count.
        return days >= 0 && days <= 90;
    }

    public boolean isToday(Date date) {
        return startOfDay(date) == startOfDay(new Date());
    }

    /**
     * 相对今天的说法：今天、昨天、N天前（30天内），更早的为 yyyy-MM-dd。
     */
    public String formatRelativeDate(Date date) {
        // A future date gives a negative count, so it skips every branch and is printed as
        // yyyy-MM-dd.
        long days = daysBeforeToday(date);
        if (days == 0) {
            return "今天";
        } else if (days == 1) {
            return "昨天";
        } else if (days > 1 && days <= 30) {
            return days + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    private Date parse(String date) {
        if (date == null) {
            return null;
        }
        for (String pattern : SERVER_PATTERNS) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
                // Strict parsing rejects a date such as "2016-02-30" instead of rolling it over
                // into March.
                format.setLenient(false);
                return format.parse(date.trim());
            } catch (ParseException e) {
                // 换下一种格式
            }
        }
        return null;
    }

    /**
     * 今天与 date 相差的天数，date 在今天之后为负。取整是因为夏令时那天不是24小时。
     */
    private long daysBeforeToday(Date date) {
        // Example: across a spring daylight-saving change the two midnights are 23 hours apart,
        // which is 0.958 days and rounds to 1.
        return Math.round((startOfDay(new Date()) - startOfDay(date)) / (double) DAY_MILLIS);
    }

    /**
     * 当天零点的毫秒数（本地时区）
     */
    private long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
