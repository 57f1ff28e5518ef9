/* Replacement for cn.lilingke.commonlibrary (not served): shared local-time formats for the UI thread. */
package cn.lilingke.commonlibrary.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeFormats {

    /** Date only: the fuel-curve day, later sent with " 00:00:00" appended. */
    public static final SimpleDateFormat FORMAT_1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /** Same as TimeUtil.YMDHM: track-playback range labels. */
    public static final SimpleDateFormat FORMAT_2 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
    /** Short form for a video clip's start and end in a title. */
    public static final SimpleDateFormat FORMAT_3 = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.US);
    /** Same as TimeUtil.YMDHMS; parses TimeUtil.changeTime output. */
    public static final SimpleDateFormat FORMAT_5 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    /** Date and time on two lines, as the video-playback range labels start out. */
    public static final SimpleDateFormat FORMAT_7 = new SimpleDateFormat("yyyy-MM-dd\nHH:mm:ss", Locale.US);
}
