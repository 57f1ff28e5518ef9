/*
 * Builds and sends POST requests to the vehicle cloud service: a single shared CarApi instance
 * turns each method call into one request. Each method creates a fresh HttpParams, puts an FAction
 * naming the server operation and an FTokenID read from LocalFile.getToken(), then adds its own
 * fields. It appends an endpoint name such as CarCloud_Monitor, CarCloud_Instruction or
 * CarCloud_Report to LocalFile.getBaseUrl() and hands the URL, parameters, response class and
 * caller's callback to the shared OkGoWrapper. The only state the methods share is that wrapper.
 * Token and base URL are read again on every call, so no request order is enforced here and
 * callers decide when to follow a command with its status query.
 */
package com.zaltetix.jointCloud.car;

import android.text.TextUtils;

import cn.lilingke.commonlibrary.okgo.OkGoWrapper;
import cn.lilingke.commonlibrary.okgo.callback.Bean01Callback;
import cn.lilingke.commonlibrary.utils.LogPlus;

import com.zaltetix.jointCloud.base.http.BaseBean;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.car.model.CarDetailData;
import com.zaltetix.jointCloud.car.model.CarListBean;
import com.zaltetix.jointCloud.car.model.CarRouteBean;
import com.zaltetix.jointCloud.car.model.CheckScanInfoBean;
import com.zaltetix.jointCloud.car.model.DealSuggestionBean;
import com.zaltetix.jointCloud.car.model.DevicesBean;
import com.zaltetix.jointCloud.car.model.LockPsInfoBean;
import com.zaltetix.jointCloud.car.model.alarm.AlarmBean;
import com.zaltetix.jointCloud.car.model.alarm_onecar.AlarmOneCarCallBack;
import com.zaltetix.jointCloud.car.model.alarm_report.AlarmCallBack;
import com.zaltetix.jointCloud.car.model.alarm_report.AlarmInfoCallBack;
import com.zaltetix.jointCloud.car.model.alarm_report.AlarmTypeCallBack;
import com.zaltetix.jointCloud.car.model.event_report.EventDetailCallBack;
import com.zaltetix.jointCloud.car.model.event_report.EventReportCallBack;
import com.zaltetix.jointCloud.car.model.event_report.EventTypeCallBack;
import com.zaltetix.jointCloud.car.model.lock_report.LockReportCallBack;
import com.zaltetix.jointCloud.car.model.lock_report.LockReportInfoCallback;
import com.zaltetix.jointCloud.car.model.safety_report.SafetyDetailCallBack;
import com.zaltetix.jointCloud.car.model.safety_report.SafetyReportCallBack;
import com.zaltetix.jointCloud.car.model.safety_report.SafetyTypeCallBack;
import com.zaltetix.jointCloud.home.model.ChildLockBean;
import com.zaltetix.jointCloud.home.model.oil_curve.OildataCallBack;
import com.zaltetix.jointCloud.home.model.park_report.ParkReportCallBack;
import com.zaltetix.jointCloud.home.model.switchlock_report.SwitchLockCallBack;
import com.zaltetix.jointCloud.home.model.travel_report.TravelReportCallBack;
import com.lzy.okgo.model.HttpParams;

/**
 * Holds no per-request state, so concurrent calls build independent parameter sets and only meet
 * inside the shared wrapper.
 */
public class CarApi {
    /**
     * Assigned once in the private constructor and never reassigned, so every request from every
     * caller goes through this one wrapper instance.
     */
    private final OkGoWrapper mOkGoWrapper;

    /**
     * Private so that the only instance is the one InstanceHolder creates.
     */
    private CarApi() {
        mOkGoWrapper = OkGoWrapper.instance();
    }

    /**
     * Lazy-holder singleton: the JVM initializes InstanceHolder on the first call here, so the
     * instance is created once, on demand, and class-initialization rules make that thread-safe
     * without explicit locking.
     */
    public static CarApi get() {
        return InstanceHolder.sInstance;
    }

    /**
     * Sends fassetguids unchanged in FAssetGUIDs and asks for the response to be parsed as
     * CarListBean. It shares the CarCloud_Monitor endpoint with getCarDetails and track playback,
     * and only the FAction value tells the server which operation is meant.
     */
    public void getCarInfo(String fassetguids, Bean01Callback<CarListBean> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("FAction", "QueryLBSMonitor");
        // The token is fetched at call time rather than cached in a field, so a token refreshed
        // after login applies to the next request without recreating this singleton.
        httpParams.put("FTokenID", LocalFile.getToken());
        httpParams.put("FAssetGUIDs", fassetguids);
        // Logs the GUID list at debug level before the request is built further. A null value is
        // still put into the parameters, because nothing here checks it.
        LogPlus.d("FAssetGUIDs",fassetguids);
        // The URL is plain string concatenation with no separator added, so getBaseUrl() must
        // supply any trailing slash. For example, a base ending in "/" plus "CarCloud_Monitor"
        // gives the full path.
        mOkGoWrapper.post(LocalFile.getBaseUrl() + "CarCloud_Monitor", httpParams, CarListBean.class, callback);
    }

