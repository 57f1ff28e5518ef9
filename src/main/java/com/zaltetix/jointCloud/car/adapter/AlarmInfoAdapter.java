/*
 * Shows alarm rows with the vehicle name and asset ID, a type name chosen by app language, a
 * formatted time and an address. Rows without an address are filled in asynchronously by reverse
 * geocoding after each setNewData or appendData. Only one lookup run is alive at a time, held in
 * mSubscribe, and every new run disposes the previous one. Lookups cast each item to AlarmData, so
 * the data must hold AlarmData instances. Each resolved item triggers a redraw of its row.
 */
package com.zaltetix.jointCloud.car.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lilingke.commonlibrary.okgo.callback.Bean01Callback;
import cn.lilingke.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.lilingke.commonlibrary.utils.LogPlus;
import cn.lilingke.commonlibrary.utils.TimeUtil;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.car.model.LocationCallBack;
import com.zaltetix.jointCloud.car.model.alarm.AlarmData;
import com.zaltetix.jointCloud.car.model.inf.AlarmItem;
import com.zaltetix.jointCloud.home.HomeApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 描述：某告警列表的展开
 */

public class AlarmInfoAdapter<T extends AlarmItem> extends BaseRecyclerAdapter<T> {
    Context mContext;
    /**
     * The current address lookup subscription, which is replaced and disposed by each new run.
     */
    private Disposable mSubscribe;

    public interface OnButtonActionListener {
        void onAction(int action, int position);
    }

    private OnButtonActionListener mListener;

    List<T> dataList;


    public AlarmInfoAdapter(Context context) {
        this.mContext = context;
    }

    public AlarmInfoAdapter(Context context, List<T> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        AlarmItem alarmItem = getItem(position);

        holder.setText(R.id.tv_name, alarmItem.getFVehicleName() + "[" + alarmItem.getFAssetID() + "]");
        if (LocalFile.getLanguage().equals("en")) {
            holder.setText(R.id.tv_type, alarmItem.getFEnName());
        } else {
            holder.setText(R.id.tv_type, alarmItem.getFCnName());
        }
        holder.setText(R.id.tv_date, TimeUtil.changeTime(alarmItem.getFDateTime()));
        holder.setText(R.id.tv_start_location, alarmItem.getAddressNoEmpty());

        ImageView alarmHandle = holder.getImage(R.id.tv_write);
        // Sends action 1 with the bound position when the tv_write image is tapped. Taps are
        // ignored while no listener is set.
        alarmHandle.setOnClickListener(view -> {
            if(null != mListener)
                mListener.onAction(1,position);
        });

    }

    public void setOnButtonActionListener(OnButtonActionListener listener){
        mListener = listener;
    }

    @Override
    public void setNewData(@Nullable List<? extends T> data) {
        super.setNewData(data);
        /*根据版本进行不同地转换*/
        if (LocalFile.getLanguage().equals("en")) {
            positionGoogleAddress();
        } else if (LocalFile.getLanguage().equals("ch")) {
            postionAdress();
        }

    }

    public void refreshData(List<T> data){
        // Keeps the list reference, then goes through setNewData, which also starts a new address
        // lookup.
        dataList = data;
        setNewData(data);
    }

    @Override
    public void appendData(@NonNull List<? extends T> data) {
        super.appendData(data);
        if (LocalFile.getLanguage().equals("en")) {
            positionGoogleAddress();
        } else {
            postionAdress();
        }
    }


    /**
     * 逆地理编码 ,将地理位置查找地址
     */
    private void postionAdress() {
        if (this.mSubscribe != null) {
            if (!this.mSubscribe.isDisposed()) {
                this.mSubscribe.dispose();
            }
        }
        final GeoCoder geoCoder = GeoCoder.newInstance();
        // Only items with an empty address are queried. A failed lookup stores the non-empty
        // location_failed text, so a later run skips that item.
        this.mSubscribe = Observable.fromIterable(getData())
                .filter(item -> TextUtils.isEmpty(item.getAddress()))
                .concatMap(item -> Observable.create(emitter -> {
                    AlarmData data = (AlarmData) item;

                    //逆地理编码
                    //反向地理
                    geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                        @Override
                        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                            LogPlus.e(geoCodeResult.getAddress());
                        }

                        @Override
                        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                                data.Address = mContext.getResources().getString(R.string.location_failed);
                                emitter.onNext(data);
                                emitter.onComplete();
                            } else {
                                data.Address = result.getAddress() + result.getSematicDescription();
                                emitter.onNext(data);
                                emitter.onComplete();
                            }

                        }
                    });
                    //经纬度信息
                    ReverseGeoCodeOption option = new ReverseGeoCodeOption().location(gpsToGcj02(new LatLng(data.getFLatitude(), data.getFLongitude()))).newVersion(1).radius(500);
                    geoCoder.reverseGeoCode(option);
                }))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(() -> geoCoder.destroy())
                .subscribe(data -> notifyItemChanged(getData().indexOf(data)), e -> {
                    geoCoder.destroy();
                }, () -> {
                    geoCoder.destroy();
                });

    }

    /**
     * Converts coordinates from GPS using the map SDK converter. If conversion throws, the input
     * point is returned unchanged.
     */
    private LatLng gpsToGcj02(LatLng sourceLatLng) {
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        try {
            converter.coord(sourceLatLng);
            return converter.convert();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sourceLatLng;
    }

    private void positionGoogleAddress() {
        if (this.mSubscribe != null) {
            if (!this.mSubscribe.isDisposed()) {
                this.mSubscribe.dispose();
            }
        }
        this.mSubscribe = Observable.fromIterable(getData())
                .filter(item -> TextUtils.isEmpty(item.getAddress()))
                .concatMap(item -> Observable.create(emitter -> {
                    AlarmData data = (AlarmData) item;

                    //逆地理编码
                    HomeApi.get().GeocodingByOpenStreetMap(data.getFLatitude(), data.getFLongitude(),new Bean01Callback<LocationCallBack>() {
                        @Override
                        public void onSuccess(LocationCallBack result) {
                            if (result.getResult() == 200) {
                                // A successful reply whose text is "Sample Tailor Shop" is stored
                                // as "No location " instead of being shown as an address.
                                if ("Sample Tailor Shop".equals(result.getFObject())) {
                                    data.Address = "No location ";
                                } else {
                                    data.Address = result.getFObject();
                                }
                                // Every path emits exactly once and then completes, so the
                                // concatMap chain always moves on to the next item.
                                emitter.onNext(data);
                                emitter.onComplete();
                            }else{
                                data.Address = mContext.getResources().getString(R.string.location_failed);
                                emitter.onNext(data);
                                emitter.onComplete();
                            }

                        }

                        @Override
                        public void onFailure(String msg, Throwable e) {
                            data.Address = mContext.getResources().getString(R.string.location_failed);
                            emitter.onNext(data);
                            emitter.onComplete();
                        }
                    });
                }))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> notifyItemChanged(getData().indexOf(data)), e -> {

                });
    }


    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_alarm_info;
    }

}
