/*
 * Builds one request per server operation and passes it to the shared ApiService proxy, returning
 * the Retrofit Observable composed with RxUtils.io2Main. Every request names its operation in an
 * FAction string; bodies are typed request objects, maps built by hand, maps from getCommonMap or
 * getVideoMap that add the current token from LocalFile, or a bean flattened by
 * transformBeanToMap. The proxy is static and taken from HttpClient when the singleton is built,
 * so after the base URL or OkHttp client changes, updateApi must run before calls use the new
 * settings. Replies arrive in the BaseResponse envelope.
 */
package com.zaltetix.jointCloud.base.net.http;

import cn.lilingke.commonlibrary.utils.RxUtils;

import com.zaltetix.jointCloud.base.net.api.ApiService;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.car.model.CarListData;
import com.zaltetix.jointCloud.car.model.CheckScanInfoBean;
import com.zaltetix.jointCloud.car.model.LockPsInfoBean;
import com.zaltetix.jointCloud.car.model.lock_report.LockReportInfoCallback;
import com.zaltetix.jointCloud.entities.AddAdminAssetReq;
import com.zaltetix.jointCloud.entities.AddTakePictureLockReq;
import com.zaltetix.jointCloud.entities.BaseReq;
import com.zaltetix.jointCloud.entities.BehaviorPortraitReq;
import com.zaltetix.jointCloud.entities.BleInstructionRes;
import com.zaltetix.jointCloud.entities.DownloadFileReq;
import com.zaltetix.jointCloud.entities.DownloadFileRes;
import com.zaltetix.jointCloud.entities.GetCarInfoReq;
import com.zaltetix.jointCloud.entities.HistoryVideoItem;
import com.zaltetix.jointCloud.entities.HistoryVideoListBody;
import com.zaltetix.jointCloud.entities.HistoryVideoListReq;
import com.zaltetix.jointCloud.entities.HistoryVideoPlayBody;
import com.zaltetix.jointCloud.entities.HistoryVideoPlayReq;
import com.zaltetix.jointCloud.entities.OTAFileInfoRes;
import com.zaltetix.jointCloud.entities.OpenCloseDoorReq;
import com.zaltetix.jointCloud.entities.QueryReportReq;
import com.zaltetix.jointCloud.entities.RealTimeControlBody;
import com.zaltetix.jointCloud.entities.RealTimeControlReq;
import com.zaltetix.jointCloud.entities.RouteMessageAlarm;
import com.zaltetix.jointCloud.entities.RouteOpenLockReq;
import com.zaltetix.jointCloud.entities.RouteOpenLockRes;
import com.zaltetix.jointCloud.entities.SnyAssetReq;
import com.zaltetix.jointCloud.entities.SystemAdasServerConfig;
import com.zaltetix.jointCloud.entities.TemperatureTrackRes;
import com.zaltetix.jointCloud.entities.UpLoadPictureReq;
import com.zaltetix.jointCloud.entities.VersionRes;
import com.zaltetix.jointCloud.entities.VideoConfigReq;
import com.zaltetix.jointCloud.entities.VideoListReq;
import com.zaltetix.jointCloud.entities.VideoPlatformReq;
import com.zaltetix.jointCloud.home.model.CarNodeBean;
import com.zaltetix.jointCloud.home.model.device_register.AssetTypeData;
import com.zaltetix.jointCloud.home.model.pwlock.PwLockCallBack;
import com.zaltetix.jointCloud.home.model.video.VideoMonitorBean;

