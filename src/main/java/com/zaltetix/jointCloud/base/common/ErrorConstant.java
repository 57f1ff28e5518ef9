/*
 * Turns server result codes into localized messages and chooses the map marker icon for a vehicle.
 * Every lookup reads resources through MyApplication.getAppContext(), so it needs the application
 * context to be set. For icons, getCarType derives a status from the report time, speed and ACC (5
 * offline, 2 moving, 4 ACC on, 3 otherwise), getDirection reduces a heading to a bucket from 1 to
 * 8, and getDrawableId combines status, VIT and bucket into a mipmap name resolved at runtime.
 * When no matching resource is found the returned ID is 0.
 */
package com.zaltetix.jointCloud.base.common;

import android.content.Context;
import android.text.TextUtils;

import cn.lilingke.commonlibrary.utils.TimeUtil;

import com.zaltetix.jointCloud.MyApplication;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.car.model.CarListData;

public class ErrorConstant {
    /**
     * Holder idiom: the single instance is created when getInstance first touches this class.
     * ErrorConstant itself holds no state.
     */
    private static class SingletonHolder {
        private static ErrorConstant INSTANCE = new ErrorConstant();
    }

    /**
     * Codes not listed fall through and yield an empty string, never null.
     */
    public static String getErrorMsg(int ResultCode) {
        String msg = "";
        switch (ResultCode) {
            case 102:
                msg = getAppString(R.string.Error_Msg_102);
                break;
            case 105:
                msg = getAppString(R.string.Error_Msg_105);
                break;
            case 106:
                msg = getAppString(R.string.Error_Msg_106);
                break;
            case 108:
                msg = getAppString(R.string.Error_Msg_108);
                break;
            case 109:
                msg = getAppString(R.string.Error_Msg_109);
                break;
            case 110:
                msg = getAppString(R.string.Error_Msg_110);
                break;
            case 111:
                msg = getAppString(R.string.Error_Msg_111);
                break;
            case 113:
                msg = getAppString(R.string.Error_Msg_113);
                break;
            case 115:
                msg = getAppString(R.string.Error_Msg_115);
                break;
            case 116:
                msg = getAppString(R.string.Error_Msg_116);
                break;
            case 200:
                msg = getAppString(R.string.Error_Msg_200);
                break;
        }
        return msg;
    }

    public static ErrorConstant getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Strings are resolved against the application context, so the current locale applies.
     */
    public static String getAppString(int id) {
        return MyApplication.getAppContext().getString(id);
    }

    public static String getDefaultAddress() {
        return MyApplication.getAppContext().getString(R.string.location_no_loading);
    }

    public static String getNoAddress() {
        return MyApplication.getAppContext().getString(R.string.location_no_info);
    }

    public static String getErrorAddress() {
        return MyApplication.getAppContext().getString(R.string.location_failed);
    }


