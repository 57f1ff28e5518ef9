package com.zaltetix.jointCloud.utlis;

public class StringUtils {

    /**
     * True for null, "" and text of blanks only.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * The text between the first start and the next end after it, or to the end of the text when
     * no end follows. E.g. ("http://h/?ID=AB12&t=1", "ID=", "&") gives "AB12". Without start the
     * text comes back unchanged.
     */
    public static String subString(String str, String start, String end) {
        int from = str.indexOf(start);
        if (from < 0) {
            return str;
        }
        from += start.length();
        int to = str.indexOf(end, from);
        return to < 0 ? str.substring(from) : str.substring(from, to);
    }

    /**
     * Pads str with leading zeros up to length; longer text is left as it is. E.g. ("1234", 6)
     * gives "001234".
     */
    public static String addZeroForNum(String str, int length) {
        StringBuilder sb = new StringBuilder(str == null ? "" : str);
        while (sb.length() < length) {
            sb.insert(0, '0');
        }
        return sb.toString();
    }
}