    /**
     * Needs both identifiers, because the request carries FVehicleGUID and FAssetGUID side by
     * side. The response class is CarDetailData rather than a list bean.
     */
    public void getCarDetails(String fVehicleGUID, String fAssetGUID, Bean01Callback<CarDetailData> callback) {
        // Both identifiers are logged at error level on every call, whatever the request's
        // outcome.
        LogPlus.e("FVehicleGUID == " + fVehicleGUID);//QueryLBSMonitorExpand
        LogPlus.e("FAssetGUID == " + fAssetGUID);//QueryLBSMonitorExpand
        HttpParams httpParams = new HttpParams();
        httpParams.put("FAction", "QueryLBSMonitorExpand");
        httpParams.put("FTokenID", LocalFile.getToken());
        httpParams.put("FVehicleGUID", fVehicleGUID);
        httpParams.put("FAssetGUID", fAssetGUID);
        mOkGoWrapper.post(LocalFile.getBaseUrl() + "CarCloud_Monitor", httpParams, CarDetailData.class, callback);
    }

    /**
     * 地图轨迹回放
     */
    public void queryMonitorTrackPlay(String fguid, String fassettypeid, String startTime, String endTime,int stauts, Bean01Callback<CarRouteBean> callback) {

        // Track playback for one target between startTime and endTime. The times are passed as
        // strings with no parsing here, so the caller must already format them the way the server
        // expects.
        HttpParams httpParams = new HttpParams();
        httpParams.put("FAction", "QueryMonitorTrackPlay");
        httpParams.put("FTokenID", LocalFile.getToken());
        httpParams.put("FGUID", fguid);
        httpParams.put("FAssetTypeID", fassettypeid);
        httpParams.put("FStartTime", startTime);
        httpParams.put("FEndTime", endTime);
        // The int stauts is passed as FStatus. This is the only difference from
        // QueryMonitorTrackPlay further down, which sends the same fields without FStatus.
        httpParams.put("FStatus", stauts);
        mOkGoWrapper.post(LocalFile.getBaseUrl() + "CarCloud_Monitor", httpParams, CarRouteBean.class, callback);
    }

    /**
     * 获取资产信息
     */
    public void querybaseassetinfo(String assetguid, Bean01Callback<LockPsInfoBean> callback) {

        // Asks CarCloud_Common for base information about one asset, and the reply is parsed as
        // LockPsInfoBean.
        HttpParams httpParams = new HttpParams();
        httpParams.put("FAction", "QueryBaseAssetInfo");
        httpParams.put("FTokenID", LocalFile.getToken());
        httpParams.put("FAssetGUID", assetguid);
        mOkGoWrapper.post(LocalFile.getBaseUrl() + "CarCloud_Common", httpParams, LockPsInfoBean.class, callback);
    }

    /**
     * 检查开锁权限
     */
    public void checkunlockpermission(String assetguid, int fOpenType, String lon, String lat,
                                      Bean01Callback<BaseBean> callback) {

        // Sends the open type together with longitude and latitude strings, so any rounding or
        // formatting of coordinates is the caller's job. The reply is only a BaseBean, so the
        // result comes back in its common fields.
        HttpParams httpParams = new HttpParams();
        httpParams.put("FAction", "CheckUnlockPermission");
        httpParams.put("FTokenID", LocalFile.getToken());
        httpParams.put("FAssetGUID", assetguid);
        // Unlike the string fields, fOpenType goes through HttpParams' int overload.
        httpParams.put("FOpenType", fOpenType);
        httpParams.put("FLon", lon);
        httpParams.put("FLat", lat);
        mOkGoWrapper.post(LocalFile.getBaseUrl() + "CarCloud_Common", httpParams, BaseBean.class, callback);
    }

    /**
     * 总开关 锁状态获取
     */
    public void querylockstatus(String assetguid, Bean01Callback<BaseBean> callback) {

        // Queries lock status on CarCloud_Instruction. The request carries only the asset GUID and
        // no command identifier, so the status is looked up by asset alone.
        HttpParams httpParams = new HttpParams();
        httpParams.put("FAction", "QueryLockStatus");
        httpParams.put("FTokenID", LocalFile.getToken());
        httpParams.put("FAssetGUID", assetguid);
        mOkGoWrapper.post(LocalFile.getBaseUrl() + "CarCloud_Instruction", httpParams, BaseBean.class, callback);
    }

    /**
     * 总开锁
     */
    public void openlockcontrol(String assetguid, Bean01Callback<BaseBean> callback) {

        // Sends the open-lock command for one asset. Whatever the server reports comes back
        // through the BaseBean callback, and this method does not poll for completion.
        HttpParams httpParams = new HttpParams();
        httpParams.put("FAction", "OpenLockControl");
        httpParams.put("FTokenID", LocalFile.getToken());
        httpParams.put("FAssetGUID", assetguid);
        mOkGoWrapper.post(LocalFile.getBaseUrl() + "CarCloud_Instruction", httpParams, BaseBean.class, callback);
    }

