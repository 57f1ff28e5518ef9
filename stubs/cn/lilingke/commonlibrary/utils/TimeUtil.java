/* Replacement for cn.lilingke.commonlibrary (not served): date text helpers; the server sends and expects UTC "yyyy-MM-dd HH:mm:ss". */
package cn.lilingke.commonlibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtil {

    public static final String YMD = "yyyy-MM-dd";
    public static final String YMDHMS = "yyyy-MM-dd HH:mm:ss";
    public static final String YMDHM = "yyyy-MM-dd HH:mm";

    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private static SimpleDateFormat format(String pattern, TimeZone zone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(zone);
        return format;
    }

    /** Server time (UTC, YMDHMS, or with 'T' between date and time as report lists send it) as local YMDHMS text. Text that does not parse is returned unchanged. */
    public static String changeTime(String utcTime) {
        try {
            return format(YMDHMS, TimeZone.getDefault()).format(format(YMDHMS, UTC).parse(utcTime.replace('T', ' ')));
        } catch (ParseException e) {
            return utcTime;
        }
    }

    /** Local time, YMDHMS or YMDHM, as UTC YMDHMS text for the server. Text that does not parse is returned unchanged. */
    public static String localToUTC(String localTime) {
        String pattern = localTime.length() == YMDHM.length() ? YMDHM : YMDHMS;
        try {
            return format(YMDHMS, UTC).format(format(pattern, TimeZone.getDefault()).parse(localTime));
        } catch (ParseException e) {
            return localTime;
        }
    }

    /** Local "yyyyMMddHHmmss" (the lock command format) as UTC in the same format. */
    public static String localToUTC_new(String localTime) {
        String pattern = "yyyyMMddHHmmss";
        try {
            return format(pattern, UTC).format(format(pattern, TimeZone.getDefault()).parse(localTime));
        } catch (ParseException e) {
            return localTime;
        }
    }

    /** Now, local time, in the given pattern. */
    public static String getCurrentDay(String pattern) {
        return format(pattern, TimeZone.getDefault()).format(new Date());
    }

    /** Local time text in the given pattern as epoch seconds; 0 if it does not parse. */
    public static long getUnixDate(String localTime, String pattern) {
        return getMillisecondUnixDate(localTime, pattern) / 1000;
    }

    /** Local time text in the given pattern as epoch milliseconds; 0 if it does not parse. */
    public static long getMillisecondUnixDate(String localTime, String pattern) {
        try {
            return format(pattern, TimeZone.getDefault()).parse(localTime).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Server time (UTC, YMDHMS) as a Date. */
    public static Date getUtcDate(String utcTime) throws ParseException {
        return format(YMDHMS, UTC).parse(utcTime);
    }

    /** True when end - start (epoch millis) is more than the given number of days. */
    public static boolean checkRange(long end, long start, int days) {
        return end - start > days * DAY_MILLIS;
    }
}
