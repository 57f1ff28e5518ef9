/*
 * Binds one vehicle's alarm records into list rows and fills in missing start addresses in the
 * background. When a list is set or appended, a lookup pass walks getData() and takes only items
 * whose start location is empty. It resolves each item's coordinates to an address, writes the
 * text into the item's startLocation and refreshes that row on the main thread. Setting a list
 * uses the OpenStreetMap request when the language is "en" and Baidu otherwise, while appending
 * always uses Baidu. Both paths share mSubscribe, so starting either one cancels a pass that is
 * still running.
 */
package com.zaltetix.jointCloud.car.adapter;

import android.content.Context;
import android.text.TextUtils;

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
import com.zaltetix.jointCloud.car.model.alarm_onecar.AlarmOneCarData;
import com.zaltetix.jointCloud.car.model.inf.AlarmOneCarItem;
import com.zaltetix.jointCloud.home.HomeApi;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AlarmOneCarAdapter<T extends AlarmOneCarItem> extends BaseRecyclerAdapter<T> {

    /**
     * Receives taps on a row's write button; while it is null, taps do nothing.
     */
    private OnButtonActionListener mListener;
    /**
     * The current address-lookup pass, shared by the Baidu and OpenStreetMap paths; each new pass
     * disposes the old one before replacing it.
     */
    private Disposable mSubscribe;

    public AlarmOneCarAdapter(Context mContext) {
        this.mContext = mContext;
    }

    Context mContext;

    public AlarmOneCarAdapter(Context mContext, List<T> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, final int i) {
        AlarmOneCarItem item = getItem(i);
        // Shows the vehicle name followed by the asset ID in brackets, so name A with asset ID 7
        // reads A[7].
        holder.setText(R.id.tv_name, item.getFVehicleName() + "[" + item.getFAssetID() + "]");
        // Any stored language other than "en" falls to the Chinese type name.
        if (LocalFile.getLanguage().equals("en")) {
            holder.setText(R.id.tv_type, item.getFEnName());
        } else {
            holder.setText(R.id.tv_type, item.getFCnName());
        }

        holder.setText(R.id.tv_date, TimeUtil.changeTime(item.getFStartTime()));
        // Rows bound before a lookup finishes get this text later, when the pass calls
        // notifyItemChanged for them.
        holder.setText(R.id.tv_start_location, item.getStartLocationNoEmpty());
        // The handler captures the position bound here and reports it with action type 1;
        // mListener is read at click time, so a listener set after binding still receives taps.
        holder.getImage(R.id.tv_write).setOnClickListener(
                (view) -> {
                    if (mListener != null) {
                        mListener.onAction(1, i);
                    }
                }
        );
    }

    public void setOnButtonActionListener(OnButtonActionListener l) {
        this.mListener = l;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_alarm_info;
    }

    @Override
    public void setNewData(List<? extends T> data) {
        // The data is replaced first so that the lookup pass below walks the new list.
        super.setNewData(data);
        if (LocalFile.getLanguage().equals("en")) {
            positionGoogleAddress();
        } else {
            postionAdress();
        }

    }

    List<T> dataList;

    /**
     * Stores the list in this class's own dataList field and redraws every row; it starts no
     * address lookup.
     */
    public void refreshData(List<T> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public void appendData(List<? extends T> data) {
        // After appending, the Baidu pass reruns over the whole list; the empty-location filter
        // skips items that already have an address.
        super.appendData(data);
        postionAdress();
    }

    private void postionAdress() {
        // Cancels any pass still running so only the newest one refreshes rows; disposing an
        // earlier Baidu pass also destroys its GeoCoder through doOnDispose.
        if (mSubscribe != null && !mSubscribe.isDisposed()) {
            mSubscribe.dispose();
        }
        // One GeoCoder serves the whole pass. concatMap keeps only one request in flight, so
        // replacing its listener for each item never redirects a pending answer. It is destroyed
        // when the pass completes, errors or is disposed.
        GeoCoder geoCoder = GeoCoder.newInstance();
        // Items are taken in list order, and each inner observable must call onComplete before the
        // next item's lookup starts.
        mSubscribe = Observable.fromIterable(getData())
                .filter(p -> TextUtils.isEmpty(p.getStartLocation()))
                .concatMap(p ->
                        Observable.create(e -> {
                            // Items reaching the lookup must be AlarmOneCarData, because that
                            // type's startLocation field is what gets written.
                            AlarmOneCarData data = (AlarmOneCarData) p;
                            geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                                @Override
                                public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                                    LogPlus.e(geoCodeResult.getAddress());
                                }

                                @Override
                                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                                    // A null result or any error code other than NO_ERROR stores
                                    // the location-failed text, so the row still gets a value and
                                    // later passes skip the item.
                                    if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                                        data.startLocation = mContext.getResources().getString(R.string.location_failed);
                                        e.onNext(data);
                                        e.onComplete();
                                    } else {
                                        //详细地址
                                        data.startLocation = reverseGeoCodeResult.getAddress() + reverseGeoCodeResult.getSematicDescription();
                                        e.onNext(data);
                                        e.onComplete();
                                    }

                                }
                            });
                            // The point is converted from GPS coordinates before the query, which
                            // uses a search radius of 500; the answer arrives through the listener
                            // set just above.
                            geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                                    .location(gpsToGcj02(new LatLng(data.getFStartLatitude(), data.getFStartLongitude())))
                                    .newVersion(1)
                                    .radius(500));
                        })

                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(() -> geoCoder.destroy())
                .subscribe(p -> {
                    // indexOf finds the updated item in the current data, and only that row is
                    // rebound.
                    notifyItemChanged(getData().indexOf(p));
                }, (e) -> {
                    // The GeoCoder is destroyed on error and on completion as well, because
                    // doOnDispose does not run when the stream ends by itself.
                    geoCoder.destroy();
                }, () -> {
                    geoCoder.destroy();
                });
    }

    /**
     * Converts a point from the GPS coordinate type into the map SDK's coordinate system; if the
     * conversion throws, the input point is returned unchanged and the lookup still runs.
     */
    private LatLng gpsToGcj02(LatLng ll) {
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        try {
            converter.coord(ll);
            LatLng desLatLng = converter.convert();
            return desLatLng;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ll;

    }

    /**
     * 通过 OpenStreetMap 获取地址
     */
    private void positionGoogleAddress() {
        if (mSubscribe != null && !mSubscribe.isDisposed()) {
            mSubscribe.dispose();
        }
        mSubscribe = Observable.fromIterable(getData())
                .filter(p -> TextUtils.isEmpty(p.getStartLocation()))
                .concatMap(p -> Observable.create(e -> {
                    AlarmOneCarData data = (AlarmOneCarData) p;
                    // This alias is needed because the Throwable parameter of onFailure is also
                    // named e and hides the emitter inside that method.
                    ObservableEmitter<? super AlarmOneCarData> emitter = e;
                    HomeApi.get().GeocodingByOpenStreetMap(data.getFStartLatitude(), data.getFStartLongitude(), new Bean01Callback<LocationCallBack>() {
                        @Override
                        public void onSuccess(LocationCallBack bean01) {
                            // Only a result code of 200 counts as success; any other code stores
                            // the location-failed text.
                            if (bean01.getResult() == 200) {
                                //详细地址
                                if ("Example Fashion House".equals(bean01.getFObject())) {
                                    data.startLocation = "No location";
                                } else {
                                    data.startLocation = bean01.getFObject();
                                }
                                e.onNext(data);
                                e.onComplete();
                            } else {//定位失败
                                data.startLocation = mContext.getResources().getString(R.string.location_failed);
                                e.onNext(data);
                                e.onComplete();
                            }
                        }

                        @Override
                        public void onFailure(String errNo, Throwable e) {
                            // A failed request also emits the item with the failed text, so the
                            // pass moves on to the next item.
                            data.startLocation = mContext.getResources().getString(R.string.location_failed);
                            emitter.onNext(data);
                            emitter.onComplete();
                        }
                    });
                })).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((p) -> {
                    notifyItemChanged(getData().indexOf(p));
                }, (e) -> {

                });
    }

    /**
     * Reports a row action as a type code and the position captured at bind time; the bind code
     * here sends type 1 only.
     */
    public interface OnButtonActionListener {

        void onAction(int type, int position);
    }
}