    /**
     * 通过MAC查询资产信息
     */
    public void queryadminassetinfobymac(String mac, Bean01Callback<CheckScanInfoBean> callback) {

        // Looks up an asset by a MAC string sent unchanged. This is the only method that targets
        // the CarCloud_APP endpoint, and its reply is a CheckScanInfoBean.
        HttpParams httpParams = new HttpParams();
        httpParams.put("FAction", "QueryAdminAssetInfoByMAC");
        httpParams.put("FTokenID", LocalFile.getToken());
        httpParams.put("FMAC", mac);
        mOkGoWrapper.post(LocalFile.getBaseUrl() + "CarCloud_APP", httpParams, CheckScanInfoBean.class, callback);
    }

    /**
     * 子锁列表
     */
    public void querysubassetinfobyfassetguid(String assetguid, Bean01Callback<ChildLockBean> callback) {

        // Lists the sub-assets under one asset. The response type ChildLockBean comes from the
        // home model package, not the car model package.
        HttpParams httpParams = new HttpParams();
        httpParams.put("FAction", "QuerySubAssetInfoByFAssetGUID");
        httpParams.put("FTokenID", LocalFile.getToken());
        httpParams.put("FAssetGUID", assetguid);
        mOkGoWrapper.post(LocalFile.getBaseUrl() + "CarCloud_Instruction", httpParams, ChildLockBean.class, callback);
    }

    /**
     * 设置子锁
     */
    public void setsubasset(String assetguid, String subassets, int count, Bean01Callback<BaseBean> callback) {

        // The sub-asset list and its count travel as two separate fields, so the caller must keep
        // count consistent with the entries in subassets, because this method does not compare
        // them.
        HttpParams httpParams = new HttpParams();
        httpParams.put("FAction", "SetSubAsset");
        httpParams.put("FTokenID", LocalFile.getToken());
        httpParams.put("FAssetGUID", assetguid);
        httpParams.put("FSubAssets", subassets);
        httpParams.put("FCount", count);
        mOkGoWrapper.post(LocalFile.getBaseUrl() + "CarCloud_Instruction", httpParams, BaseBean.class, callback);
    }

    /**
     * 设置子锁指令查询
     */
    public void querysetsubassetstatus(String assetguid, Bean01Callback<BaseBean> callback) {

        // Status query that goes with setsubasset. It carries only the asset GUID, so the caller
        // links it to the earlier command by asset and by timing.
        HttpParams httpParams = new HttpParams();
        httpParams.put("FAction", "QuerySetSubAssetStatus");
        httpParams.put("FTokenID", LocalFile.getToken());
        httpParams.put("FAssetGUID", assetguid);
        mOkGoWrapper.post(LocalFile.getBaseUrl() + "CarCloud_Instruction", httpParams, BaseBean.class, callback);
    }

    /**
     * 同步子锁
     */
    public void snysubasset(String assetguid, Bean01Callback<BaseBean> callback) {

        // Sends the sub-asset synchronization command for one asset to CarCloud_Instruction.
        HttpParams httpParams = new HttpParams();
        httpParams.put("FAction", "SnySubAsset");
        httpParams.put("FTokenID", LocalFile.getToken());
        httpParams.put("FAssetGUID", assetguid);
        mOkGoWrapper.post(LocalFile.getBaseUrl() + "CarCloud_Instruction", httpParams, BaseBean.class, callback);
    }

    /**
     * 同步子锁指令查询
     */
    public void querysnysubassetstatus(String assetguid, Bean01Callback<BaseBean> callback) {

        // Status query that goes with snysubasset. Like the other status queries it takes only the
        // asset GUID and returns a BaseBean.
        HttpParams httpParams = new HttpParams();
        httpParams.put("FAction", "QuerySnySubAssetStatus");
        httpParams.put("FTokenID", LocalFile.getToken());
        httpParams.put("FAssetGUID", assetguid);
        mOkGoWrapper.post(LocalFile.getBaseUrl() + "CarCloud_Instruction", httpParams, BaseBean.class, callback);
    }

    /**
     * 解绑资产
     */
    public void unbindingsubasset(String assetguid, String subasset, Bean01Callback<BaseBean> callback) {

        // Unlike setsubasset, it takes one sub-asset in the singular FSubAsset field and no count.
        HttpParams httpParams = new HttpParams();
        httpParams.put("FAction", "UnbindingSubAsset");
        httpParams.put("FTokenID", LocalFile.getToken());
        httpParams.put("FAssetGUID", assetguid);
        httpParams.put("FSubAsset", subasset);
        mOkGoWrapper.post(LocalFile.getBaseUrl() + "CarCloud_Instruction", httpParams, BaseBean.class, callback);
    }

