package com.example.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具。服务器时间格式为 "yyyy-MM-dd HH:mm:ss"
 */
public class TimeUtils {
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String millis2String(long millis) {
        return millis2String(millis, DEFAULT_PATTERN);
    }

    public static String millis2String(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Re-formats a server time with pattern. A time that does not parse is returned unchanged.
     */
    public static String string2String(String time, String pattern) {
        try {
            return millis2String(string2Millis(time), pattern);
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * Relative time for a past server time: 刚刚 under a minute, then N分钟前, N小时前, N天前 up to
     * 30 days, and the date (yyyy-MM-dd) after that. A time that does not parse is returned
     * unchanged.
     */
    public static String convertTimeToFormat(String time) {
        long millis;
        try {
            millis = string2Millis(time);
        } catch (ParseException e) {
            return time;
        }
        long seconds = (System.currentTimeMillis() - millis) / 1000;
        if (seconds < 60) {
            return "刚刚";
        } else if (seconds < 60 * 60) {
            return seconds / 60 + "分钟前";
        } else if (seconds < 24 * 60 * 60) {
            return seconds / (60 * 60) + "小时前";
        } else if (seconds < 30 * 24 * 60 * 60) {
            return seconds / (24 * 60 * 60) + "天前";
        }
        return millis2String(millis, "yyyy-MM-dd");
    }

    /**
     * Time left until endTime as "X天Y小时Z分" (minutes rounded down; 0天0小时0分 once it has
     * passed). A time that does not parse is returned unchanged.
     */
    public static String getDatePoor(String endTime) {
        long diff;
        try {
            diff = Math.max(0, string2Millis(endTime) - System.currentTimeMillis());
        } catch (ParseException e) {
            return endTime;
        }
        long minutes = diff / (60 * 1000);
        long day = minutes / (24 * 60);
        long hour = minutes % (24 * 60) / 60;
        long min = minutes % 60;
        return day + "天" + hour + "小时" + min + "分";
    }

    private static long string2Millis(String time) throws ParseException {
        return new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(time).getTime();
    }
}
