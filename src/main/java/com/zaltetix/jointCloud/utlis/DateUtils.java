/*
 * Converts between date strings, Date and Calendar objects, and millisecond values, using fixed
 * patterns, and formats durations for display. setSystemDateTime broadcasts a requested time and
 * records its gap from the real clock in timeInterval. The getCurrentDate and getFormatedDateTime
 * methods add that gap, so they report the requested time advanced by the elapsed time. The shared
 * DATE_FORMAT is used only inside synchronized methods; the other methods build their own
 * formatter for each call.
 */
package com.zaltetix.jointCloud.utlis;

import android.content.Context;
import android.content.Intent;

import cn.lilingke.commonlibrary.utils.LogPlus;

import com.zaltetix.jointCloud.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 该类提供日期转换的方法： 从日期字符串到日期对象的转换 和 从日期对象到日期字符串的转换
 */

public class DateUtils {
    public static final long ONE_SECOND = 1000;
    // 一分钟毫秒数
    public static final long ONE_MINUTE = 1000 * 60;
    // 一小时毫秒数
    public static final long ONE_HOUR = 1000 * 60 * 60;
    // 一天毫秒数
    public static final long ONE_DAY = 1000 * 60 * 60 * 24;

    public static final String FORMAT_DATE = "yyyy-MM-dd";
    // 常用于显示的时间格式
    public static final String FORMAT_TIME = "yyyy-MM-dd HH:mm:ss";

    // 常用的日期时间格式
    public static final String DATETIME_PATTERN = "yyyyMMddHHmmss";
    // 日期格式
    public static final String DATETIME_PATTERN_SIMPLE = "yyyyMMdd";
    /**
     * Millisecond-precision pattern, 17 characters long.
     */
    public static final String DATETIME_PATTERN_DEAIL = "yyyyMMddHHmmssSSS";
    // 时间格式
    public static final String TIME_PATTERN = "HHmmss";
    // 日时间格式处理工具
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(FORMAT_TIME, Locale.CHINA);
    // 用于记录设置的时间与系统时间的差值
    public static long timeInterval = 0L;

    /**
     * Synchronized because DATE_FORMAT is shared and SimpleDateFormat is not thread-safe. A null
     * or empty string fails with IllegalArgumentException rather than ParseException.
     */
    public static synchronized Date parseDate(String dateStr) throws ParseException {
        if (dateStr == null || dateStr.length() == 0) {
            throw new IllegalArgumentException("Date text is empty.");
        }
        return DATE_FORMAT.parse(dateStr);
    }

    /**
     * 将日期格式化为字符串
     */
    public static synchronized String formatDate(Date date) {
        // Holds the same class lock as parseDate, so format and parse never use the shared
        // formatter at the same time.
        return DATE_FORMAT.format(date);
    }

    /**
     * Returns -1 when parsing fails; setSystemDateTime treats -1 as the failure signal.
     */
    public static synchronized long parseDateTime(String datetimeStr) {
        long retVal = -1L;
        try {
            Date datetime = DATE_FORMAT.parse(datetimeStr);
            retVal = datetime.getTime();
        } catch (ParseException pe) {
            pe.printStackTrace();
        }
        return retVal;
    }

