package com.zaltetix.jointCloud.utlis.bleUtils;

import java.nio.charset.StandardCharsets;

/**
 * Hex and byte helpers for the lock protocol's BLE packets. Hex text is upper case, because the
 * packet escaping in Constant.UpgradeCommend only matches upper-case pairs.
 */
public class AesUtils {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * Bytes to hex text, two upper-case characters per byte and no separators.
     */
    public static String parseByte2HexStr(byte[] buf) {
        StringBuilder sb = new StringBuilder(buf.length * 2);
        for (byte b : buf) {
            sb.append(HEX[(b >> 4) & 0x0F]).append(HEX[b & 0x0F]);
        }
        return sb.toString();
    }

    /**
     * Hex text (either case) to bytes. A trailing odd character is dropped.
     */
    public static byte[] parseHexStr2Byte(String hexStr) {
        byte[] result = new byte[hexStr.length() / 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) Integer.parseInt(hexStr.substring(i * 2, i * 2 + 2), 16);
        }
        return result;
    }

    /**
     * Text to the hex of its UTF-8 bytes, e.g. "(" gives "28".
     */
    public static String str2HexStr(String str) {
        return parseByte2HexStr(str.getBytes(StandardCharsets.UTF_8));
    }
}