    /**
     * 开锁
     */
    public void subassetopenlock(String assetguid, String subassetguids, Bean01Callback<BaseBean> callback) {

        // The parameter holds several GUIDs but is sent under the singular key FSubAssetGUID. The
        // key must stay as it is for the server to read it.
        HttpParams httpParams = new HttpParams();
        httpParams.put("FAction", "SubAssetOpenLock");
        httpParams.put("FTokenID", LocalFile.getToken());
        httpParams.put("FAssetGUID", assetguid);
        httpParams.put("FSubAssetGUID", subassetguids);
        mOkGoWrapper.post(LocalFile.getBaseUrl() + "CarCloud_Instruction", httpParams, BaseBean.class, callback);
    }

    /**
     * 开锁状态
     */
    public void querysubassetopeninsstatus(String assetguid, String guids, Bean01Callback<BaseBean> callback) {

        // The GUIDs go in FGUIDs. This overload is chosen whenever a caller passes two strings
        // before the callback.
        HttpParams httpParams = new HttpParams();
        httpParams.put("FAction", "QuerySubAssetOpenInsStatus");
        httpParams.put("FTokenID", LocalFile.getToken());
        httpParams.put("FAssetGUID", assetguid);
        httpParams.put("FGUIDs", guids);
        mOkGoWrapper.post(LocalFile.getBaseUrl() + "CarCloud_Instruction", httpParams, BaseBean.class, callback);
    }

    /**
     * 设备列表
     */
    public void querysubassetopeninsstatus(String agentguid, Bean01Callback<DevicesBean> callback) {

        // Java overload resolution picks this version when only one string precedes the callback.
        // It sends QueryAllOwnAssetByAgentGUID to CarCloud_Common, and its reply is a DevicesBean,
        // not a BaseBean.
        HttpParams httpParams = new HttpParams();
        httpParams.put("FAction", "QueryAllOwnAssetByAgentGUID");
        httpParams.put("FTokenID", LocalFile.getToken());
        httpParams.put("FAgentGUID", agentguid);
        mOkGoWrapper.post(LocalFile.getBaseUrl() + "CarCloud_Common", httpParams, DevicesBean.class, callback);
    }

    /**
     * 绑定CARID到资产
     */
    public void updatevehiclebindasset(String assetguid, String vehicleguid, Bean01Callback<BaseBean> callback) {

        // Links a vehicle GUID to an asset GUID on CarCloud_Common, and the reply is a plain
        // BaseBean.
        HttpParams httpParams = new HttpParams();
        httpParams.put("FAction", "UpdateVehicleBindAsset");
        httpParams.put("FTokenID", LocalFile.getToken());
        httpParams.put("FAssetGUID", assetguid);
        httpParams.put("FVehicleGUID", vehicleguid);
        mOkGoWrapper.post(LocalFile.getBaseUrl() + "CarCloud_Common", httpParams, BaseBean.class, callback);
    }