    /**
     * Builds a fresh formatter for the given pattern, so it needs no lock; like the one-argument
     * form, it returns -1 on a parse failure.
     */
    public static long parseDateTime(String datetimeStr, String pattern) {
        long retVal = -1L;
        SimpleDateFormat df = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            Date datetime = df.parse(datetimeStr);
            retVal = datetime.getTime();

        } catch (ParseException pe) {
            pe.printStackTrace();
        }
        return retVal;
    }

    /**
     * A value of 0 gives an empty string. Unlike getFormatedDateTime(String, long), timeInterval
     * is not added here.
     */
    public static String getEnglishTime(long millis) {

        if (millis == 0) {
            return "";
        }
        String dateStr = null;
        try {
            dateStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(millis);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateStr;
    }

    /**
     * 根据默认格式生成当前日期
     */
    public static String getCurrentDate() {
        SimpleDateFormat formatter = new SimpleDateFormat(DATETIME_PATTERN, Locale.CHINA);
        // Adding timeInterval makes "now" follow the time last applied by setSystemDateTime.
        return formatter.format(new Date(System.currentTimeMillis() + timeInterval));
    }

    /**
     * 根据指定格式生成当前日期
     */
    public static String getCurrentDate(String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.CHINA);
        return formatter.format(new Date(System.currentTimeMillis() + timeInterval));
    }

    /**
     * 根据字符串"年月日"生成当前日期
     */
    public static String getCurrentSimpleDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATETIME_PATTERN_SIMPLE, Locale.CHINA);
        return dateFormat.format(new Date(System.currentTimeMillis() + timeInterval));
    }

    /**
     * 得到格式化日期
     *
     * @param dataFormat 输出日期格式
     * @return String， 得到输出日期
     */
    public static String getFormatedDateTime(String dataFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(dataFormat, Locale.CHINA);
        return sdf.format(new Date(System.currentTimeMillis() + timeInterval));
    }

    /**
     * 得到格式化日期
     *
     * @param dataFormat 输出日期格式
     * @return String， 得到输出日期
     */
    public static String getFormatedDateTime(String dataFormat, long millis) {
        SimpleDateFormat sdf = new SimpleDateFormat(dataFormat, Locale.CHINA);
        // The offset is added to the given millis as well, so a stored timestamp is shifted by the
        // same amount as the current time.
        return sdf.format(new Date(millis + timeInterval));
    }

    /**
     * 日期滚动
     *
     * @param cal       当前Calendar对象
     * @param rollCount 增加天数
     * @return Calendar， 当前Calendar对象
     */
    public static Calendar rollSomeDays(Calendar cal, int rollCount) {
        // Returns a new Calendar and leaves cal untouched. ONE_DAY is a long, so the product
        // cannot overflow int; for example, rollCount -1 subtracts 86,400,000 ms. Steps are fixed
        // 24-hour spans, not calendar days.
        Date date;
        date = cal.getTime();
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTime(new Date(date.getTime() + (rollCount * ONE_DAY)));
        return calendar;
    }

    /**
     * Measured from the real clock, without timeInterval.
     */
    public static long rollSomeDays(int mRollCount) {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTime(new Date(date.getTime() + (mRollCount * ONE_DAY)));
        return calendar.getTimeInMillis();
    }


    public static void setSystemDateTime(Context context, String datetimeString) {
        // FORMAT_TIME is 19 characters long, so only strings of exactly 19 characters are tried;
        // any other length returns silently.
        if (datetimeString == null || datetimeString.length() != FORMAT_TIME.length()) {
            return;
        }
        try {
            long newtime = parseDateTime(datetimeString, FORMAT_TIME);
            if (newtime == -1L) {
                return;
            }
            // The offset is recorded after the broadcast. For example, a parsed time 5,000 ms
            // ahead of the device clock sets timeInterval to 5000.
            Intent setTimeIntent = new Intent("android.intent.action.SET_DATETIME");
            setTimeIntent.putExtra("datetime", newtime);
            context.sendBroadcast(setTimeIntent);
            timeInterval = newtime - System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setSystemDateTime(Context context, String datetime, String pattern) {
        // The length check works only for fixed-width patterns, where the text has exactly as many
        // characters as the pattern.
        if (datetime == null || pattern == null || datetime.length() != pattern.length()) {
            return;
        }
        try {
            long newtime = parseDateTime(datetime, pattern);
            if (newtime == -1L) {
                return;
            }
            Intent setTimeIntent = new Intent("android.intent.action.SET_DATETIME");
            setTimeIntent.putExtra("datetime", newtime);
            context.sendBroadcast(setTimeIntent);
            timeInterval = newtime - System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按照指定格式, 把java.util.Calendar 对象转换为日期字符串
     *
     * @param calendar java.util.Calendar 对象
     * @param format   格式字符串，要求同 java.text.SimpleDateFormat 类的要求
     * @return 指定格式的日期字符串
     */
    public static String toString(Calendar calendar, String format) {
        if (calendar == null) {
            return null;
        }
        // Falls back to DATETIME_PATTERN whenever StringUtils.isEmpty reports that the format is
        // empty.
        if (StringUtils.isEmpty(format)) {
            format = DATETIME_PATTERN;
        }
        DateFormat df = new SimpleDateFormat(format, Locale.CHINA);
        return df.format(calendar.getTime());
    }

    /**
     * 秒转时分秒 00:00:00
     */
    public static String secToTime(int seconds) {
        // Zero or negative input gives "00:00:00". For example, 125 s gives minute 2 and second 5,
        // so "00:02:05"; 3725 s gives hour 1, minute 2, second 3725-3600-120=5, so "01:02:05".
        // 360000 s reaches hour 100, which is capped to "99:59:59".
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (seconds <= 0)
            return "00:00:00";
        else {
            minute = seconds / 60;
            if (minute < 60) {

                second = seconds % 60;
                timeStr = "00:" + unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                if (hour > 99)
                    return "99:59:59";
                minute = minute % 60;
                second = seconds - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    /**
     * Pads values 0 to 9 with a leading zero; negative values and values of 10 or more are
     * returned as plain digits.
     */
    public static String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }


    /**
     * 比较日期的大小
     */
    public static boolean isDateOneBigger(String DATE1, String DATE2) {

        // Compares whole days only, with a default-locale formatter. Equal dates and unparsable
        // input both give false.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(DATE1);
            dt2 = sdf.parse(DATE2);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        boolean result = false;
        if (dt1.getTime() > dt2.getTime()) {
            result = true;

        } else if (dt1.getTime() < dt2.getTime()) {
            result = false;

        } else {
            result = dt1.getTime() < dt2.getTime() ? true : false;// false

        }
        return result;
    }

    /**
     * 时间对比 开始时间必须不大于结束时间
     */
    public static boolean isDate2Bigger(String startDate, String endDate) {

        // Returns true when the start day is not after the end day, equal days included;
        // unparsable input gives false.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(startDate);
            dt2 = sdf.parse(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        return !(dt1.getTime() > dt2.getTime()) && !(dt1.getTime() > dt2.getTime());
    }

    /**
     * Calendar.add carries across month and year ends, so the last day of a month gives the first
     * day of the next. Unparsable input throws ParseException.
     */
    public static String getNextDay(String nowdate) throws ParseException {

        Date date = new SimpleDateFormat("yyyy-MM-dd").parse(nowdate);// 现在日期
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DATE, 1);
        date = c.getTime();

        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * Today's date is formatted and parsed back so that the time of day is dropped, and the
     * comparison is then by day. Today or earlier gives true, and so does unparsable input. Uses
     * the real clock, not timeInterval.
     */
    public static boolean isSmallCurrent(String nowdate) {
        try {
            Date d1 = new SimpleDateFormat("yyyy-MM-dd").parse(nowdate);// 现在日期
            String s = new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());
            Date d2 = new SimpleDateFormat("yyyy-MM-dd").parse(s);
            if (d1.compareTo(d2) > 0) {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Same as getNextDay but one day back, carrying across month and year starts.
     */
    public static String getLastDay(String nowdate) throws ParseException {

        Date date = new SimpleDateFormat("yyyy-MM-dd").parse(nowdate);// 现在日期
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DATE, -1);
        date = c.getTime();
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }


    /**
     * Returns only the time-of-day part of firstDate minus endDate, with whole days dropped. For
     * example, a gap of 1 day 2 h 3 min 4 s returns (2*3600+3*60+4)*1000 = 7,384,000. Integer
     * division truncates toward zero, so a negative gap gives negative parts.
     */
    public static long getTime(Date firstDate, Date endDate) {

        long time = firstDate.getTime() - endDate.getTime();

        Calendar firstCal = dataToCalendar(firstDate);
        Calendar endCal = dataToCalendar(endDate);
        // The month and day differences feed only the log line. A negative day borrows the length
        // of the month before firstDate's month.
        int month = firstCal.get(Calendar.MONTH) - endCal.get(Calendar.MONTH);
        int day = firstCal.get(Calendar.DATE) - endCal.get(Calendar.DATE);
        if (day < 0) {
            month -= 1;
            firstCal.add(Calendar.MONTH, -1);// 得到前一个月
            day = day + firstCal.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        if (month < 0) {
            month = (month + 12) % 12;
        }

        long days = time / (1000 * 60 * 60 * 24);
        long hours = (time - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (time - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);

        long allSeconds = time / 1000;
        long seconds = allSeconds - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60;
        LogPlus.d("getTime>>" + "year年" + month + "月" + day + "天" + hours + "小时" + minutes + "分" + seconds + "秒");
        return (hours * 60 * 60 + minutes * 60 + seconds) * 1000;
    }

    /**
     * Uses the default time zone and locale.
     */
    public static Calendar dataToCalendar(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    /**
     * time is in seconds. For example, 3900 gives hour 1 and minute 5, formatted with
     * Behavior_Driving_Time2; 300 gives hour 0, so the minutes-only Behavior_Driving_Time string
     * with 5 is used.
     */
    public static String getDateTime(int time, Context mContext) {
        int hour = time / 3600;
        int minute = (time % 3600) / 60;
        int second = (time % 3600) % 60;
        String timeStr = mContext.getString(R.string.Behavior_Driving_Time2, hour, minute);
        if (hour <= 0) {
            timeStr = mContext.getString(R.string.Behavior_Driving_Time, minute);
        }
        return timeStr;
    }

}
