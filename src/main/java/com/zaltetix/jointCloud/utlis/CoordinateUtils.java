/*
 * Looks up readable addresses for the coordinates in a list of CoordinateBean and hands each
 * finished bean to a CoordinateListener. When the app language is "en", lookups go through
 * HomeApi's OpenStreetMap geocoding; for any other language they go through Baidu's GeoCoder
 * reverse geocoding, after the GPS coordinates are converted. conversion resolves one point per
 * bean, and conversion2 resolves a start point and an end point per bean. All four lookup paths
 * store their subscription in the one shared mSubscribe field, so starting any conversion cancels
 * the previous one. Beans are resolved one after another in list order, and a failed lookup still
 * yields the bean with a failure text.
 */
package com.zaltetix.jointCloud.utlis;

import android.text.TextUtils;

import cn.lilingke.commonlibrary.okgo.callback.Bean01Callback;
import cn.lilingke.commonlibrary.utils.LogPlus;
import cn.lilingke.commonlibrary.utils.RxUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.zaltetix.jointCloud.MyApplication;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.car.model.LocationCallBack;
import com.zaltetix.jointCloud.entities.ChildCoordinate;
import com.zaltetix.jointCloud.entities.CoordinateBean;
import com.zaltetix.jointCloud.home.HomeApi;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class CoordinateUtils {

    /**
     * SingletonHolder is initialised only the first time this method touches it, so the single
     * instance is created lazily, and the JVM's class-initialisation lock guards that creation.
     */
    public static CoordinateUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }


    /**
     * An empty list returns at once and never calls the listener.
     */
    public void conversion(List<CoordinateBean> list, CoordinateListener listener) {
        if (list.isEmpty()) {
            return;
        }
        // Only the exact value "en" selects OpenStreetMap; every other language, including an
        // unset one, goes to the Baidu path.
        if (LocalFile.getLanguage().equals("en")) {
            positionGoogleAddress(list, listener);
        } else {
            positionAddress(list, listener);
        }

    }

    /**
     * Same dispatch as conversion, except that each bean has both its start and its end
     * coordinates resolved.
     */
    public void conversion2(List<CoordinateBean> list, CoordinateListener listener) {
        if (list.isEmpty()) {
            return;
        }
        if (LocalFile.getLanguage().equals("en")) {
            positionGoogleMulAddress(list, listener);
        } else {
            positionMulAddress(list, listener);
        }
    }


    /**
     * Shared by all four lookup paths: each path disposes the previous subscription before storing
     * its own, so only the most recent conversion keeps delivering beans.
     */
    private Disposable mSubscribe;

    /**
     * On the Baidu paths, disposing also fires doOnDispose, which destroys the GeoCoder instances
     * made for that run.
     */
    public void stopDisposable() {
        if (mSubscribe != null) {
            mSubscribe.dispose();
            mSubscribe = null;
        }
    }

    /**
     * OpenStreetMap 地址获取
     */
    private void positionGoogleAddress(List<CoordinateBean> list, CoordinateListener listener) {
        // Cancels a run that is still in progress, so two lists never report to listeners at the
        // same time.
        if (mSubscribe != null && !mSubscribe.isDisposed()) {
            mSubscribe.dispose();
        }
        // Beans that already carry an address are filtered out and are never passed to the
        // listener.
        mSubscribe = Observable.fromIterable(list)
                .filter(bean -> TextUtils.isEmpty(bean.getAddress()))
                .concatMap(bean -> Observable.create((ObservableOnSubscribe<CoordinateBean>) emitter -> {
                    HomeApi.get().GeocodingByOpenStreetMap(bean.getFLatitude(), bean.getFLongitude(), new Bean01Callback<LocationCallBack>() {
                        @Override
                        public void onSuccess(LocationCallBack callBack) {
                            // Any result code other than 200 stores the failure text but still
                            // emits the bean, so the stream carries on to the next bean.
                            if (callBack.getResult() == 200) {
                                // 该地名视为无定位
                                if ("Example Tailor Shop".equals(callBack.getFObject())) {
                                    // The literal English text is used here, not a string
                                    // resource, so it is not localised.
                                    bean.setAddress("No location ");
                                } else {
                                    bean.setAddress(callBack.getFObject());
                                }
                                // Covers an empty or null name returned along with a 200 result.
                                if (TextUtils.isEmpty(bean.getAddress())) {
                                    bean.setAddress(MyApplication.getAppContext().getString(R.string.location_no_info));
                                }
                                emitter.onNext(bean);
                                emitter.onComplete();
                            } else {
                                bean.setAddress(MyApplication.getAppContext().getResources().getString(R.string.location_failed));
                                emitter.onNext(bean);
                                emitter.onComplete();
                            }
                        }

                        // A network failure becomes a normal item carrying the failure text rather
                        // than a stream error, so one failed bean does not stop the rest.
                        @Override
                        public void onFailure(String msg, Throwable error) {
                            bean.setAddress(MyApplication.getAppContext().getResources().getString(R.string.location_failed));
                            emitter.onNext(bean);
                            emitter.onComplete();
                        }
                    });
                })).compose(RxUtils.io2Main())
                .subscribe(bean -> {
                    // indexOf finds the first element equal to the bean, which gives the listener
                    // the bean's place in the input list; for example, the third element gets
                    // position 2.
                    bean.setPosition(list.indexOf(bean));
                    listener.success(bean);
                }, e -> {

                });

    }


    /**
     * 批量解析 OpenStreetMap 地址
     */
    private void positionGoogleMulAddress(List<CoordinateBean> list, CoordinateListener listener) {
        if (mSubscribe != null && !mSubscribe.isDisposed()) {
            mSubscribe.dispose();
        }

        // A bean passes the filter if either address is empty, and then both points are looked up
        // again and both addresses are overwritten.
        mSubscribe = Observable.fromIterable(list)
                .filter(bean -> TextUtils.isEmpty(bean.getAddress()) || TextUtils.isEmpty(bean.getEndAddress()))
                .concatMap(bean -> Observable.zip(getGoogleObservable(new ChildCoordinate(bean.getFLatitude(), bean.getFLongitude(), bean.getAddress())), getGoogleObservable(new ChildCoordinate(bean.getEndLatitude(), bean.getEndLongitude(), bean.getEndAddress())), (coordinate, coordinate1) -> {
                    bean.setAddress(coordinate.getAddress());
                    bean.setEndAddress(coordinate1.getAddress());
                    return bean;
                }))
                .compose(RxUtils.io2Main())
                .subscribe(bean -> {
                    bean.setPosition(list.indexOf(bean));
                    listener.success(bean);
                }, e -> {

                });
    }

    /**
     * Fills in the address of the given ChildCoordinate itself and emits it exactly once, whether
     * the lookup succeeds or fails, so the zip that waits on it always completes.
     */
    private Observable<ChildCoordinate> getGoogleObservable(ChildCoordinate coordinate) {
        return Observable.create(emitter -> {
            HomeApi.get().GeocodingByOpenStreetMap(coordinate.getFLatitude(), coordinate.getFLongitude(), new Bean01Callback<LocationCallBack>() {
                @Override
                public void onSuccess(LocationCallBack callBack) {
                    if (callBack.getResult() == 200) {
                        // 该地名视为无定位
                        if ("Example Tailor Shop".equals(callBack.getFObject())) {
                            coordinate.setAddress("No location ");
                        } else {
                            coordinate.setAddress(callBack.getFObject());
                        }
                        if (TextUtils.isEmpty(coordinate.getAddress())) {
                            coordinate.setAddress(MyApplication.getAppContext().getString(R.string.location_no_info));
                        }
                        emitter.onNext(coordinate);
                        emitter.onComplete();
                    } else {
                        coordinate.setAddress(MyApplication.getAppContext().getResources().getString(R.string.location_failed));
                        emitter.onNext(coordinate);
                        emitter.onComplete();
                    }
                }

                @Override
                public void onFailure(String msg, Throwable error) {
                    coordinate.setAddress(MyApplication.getAppContext().getResources().getString(R.string.location_failed));
                    emitter.onNext(coordinate);
                    emitter.onComplete();
                }
            });
        });
    }


    /**
     * 批量获取地址
     */
    private void positionMulAddress(List<CoordinateBean> list, CoordinateListener listener) {
        if (mSubscribe != null && !mSubscribe.isDisposed()) {
            mSubscribe.dispose();
        }
        // Separate coders for start and end points: zip subscribes to both lookups together, and
        // each lookup installs its own result listener on its coder.
        GeoCoder coder = GeoCoder.newInstance();
        GeoCoder endCoder = GeoCoder.newInstance();
        mSubscribe = Observable.fromIterable(list)
                .filter(bean -> TextUtils.isEmpty(bean.getAddress()) || TextUtils.isEmpty(bean.getEndAddress()))
                .concatMap(bean -> Observable.zip(getObservable(new ChildCoordinate(bean.getFLatitude(), bean.getFLongitude(), bean.getAddress()), coder), getObservable(new ChildCoordinate(bean.getEndLatitude(), bean.getEndLongitude(), bean.getEndAddress()), endCoder), (coordinate, coordinate1) -> {
                    bean.setAddress(coordinate.getAddress());
                    bean.setEndAddress(coordinate1.getAddress());
                    return bean;
                }))
                .compose(RxUtils.io2Main())
                .doOnDispose(() -> {
                    coder.destroy();
                    endCoder.destroy();
                })
                .subscribe(bean -> {
                    bean.setPosition(list.indexOf(bean));
                    listener.success(bean);
                }, e -> {
                    // The coders are created for each call and destroyed when the stream errors,
                    // completes or is disposed.
                    coder.destroy();
                    endCoder.destroy();
                }, () -> {
                    coder.destroy();
                    endCoder.destroy();
                });
    }

    /**
     * Every subscription replaces the coder's listener before sending the request, so the
     * reverse-geocode result is routed to this emitter.
     */
    private Observable<ChildCoordinate> getObservable(ChildCoordinate coordinate, GeoCoder coder) {
        return Observable.create(emitter -> {
            coder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult result) {
                    // Forward geocoding results are only logged; only reverse results emit
                    // anything.
                    LogPlus.e(result.getAddress());
                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                    if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                        // The address and the semantic description are joined with no separator,
                        // e.g. "A Road" + "near B" becomes "A Roadnear B".
                        coordinate.setAddress(result.getAddress() + result.getSematicDescription());
                        if (TextUtils.isEmpty(coordinate.getAddress())) {
                            coordinate.setAddress(MyApplication.getAppContext().getString(R.string.location_no_info));
                        }
                        emitter.onNext(coordinate);
                        emitter.onComplete();
                    } else {
                        coordinate.setAddress(MyApplication.getAppContext().getString(R.string.location_failed));
                        emitter.onNext(coordinate);
                        emitter.onComplete();
                    }
                }
            });
            // The query uses the converted coordinates, a 500 m search radius and the SDK's
            // newVersion(1) result format.
            ReverseGeoCodeOption reverse = new ReverseGeoCodeOption().location(gpsToGcj02(new LatLng(coordinate.getFLatitude(), coordinate.getFLongitude()))).newVersion(1).radius(500);
            coder.reverseGeoCode(reverse);
        });
    }

    private void positionAddress(List<CoordinateBean> list, CoordinateListener listener) {
        if (mSubscribe != null && !mSubscribe.isDisposed()) {
            mSubscribe.dispose();
        }
        // A single coder serves every bean, because concatMap starts the next request only after
        // the previous one has emitted and completed, and each request sets its own listener
        // first.
        GeoCoder coder = GeoCoder.newInstance();
        mSubscribe = Observable.fromIterable(list)
                .filter(bean -> TextUtils.isEmpty(bean.getAddress()))
                .concatMap(bean -> Observable.create((ObservableOnSubscribe<CoordinateBean>) emitter -> {
                    coder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                        @Override
                        public void onGetGeoCodeResult(GeoCodeResult result) {
                            LogPlus.e(result.getAddress());
                        }

                        @Override
                        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                            if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                                bean.setAddress(result.getAddress() + result.getSematicDescription());
                                if (TextUtils.isEmpty(bean.getAddress())) {
                                    bean.setAddress(MyApplication.getAppContext().getString(R.string.location_no_info));
                                }
                                emitter.onNext(bean);
                                emitter.onComplete();
                            } else {
                                bean.setAddress(MyApplication.getAppContext().getString(R.string.location_failed));
                                emitter.onNext(bean);
                                emitter.onComplete();
                            }
                        }
                    });
                    ReverseGeoCodeOption reverse = new ReverseGeoCodeOption().location(gpsToGcj02(new LatLng(bean.getFLatitude(), bean.getFLongitude()))).newVersion(1).radius(500);
                    coder.reverseGeoCode(reverse);
                })).compose(RxUtils.io2Main())
                .doOnDispose(() -> coder.destroy())
                .subscribe(bean -> {
                    bean.setPosition(list.indexOf(bean));
                    listener.success(bean);
                }, e -> {
                    coder.destroy();

                }, () -> {
                    coder.destroy();

                });
    }

    /**
     * Converts a coordinate from GPS into the coordinate system produced by the map SDK's
     * converter; if conversion throws, the original coordinate is returned unchanged, so the
     * lookup still proceeds.
     */
    private LatLng gpsToGcj02(LatLng sourceLatLng) {
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        try {
            converter.coord(sourceLatLng);
            return converter.convert();
        } catch (Exception e) {
            e.printStackTrace();
            return sourceLatLng;
        }
    }

    /**
     * Called once for each bean that was looked up, and on the OpenStreetMap paths also for beans
     * whose lookup failed.
     */
    public interface CoordinateListener {

        void success(CoordinateBean bean);
    }

    private static class SingletonHolder {
        /**
         * The one shared instance, created when SingletonHolder is first loaded.
         */
        private static CoordinateUtils INSTANCE = new CoordinateUtils();
    }

}
