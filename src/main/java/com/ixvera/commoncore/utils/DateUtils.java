/*
 * Static date helpers: the number of days in a month, epoch milliseconds formatted with a pattern,
 * and a date string reparsed and reformatted with one pattern. Each call makes its own formatter
 * in the default locale.
 */
package com.ixvera.commoncore.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * 某年某月的天数，month 为 1-12
     */
    public static int getMonthOfDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Calendar months start at 0, so month 2 sets index 1, which yields 28 or 29 depending on
        // the year.
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 毫秒转指定格式的时间
     */
    public static String longToDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * 按格式解析后再按同一格式输出，解析失败原样返回
     */
    public static String parseCustomFormat(String text, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            return format.format(format.parse(text));
        } catch (ParseException e) {
            return text;
        }
    }
}