import io.reactivex.Observable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NetworkManager {
    /**
     * Static, so one proxy serves every NetworkManager instance, including any made with the
     * public constructor; each construction and each updateApi call replaces it for all of them.
     */
    private static ApiService apiService;
    //云台视频控制类型列表
    private List<String> videoActionList = new ArrayList<String>() {{
        // Double-brace initialisation: an anonymous ArrayList subclass fills the list in this
        // order, and the position is what cloudVideoConfig passes to get, so index 0 is
        // CloudRotatingLens and index 5 is CloudDoubling.
        add("CloudRotatingLens");//旋转镜头
        add("CloudFocusing");//聚焦
        add("CloudAperture");//光圈
        add("CloudWiper");//雨刷
        add("CloudInfraRed");//红外线
        add("CloudDoubling");//变倍
    }};

    public static NetworkManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        /**
         * Built on the first getInstance call; its constructor in turn triggers HttpClient's
         * singleton, so the Retrofit instance and base URL are fixed from that moment until
         * updateApi runs.
         */
        private static NetworkManager INSTANCE = new NetworkManager();
    }

    public NetworkManager() {
        // Takes a proxy from whichever Retrofit instance HttpClient holds right now; requests keep
        // using it until updateApi or another construction swaps it.
        apiService = HttpClient.getInstance().getApiService();
    }

    /**
     * 将实体类转换成map集合，
     * 实现：通过反射遍历实体类属性的名字（key）和对应的值（value）将其存入map即可
     *
     * @param obj 需要转换的实体类
     * @return 实体类转换后的map
     */
    public static Map<String, Object> transformBeanToMap(Object obj) {
        // Capacity 8 gives a table of 8 with resize threshold 6, so a bean with more than six
        // declared fields triggers a resize; the hint affects only sizing, not content.
        Map<String, Object> map = new HashMap<>(8);
        // Only IllegalAccessException is caught: a null obj throws NullPointerException from
        // getClass and reaches the caller.
        try {
            //获取其字节码对象
            Class cl = obj.getClass();
            //获取所有字段对象
            Field[] fields = cl.getDeclaredFields();
            // getDeclaredFields returns the class's own fields of any visibility, static ones
            // included, but no inherited fields, in no guaranteed order; each becomes one key, and
            // null values are stored as null.
            for (Field field : fields) {
                // Without setAccessible, reading a private field throws IllegalAccessException,
                // which would end the loop early.
                field.setAccessible(true);
                //暴力获取字段的值
                Object value = field.get(obj);
                //存入字段的名字和对应的获取的值
                map.put(field.getName(), value);
            }
        } catch (IllegalAccessException e) {
            // After a failure the partly filled map is still returned, holding only the fields
            // read before it.
            e.printStackTrace();
        }
        return map;
    }

    /**
     * 创建公用的字段Map
     *
     * @return 参数Map
     */
    public Map<String, Object> getCommonMap(String action) {
        // Capacity 5 rounds to a table of 8 with threshold 6, enough for these two keys plus the
        // at most three that any caller in this class adds. The token is read at call time, so
        // each call sends the value LocalFile holds then.
        Map<String, Object> paramMap = new HashMap<>(5);
        paramMap.put("FAction", action);
        paramMap.put("FTokenID", LocalFile.getToken());
        return paramMap;
    }

    /**
     * 创建公用的视频字段Map
     *
     * @return 参数Map
     */
    public Map<String, Object> getVideoMap(String action, String assetGUID, VideoPlatformReq body) {
        // Same two base keys as getCommonMap plus the asset id and the platform settings object
        // nested under FT_JT1078CloudPlatform, four entries in all; cloudFocusing, cloudAperture,
        // cloudWiper, cloudInfraRed and cloudDoubling build their bodies here.
        Map<String, Object> paramMap = new HashMap<>(5);
        paramMap.put("FAction", action);
        paramMap.put("FTokenID", LocalFile.getToken());
        paramMap.put("FAssetGUID", assetGUID);
        paramMap.put("FT_JT1078CloudPlatform", body);
        return paramMap;
    }

    public void updateApi() {
        // Order matters: the Retrofit instance is rebuilt first so it reads the current base URL
        // and client, then a new proxy is taken from it; skipping the second line leaves this
        // class on the old proxy.
        HttpClient.getInstance().updateHttpClient();
        apiService = HttpClient.getInstance().getApiService();
    }

    /**
     * 实时位置查询
     */
    public Observable<BaseResponse<List<CarListData>>> getCarInfo(String assetGUIDs) {
        GetCarInfoReq carInfoReq = new GetCarInfoReq();
        carInfoReq.setFAssetGUIDs(assetGUIDs);
        carInfoReq.setFTokenID(LocalFile.getToken());
        carInfoReq.setFAction("QueryLBSMonitor");
        // Each method here returns the Observable unsubscribed; with Retrofit's RxJava2 adapter
        // the HTTP call starts only on subscribe, and each new subscription sends the request
        // again.
        return apiService.getCarInfo(carInfoReq).compose(RxUtils.io2Main());
    }

    /**
     * 下级车组
     */
    public Observable<BaseResponse<List<CarNodeBean>>> queryAdminVehicleTree() {
        // BaseReq carries just FAction and FTokenID; queryAdminAssetTree below sends the same
        // shape with a different action and endpoint.
        BaseReq baseReq = new BaseReq();
        baseReq.setFAction("QueryAdminVehicleTree");
        baseReq.setFTokenID(LocalFile.getToken());
        return apiService.queryAdminVehicleTree(baseReq).compose(RxUtils.io2Main());
    }

    /**
     * 下级车辆
     */
    public Observable<BaseResponse<List<CarNodeBean>>> queryAdminAssetTree() {
        BaseReq baseReq = new BaseReq();
        baseReq.setFTokenID(LocalFile.getToken());
        baseReq.setFAction("QueryAdminAssetTree");
        return apiService.queryAdminAssetTree(baseReq).compose(RxUtils.io2Main());
    }

    /**
     * 报警画面列表查询
     */
    public Observable<BaseResponse<List<DownloadFileRes>>> queryMessageAdasAlarmFiles(String FGUID) {

        DownloadFileReq downloadFileReq = new DownloadFileReq();
        downloadFileReq.setFAction("QueryMessageAdasAlarmFilesByFGUID");
        downloadFileReq.setFGUID(FGUID);
        return apiService.queryMessageAdasAlarmFiles(downloadFileReq).compose(RxUtils.io2Main());
    }

    /**
     * 查询上报开锁记录
     */
    public Observable<BaseResponse<LockReportInfoCallback.FObject>> queryReportOpenLockList(QueryReportReq req) {
        // Reflected fields come first. The token and action puts below overwrite any same-named
        // keys, and add FTokenID and FAction if they are inherited and so missed by reflection.
        Map<String, Object> paramMap = transformBeanToMap(req);
        // Unlike most methods here, the token and action come from the caller's request object
        // rather than LocalFile or a fixed string, so whatever the caller set, null included, is
        // sent.
        paramMap.put("FTokenID", req.getFTokenID());
        paramMap.put("FAction", req.getFAction());
        return apiService.queryReportOpenLockList(paramMap).compose(RxUtils.io2Main());
    }

    /**
     * 查询离线开锁记录
     */
    public Observable<BaseResponse<List<RouteOpenLockRes>>> queryRouteOpenLockList(String FGUID) {

        // Request type shared with queryRouteMessageAlarmList below; only the action string and
        // the endpoint method differ.
        RouteOpenLockReq routeOpenLockReq = new RouteOpenLockReq();
        routeOpenLockReq.setFAction("QueryRouteOpenLockList");
        routeOpenLockReq.setFGUID(FGUID);
        return apiService.queryRouteOpenLockList(routeOpenLockReq).compose(RxUtils.io2Main());
    }

    /**
     * 查询设备故障
     */
    public Observable<BaseResponse<List<RouteMessageAlarm>>> queryRouteMessageAlarmList(String FGUID) {

        RouteOpenLockReq routeMessageAlarmReq = new RouteOpenLockReq();
        routeMessageAlarmReq.setFAction("QueryRouteMessageAlarmList");
        routeMessageAlarmReq.setFGUID(FGUID);
        return apiService.queryRouteMessageAlarmList(routeMessageAlarmReq).compose(RxUtils.io2Main());
    }

    /**
     * 查询设置同步后台温度传感器状态
     */
    public Observable<BaseResponse<Object>> querySnyAssetTempSensorStatus(String FAssetGUID, boolean isQuery) {
        SnyAssetReq snyAssetReq = new SnyAssetReq();
        // One endpoint for both modes: isQuery true sends QuerySnyAssetTempSensorStatus, false
        // sends QuerySetAssetTempSensorStatus, with the same request fields.
        snyAssetReq.setFAction(isQuery ? "QuerySnyAssetTempSensorStatus" : "QuerySetAssetTempSensorStatus");
        snyAssetReq.setFAssetGUID(FAssetGUID);
        return apiService.querySnyAssetTempSensorStatus(snyAssetReq).compose(RxUtils.io2Main());
    }

    /**
     * 开关车门
     */
    public Observable<BaseResponse<Object>> openCloseDoor(String FAssetGUID, int FStatus) {

        // FStatus is passed through unchanged, with no range check here.
        OpenCloseDoorReq doorReq = new OpenCloseDoorReq();
        doorReq.setFAction("OpenCloseDoor");
        doorReq.setFAssetGUID(FAssetGUID);
        doorReq.setFStatus(FStatus);
        return apiService.openCloseDoor(doorReq).compose(RxUtils.io2Main());
    }

    /**
     * 查询开关车门状态
     */
    public Observable<BaseResponse<Object>> queryOpenCloseDoorStatus(String FAssetGUID, int FStatus) {

        // Same request fields as openCloseDoor, including FStatus; only the action and endpoint
        // differ, so the status query repeats the status value the caller supplies.
        OpenCloseDoorReq doorReq = new OpenCloseDoorReq();
        doorReq.setFAction("QueryOpenCloseDoorStatus");
        doorReq.setFAssetGUID(FAssetGUID);
        doorReq.setFStatus(FStatus);
        return apiService.queryOpenCloseDoorStatus(doorReq).compose(RxUtils.io2Main());
    }

    /**
     * 校验车辆工作状态是否可以开锁车辆
     */
    public Observable<BaseResponse<Object>> checkUnlockPermission(String FAssetGUID, int FOpenType,
                                                                  String FLon, String FLat) {
        // Built by hand rather than with getCommonMap, with the same two base keys; capacity 6
        // rounds to a table of 8 whose threshold is 6, so all six entries fit without a resize.
        Map<String, Object> paramMap = new HashMap<>(6);
        paramMap.put("FAction", "CheckUnlockPermission");
        paramMap.put("FTokenID", LocalFile.getToken());
        paramMap.put("FAssetGUID", FAssetGUID);
        // FOpenType is boxed to Integer, while the coordinates stay strings exactly as given.
        paramMap.put("FOpenType", FOpenType);
        paramMap.put("FLon", FLon);
        paramMap.put("FLat", FLat);
        return apiService.checkUnlockPermission(paramMap).compose(RxUtils.io2Main());
    }

    /**
     * 查询系统，车辆配置频率
     */
    public Observable<BaseResponse<List<SystemAdasServerConfig>>> querySystemServerConfig(String FAssetGUID) {
        Map<String, Object> paramMap = getCommonMap("QuerySystemAdasServerConfig");
        paramMap.put("FAssetGUID", FAssetGUID);
        return apiService.querySystemServerConfig(paramMap).compose(RxUtils.io2Main());
    }

    /**
     * 查询温度轨迹数据
     */
    public Observable<BaseResponse<List<TemperatureTrackRes>>> queryReportTemperatureTrack(String FVehicleGUID
            , String FStartTime, String FEndTime) {
        Map<String, Object> paramMap = getCommonMap("QueryReportTemperatureTrack");
        // Times are forwarded as strings with no parsing, so their format and order are not
        // checked here; a start after the end is sent as is.
        paramMap.put("FVehicleGUID", FVehicleGUID);
        paramMap.put("FStartTime", FStartTime);
        paramMap.put("FEndTime", FEndTime);
        return apiService.queryReportTemperatureTrack(paramMap).compose(RxUtils.io2Main());
    }

    /**
     * 控制油路状态
     */
    public Observable<BaseResponse<Object>> openCloseFuel(String FAssetGUID, int FStatus) {
        // openCloseFuel and queryOpenCloseFuelStatus send identical keys and differ only in
        // FAction and endpoint.
        Map<String, Object> paramMap = getCommonMap("OpenCloseFuel");
        paramMap.put("FAssetGUID", FAssetGUID);
        paramMap.put("FStatus", FStatus);
        return apiService.openCloseFuel(paramMap).compose(RxUtils.io2Main());
    }

    /**
     * 查询油路状态
     */
    public Observable<BaseResponse<Object>> queryOpenCloseFuelStatus(String FAssetGUID, int FStatus) {
        Map<String, Object> paramMap = getCommonMap("QueryOpenCloseFuelStatus");
        paramMap.put("FAssetGUID", FAssetGUID);
        paramMap.put("FStatus", FStatus);
        return apiService.queryOpenCloseFuelStatus(paramMap).compose(RxUtils.io2Main());
    }

    /**
     * 云台视频配置,按类型下标选择控制类型
     */
    public Observable<BaseResponse<Object>> cloudVideoConfig(int index, String assetGUID, VideoPlatformReq body) {
        VideoConfigReq videoConfigReq = new VideoConfigReq(assetGUID, body);
        // index picks the action by position in videoActionList, e.g. 1 gives CloudFocusing; a
        // value outside 0 to 5 makes get throw IndexOutOfBoundsException, so no Observable is
        // returned.
        videoConfigReq.setFAction(videoActionList.get(index));
        return apiService.cloudRotatingLens(videoConfigReq).compose(RxUtils.io2Main());
    }

    /**
     * 云台视频配置,聚焦
     */
    public Observable<BaseResponse<Object>> cloudFocusing(String assetGUID, VideoPlatformReq body) {
        // Map-based body from getVideoMap instead of the VideoConfigReq object used by
        // cloudVideoConfig, with the action fixed to CloudFocusing.
        Map<String, Object> paramMap = getVideoMap("CloudFocusing", assetGUID, body);
        return apiService.cloudFocusing(paramMap).compose(RxUtils.io2Main());
    }

    /**
     * 云台视频配置,光圈
     */
    public Observable<BaseResponse<Object>> cloudAperture(String assetGUID, VideoPlatformReq body) {
        Map<String, Object> paramMap = getVideoMap("CloudAperture", assetGUID, body);
        return apiService.cloudAperture(paramMap).compose(RxUtils.io2Main());
    }

    /**
     * 云台视频配置,雨刷
     */
    public Observable<BaseResponse<Object>> cloudWiper(String assetGUID, VideoPlatformReq body) {
        Map<String, Object> paramMap = getVideoMap("CloudWiper", assetGUID, body);
        return apiService.cloudAperture(paramMap).compose(RxUtils.io2Main());
    }

    /**
     * 云台视频配置,红外线
     */
    public Observable<BaseResponse<Object>> cloudInfraRed(String assetGUID, VideoPlatformReq body) {
        Map<String, Object> paramMap = getVideoMap("CloudInfraRed", assetGUID, body);
        return apiService.cloudAperture(paramMap).compose(RxUtils.io2Main());
    }

    /**
     * 云台视频配置,变倍
     */
    public Observable<BaseResponse<Object>> cloudDoubling(String assetGUID, VideoPlatformReq body) {
        Map<String, Object> paramMap = getVideoMap("CloudDoubling", assetGUID, body);
        return apiService.cloudAperture(paramMap).compose(RxUtils.io2Main());
    }

    /**
     * 添加设备
     *
     * @param body AssetTypeData实体内容
     */
    public Observable<BaseResponse<Object>> addAdminAsset(AssetTypeData body) {
        AddAdminAssetReq addAdminAssetReq = new AddAdminAssetReq();
        addAdminAssetReq.setFAction("AddAdminAsset");
        // The asset data is nested whole under FT_AdminAsset rather than flattened into top-level
        // keys.
        addAdminAssetReq.setFT_AdminAsset(body);
        return apiService.addAdminAsset(addAdminAssetReq).compose(RxUtils.io2Main());
    }

    /**
     * 修改解锁密码
     *
     * @param FAssetGUID  车辆GUID
     * @param FNewPassword 密码
     * @param FOldPassword 旧密码
     */
    public Observable<BaseResponse<Object>> updateLockPassword(String FAssetGUID,
                                                               String FNewPassword, String FOldPassword) {
        // Old and new passwords are passed through as given, with no comparison or format check
        // here; queryUpdateLockPasswordStatus sends the same asset id under a separate action.
        Map<String, Object> paramMap = getCommonMap("UpdateLockPassword");
        paramMap.put("FAssetGUID", FAssetGUID);
        paramMap.put("FNewPassword", FNewPassword);
        paramMap.put("FOldPassword", FOldPassword);
        return apiService.updateLockPassword(paramMap).compose(RxUtils.io2Main());
    }

    /**
     * 查询修改解锁密码状态
     *
     * @param FAssetGUID 车辆GUID
     */
    public Observable<BaseResponse<Object>> queryUpdateLockPasswordStatus(
            String FAssetGUID) {
        Map<String, Object> paramMap = getCommonMap("QueryUpdateLockPasswordStatus");
        paramMap.put("FAssetGUID", FAssetGUID);
        return apiService.queryUpdateLockPasswordStatus(paramMap).compose(RxUtils.io2Main());
    }

    /**
     * 查询设备开锁密码
     */
    public Observable<BaseResponse<PwLockCallBack.FObject>> queryAssetPassword(String guids) {
        Map<String, Object> paramMap = getCommonMap("QueryAssetPassword");
        paramMap.put("FGUIDs", guids);
        // Requests only the first page, of at most 200 entries; entries beyond that are not
        // fetched by this method.
        paramMap.put("FPageSize", 200);
        paramMap.put("FPageIndex", 1);
        return apiService.queryAssetPassword(paramMap).compose(RxUtils.io2Main());
    }

    /**
     * 查询隐藏指令列表
     */
    public Observable<BaseResponse<List<BleInstructionRes>>> queryBleInstructions(String FAssetGUID) {
        Map<String, Object> paramMap = getCommonMap("QueryBLEInstructions");
        paramMap.put("FAssetGUID", FAssetGUID);
        // Any language code other than "en", e.g. "zh", sends 1 and "en" sends 0; a null from
        // getLanguage would throw NullPointerException at equals.
        paramMap.put("FLanguage", !LocalFile.getLanguage().equals("en") ? 1 : 0);
        return apiService.queryBleInstructions(paramMap).compose(RxUtils.io2Main());
    }

    /**
     * 查询OTA升级文件列表
     */
    public Observable<BaseResponse<OTAFileInfoRes>> queryOTAFileInfoList(int FAssetTypeID) {
        Map<String, Object> paramMap = getCommonMap("QueryOTAFileInfoList");
        paramMap.put("FAssetTypeID", FAssetTypeID);
        // Fixed first page of 20 files; only FAssetTypeID varies between calls.
        paramMap.put("FPageSize", 20);
        paramMap.put("FPageIndex", 1);
        return apiService.queryOTAFileInfoList(paramMap).compose(RxUtils.io2Main());
    }

    /**
     * 获取设备的版本号信息
     *
     * @param guid 设备的guid
     */
    public Observable<BaseResponse<List<LockPsInfoBean.FObjectEntity>>> queryBaseAssetInfo(String guid) {
        Map<String, Object> paramMap = getCommonMap("QueryBaseAssetInfo");
        paramMap.put("FAssetGUID", guid);
        return apiService.queryBaseAssetInfo(paramMap).compose(RxUtils.io2Main());
    }

    /**
     * 扫码查看设备信息
     *
     * @param Fmac 二维码扫出来的MAC地址
     */
    public Observable<BaseResponse<List<CheckScanInfoBean.FObjectEntity>>> queryAdminAssetInfoByMAC(String Fmac) {
        Map<String, Object> paramMap = getCommonMap("QueryAdminAssetInfoByMAC");
        // The scanned MAC string is sent as given under FMAC, with no format check.
        paramMap.put("FMAC", Fmac);
        return apiService.queryAdminAssetInfoByMAC(paramMap).compose(RxUtils.io2Main());
    }

    /**
     * 获取APP版本号及升级下载地址
     */
    public Observable<BaseResponse<List<VersionRes>>> queryAdminAppVersion() {
        Map<String, Object> paramMap = getCommonMap("QueryAdminAppVersion");
        // Both values are constants, so every call asks about the same app name and type.
        paramMap.put("FName", "Asset Guard");
        paramMap.put("FType", 3);
        return apiService.queryAdminAppVersion(paramMap).compose(RxUtils.io2Main());
    }

    /**
     * 历史视频-下发
     */
    public Observable<BaseResponse<List<Object>>> getHistoryVideoList(String guid, HistoryVideoListBody body) {
        HistoryVideoListReq historyVideoListReq = new HistoryVideoListReq(guid, body);
        // FAction is set after the constructor runs, so this value is the one sent.
        historyVideoListReq.setFAction("HistoryVideoList");
        return apiService.getHistoryVideoList(historyVideoListReq).compose(RxUtils.io2Main());
    }

    /**
     * 历史视频-查询
     */
    public Observable<BaseResponse<List<HistoryVideoItem>>> queryHistoryVideoList(String guid, String date) {
        VideoListReq historyVideoListReq = new VideoListReq(guid, date);
        historyVideoListReq.setFAction("QueryHistoryVideoList");
        return apiService.queryHistoryVideoList(historyVideoListReq).compose(RxUtils.io2Main());
    }

    /**
     * 历史视频-播放点播
     */
    public Observable<BaseResponse<Object>> historyVideoPlay(String guid, HistoryVideoPlayBody body, boolean isControl) {
        // isControl is used twice: the constructor receives it, and the line below uses it to pick
        // the action.
        HistoryVideoPlayReq realTimePlayReq = new HistoryVideoPlayReq(guid, body, isControl);
        //FAction字段值为：HistoryVideoPlay，当播放控制时，FAction字段值为：HistoryVideoPlayControl
        realTimePlayReq.setFAction(isControl ? "HistoryVideoPlayControl" : "HistoryVideoPlay");
        return apiService.historyVideoPlay(realTimePlayReq).compose(RxUtils.io2Main());
    }

    /**
     * 获取视频监控配置
     */
    public Observable<BaseResponse<List<VideoMonitorBean>>> querySystemVideoConfig(String FAssetGUID) {
        Map<String, Object> paramMap = getCommonMap("QuerySystemVideoConfig");
        paramMap.put("FAssetGUID", FAssetGUID);
        // FLanguage is fixed at 1 here, whereas queryBleInstructions derives it from the stored
        // language.
        paramMap.put("FLanguage", 1);
        return apiService.querySystemVideoConfig(paramMap).compose(RxUtils.io2Main());
    }

    /**
     * 实时音视频播放控制
     */
    public Observable<BaseResponse<Object>> realTimePlayControl(String guid, RealTimeControlBody opcode) {
        //播放控制时，FAction字段值为：RealTimeVideoPlayControl
        RealTimeControlReq realTimePlayReq = new RealTimeControlReq(guid, opcode);
        realTimePlayReq.setFAction("RealTimeVideoPlayControl");
        return apiService.realTimePlayControl(realTimePlayReq).compose(RxUtils.io2Main());
    }

    /**
     * 查询客户车辆指定司机的行为画像
     */
    public Observable<BaseResponse<Object>> queryBehaviorPortrait(BehaviorPortraitReq req) {
        // Writes into the caller's object, replacing any FAction already set; that same object is
        // then sent as the body.
        req.setFAction("QueryBehaviorPortrait");
        return apiService.queryBehaviorPortrait(req).compose(RxUtils.io2Main());
    }

    /**
     * 账号底下司机
     */
    public Observable<BaseResponse<List<CarNodeBean>>> queryAdminDriverTree() {
        BaseReq body = new BaseReq();
        body.setFAction("QueryAdminDriverTree");
        return apiService.queryAdminDriverTree(body).compose(RxUtils.io2Main());
    }

    /**
     * 上传  司机录入 的照片
     */
    public Observable<BaseResponse<Object>> upLoadPicture(String picture) {
        UpLoadPictureReq body = new UpLoadPictureReq();
        body.setFAction("UpLoadPicture");
        body.setFPicture(picture);
        // Upload directory is fixed; the picture string is forwarded unchanged, and its encoding
        // is left to the caller.
        body.setFDirectory("takePhoto/Head/");
        return apiService.upLoadPicture(body).compose(RxUtils.io2Main());
    }

    /**
     * 提交  司机录入
     */
    public Observable<BaseResponse<Object>> addTakePictureLock(AddTakePictureLockReq.TakePictureLock body) {
        AddTakePictureLockReq takePictureLockReq = new AddTakePictureLockReq();
        takePictureLockReq.setFAction("AddTakePictureLock");
        // The entry is nested whole under FT_TakePictureLock, in a fresh wrapper built on each
        // call.
        takePictureLockReq.setFT_TakePictureLock(body);
        return apiService.addTakePictureLock(takePictureLockReq).compose(RxUtils.io2Main());
    }
}
