/*
 * Holds the fixed strings the network layer sends to the server. These are a login address, the
 * command words that ApiService uses as relative POST paths, and the action names that pick which
 * operation a request to one of those paths performs. Two environment addresses and three UUID
 * strings complete the set. Apart from URL_LOGIN every field is static final with a literal value,
 * so the command words count as compile-time constants and can appear inside Retrofit annotations,
 * which accept nothing else.
 */
package com.zaltetix.jointCloud.base.http;

/**
 * @desc : url集合
 */

public class Urls {

    /**
     * Not final, so any code can reassign it at runtime, and for the same reason it cannot be used
     * inside an annotation. It starts with the same value as URL_RELEASE_LOGIN below, not
     * URL_TEST_LOGIN.
     */
    public static String URL_LOGIN = "http://cloud.example:8090/WebLogin";
    /**
     * Holds the same value as ACIOTN_QueryMonitorTrackPlay in the monitoring group, so a request
     * built with either constant names the same server action. Changing one value without the
     * other makes them differ.
     */
    public static final String QUERYMONITORTRACKPLAY="QueryMonitorTrackPlay";//车辆历史视频回放
    //*****************************************
    //****************    命令字   *******************
    //*****************************************
    public static final String CAR_CARCLOUD_COMMON = "CarCloud_Common";//通用命令字
    public static final String CAR_CARCLOUD_ADMIN = "CarCloud_Admin";//配置接口
    public static final String CAR_CARCLOUD_MONITOR = "CarCloud_Monitor";//监管接口请求地址
    public static final String CAR_CARCLOUD_MESSAGE = "CarCloud_Message";//消息接口请求地址
    /**
     * In ApiService this path carries door, fuel, lock password, Bluetooth instruction and
     * temperature sensor status calls. It serves both the calls that issue a command and the calls
     * that read back its result.
     */
    public static final String CAR_CARCLOUD_INSTRUCTION = "CarCloud_Instruction";//指令接口请求地址
    /**
     * ApiService also posts to the literal path "Web/CarCloud_System". That is a different
     * relative path from this constant, so editing the value here does not move that call.
     */
    public static final String CAR_CARCLOUD_SYSTEM = "CarCloud_System";//系统接口请求地址
    public static final String CAR_CARCLOUD_REPORT = "CarCloud_Report";//报表接口
    public static final String CAR_CARCLOUD_ROUTE = "CarCloud_Route";//路由接口
    public static final String CAR_CARCLOUD_AUTHORIZE = "CarCloud_Authorize";//授权接口
    /**
     * ApiService uses this path for adding the photo lock, looking up an asset by MAC and reading
     * the latest app version.
     */
    public static final String CAR_CLOUD_APP = "CarCloud_APP";//app接口
    //*****************************************
    //****************    动作　   *******************
    //*****************************************
    //******************车辆相关***********************
    public static final String ACIOTN_QUERYBASEASSETINFO = "QueryBaseAssetInfo";//根据设备标识码(MAC或SN)查询设备信息
    /**
     * Action names travel inside the request, as the "Action" value shown in ApiService's Javadoc,
     * while the command word decides the path. Renaming a constant only affects Java code, but
     * editing its value changes what the server receives.
     */
    public static final String ACIOTN_QueryAdminVehicleByFGUID = "QueryAdminVehicleByFGUID";//根据enCode查询对应车辆信息
    public static final String ACIOTN_UPDATEVEHICLEBINDASSET = "UpdateVehicleBindAsset";//'将设备绑定到车辆
    /**
     * ApiService.checkUnlockPermission sends this action as form fields to CAR_CARCLOUD_COMMON.
     */
    public static final String ACIOTN_CHECKUNLOCKPERMISSION = "CheckUnlockPermission";//检查车锁开锁密码是否错误
    public static final String ACIOTN_UnbindingAssetTempSensor = "UnbindingAssetTempSensor";//解绑温度传感器
    public static final String ACIOTN_SETSUBASSET = "SetSubAsset";//配置温度传感器参数
    public static final String ACIOTN_SnyAssetTempSensor = "SnyAssetTempSensor";//同步温度传感器参数
    public static final String ACIOTN_SNYSUBASSET = "SnySubAsset";//同步设备信息
    public static final String ACIOTN_QUERYSETSUBASSETSTATUS = "QuerySetSubAssetStatus";//查询配置温度传感器参数结果
    public static final String ACIOTN_QUERYSUBASSETINFOBYFASSETGUID = "QuerySubAssetInfoByFAssetGUID";//查询温度传感器绑定信息
    public static final String ACIOTN_QUERYSNYSUBASSETSTATUS = "QuerySnySubAssetStatus";//查询同步设备信息结果
    /**
     * Written as final static rather than static final; modifier order has no effect, so this is a
     * compile-time constant like the rest.
     */
    public  final static String ACIOTN_QUERYSUBASSETOPENINSSTATUS="QuerySubAssetOpenInsStatus";//查询温度传感器开门时间间隔结果
    public static final String ACIOTN_UNBINDINGSUBASSET = "UnbindingSubAsset";//解绑设备信息
    public static final String ACIOTN_SetAssetTempSensor = "SetAssetTempSensor";//绑定温度传感器参数
    //******************监管相关***********************
    public static final String ACIOTN_ADDBLUEBOOTHLOCKEVENT = "AddBluetoothLockEvent";//添加照相蓝牙锁事件
    public static final String ACIOTN_OPENLOCKCONTROL = "OpenLockControl";//车辆开锁控制
    public static final String ACIOTN_RealTimeVideoPlay = "RealTimeVideoPlay";//车辆实时视频回放
    /**
     * Same value as QUERYMONITORTRACKPLAY at the top of the class.
     */
    public static final String ACIOTN_QueryMonitorTrackPlay = "QueryMonitorTrackPlay";//车辆历史视频回放
    public static final String ACIOTN_QUERYLBSMONITOR = "QueryLBSMonitor";//监控轨迹信息
    public static final String ACIOTN_QUERYLBSMONITOREXPAND = "QueryLBSMonitorExpand";//监控轨迹信息扩展,其中会附带监控对象的摄像头、 传感器、北斗基站等参数
    //******************消息相关***********************
    public static final String ACIOTN_QueryMessageAlarmCountByFVehicleGUIDs = "QueryMessageAlarmCountByFVehicleGUIDs";//首页报警概览
    public static final String ACIOTN_QueryMessageEventCountByFVehicleGUIDs = "QueryMessageEventCountByFVehicleGUIDs";//首页事件概览
    public static final String ACIOTN_UpdateMessageProcessByFGUID = "UpdateMessageProcessByFGUID";//一键处理全部报警
    public static final String ACIOTN_UpdateMessageAllMessageProcess = "UpdateMessageAllMessageProcess";//一键处理全部ADAS告警
    public static final String ACIOTN_QueryMessageAlarmListByFVehicleGUIDs = "QueryMessageAlarmListByFVehicleGUIDs";//报警列表信息查询
    public static final String ACIOTN_QueryMessageEventListByFVehicleGUIDs = "QueryMessageEventListByFVehicleGUIDs";//事件列表信息查询
    public static final String ACIOTN_QueryMessageAdasAlarmCountByFVehicleGUIDs = "QueryMessageAdasAlarmCountByFVehicleGUIDs";//ADAS报警概览
    public static final String ACIOTN_QueryMessageAdasAlarmListByFVehicleGUIDs = "QueryMessageAdasAlarmListByFVehicleGUIDs";//ADAS报警列表信息查询
    public static final String ACIOTN_QueryMessageAllAlarmByFVehicleGUID = "QueryMessageAllAlarmByFVehicleGUID";//根据车辆FVehicleGUID查询7天内所有报警条数，供车辆列表实时显示
    //******************报表相关***********************
    public static final String ACIOTN_QueryReportSubAssetOpenLockList = "QueryReportSubAssetOpenLockList";//报表条件下的车辆温度信息查询
    /**
     * The parking, running and lock count report actions carry no description here. Their values
     * are sent exactly as written.
     */
    public static final String ACIOTN_QueryReportParkingCount = "QueryReportParkingCount";
    public static final String ACIOTN_QueryReportParking = "QueryReportParking";
    public static final String ACIOTN_QueryReportRunning = "QueryReportRunning";
    public static final String ACIOTN_QueryReportFuelTrack = "QueryReportFuelTrack";//报表条件下的车辆油耗信息查询
    /**
     * ApiService.queryReportTemperatureTrack sends this action as form fields to
     * CAR_CARCLOUD_REPORT and expects a list of TemperatureTrackRes.
     */
    public static final String ACIOTN_QueryReportTemperatureTrack = "QueryReportTemperatureTrack";//报表条件下车辆温度曲线查询
    public static final String ACIOTN_QueryReportOpenLockCount = "QueryReportOpenLockCount";
    /**
     * ApiService.queryReportOpenLockList sends this action as form fields to CAR_CARCLOUD_REPORT
     * and expects a single LockReportInfoCallback.FObject rather than a list.
     */
    public static final String ACIOTN_QueryReportOpenLockList = "QueryReportOpenLockList";
    //******************指令相关***********************
    public static final String ACIOTN_QuerySnyAssetTempSensorStatus = "QuerySnyAssetTempSensorStatus";//查询温度传感器同步结果
    public static final String ACIOTN_QUERYLOCKSTATUS = "QueryLockStatus";//查询车辆开关锁 指令执行状态结果
    public static final String ACIOTN_QueryTempSensorInfoByFAssetGUID = "QueryTempSensorInfoByFAssetGUID";//查询车辆绑定的温度传感器信息
    public static final String ACIOTN_QueryAssetPassword = "QueryAssetPassword";//查询车辆设备当前密码
    public static final String ACIOTN_UpdateLockPassword = "UpdateLockPassword";//修改车辆设备密码
    public static final String ACIOTN_QueryOpenCloseDynamicPasswordStatus = "QueryOpenCloseDynamicPasswordStatus";//查询软动态密码开启关闭结果
    public static final String ACIOTN_SUBASSETOPENLOCK = "SubAssetOpenLock";//车辆远程控制门锁
    /**
     * Setting the dynamic password and querying its result (QueryOpenCloseDynamicPasswordStatus
     * above) are two separate actions on the same instruction group.
     */
    public static final String ACIOTN_OpenCloseDynamicPassword = "OpenCloseDynamicPassword";//开启/关闭软动态密码
    //*****************************************
    //****************    管理员专有的动作　   *******************
    //*****************************************
    public static final String ACIOTN_QueryAdminAssetType = "QueryAdminAssetType";//管理员特有，获取当前登录人账号设备类型列表树形图
    public static final String ACIOTN_QuerySystemAdasAlarmType = "QuerySystemAdasAlarmType";//管理员特有，查询ADAS告警类型
    public static final String ACIOTN_QueryConfigUser = "QueryConfigUser";//管理员特有，查询当前用户信息
    public static final String ACIOTN_UpdateSystemAdasServerConfig = "UpdateSystemAdasServerConfig";//管理员特有，修改ADAS服务器配置信息
    public static final String ACIOTN_QuerySystemAdasServer = "QuerySystemAdasServer";//管理员特有，查询ADAS服务器配置信息
    public static final String ACIOTN_GeocodingByOpenStreetMap = "GeocodingByOpenStreetMap";//通过经纬度转成省市区信息
    public static final String ACIOTN_QueryAdminDriverList = "QueryAdminDriverList";//管理员特有，查询司机车辆信息
    public static final String ACIOTN_QueryDepartureListByFAgentGUID = "QueryDepartureListByFAgentGUID";//管理员特有，查询出发地、目的地列表
    public static final String ACIOTN_UpdateRouteDepartureStatus = "UpdateRouteDepartureStatus";//管理员特有，修改出发地、目的地状态
    public static final String ACIOTN_AddRouteDeparture = "AddRouteDeparture";//管理员特有，添加出发地、目的地
    public static final String ACIOTN_UpdateRouteDepartureByFGUID = "UpdateRouteDepartureByFGUID";//管理员特有，修改出发地、目的地
    public static final String ACIOTN_QueryRoutePlanByFAgentGUID = "QueryRoutePlanByFAgentGUID";//管理员特有，查询所有令牌的线路
    /**
     * ApiService.queryRouteOpenLockList sends this action in a RouteOpenLockReq body to
     * CAR_CARCLOUD_ROUTE, not to the admin path.
     */
    public static final String ACIOTN_QueryRouteOpenLockList = "QueryRouteOpenLockList";
    public static final String ACIOTN_QUERYALLOWNASSETBYAGENTGUID = "QueryAllOwnAssetByAgentGUID";//管理员特有，查询客户下面直属车辆信息
    /**
     * ApiService.queryAdminAssetInfoByMAC sends this action as form fields to CAR_CLOUD_APP, not
     * to CAR_CARCLOUD_ADMIN.
     */
    public static final String ACIOTN_QUERYADMINASSETINFOBYMAC = "QueryAdminAssetInfoByMAC";//管理员特有，根据设备唯一编码查询车辆信息
    public static final String ACIOTN_AddReportAuthorize = "AddReportAuthorize";//管理员特有，添加报表授权
    public static final String ACIOTN_AddAdminAsset = "AddAdminAsset";
    //******************云台相关***********************
    public static final String  ACIOTN_QuerySystemVideoStreamMedia="QuerySystemVideoStreamMedia";//获取实时视频地址
    public static final String  ACIOTN_QuerySystemVideoHistoryStreamMedia="QuerySystemVideoHistoryStreamMedia";//获取历史视频地址
    /**
     * The query and update actions for video control settings are read and write counterparts over
     * the same data.
     */
    public static final String  ACIOTN_QuerySystemVideoConfig="QuerySystemVideoConfig";//直播视频控制信息查询
    public  static final String ACIOTN_UpdateSystemVideoConfig="UpdateSystemVideoConfig";//直播视频控制信息修改
    public static final String  ACIOTN_QuerySystemVideoFTPServer="QuerySystemVideoFTPServer";//获取视频FTP信息
    public  static final String ACIOTN_QuerySystemDefineAlarm="QuerySystemDefineAlarm";//视频监控-自定义报警
    public  static final String ACIOTN_QuerySystemDefineEvent="QuerySystemDefineEvent";//视频监控-自定义事件
    // 关联表
    public static final String ACIOTN_QUERYADMINASSETTYPE = "QueryAdminAssetType";//管理员特有，获取当前登录人账号设备类型列表树形图
    /**
     * The constant just above repeats the value of ACIOTN_QueryAdminAssetType from the admin
     * section, so both names send the same action.
     */
    public static final String ACIOTN_QUERYADMINMENULIST = "QueryAdminMenuList";//管理员特有，查询权限控制信息
    /**
     * ApiService.queryAdminVehicleTree sends this action in a BaseReq body to CAR_CARCLOUD_COMMON.
     * The asset and driver tree calls use that same path and body type.
     */
    public static final String ACIOTN_QUERYADMINVEHICLETREE = "QueryAdminVehicleTree";
    public static final String ACIOTN_QUERYHOMEPAGESTATUSDATA = "QueryHomePageStatusData";//首页查询车辆各状态数量
    public static final String ACIOTN_QUERYMESSAGEALARMLISTTOP100 = "QueryMessageAlarmListTop100";//首页查询最新100条报警

    //*****************************************
    //****************    请求地址（正式、测试）  ********
    //*****************************************
    public static final String URL_RELEASE_LOGIN = "http://cloud.example:8090/WebLogin";//正式地址
    /**
     * Both environment addresses are final, so they can only be copied, for example into
     * URL_LOGIN. The test address uses a different host and port from the release address.
     */
    public static final String URL_TEST_LOGIN = "http://203.0.113.20:8080/WebLogin";  //测试地址
    /**
     * Not a server address but a UUID in its standard 36-character text form. The same applies to
     * the two UUID fields after it, which sit in this class alongside the URLs.
     */
    public static final String serverUuid = "0000fff0-0000-1000-8000-00805f9b34fb";//蓝牙服务id
    public static final String notityUuid = "0000fff3-0000-1000-8000-00805f9b34fb";//notity_uuid
    public static final String writeUuid = "0000fff2-0000-1000-8000-00805f9b34fb";// write_uuid
}
