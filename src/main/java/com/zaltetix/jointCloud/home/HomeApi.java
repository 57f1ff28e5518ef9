/*
 * Sends the home screen's requests to the fleet server and hands each parsed reply to the caller's
 * Bean01Callback. Every public method builds a request from an FAction name and the token stored
 * in LocalFile, adds its own fields, and posts it to LocalFile's base URL plus a service path such
 * as CarCloud_APP or CarCloud_Route. Simple requests go as form fields in HttpParams, while
 * requests carrying model objects are serialized with Gson into a JSON body sent with a JSON
 * Content-Type header. All requests go through one shared OkGoWrapper held by a lazily created
 * singleton. The token and base URL are read on every call, so a changed value applies to the next
 * request.
 */
package com.zaltetix.jointCloud.home;

import cn.lilingke.commonlibrary.okgo.OkGoWrapper;
import cn.lilingke.commonlibrary.okgo.callback.Bean01Callback;
import cn.lilingke.commonlibrary.utils.LogPlus;

import com.google.gson.Gson;
import com.zaltetix.jointCloud.base.http.BaseBean;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.car.model.LocationCallBack;
import com.zaltetix.jointCloud.home.model.CarBean;
import com.zaltetix.jointCloud.home.model.CarStatueBean;
import com.zaltetix.jointCloud.home.model.FunctionBean;
import com.zaltetix.jointCloud.home.model.TrainNumDispatchBean;
import com.zaltetix.jointCloud.home.model.UploadBleBean;
import com.zaltetix.jointCloud.home.model.device_register.AssetTypeCallback;
import com.zaltetix.jointCloud.home.model.device_register.AssetTypeData;
import com.zaltetix.jointCloud.home.model.dispatch.DispatchCallBack;
import com.zaltetix.jointCloud.home.model.dispatch.DriverCallback;
import com.zaltetix.jointCloud.home.model.dispatch.TrainLineCallback;
import com.zaltetix.jointCloud.home.model.dispatch.VehicleCallback;
import com.zaltetix.jointCloud.home.model.pwlock.OpenDynamicPwdCallBack;
import com.zaltetix.jointCloud.home.model.pwlock.PwLockCallBack;
import com.zaltetix.jointCloud.home.model.senser.SenserBean;
import com.zaltetix.jointCloud.home.model.tem_hum.TemCallback;
import com.zaltetix.jointCloud.home.model.video.FTPServerCallback;
import com.zaltetix.jointCloud.home.model.video.SafetyServerCallback;
import com.zaltetix.jointCloud.home.model.video.UploadVideoBean;
import com.zaltetix.jointCloud.home.model.video.VideoListCallback;
import com.zaltetix.jointCloud.home.model.video.VideoListHistoryCallback;
import com.zaltetix.jointCloud.home.model.video.VideoMonitorCallback;
import com.zaltetix.jointCloud.home.model.video.VideoPlayBean;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeApi {

    /**
     * Taken once in the constructor and reused by every request method, so all traffic from this
     * class shares the wrapper's configuration.
     */
    private final OkGoWrapper mOkGoWrapper;

    /**
     * Private so that the holder class below is the only place an instance is created.
     */
    private HomeApi() {
        mOkGoWrapper = OkGoWrapper.instance();
    }

    /**
     * The JVM initializes InstanceHolder only on the first call here, and class initialization
     * runs once and is thread-safe. That gives a single lazily built instance without explicit
     * locking, and every call returns that same object.
     */
    public static HomeApi get() {
        return InstanceHolder.sInstance;
    }

    /**
     * Nested holder for the singleton. Loading HomeApi alone does not create the instance; only
     * touching this class does.
     */
    private static class InstanceHolder {
        private final static HomeApi sInstance = new HomeApi();
    }

    /**
     * Form post carrying only the action and token to CarCloud_APP. The reply is parsed into
     * FunctionBean before it reaches the callback.
     */
    public void queryAdminMenuList(Bean01Callback<FunctionBean> callback) {
        HttpParams params = new HttpParams();
        params.put("FAction", "QueryAdminMenuList");
        params.put("FTokenID", LocalFile.getToken());
        mOkGoWrapper.post(
                LocalFile.getBaseUrl() + "CarCloud_APP",
                params,
                FunctionBean.class,
                callback
        );
    }

    /**
     * Token-only request like the menu query, with the reply parsed into CarStatueBean.
     */
    public void queryHomePageStatusData(Bean01Callback<CarStatueBean> callback) {
        HttpParams params = new HttpParams();
        params.put("FAction", "QueryHomePageStatusData");
        params.put("FTokenID", LocalFile.getToken());
        mOkGoWrapper.post(
                LocalFile.getBaseUrl() + "CarCloud_APP",
                params,
                CarStatueBean.class,
                callback
        );
    }

    /**
     * Goes to CarCloud_Common rather than CarCloud_APP, with the reply parsed into CarBean.
     */
    public void queryAdminVehicleTree(Bean01Callback<CarBean> callback) {
        HttpParams params = new HttpParams();
        params.put("FAction", "QueryAdminVehicleTree");
        params.put("FTokenID", LocalFile.getToken());
        mOkGoWrapper.post(
                LocalFile.getBaseUrl() + "CarCloud_Common",
                params,
                CarBean.class,
                callback
        );
    }

    /**
     * Sent as JSON because the event is a whole object. Gson serializes the map, so the bean's
     * fields become a nested object under FT_BluetoothEvent next to FAction and FTokenID. The
     * header tells the server to read the body as JSON rather than form fields.
     */
    public void uploadData(UploadBleBean bean, Bean01Callback<BaseBean> callback) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("Content-Type", "application/json");

        Map<String, Object> map = new HashMap<>();
        map.put("FAction", "AddBluetoothLockEvent");
        map.put("FTokenID", LocalFile.getToken());
        map.put("FT_BluetoothEvent", bean);
        // Serializes with a fresh default Gson instance on each call. The same pattern is repeated
        // in every JSON-body method below.
        String data = new Gson().toJson(map);

        mOkGoWrapper.post(
                LocalFile.getBaseUrl() + "CarCloud_APP",
                headers,
                data,
                BaseBean.class,
                callback
        );
    }

    /**
     * One method covers create and update: isAdd picks the FAction string, and both cases send the
     * same FT_RouteDeparture object to CarCloud_Route. For example, isAdd = false produces the
     * action UpdateRouteDepartureByFGUID, the same action name that the form-based
     * UpdateRouteDepartureByFGUID method further down sends with only an FGUID.
     */
    public void AddRouteDeparture(boolean isAdd, TrainNumDispatchBean dispatchBean, Bean01Callback<BaseBean> callback) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("Content-Type", "application/json");

        Map<String, Object> map = new HashMap<>(3);
        map.put("FAction", isAdd ? "AddRouteDeparture" : "UpdateRouteDepartureByFGUID");
        map.put("FTokenID", LocalFile.getToken());
        map.put("FT_RouteDeparture", dispatchBean);
        String data = new Gson().toJson(map);

        mOkGoWrapper.post(
                LocalFile.getBaseUrl() + "CarCloud_Route",
                headers,
                data,
                BaseBean.class,
                callback
        );
    }

    /**
     * The request asks for the page and page size given by the caller. FGUIDs carries assetGuid
     * exactly as the caller passed it.
     */
    public void QueryAssetPassword(String assetGuid, int FPageSize, int FPageIndex, Bean01Callback<PwLockCallBack> callback) {
        // Posted to CarCloud_Instruction. The reply is parsed into PwLockCallBack, the same type
        // UpdateLockPassword uses.
        HttpParams params = new HttpParams();
        params.put("FAction", "QueryAssetPassword");
        params.put("FTokenID", LocalFile.getToken());
        params.put("FGUIDs", assetGuid);
        params.put("FPageSize", FPageSize);
        params.put("FPageIndex", FPageIndex);
        mOkGoWrapper.post(
                LocalFile.getBaseUrl() + "CarCloud_Instruction",
                params,
                PwLockCallBack.class,
                callback
        );
    }

    /**
     * FStatus is forwarded unchanged as an int; this class gives no meaning to its values. The
     * reply is parsed into OpenDynamicPwdCallBack.
     */
    public void OpenCloseDynamicPassword(String assetGuid, int FStatus, Bean01Callback<OpenDynamicPwdCallBack> callback) {
        HttpParams params = new HttpParams();
        params.put("FAction", "OpenCloseDynamicPassword");
        params.put("FTokenID", LocalFile.getToken());
        params.put("FAssetGUID", assetGuid);
        params.put("FStatus", FStatus);
        mOkGoWrapper.post(
                LocalFile.getBaseUrl() + "CarCloud_Instruction",
                params,
                OpenDynamicPwdCallBack.class,
                callback
        );
    }

    /**
     * Sends exactly the same FAssetGUID and FStatus fields as OpenCloseDynamicPassword, to the
     * same service and with the same reply type; only the FAction name differs.
     */
    public void QueryOpenCloseDynamicPasswordStatus(String assetGuid, int FStatus, Bean01Callback<OpenDynamicPwdCallBack> callback) {
        HttpParams params = new HttpParams();
        params.put("FAction", "QueryOpenCloseDynamicPasswordStatus");
        params.put("FTokenID", LocalFile.getToken());
        params.put("FAssetGUID", assetGuid);
        params.put("FStatus", FStatus);
        mOkGoWrapper.post(
                LocalFile.getBaseUrl() + "CarCloud_Instruction",
                params,
                OpenDynamicPwdCallBack.class,
                callback
        );
    }

    /**
     * The new and old passwords go out as ordinary form fields next to the asset GUID. The reply
     * shares the PwLockCallBack type with QueryAssetPassword.
     */
    public void UpdateLockPassword(String assetGuid, String newPwd, String oldPwd, Bean01Callback<PwLockCallBack> callback) {
        HttpParams params = new HttpParams();
        params.put("FAction", "UpdateLockPassword");
        params.put("FTokenID", LocalFile.getToken());
        params.put("FAssetGUID", assetGuid);
        params.put("FNewPassword", newPwd);
        params.put("FOldPassword", oldPwd);
        mOkGoWrapper.post(
                LocalFile.getBaseUrl() + "CarCloud_Instruction",
                params,
                PwLockCallBack.class,
                callback
        );
    }

    /**
     * Paging is fixed at page 1 with size 10, so at most the first ten departures for the agent
     * and status are requested. Any paging on the caller's side would need new parameters here.
     */
    public void QueryDepartureListByFAgentGUID(String FAgentGUID, int statu, Bean01Callback<DispatchCallBack> callback) {
        HttpParams params = new HttpParams();
        params.put("FAction", "QueryDepartureListByFAgentGUID");
        params.put("FTokenID", LocalFile.getToken());
        params.put("FAgentGUID", FAgentGUID);
        params.put("FStatus", statu);
        params.put("FPageSize", 10);
        params.put("FPageIndex", 1);
        mOkGoWrapper.post(
                LocalFile.getBaseUrl() + "CarCloud_Route",
                params,
                DispatchCallBack.class,
                callback
        );
    }

    /**
     * Latitude and longitude are sent as form values, and FLanguage is always 0 for this request.
     * The request goes to CarCloud_Common, and the reply is parsed into LocationCallBack from the
     * car package.
     */
    public void GeocodingByOpenStreetMap(double FLat,double FLon, Bean01Callback<LocationCallBack> callback){
        HttpParams params = new HttpParams();
        params.put("FAction", "GeocodingByOpenStreetMap");
        params.put("FTokenID", LocalFile.getToken());
        params.put("FLat", FLat);
        params.put("FLon", FLon);
        params.put("FLanguage", 0);
        mOkGoWrapper.post(
                LocalFile.getBaseUrl() + "CarCloud_Common",
                params,
                LocationCallBack.class,
                callback
        );
    }

    /**
     * FLanguage is always 1 here, unlike the geocoding request, which sends 0. The reply is parsed
     * into VideoMonitorCallback.
     */
    public void QuerySystemVideoConfig(String assetGuid, Bean01Callback<VideoMonitorCallback> callback){
        HttpParams params = new HttpParams();
        params.put("FAction", "QuerySystemVideoConfig");
        params.put("FTokenID", LocalFile.getToken());
        params.put("FAssetGUID", assetGuid);
        params.put("FLanguage", 1);
        mOkGoWrapper.post(
                LocalFile.getBaseUrl() + "CarCloud_System",
                params,
                VideoMonitorCallback.class,
                callback
        );
    }

    /**
     * The body puts FAssetGUID at the top level and the play settings under
     * FT_JT1078RealTimeVideo, posted to CarCloud_Monitor. Only a success or failure BaseBean is
     * parsed back.
     */
    public void RealTimeVideoPlay(String assetGuid,VideoPlayBean bean, Bean01Callback<BaseBean> callback){
        HttpHeaders headers = new HttpHeaders();
        headers.put("Content-Type", "application/json");

        Map<String, Object> map = new HashMap<>(4);
        map.put("FAction", "RealTimeVideoPlay");
        map.put("FTokenID", LocalFile.getToken());
        map.put("FAssetGUID", assetGuid);
        map.put("FT_JT1078RealTimeVideo", bean);
        String data = new Gson().toJson(map);

        // Log only the video request, not the token
        LogPlus.w(new Gson().toJson(bean));

        // The logged text above is a separate serialization of the bean alone, so the body sent
        // here is built independently of the log line.
        mOkGoWrapper.post(
                LocalFile.getBaseUrl() + "CarCloud_Monitor",
                headers,
                data,
                BaseBean.class,
                callback
        );
    }

    /**
     * Token-only query to CarCloud_System with the reply parsed into VideoListCallback. The next
     * two methods follow the same shape and differ only in action name and reply type.
     */
    public void QuerySystemVideoStreamMedia(Bean01Callback<VideoListCallback> callback){
        HttpParams params = new HttpParams();
        params.put("FAction", "QuerySystemVideoStreamMedia");
        params.put("FTokenID", LocalFile.getToken());
        mOkGoWrapper.post(
                LocalFile.getBaseUrl() + "CarCloud_System",
                params,
                VideoListCallback.class,
                callback
        );
    }

    /**
     * Same shape as the live stream-media query, but with the history action and the
     * VideoListHistoryCallback reply type.
     */
    public void QuerySystemVideoHistoryStreamMedia(Bean01Callback<VideoListHistoryCallback> callback){
        HttpParams params = new HttpParams();
        params.put("FAction", "QuerySystemVideoHistoryStreamMedia");
        params.put("FTokenID", LocalFile.getToken());
        mOkGoWrapper.post(
                LocalFile.getBaseUrl() + "CarCloud_System",
                params,
                VideoListHistoryCallback.class,
                callback
        );
    }

    /**
     * Token-only query to CarCloud_System. The reply is parsed into FTPServerCallback.
     */
    public void QuerySystemVideoFTPServer(Bean01Callback<FTPServerCallback> callback){
        HttpParams params = new HttpParams();
        params.put("FAction", "QuerySystemVideoFTPServer");
        params.put("FTokenID", LocalFile.getToken());
        mOkGoWrapper.post(
                LocalFile.getBaseUrl() + "CarCloud_System",
                params,
                FTPServerCallback.class,
                callback
        );
    }

    /**
     * The video configuration object is nested under FT_VideoConfig in a JSON body sent to
     * CarCloud_System. Only a BaseBean comes back.
     */
    public void UpdateSystemVideoConfig(UploadVideoBean bean, Bean01Callback<BaseBean> callback){
        HttpHeaders headers = new HttpHeaders();
        headers.put("Content-Type", "application/json");

        Map<String, Object> map = new HashMap<>();
        map.put("FAction", "UpdateSystemVideoConfig");
        map.put("FTokenID", LocalFile.getToken());
        map.put("FT_VideoConfig", bean);
        String data = new Gson().toJson(map);

        mOkGoWrapper.post(
                LocalFile.getBaseUrl() + "CarCloud_System",
                headers,
                data,
                BaseBean.class,
                callback
        );
    }

    /**
     * Although named as a list query, the reply is parsed only into the generic BaseBean, so
     * callers receive no dedicated list type from this method.
     */
    public void QueryRouteOpenLockList(String GUID, Bean01Callback<BaseBean> callback){
        HttpParams params = new HttpParams();
        params.put("FAction", "QueryRouteOpenLockList");
        params.put("FTokenID", LocalFile.getToken());
        params.put("FGUID", GUID);
        mOkGoWrapper.post(
                LocalFile.getBaseUrl() + "CarCloud_Route",
                params,
                BaseBean.class,
                callback
        );
    }

    /**
     * Form version of the update action: it sends only FGUID, with no FT_RouteDeparture object,
     * unlike AddRouteDeparture's update branch, which sends the full object as JSON.
     */
    public void UpdateRouteDepartureByFGUID(String GUID, Bean01Callback<BaseBean> callback){
        HttpParams params = new HttpParams();
        params.put("FAction", "UpdateRouteDepartureByFGUID");
        params.put("FTokenID", LocalFile.getToken());
        params.put("FGUID", GUID);
        mOkGoWrapper.post(
                LocalFile.getBaseUrl() + "CarCloud_Route",
                params,
                BaseBean.class,
                callback
        );
    }

    /**
     * FGUIDs is a single string forwarded exactly as given, so any joining of several GUIDs is up
     * to the caller. The status int is passed through unchanged.
     */
    public void UpdateRouteDepartureStatus(String GUIDs,int statu, Bean01Callback<BaseBean> callback){
        HttpParams params = new HttpParams();
        params.put("FAction", "UpdateRouteDepartureStatus");
        params.put("FTokenID", LocalFile.getToken());
        params.put("FGUIDs", GUIDs);
        params.put("FStatus", statu);
        mOkGoWrapper.post(
                LocalFile.getBaseUrl() + "CarCloud_Route",
                params,
                BaseBean.class,
                callback
        );
    }

    /**
     * Sends page 1, size 10 together with FIsAll set to 1. All three values are constants, so
     * callers cannot change them. The reply is parsed into TrainLineCallback.
     */
    public void QueryRoutePlanByFAgentGUID(String FAgentGUID,Bean01Callback<TrainLineCallback> callback){
        HttpParams params = new HttpParams();
        params.put("FAction", "QueryRoutePlanByFAgentGUID");
        params.put("FTokenID", LocalFile.getToken());
        params.put("FAgentGUID", FAgentGUID);
        params.put("FPageSize", 10);
        params.put("FPageIndex", 1);
        params.put("FIsAll", 1);
        mOkGoWrapper.post(
                LocalFile.getBaseUrl() + "CarCloud_Route",
                params,
                TrainLineCallback.class,
                callback
        );
    }

    /**
     * Goes to CarCloud_Admin with fixed paging of page 1, size 100, plus constant FKey and FType
     * values. Only the agent GUID comes from the caller.
     */
    public void QueryAdminDriverList(String FAgentGUID,Bean01Callback<DriverCallback> callback){
        HttpParams params = new HttpParams();
        params.put("FAction", "QueryAdminDriverList");
        params.put("FTokenID", LocalFile.getToken());
        params.put("FAgentGUID", FAgentGUID);
        params.put("FPageSize", 100);
        params.put("FPageIndex", 1);
        params.put("FKey", "");
        params.put("FType", 2);
        mOkGoWrapper.post(
                LocalFile.getBaseUrl() + "CarCloud_Admin",
                params,
                DriverCallback.class,
                callback
        );
    }

    /**
     * Token-only query to CarCloud_System. The reply is parsed into SafetyServerCallback.
     */
    public void QuerySystemAdasServer(Bean01Callback<SafetyServerCallback> callback){
        HttpParams params = new HttpParams();
        params.put("FAction", "QuerySystemAdasServer");
        params.put("FTokenID", LocalFile.getToken());
        mOkGoWrapper.post(
                LocalFile.getBaseUrl() + "CarCloud_System",
                params,
                SafetyServerCallback.class,
                callback
        );
    }

    /**
     * Links an asset to a server by their two GUIDs. The reply uses the same SafetyServerCallback
     * type as the server query above.
     */
    public void UpdateSystemAdasServerConfig(String FAssetGUID, String FServerGUID,Bean01Callback<SafetyServerCallback> callback){
        HttpParams params = new HttpParams();
        params.put("FAction", "UpdateSystemAdasServerConfig");
        params.put("FTokenID", LocalFile.getToken());
        params.put("FAssetGUID", FAssetGUID);
        params.put("FServerGUID", FServerGUID);
        mOkGoWrapper.post(
                LocalFile.getBaseUrl() + "CarCloud_System",
                params,
                SafetyServerCallback.class,
                callback
        );
    }

    /**
     * Reads an asset's sensor info from CarCloud_Instruction. The reply is parsed into
     * TemCallback.
     */
    public void QueryTempSensorInfoByFAssetGUID(String FAssetGUID, Bean01Callback<TemCallback> callback){
        HttpParams params = new HttpParams();
        params.put("FAction", "QueryTempSensorInfoByFAssetGUID");
        params.put("FTokenID", LocalFile.getToken());
        params.put("FAssetGUID", FAssetGUID);
        mOkGoWrapper.post(
                LocalFile.getBaseUrl() + "CarCloud_Instruction",
                params,
                TemCallback.class,
                callback
        );
    }

    /**
     * Sends only the asset GUID and gets back a plain BaseBean. Its companion below queries the
     * status of this same action name.
     */
    public void SnyAssetTempSensor(String FAssetGUID, Bean01Callback<BaseBean> callback){
        HttpParams params = new HttpParams();
        params.put("FAction", "SnyAssetTempSensor");
        params.put("FTokenID", LocalFile.getToken());
        params.put("FAssetGUID", FAssetGUID);
        mOkGoWrapper.post(
                LocalFile.getBaseUrl() + "CarCloud_Instruction",
                params,
                BaseBean.class,
                callback
        );
    }

    /**
     * Same single FAssetGUID field and BaseBean reply as SnyAssetTempSensor; only the action name
     * differs.
     */
    public void QuerySnyAssetTempSensorStatus(String FAssetGUID, Bean01Callback<BaseBean> callback){
        HttpParams params = new HttpParams();
        params.put("FAction", "QuerySnyAssetTempSensorStatus");
        params.put("FTokenID", LocalFile.getToken());
        params.put("FAssetGUID", FAssetGUID);
        mOkGoWrapper.post(
                LocalFile.getBaseUrl() + "CarCloud_Instruction",
                params,
                BaseBean.class,
                callback
        );
    }

    /**
     * The sensor list is serialized as a JSON array under FT_TempSensorList, with FAssetGUID
     * beside it. An empty list goes out as an empty array rather than being skipped.
     */
    public void SetAssetTempSensor(String FAssetGUID, List<SenserBean> beanList, Bean01Callback<BaseBean> callback){
        HttpHeaders headers = new HttpHeaders();
        headers.put("Content-Type", "application/json");

        Map<String, Object> map = new HashMap<>(4);
        map.put("FAction", "SetAssetTempSensor");
        map.put("FTokenID", LocalFile.getToken());
        map.put("FAssetGUID", FAssetGUID);
        map.put("FT_TempSensorList", beanList);
        String data = new Gson().toJson(map);

        mOkGoWrapper.post(
                LocalFile.getBaseUrl() + "CarCloud_Instruction",
                headers,
                data,
                BaseBean.class,
                callback
        );
    }

    /**
     * Form post naming both the asset and the sensor string to detach. Both values are sent
     * unchanged.
     */
    public void UnbindingAssetTempSensor(String FAssetGUID, String FTempSensor, Bean01Callback<BaseBean> callback){
        HttpParams params = new HttpParams();
        params.put("FAction", "UnbindingAssetTempSensor");
        params.put("FTokenID", LocalFile.getToken());
        params.put("FAssetGUID", FAssetGUID);
        params.put("FTempSensor", FTempSensor);
        mOkGoWrapper.post(
                LocalFile.getBaseUrl() + "CarCloud_Instruction",
                params,
                BaseBean.class,
                callback
        );
    }

    /**
     * Token-only query to CarCloud_APP. The reply is parsed into AssetTypeCallback.
     */
    public void QueryAdminAssetType(Bean01Callback<AssetTypeCallback> callback){
        HttpParams params = new HttpParams();
        params.put("FAction", "QueryAdminAssetType");
        params.put("FTokenID", LocalFile.getToken());
        mOkGoWrapper.post(
                LocalFile.getBaseUrl() + "CarCloud_APP",
                params,
                AssetTypeCallback.class,
                callback
        );
    }

    /**
     * The asset object travels as JSON under FT_AdminAsset to CarCloud_Admin. Only a BaseBean is
     * parsed back.
     */
    public void AddAdminAsset(AssetTypeData bean, Bean01Callback<BaseBean> callback){
        HttpHeaders headers = new HttpHeaders();
        headers.put("Content-Type", "application/json");

        Map<String, Object> map = new HashMap<>();
        map.put("FAction", "AddAdminAsset");
        map.put("FTokenID", LocalFile.getToken());
        map.put("FT_AdminAsset", bean);
        String data = new Gson().toJson(map);

        mOkGoWrapper.post(
                LocalFile.getBaseUrl() + "CarCloud_Admin",
                headers,
                data,
                BaseBean.class,
                callback
        );
    }

    /**
     * Start and end times are strings forwarded as given, so their format is set by the caller.
     * The request goes to CarCloud_Report, and the reply is parsed with the AssetTypeCallback
     * class, the same class QueryAdminAssetType uses.
     */
    public void QueryReportTemperatureTrack(String FVehicleGUID,String FStartTime,String FEndTime, Bean01Callback<AssetTypeCallback> callback){
        HttpParams params = new HttpParams();
        params.put("FAction", "QueryReportTemperatureTrack");
        params.put("FTokenID", LocalFile.getToken());
        params.put("FVehicleGUID", FVehicleGUID);
        params.put("FStartTime", FStartTime);
        params.put("FEndTime", FEndTime);
        mOkGoWrapper.post(
                LocalFile.getBaseUrl() + "CarCloud_Report",
                params,
                AssetTypeCallback.class,
                callback
        );
    }

    /**
     * Looks up one vehicle by its FGUID on CarCloud_Admin. The reply is parsed into
     * VehicleCallback.
     */
    public void QueryAdminVehicleByFGUID(String FGUID,Bean01Callback<VehicleCallback> callback){
        HttpParams params = new HttpParams();
        params.put("FAction", "QueryAdminVehicleByFGUID");
        params.put("FTokenID", LocalFile.getToken());
        params.put("FGUID", FGUID);
        mOkGoWrapper.post(
                LocalFile.getBaseUrl() + "CarCloud_Admin",
                params,
                VehicleCallback.class,
                callback
        );
    }


}
