/*
 * Builds the parenthesized, comma-separated text commands sent to a device, and holds shared
 * result codes, intent-extra keys and an asset-type-to-model map. BASE commands share the fixed
 * prefix "700160818000,1,001,BASE" and differ by the operation number that follows. OTA commands
 * put MSG_HEADER first and use group OTA. Firmware data packets are the one binary case: their
 * payload bytes are escaped and placed between the hex-encoded ASCII command prefix and closing
 * parenthesis, then returned as raw bytes.
 */
package com.zaltetix.jointCloud.base;

import cn.lilingke.commonlibrary.utils.LogPlus;

import com.zaltetix.jointCloud.utlis.bleUtils.AesUtils;

import java.util.HashMap;
import java.util.Map;

public class Constant {

    /*
        * 返回信息
        * */
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILED = 2;


    public static class BaseCommend {
        /*
        * 基础指令
        * */
        public static final String BASE_INFO = "(700160818000,1,001,BASE,1)";
        /**
         * Operation 3 of the BASE group; BASE_INFO is operation 1, timing 2 and reset 4.
         */
        public static final String RESTART_DEVICE = "(700160818000,1,001,BASE,3)";
        //timing
        public static String timing(String timesText, boolean isWatcher) {
            if (isWatcher) {
                return "(P22," + timesText + ")";
            } else {
                return "(700160818000,1,001,BASE,2," + timesText + ")";
            }
        }

        /*
         * 复位指令，type 为复位类型（恢复出厂设置、清除里程等）
         */
        public static String reset(int type) {
            // The type is appended as a decimal number, e.g. reset(1) gives
            // "(700160818000,1,001,BASE,4,1)".
            return "(700160818000,1,001,BASE,4," + type + ")";
        }


    }

    public static class UpgradeCommend {
        /**
         * First field of every OTA command, taking the place of the fixed device prefix used by
         * the BASE commands.
         */
        public static final String MSG_HEADER = "704000000004";

        /**
         * 查询终端中的升级包ID
         */

        public static String queryPackageId(String packageId) {
            return "(" + MSG_HEADER + ",1,001,OTA,5," + packageId + ")";
        }


        /**
         * 升级文件包准备命令
         * 格式: (MMMMMMMMMMMM,1,001,OTA,1,升级包ID,升级包总长度,packageId - 1)
         */
        public static String notifyUpgrade(String packetId, int totalSize, int packageId) {
            // Example: notifyUpgrade("A1", 2048, 10) gives "(704000000004,1,001,OTA,1,A1,2048,9)".
            return "(" + MSG_HEADER + ",1,001,OTA,1" + "," + packetId + "," + (totalSize) + "," + (packageId - 1) + ")";
        }

        /**
         * 升级文件包数据传输，命令中的包序为 sectionsId + 1
         *
         * @param sectionsId 已传输的包数
         */
        @SuppressWarnings("unused")
        public static byte[] sendPackets(int sectionsId, String sendStr) {
            // Delegates unchanged to getSendPacketCommend.
            return getSendPacketCommend(sectionsId, sendStr);
        }

        /**
         * 升级文件包取消传输
         */
        public static String cancelUpgrade(String packageId) {
            return "(" + MSG_HEADER + ",1,001,OTA,3," + packageId + ")";
        }

        /**
         * sendStr must be a hex string of the payload; it is escaped by getSendBytes and turned
         * back into hex. The text prefix and ")" are converted to hex too, so all three pieces can
         * be joined into one hex string and parsed into a single byte array. A sectionId of 0 is
         * sent as sequence 1.
         */
        public static byte[] getSendPacketCommend(int sectionId, String sendStr) {
            String sendHex = AesUtils.parseByte2HexStr(getSendBytes(sendStr));
            LogPlus.d("getSendPacketCommend>>>" + sendHex);
            byte[] bytes = AesUtils.parseHexStr2Byte(AesUtils.str2HexStr("(" + MSG_HEADER + ",1,001,OTA,2," + (sectionId + 1) + ",") + sendHex + AesUtils.str2HexStr(")"));
            LogPlus.d("getSendPacketCommend>>>" + new String(bytes));
            return bytes;
        }


        /*
         * 转义数据中的 '='、','、'('、')' 字节
         */
        private static byte[] getSendBytes(String byteStr) {
            // Walks the hex string two characters at a time; an odd trailing character is dropped
            // by the integer division. Matching is case-sensitive, so only uppercase pairs are
            // escaped. Example: "412C29" becomes "41" "3D11" "3D14", i.e. bytes 41 3D 11 3D 14.
            // The spaces are only separators and are removed before parsing.
            String resultStr = "";
            for (int i = 0; i < byteStr.length() / 2; i++) {
                String str = byteStr.substring(i * 2, i * 2 + 2);
                if (str.equals("3D")) {
                    str = "3D00";
                } else if (str.equals("2C")) {
                    str = "3D11";
                } else if (str.equals("28")) {
                    str = "3D15";
                } else if (str.equals("29")) {
                    str = "3D14";
                }
                resultStr += str + " ";
            }
            return AesUtils.parseHexStr2Byte(resultStr.replace(" ", ""));
        }


        /**
         * 重启升级
         */
        public static String RESTART = "(" + MSG_HEADER + ",1,001,OTA,4,1)";

        public static String queryVersion() {
            // Operation 6 of the OTA group; unlike the other OTA queries it takes no package ID.
            return "(" + MSG_HEADER + ",1,001,OTA,6)";
        }
    }

    /**
     * Status codes 0 to 9 reported for Bluetooth operations; they are a separate scale from
     * RESULT_SUCCESS and RESULT_FAILED.
     */
    public static class BleCode {
        public static final int SUCCESS = 0;
        public static final int FAILED = 1;
        public static final int SEARCHFAILED = 2;
        public static final int CONNECTFAILED = 3;
        public static final int PASSWORDERROR = 4;
        public static final int OVERTIME = 5;
        public static final int DISCONNECT = 6;
        public static final int PERMISSIONDENIED = 7;
        public static final int NOTOPENED = 8;
        public static final int PERMISSIONALLOW = 9;
    }


    /*跳转参数*/
    public static final String IT_TYPE = "it_type";
    public static final String IT_TITLE = "IT_title";
    public static final String IT_JSON = "it_json";
    public static final String IT_FTYPEID = "it_FTypeID";
    public static final String IT_JSON_INFO = "it_json_info";



    /**
     * Double-brace initialization creates an anonymous HashMap subclass filled once at class load.
     * Lookups by a numeric type return the model name, e.g. 1704 gives "JT704H", and null for any
     * type not listed.
     */
    public static Map<Integer, String> fAssetTypeMap = new HashMap<Integer, String>() {
        {
            put(705, "JI705");
            put(709, "JI709");
            put(802, "JI802");
            put(1704, "JT704H");
            put(1705, "JT705A");
            put(1709, "JT709A");
            put(3701, "JT701D");
            put(1707, "JT707B");
            put(2709, "JT709B");
            put(3709, "JT709C");
        }
    };


    /**
     * Keys for passing a result type and result text between screens.
     */
    public static final String RESULT_TYPE = "result_type";
    public static final String RESULT_STRING = "result_string";

    public static class TreeType {
        public static final int BEHAVIOR = 30;
    }


    public static final int DEVICETREE_TYPE_BLE = 18;
}