    /**
     * getIdentifier returns 0 for an unknown name, and the catch maps any exception to 0 too, so
     * callers treat 0 as "not found".
     */
    public static int getDrawableIdByString(String name) {
        Context context = MyApplication.getAppContext();
        try {
            return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * A non-null fStatus overrides the derived status, although getCarType is still evaluated. A
     * VIT that is not numeric makes Integer.parseInt throw out of this method. Example: VIT "6",
     * Dir 90 and derived status 2 give name "map_id_2_6_7".
     */
    public static int getDrawableIdByCarData(CarListData cardata, Integer fStatus) {
        int status = getCarType(cardata);
        int carstatus;
        if (fStatus != null) {
            carstatus = fStatus;
        } else {
            carstatus = status;
        }
        int direction = ErrorConstant.getDirection(cardata.Dir);
        int vit = 0;
        if (cardata.carInfo != null && !TextUtils.isEmpty(cardata.carInfo.VIT)) {
            vit = Integer.parseInt(cardata.carInfo.VIT);
        }
        return ErrorConstant.getDrawableId(carstatus, vit, direction);
    }

    /**
     * Same rules as getCarType. Speed is checked before ACC, so a moving vehicle is 2 whatever its
     * ACC state.
     */
    public static int getCarTypeStatus(CarListData s){
        String info = s.RT;
        int offlineTime = s.FOfflineTime;
        if (!isOnline(info, offlineTime)) {
            return 5;//离线
        } else if (s.Speed > 0) {
            return 2;//速度  行驶
        } else {
            if (s.Vehicle != null) {
                if (s.Vehicle.ACC > 0) {
                    return 4;
                } else {
                    return 3;
                }
            } else {
                return 3;
            }
        }
    }

    public static int getDrawableId(int status, int vit, int direction) {
        // Any VIT outside 2 to 11, including the default 0 for missing car info, falls back to 4.
        if (vit < 2 || vit > 11) {
            vit = 4;
        }
        Context context = MyApplication.getAppContext();
        String name = "map_id_" + status + "_" + vit + "_" + direction;
        try {
            // Looks in mipmap, whereas getDrawableIdByString looks in drawable.
            return context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Splits the circle into 45-degree sectors whose edges are shifted by half a degree. Example:
     * 90 falls in (67.5, 112.5] and gives 7, and 180 gives 1. Headings up to 22.5, above 337.5 and
     * negative all give 5. Only values above 360 are reduced, so 720 becomes 0 and gives 5, while
     * 360 stays 360 and also gives 5.
     */
    public static int getDirection(Integer Dir) {
        if (Dir == null) {
            return 0;
        }
        double d = Dir;
        if (d > 360) {
            d = d % 360;
        }
        if (d > 22 + 0.5 && d <= 67 + 0.5) {
            return 6;
        } else if (d > 67 + 0.5 && d <= 112 + 0.5) {
            return 7;
        } else if (d > 112 + 0.5 && d <= 157 + 0.5) {
            return 8;
        } else if (d > 157 + 0.5 && d <= 202 + 0.5) {
            return 1;
        } else if (d > 202 + 0.5 && d <= 247 + 0.5) {
            return 2;
        } else if (d > 247 + 0.5 && d <= 292 + 0.5) {
            return 3;
        } else if (d > 292 + 0.5 && d <= 337 + 0.5) {
            return 4;
        } else {
            return 5;
        }
    }

    private static int getCarType(CarListData s) {
        if (!isOnline(s.RT, s.FOfflineTime)) {
            return 5;//离线
        } else if (s.Speed > 0) {
            return 2;//速度  行驶
        } else {
            if (s.Vehicle != null) {
                if (s.Vehicle.ACC > 0) {
                    return 4;//ACC开
                } else {
                    return 3;//ACC关
                }
            } else {
                return 3;
            }
        }
    }

    /**
     * 上报时间加离线时长晚于当前时间（秒）则视为在线
     */
    private static boolean isOnline(String Date, int offTime) {
        // The report time is converted to Unix seconds and compared with the current time in
        // seconds. Example: a report 100 s old with offTime 300 is online. When the sum exactly
        // equals now, the vehicle counts as offline.
        long report = TimeUtil.getUnixDate(TimeUtil.changeTime(Date),TimeUtil.YMDHMS);
        long current = System.currentTimeMillis() / 1000L;
        if ((report + offTime) > current) {
            return true;
        } else {
            return false;
        }
    }

    /*
    * 车辆最后位置标注默认图标
    * */
    public static int getDefaultDrawable(int carStaus){
        // Statuses other than 2 to 5 return a drawable instead of a mipmap.
        switch (carStaus){
            case 2://s速度  行驶
                return R.mipmap.monitor_che_icon17;
            case 3://ACC关
                return R.mipmap.monitor_che_icon9;
            case 4://ACC开
                return R.mipmap.monitor_che_icon38;
            case 5://离线
                return R.mipmap.monitor_che_icon1;
            default:
                return R.drawable.loation_start;
        }
    }
}
