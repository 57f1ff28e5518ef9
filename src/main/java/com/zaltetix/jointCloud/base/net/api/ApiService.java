/*
 * Declares the app's server calls as a Retrofit interface, each method returning an RxJava
 * Observable of BaseResponse with a payload type chosen per call. Every method is a POST to a
 * command word from Urls, or to a literal path. The operation itself is named by the Action value
 * inside the request, so many methods share one path and differ only in what they send. A call
 * either sends a request object with @Body or, under @FormUrlEncoded, sends a map of form fields
 * with @FieldMap.
 */
package com.zaltetix.jointCloud.base.net.api;

import com.zaltetix.jointCloud.base.http.Urls;
import com.zaltetix.jointCloud.base.net.http.BaseResponse;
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
import com.zaltetix.jointCloud.entities.HistoryVideoListReq;
import com.zaltetix.jointCloud.entities.HistoryVideoPlayReq;
import com.zaltetix.jointCloud.entities.OTAFileInfoRes;
import com.zaltetix.jointCloud.entities.OpenCloseDoorReq;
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
import com.zaltetix.jointCloud.home.model.CarNodeBean;
import com.zaltetix.jointCloud.home.model.pwlock.PwLockCallBack;
import com.zaltetix.jointCloud.home.model.video.VideoMonitorBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {
    //*******************************************************
    //***************************首页******************************
    //*******************************************************
    /**
     * 获取设备树
     */
    @POST(Urls.CAR_CARCLOUD_COMMON)
    Observable<BaseResponse<List<CarNodeBean>>> queryAdminAssetTree(@Body BaseReq baseReq);
    /**
     * {"Action":"QueryAdminVehicleTree"}
     * 获取车辆树
     */
    @POST(Urls.CAR_CARCLOUD_COMMON)
    Observable<BaseResponse<List<CarNodeBean>>> queryAdminVehicleTree(@Body BaseReq baseReq);
    /**
     * 获取司机树
     */
    @POST(Urls.CAR_CARCLOUD_COMMON)
    Observable<BaseResponse<List<CarNodeBean>>> queryAdminDriverTree(@Body BaseReq baseReq);
    //*******************************************************
    //***********************运维***********************************
    //*******************************************************
    /**
     * {"Action":"QueryBaseAssetInfo"}
     * 可以根据MAC号、SN号获取到车辆的基本信息
     */
    @FormUrlEncoded
    @POST(Urls.CAR_CARCLOUD_COMMON)
    Observable<BaseResponse<List<LockPsInfoBean.FObjectEntity>>> queryBaseAssetInfo(@FieldMap Map<String, Object> params);


    /**
     * 添加设备
     */
    @POST(Urls.CAR_CARCLOUD_ADMIN)
    Observable<BaseResponse<Object>> addAdminAsset(@Body AddAdminAssetReq addAdminAssetReq);

    /**
     * {"Action":"CheckUnlockPermission"}
     * 车辆添加一键拍照锁校验用户密码
     */
    @FormUrlEncoded
    @POST(Urls.CAR_CARCLOUD_COMMON)
    Observable<BaseResponse<Object>> checkUnlockPermission(@FieldMap Map<String, Object> params);

    /**
     * {"Action":"AddBluetoothLockEvent"}
     * 车辆添加一键拍照锁
     */
    @POST(Urls.CAR_CLOUD_APP)
    Observable<BaseResponse<Object>> addTakePictureLock(@Body AddTakePictureLockReq addTakePictureLockReq);

    /**
     * {"Action":"QueryAdminAssetInfoByMAC"}
     * 管理员特有，根据设备唯一编码查询车辆信息
     */
    @FormUrlEncoded
    @POST(Urls.CAR_CLOUD_APP)
    Observable<BaseResponse<List<CheckScanInfoBean.FObjectEntity>>> queryAdminAssetInfoByMAC(@FieldMap Map<String, Object> params);


    //*******************************************************
    //***********************开关门******************************
    //*******************************************************
    /**
     *
     * 远程开关车
     */
    @POST(Urls.CAR_CARCLOUD_INSTRUCTION)
    Observable<BaseResponse<Object>> openCloseDoor(@Body OpenCloseDoorReq openCloseDoorReq);

    /**
     *
     * 远程开关油路
     */
    @FormUrlEncoded
    @POST(Urls.CAR_CARCLOUD_INSTRUCTION)
    Observable<BaseResponse<Object>> openCloseFuel(@FieldMap Map<String, Object> params);
    /**
     * 查询车辆远程开锁结果
     */
    @POST(Urls.CAR_CARCLOUD_INSTRUCTION)
    Observable<BaseResponse<Object>> queryOpenCloseDoorStatus(@Body OpenCloseDoorReq openCloseDoorReq);

    /**
     * 查询开关油路结果
     */
    @FormUrlEncoded
    @POST(Urls.CAR_CARCLOUD_INSTRUCTION)
    Observable<BaseResponse<Object>> queryOpenCloseFuelStatus(@FieldMap Map<String, Object> params);

    //*******************************************************
    //***********************修改密码******************************
    //*******************************************************

    /**
     * 查询车锁当前密码
     */
    @FormUrlEncoded
    @POST(Urls.CAR_CARCLOUD_INSTRUCTION)
    Observable<BaseResponse<PwLockCallBack.FObject>> queryAssetPassword(@FieldMap Map<String, Object> params);

    /**
     * 修改车锁密码
     */
    @FormUrlEncoded
    @POST(Urls.CAR_CARCLOUD_INSTRUCTION)
    Observable<BaseResponse<Object>> updateLockPassword(@FieldMap Map<String, Object> params);

    /**
     * 查询修改密码结果
     */
    @FormUrlEncoded
    @POST(Urls.CAR_CARCLOUD_INSTRUCTION)
    Observable<BaseResponse<Object>> queryUpdateLockPasswordStatus(@FieldMap Map<String, Object> params);
    //*******************************************************
    //**************************云台*************************************
    //*******************************************************

    /**
     * 实时视频、抓拍
     */
    @POST(Urls.CAR_CARCLOUD_MONITOR)
    Observable<BaseResponse<Object>> realTimePlayControl(@Body RealTimeControlReq realTimeControlReq);

    /**
     * 摄像头一键对焦: 自动、长焦、半焦、短焦
     */
    @FormUrlEncoded
    @POST(Urls.CAR_CARCLOUD_MONITOR)
    Observable<BaseResponse<Object>> cloudDoubling(@FieldMap Map<String, Object> params);

    /**
     * 获取车辆历史视频列表信息
     */
    @POST(Urls.CAR_CARCLOUD_MONITOR)
    Observable<BaseResponse<List<HistoryVideoItem>>> queryHistoryVideoList(@Body VideoListReq videoListReq);

    /**
     * 获取车辆历史视频
     */
    @POST(Urls.CAR_CARCLOUD_MONITOR)
    Observable<BaseResponse<Object>> historyVideoPlay(@Body HistoryVideoPlayReq historyVideoPlayReq);

    /**
     * 历史视频列表信息
     */
    @POST(Urls.CAR_CARCLOUD_MONITOR)
    Observable<BaseResponse<List<Object>>> getHistoryVideoList(@Body HistoryVideoListReq historyVideoListReq);

    /**
     * 获取车辆参数信息
     */
    @POST(Urls.CAR_CARCLOUD_MONITOR)
    Observable<BaseResponse<List<CarListData>>> getCarInfo(@Body GetCarInfoReq getCarInfoReq);

    /**
     * 通过经纬度转成省市区信息、云台配置管理信息
     */
    @FormUrlEncoded
    @POST(Urls.CAR_CARCLOUD_SYSTEM)
    Observable<BaseResponse<List<VideoMonitorBean>>> querySystemVideoConfig(@FieldMap Map<String, Object> params);
    //云台抓拍参数设置
    /**
     * 一键抓拍照设置照相张数
     */
    @FormUrlEncoded
    @POST(Urls.CAR_CARCLOUD_MONITOR)
    Observable<BaseResponse<Object>> cloudAperture(@FieldMap Map<String, Object> params);

    /**
     * 一键抓拍照设置照相间隔
     */
    @POST(Urls.CAR_CARCLOUD_MONITOR)
    Observable<BaseResponse<Object>> cloudRotatingLens(@Body VideoConfigReq videoConfigReq);
    /**
     * 一键对焦：自动、长 焦、半焦、短焦
     */
    @FormUrlEncoded
    @POST(Urls.CAR_CARCLOUD_MONITOR)
    Observable<BaseResponse<Object>> cloudFocusing(@FieldMap Map<String, Object> params);
    /*设置红外*/
    @FormUrlEncoded
    @POST(Urls.CAR_CARCLOUD_MONITOR)
    Observable<BaseResponse<Object>> cloudInfraRed(@FieldMap Map<String, Object> params);
    /*雨刮器*/
    @FormUrlEncoded
    @POST(Urls.CAR_CARCLOUD_MONITOR)
    Observable<BaseResponse<Object>> cloudWiper(@FieldMap Map<String, Object> params);
    //*******************************************************
    //*******************报警和事件**************************************
    //*******************************************************

    /**
     * 查询温度传感器同步结果
     */
    @POST(Urls.CAR_CARCLOUD_INSTRUCTION)
    Observable<BaseResponse<Object>> querySnyAssetTempSensorStatus(@Body SnyAssetReq snyAssetReq);

    /**
     * ADAS告警附件下载
     */
    @POST(Urls.CAR_CARCLOUD_MESSAGE)
    Observable<BaseResponse<List<DownloadFileRes>>> queryMessageAdasAlarmFiles(@Body DownloadFileReq downloadFileReq);
    /**
     * 行为画像查询
     */
    @POST(Urls.CAR_CARCLOUD_MESSAGE)
    Observable<BaseResponse<Object>> queryBehaviorPortrait(@Body BehaviorPortraitReq behaviorPortraitReq);
    /**
     * 识别异常file准备
     */
    @FormUrlEncoded
    @POST("Web/CarCloud_System")
    Observable<BaseResponse<List<SystemAdasServerConfig>>>
    querySystemServerConfig(@FieldMap Map<String, Object> params);


    /**
     * 查询一机一档车辆报警数据
     */
    @POST(Urls.CAR_CARCLOUD_ROUTE)
    Observable<BaseResponse<List<RouteMessageAlarm>>> queryRouteMessageAlarmList(@Body RouteOpenLockReq req);

    /**
     * {"Action":"QueryRouteOpenLockList"}
     * 查询一机一档车辆开关锁数据
     */
    @POST(Urls.CAR_CARCLOUD_ROUTE)
    Observable<BaseResponse<List<RouteOpenLockRes>>> queryRouteOpenLockList(@Body RouteOpenLockReq req);
    //*******************************************************
    //**************************报表*****************************************
    //*******************************************************
    /**
     * {"Action":"QueryReportTemperatureTrack"}
     * 查询温度跟踪
     */
    @FormUrlEncoded
    @POST(Urls.CAR_CARCLOUD_REPORT)
    Observable<BaseResponse<List<TemperatureTrackRes>>>queryReportTemperatureTrack(@FieldMap Map<String, Object> params);

    /**
     * {"Action":"QueryReportOpenLockList"}
     * 开锁记录
     */
    @FormUrlEncoded
    @POST(Urls.CAR_CARCLOUD_REPORT)
    Observable<BaseResponse<LockReportInfoCallback.FObject>>queryReportOpenLockList(@FieldMap Map<String, Object> params);

    //******************************************************
    //***********************蓝牙*******************************************
    //*******************************************************

    /**
     * 获取蓝牙指令
     */
    @FormUrlEncoded
    @POST(Urls.CAR_CARCLOUD_INSTRUCTION)
    Observable<BaseResponse<List<BleInstructionRes>>> queryBleInstructions(@FieldMap Map<String, Object> params);

    /**
     * 车锁OTA升级 查新文件列表
     */
    @FormUrlEncoded
    @POST("CarCloud_Instruction")
    Observable<BaseResponse<OTAFileInfoRes>> queryOTAFileInfoList(@FieldMap Map<String, Object> params);

    // 通用api
    /**
     * 上传图片
     */
    @POST(Urls.CAR_CARCLOUD_COMMON)
    Observable<BaseResponse<Object>> upLoadPicture(@Body UpLoadPictureReq upLoadPictureReq);

    //  APP_VERSION
    /**
     * 获取最新app版本
     */
    @FormUrlEncoded
    @POST(Urls.CAR_CLOUD_APP)
    Observable<BaseResponse<List<VersionRes>>> queryAdminAppVersion(@FieldMap Map<String, Object> params);
}