    /**
     * 解绑CARID到资产
     */
    public void updatevehicleunbindasset(String assetguid, String vehicleguid, Bean01Callback<BaseBean> callback) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("FAction", "UpdateVehicleBindAsset");
        httpParams.put("FTokenID", LocalFile.getToken());
        httpParams.put("FAssetGUID", assetguid);
        httpParams.put("FVehicleGUID", vehicleguid);
        mOkGoWrapper.post(LocalFile.getBaseUrl() + "CarCloud_Common", httpParams, BaseBean.class, callback);
    }

    /**
     * 获取最新100条报警信息
     */
    public void QueryMessageAlarmListTop100(Bean01Callback<AlarmBean> callback) {

        // Sends no filters or paging beyond the token, so what the reply contains is set by the
        // FAction value alone.
        HttpParams httpParams = new HttpParams();
        httpParams.put("FAction", "QueryMessageAlarmListTop100");
        httpParams.put("FTokenID", LocalFile.getToken());
        mOkGoWrapper.post(LocalFile.getBaseUrl() + "CarCloud_Message", httpParams, AlarmBean.class, callback);
    }

    /**
     * 获取未处理的报警信息
     */
    public void QueryMessageAllAlarmByFVehicleGUID(String fvehicleguid, Bean01Callback<AlarmOneCarCallBack> callback) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("FAction", "QueryMessageAllAlarmByFVehicleGUID");
        httpParams.put("FTokenID", LocalFile.getToken());
        httpParams.put("FVehicleGUID", fvehicleguid);
        // FStatus is fixed at 0 here and the caller cannot change it, while the report queries
        // below send -1.
        httpParams.put("FStatus", 0);
        mOkGoWrapper.post(LocalFile.getBaseUrl() + "CarCloud_Message", httpParams, AlarmOneCarCallBack.class, callback);
    }

    /**
     * 处理单条信息
     */
    public void UpdateMessageProcessByFGUID(String fguid, String fProcessContext,Bean01Callback<DealSuggestionBean> callback) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("FAction", "UpdateMessageProcessByFGUID");
        httpParams.put("FTokenID", LocalFile.getToken());
        // Sends FStatus as the string "1" and FMessageType as the int 1.
        // UpdateMessageAllMessageProcess sends the same fixed pair, and the two requests differ
        // only in FAction and this method's FGUID.
        httpParams.put("FStatus", "1");
        httpParams.put("FGUID", fguid);
        httpParams.put("FProcessContext", fProcessContext);
        httpParams.put("FMessageType", 1);
        mOkGoWrapper.post(LocalFile.getBaseUrl() + "CarCloud_Message", httpParams, DealSuggestionBean.class, callback);
    }

    /**
     * 处理所有信息
     */
    public void UpdateMessageAllMessageProcess(String fProcessContext,Bean01Callback<DealSuggestionBean> callback) {

        // Leaves out FGUID, so the request names no single message, and the processing text in
        // fProcessContext is sent once for the whole action.
        HttpParams httpParams = new HttpParams();
        httpParams.put("FAction", "UpdateMessageAllMessageProcess");
        httpParams.put("FTokenID", LocalFile.getToken());
        httpParams.put("FStatus", "1");
        httpParams.put("FProcessContext", fProcessContext);
        httpParams.put("FMessageType", 1);
        mOkGoWrapper.post(LocalFile.getBaseUrl() + "CarCloud_Message", httpParams, DealSuggestionBean.class, callback);
    }

    /**
     * 获取报警汇总信息
     */
    public void QueryMessageAlarmCountByFVehicleGUIDs(String fVhicleGUIDs, String fdatatypes, String fStartTime,String fEndTime, Bean01Callback<AlarmCallBack> callback) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("FAction", "QueryMessageAlarmCountByFVehicleGUIDs");
        httpParams.put("FTokenID", LocalFile.getToken());
        httpParams.put("FVehicleGUIDs", fVhicleGUIDs);
        // TextUtils.isEmpty is true for both null and "", so in either case the FDataTypes key is
        // left out instead of being sent blank. Any non-empty string, for example a list of type
        // ids, is passed through unchanged.
        if (!TextUtils.isEmpty(fdatatypes)) {
            httpParams.put("FDataTypes", fdatatypes);
        }
        httpParams.put("FStartTime", fStartTime);
        httpParams.put("FEndTime", fEndTime);
        // Paging is fixed at page index 1 and page size 200. These methods take no page argument,
        // unlike QueryReportSubAssetOpenLockList.
        httpParams.put("FPageSize", 200);
        httpParams.put("FPageIndex", 1);
        // FStatus -1 is sent as a constant on every alarm, event and safety report query in this
        // class.
        httpParams.put("FStatus", -1);
        mOkGoWrapper.post(LocalFile.getBaseUrl() + "CarCloud_Message", httpParams, AlarmCallBack.class, callback);
    }

    /**
     * 获取报警类型信息----所有车通用
     */
    public void QuerySystemDefineAlarm(Bean01Callback<AlarmTypeCallBack> callback) {

        // Fetches the alarm type definitions from CarCloud_System with only the token. A caller
        // can use them to build the FDataTypes filter for the alarm queries.
        HttpParams httpParams = new HttpParams();
        httpParams.put("FAction", "QuerySystemDefineAlarm");
        httpParams.put("FTokenID", LocalFile.getToken());
        mOkGoWrapper.post(LocalFile.getBaseUrl() + "CarCloud_System", httpParams, AlarmTypeCallBack.class, callback);
    }

    /**
     * 获取车用户报警详细信息
     */
    public void QueryMessageAlarmListByFVehicleGUIDs(String fVhicleGUIDs, String fdatatypes, String fStartTime,String fEndTime, Bean01Callback<AlarmInfoCallBack> callback) {

        // Takes the same arguments and fixed paging as QueryMessageAlarmCountByFVehicleGUIDs, but
        // uses a different FAction and parses the reply as AlarmInfoCallBack.
        HttpParams httpParams = new HttpParams();
        httpParams.put("FAction", "QueryMessageAlarmListByFVehicleGUIDs");
        httpParams.put("FTokenID", LocalFile.getToken());
        httpParams.put("FVehicleGUIDs", fVhicleGUIDs);
        // The same empty-filter rule holds here: a null or empty fdatatypes leaves FDataTypes out
        // of the request.
        if (!TextUtils.isEmpty(fdatatypes)) {
            httpParams.put("FDataTypes", fdatatypes);
        }
        httpParams.put("FStartTime", fStartTime);
        httpParams.put("FEndTime", fEndTime);
        httpParams.put("FPageSize", 200);
        httpParams.put("FPageIndex", 1);
        httpParams.put("FStatus", -1);
        mOkGoWrapper.post(LocalFile.getBaseUrl() + "CarCloud_Message", httpParams, AlarmInfoCallBack.class, callback);
    }

    /**
     * 历史轨迹
     */
    public void QueryMonitorTrackPlay(String fguid, String fassettypeid, String startTime, String endTime, Bean01Callback<CarRouteBean> callback) {

        // Java names are case-sensitive, so this method and queryMonitorTrackPlay exist side by
        // side. This one sends the same fields without FStatus, so callers choose between them by
        // case and by argument count.
        HttpParams httpParams = new HttpParams();
        httpParams.put("FAction", "QueryMonitorTrackPlay");
        httpParams.put("FTokenID", LocalFile.getToken());
        httpParams.put("FGUID", fguid);
        httpParams.put("FAssetTypeID", fassettypeid);
        httpParams.put("FStartTime", startTime);
        httpParams.put("FEndTime", endTime);
        mOkGoWrapper.post(LocalFile.getBaseUrl() + "CarCloud_Monitor", httpParams, CarRouteBean.class, callback);
    }

    /**
     * 开关锁汇总
     */
    public void QueryReportOpenLockCount(String fVhicleGUIDs, String fdatatypes, String fStartTime,String fEndTime, Bean01Callback<LockReportCallBack> callback) {

        // Posts to CarCloud_Report rather than CarCloud_Message. It adds a constant FSelectType of
        // 1 and sends no FStatus, while keeping the optional FDataTypes filter.
        HttpParams httpParams = new HttpParams();
        httpParams.put("FAction", "QueryReportOpenLockCount");
        httpParams.put("FTokenID", LocalFile.getToken());
        httpParams.put("FVehicleGUIDs", fVhicleGUIDs);
        if (!TextUtils.isEmpty(fdatatypes)) {
            httpParams.put("FDataTypes", fdatatypes);
        }
        httpParams.put("FSelectType", 1);
        httpParams.put("FStartTime", fStartTime);
        httpParams.put("FEndTime", fEndTime);
        httpParams.put("FPageSize", 200);
        httpParams.put("FPageIndex", 1);
        mOkGoWrapper.post(LocalFile.getBaseUrl() + "CarCloud_Report", httpParams, LockReportCallBack.class, callback);
    }

    /**
     * 开关锁详细信息
     */
    public void QueryReportOpenLockList(String fVhicleGUIDs,String fStartTime,String fEndTime, Bean01Callback<LockReportInfoCallback> callback) {

        // Has no data-type parameter at all, but otherwise matches QueryReportOpenLockCount:
        // FSelectType 1, page 1, size 200.
        HttpParams httpParams = new HttpParams();
        httpParams.put("FAction", "QueryReportOpenLockList");
        httpParams.put("FTokenID", LocalFile.getToken());
        httpParams.put("FVehicleGUIDs", fVhicleGUIDs);
        httpParams.put("FSelectType", 1);
        httpParams.put("FStartTime", fStartTime);
        httpParams.put("FEndTime", fEndTime);
        httpParams.put("FPageSize", 200);
        httpParams.put("FPageIndex", 1);
        mOkGoWrapper.post(LocalFile.getBaseUrl() + "CarCloud_Report", httpParams, LockReportInfoCallback.class, callback);
    }

    /**
     * 事件汇总信息
     */
    public void QueryMessageEventCountByFVehicleGUIDs(String fVhicleGUIDs, String fdatatypes, String fStartTime,String fEndTime, Bean01Callback<EventReportCallBack> callback) {

        // Event summary with the same parameter set as the alarm summary: optional FDataTypes,
        // fixed paging, and FStatus -1 on CarCloud_Message.
        HttpParams httpParams = new HttpParams();
        httpParams.put("FAction", "QueryMessageEventCountByFVehicleGUIDs");
        httpParams.put("FTokenID", LocalFile.getToken());
        httpParams.put("FVehicleGUIDs", fVhicleGUIDs);
        if (!TextUtils.isEmpty(fdatatypes)) {
            httpParams.put("FDataTypes", fdatatypes);
        }
        httpParams.put("FStartTime", fStartTime);
        httpParams.put("FEndTime", fEndTime);
        httpParams.put("FPageSize", 200);
        httpParams.put("FPageIndex", 1);
        httpParams.put("FStatus", -1);
        mOkGoWrapper.post(LocalFile.getBaseUrl() + "CarCloud_Message", httpParams, EventReportCallBack.class, callback);
    }

    /**
     * 获取事件类型信息
     */
    public void QuerySystemDefineEvent(Bean01Callback<EventTypeCallBack> callback) {

        // Fetches event type definitions from CarCloud_System with only the token, in the same way
        // alarm types are fetched.
        HttpParams httpParams = new HttpParams();
        httpParams.put("FAction", "QuerySystemDefineEvent");
        httpParams.put("FTokenID", LocalFile.getToken());
        mOkGoWrapper.post(LocalFile.getBaseUrl() + "CarCloud_System", httpParams, EventTypeCallBack.class, callback);
    }

    /**
     * 获取事件详细信息
     */
    public void QueryMessageEventListByFVehicleGUIDs(String fVhicleGUIDs, String fdatatypes, String fStartTime,String fEndTime, Bean01Callback<EventDetailCallBack> callback) {

        // Detail list for the same filters as QueryMessageEventCountByFVehicleGUIDs. Only the
        // FAction and the EventDetailCallBack response type differ.
        HttpParams httpParams = new HttpParams();
        httpParams.put("FAction", "QueryMessageEventListByFVehicleGUIDs");
        httpParams.put("FTokenID", LocalFile.getToken());
        httpParams.put("FVehicleGUIDs", fVhicleGUIDs);
        if (!TextUtils.isEmpty(fdatatypes)) {
            httpParams.put("FDataTypes", fdatatypes);
        }
        httpParams.put("FStartTime", fStartTime);
        httpParams.put("FEndTime", fEndTime);
        httpParams.put("FPageSize", 200);
        httpParams.put("FPageIndex", 1);
        httpParams.put("FStatus", -1);
        mOkGoWrapper.post(LocalFile.getBaseUrl() + "CarCloud_Message", httpParams, EventDetailCallBack.class, callback);
    }

    /**
     * 获取安全类型
     */
    public void QuerySystemAdasAlarmType( Bean01Callback<SafetyTypeCallBack> callback) {

        // Fetches the type definitions for the safety reports from CarCloud_System with only the
        // token.
        HttpParams httpParams = new HttpParams();
        httpParams.put("FAction", "QuerySystemAdasAlarmType");
        httpParams.put("FTokenID", LocalFile.getToken());
        mOkGoWrapper.post(LocalFile.getBaseUrl() + "CarCloud_System", httpParams, SafetyTypeCallBack.class, callback);
    }

    /**
     * 获取安全报告信息
     */
    public void QueryMessageAdasAlarmCountByFVehicleGUIDs(String fVhicleGUIDs, String fdatatypes, String fStartTime,String fEndTime, Bean01Callback<SafetyReportCallBack> callback) {

        // Safety summary built exactly like the alarm and event summaries, with the results parsed
        // as SafetyReportCallBack.
        HttpParams httpParams = new HttpParams();
        httpParams.put("FAction", "QueryMessageAdasAlarmCountByFVehicleGUIDs");
        httpParams.put("FTokenID", LocalFile.getToken());
        httpParams.put("FVehicleGUIDs", fVhicleGUIDs);
        if (!TextUtils.isEmpty(fdatatypes)) {
            httpParams.put("FDataTypes", fdatatypes);
        }
        httpParams.put("FStartTime", fStartTime);
        httpParams.put("FEndTime", fEndTime);
        httpParams.put("FPageSize", 200);
        httpParams.put("FPageIndex", 1);
        httpParams.put("FStatus", -1);
        mOkGoWrapper.post(LocalFile.getBaseUrl() + "CarCloud_Message", httpParams, SafetyReportCallBack.class, callback);
    }

    /**
     * 获取安全详细信息
     */
    public void QueryMessageAdasAlarmListByFVehicleGUIDs(String fVhicleGUIDs, String fdatatypes, String fStartTime,String fEndTime, Bean01Callback<SafetyDetailCallBack> callback) {

        // Safety detail list. Its parameters match the safety summary, so a caller can send the
        // same arguments to both and get the count and the records.
        HttpParams httpParams = new HttpParams();
        httpParams.put("FAction", "QueryMessageAdasAlarmListByFVehicleGUIDs");
        httpParams.put("FTokenID", LocalFile.getToken());
        httpParams.put("FVehicleGUIDs", fVhicleGUIDs);
        if (!TextUtils.isEmpty(fdatatypes)) {
            httpParams.put("FDataTypes", fdatatypes);
        }
        httpParams.put("FStartTime", fStartTime);
        httpParams.put("FEndTime", fEndTime);
        httpParams.put("FPageSize", 200);
        httpParams.put("FPageIndex", 1);
        httpParams.put("FStatus", -1);
        mOkGoWrapper.post(LocalFile.getBaseUrl() + "CarCloud_Message", httpParams, SafetyDetailCallBack.class, callback);
    }

    /**
     * 获取停车报告信息
     */
    public void QueryReportParkingCount(String fVhicleGUIDs, String fStartTime,String fEndTime, Bean01Callback<ParkReportCallBack> callback) {

        // The parking report sends no FDataTypes and no FStatus, only the vehicle list, time range
        // and fixed paging.
        HttpParams httpParams = new HttpParams();
        httpParams.put("FAction", "QueryReportParkingCount");
        httpParams.put("FTokenID", LocalFile.getToken());
        httpParams.put("FVehicleGUIDs", fVhicleGUIDs);
        httpParams.put("FStartTime", fStartTime);
        httpParams.put("FEndTime", fEndTime);
        httpParams.put("FPageSize", 200);
        httpParams.put("FPageIndex", 1);
        mOkGoWrapper.post(LocalFile.getBaseUrl() + "CarCloud_Report", httpParams, ParkReportCallBack.class, callback);
    }

    /**
     * 获取停车详细信息
     */
    public void QueryReportParking(String fVhicleGUIDs, String fStartTime,String fEndTime, Bean01Callback<ParkReportCallBack> callback) {

        // Parses its reply with the same ParkReportCallBack class as QueryReportParkingCount, so
        // both responses are read through one bean type.
        HttpParams httpParams = new HttpParams();
        httpParams.put("FAction", "QueryReportParking");
        httpParams.put("FTokenID", LocalFile.getToken());
        httpParams.put("FVehicleGUIDs", fVhicleGUIDs);
        httpParams.put("FStartTime", fStartTime);
        httpParams.put("FEndTime", fEndTime);
        httpParams.put("FPageSize", 200);
        httpParams.put("FPageIndex", 1);
        mOkGoWrapper.post(LocalFile.getBaseUrl() + "CarCloud_Report", httpParams, ParkReportCallBack.class, callback);
    }

    /**
     * 获取行程报告信息
     */
    public void QueryReportRunning(String fVhicleGUIDs, String fStartTime,String fEndTime, Bean01Callback<TravelReportCallBack> callback) {

        // The trip report uses the same parameter layout as the parking reports and is read into
        // TravelReportCallBack.
        HttpParams httpParams = new HttpParams();
        httpParams.put("FAction", "QueryReportRunning");
        httpParams.put("FTokenID", LocalFile.getToken());
        httpParams.put("FVehicleGUIDs", fVhicleGUIDs);
        httpParams.put("FStartTime", fStartTime);
        httpParams.put("FEndTime", fEndTime);
        httpParams.put("FPageSize", 200);
        httpParams.put("FPageIndex", 1);
        mOkGoWrapper.post(LocalFile.getBaseUrl() + "CarCloud_Report", httpParams, TravelReportCallBack.class, callback);
    }

    /**
     * 获取油耗信息
     */
    public void QueryReportFuelTrack(String fvehicleids, String fStartTime,String fEndTime, Bean01Callback<OildataCallBack> callback) {

        // The fvehicleids argument is sent under the singular key FVehicleGUID, and no paging
        // fields are added.
        HttpParams httpParams = new HttpParams();
        httpParams.put("FAction", "QueryReportFuelTrack");
        httpParams.put("FTokenID", LocalFile.getToken());
        httpParams.put("FVehicleGUID", fvehicleids);
        httpParams.put("FStartTime", fStartTime);
        httpParams.put("FEndTime", fEndTime);
        mOkGoWrapper.post(LocalFile.getBaseUrl() + "CarCloud_Report", httpParams, OildataCallBack.class, callback);
    }

    /**
     * 添加报告授权信息
     */
    public void AddReportAuthorize(String guids, String phone, String userName, String agentGUID, int timedifferent, Bean01Callback<BaseBean> callback) {

        // The only call to the CarCloud_Authorize endpoint. timedifferent goes as an int, and the
        // other fields are sent as the caller supplies them.
        HttpParams httpParams = new HttpParams();
        httpParams.put("FAction", "AddReportAuthorize");
        httpParams.put("FTokenID", LocalFile.getToken());
        httpParams.put("FGUIDs", guids);
        httpParams.put("FPhone", phone);
        httpParams.put("FUserName", userName);
        httpParams.put("FAgentGUID", agentGUID);
        httpParams.put("FTimeDifferent", timedifferent);
        mOkGoWrapper.post(LocalFile.getBaseUrl() + "CarCloud_Authorize", httpParams, BaseBean.class, callback);
    }

    /**
     * 取报告开关锁详细信息
     */
    public void QueryReportSubAssetOpenLockList(String guids, String fStartTime,String fEndTime,int pageIndex, Bean01Callback<SwitchLockCallBack> callback) {

        // The only method where the caller sets the page index, while the size stays 200. Callers
        // page by passing 1, 2 and so on in later calls.
        HttpParams httpParams = new HttpParams();
        httpParams.put("FAction", "QueryReportSubAssetOpenLockList");
        httpParams.put("FTokenID", LocalFile.getToken());
        httpParams.put("FGUIDs", guids);
        httpParams.put("FStartTime", fStartTime);
        httpParams.put("FEndTime", fEndTime);
        httpParams.put("FPageSize", 200);
        httpParams.put("FPageIndex", pageIndex);
        mOkGoWrapper.post(LocalFile.getBaseUrl() + "CarCloud_Report", httpParams, SwitchLockCallBack.class, callback);
    }

    /**
     * Nested holder class that is not loaded until get() first touches it, which gives the lazy,
     * one-time creation.
     */
    private static class InstanceHolder {
        /**
         * Static final, so after class initialization every call to get() returns this same
         * object.
         */
        private static final CarApi sInstance = new CarApi();
    }
}
