package com.zaltetix.jointCloud.utlis;

public class ParseSystemUtil {

    /**
     * Hex text to binary text, four bits per hex digit, e.g. "0A1F" gives "0000101000011111".
     */
    public static String hexString2binaryString(String hexString) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < hexString.length(); i++) {
            String bits = Integer.toBinaryString(Character.digit(hexString.charAt(i), 16) & 0xF);
            sb.append("0000".substring(bits.length())).append(bits);
        }
        return sb.toString();
    }
}
