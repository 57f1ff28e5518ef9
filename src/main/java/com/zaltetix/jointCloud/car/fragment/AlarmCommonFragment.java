/*
 * Shows the cached alarm rows of message type "1" and keeps that cache filled from the server and
 * from reverse geocoding. initData fetches the top-100 alarm list, replaces every cached row with
 * it, redraws the list and starts one address lookup chain: OpenStreetMap through HomeApi for
 * language "en", the Baidu GeoCoder otherwise. Each chain goes through the cached rows with an
 * empty address one at a time, writes each result into the cache and redraws the list when it
 * completes. The subscribe field holds the running chain, so a new run or onDestroy cancels the
 * old one, and RxBus event code 1 starts a refetch.
 */
package com.zaltetix.jointCloud.car.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lilingke.commonlibrary.okgo.callback.Bean01Callback;
import cn.lilingke.commonlibrary.ui.fragment.BaseCommonFragment;
import cn.lilingke.commonlibrary.utils.LogPlus;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.car.CarApi;
import com.zaltetix.jointCloud.car.activity.DealSuggestionActivity;
import com.zaltetix.jointCloud.car.adapter.AlarmInfoAdapter;
import com.zaltetix.jointCloud.car.model.LocationCallBack;
import com.zaltetix.jointCloud.car.model.alarm.AlarmBean;
import com.zaltetix.jointCloud.car.model.alarm.AlarmData;
import com.zaltetix.jointCloud.home.HomeApi;
import com.zaltetix.jointCloud.room.manager.AlarmDataManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: AlarmCommonFragment
 * @Description: 报警信息列表
 */
public class AlarmCommonFragment extends BaseCommonFragment {

    /**
     * Holds the current instance, which newIntent hands out until that instance is destroyed.
     */
    static AlarmCommonFragment fragment;
    private AlarmInfoAdapter mAdapter;

    /**
     * Creates and stores a new instance only when none is held; otherwise it returns the held one,
     * whose argument bundle stays as first set.
     */
    public static Fragment newIntent() {
        if (fragment == null) {
            fragment = new AlarmCommonFragment();
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.alarm_common_fragment;
    }

    RecyclerView recyclerView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recycler);
        initRecycle();
        // initData runs only after initRecycle, because its onSuccess calls queryData, which needs
        // mAdapter.
        initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, before the view exists; code 1 refetches and at once redraws
        // from the current cache, and other codes are ignored.
        initRxBus(event -> {
            if (event.getEventCode() == 1) {
                LogPlus.d("收到RxBus信息");
                initData();
                queryData();
            }
        });
    }

    private void initRecycle() {
        mAdapter = new AlarmInfoAdapter<>(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnButtonActionListener((type, pos) -> {
            AlarmData item = (AlarmData) mAdapter.getItem(pos);
            // Button type 1 opens the handling screen for the tapped alarm with its GUID and
            // vehicle name; other types are ignored.
            if (type == 1) {
                startActivity(DealSuggestionActivity.newIntent(getActivity(), item.getFGUID(), item.getFVehicleName()));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws from the cache each time the fragment returns to the foreground.
        queryData();
    }

    @Override
    public void onDestroy() {
        // Cancels a running lookup chain before teardown; the Baidu chain's doOnDispose then
        // destroys its GeoCoder.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        // Clears the static reference only if it still points at this instance, so a newer
        // instance stored by newIntent is kept.
        if (fragment == this) {
            fragment = null;
        }
        super.onDestroy();
    }

    public void initData() {
        // On failure nothing changes: the cache and the list keep their previous contents.
        CarApi.get().QueryMessageAlarmListTop100(new Bean01Callback<AlarmBean>() {
            @Override
            public void onFailure(String content, Throwable e) {

            }

            @Override
            public void onSuccess(AlarmBean data) {
                List<AlarmData> fObject = data.getFObject();
                // Replaces the cache rather than merging: all rows are deleted, then each server
                // row is inserted.
                AlarmDataManager.getInstance().deleteAllAlarmData();
                for (AlarmData b : fObject) {
                    AlarmDataManager.getInstance().insertAlarmData(b);
                }
                // Shows the fresh rows right away, before any addresses are filled in; the lookup
                // chains redraw again when they finish.
                queryData();
                if (LocalFile.getLanguage().equals("en")) {
                    positionGoogleAddress();
                } else {
                    postionAdress();
                }
            }
        });
    }

    private void queryData() {
        // Only message type "1" rows are shown; a null result becomes an empty list, so the
        // adapter is cleared.
        List<AlarmData> alarmDataList = AlarmDataManager.getInstance().queryAllAlarmDataByMessageType("1");
        if (alarmDataList == null) {
            alarmDataList = new ArrayList<>();
        }
        mAdapter.setNewData(alarmDataList);
    }

    /**
     * The single running lookup chain, shared by both lookup methods; each disposes the previous
     * one before replacing it.
     */
    private Disposable subscribe;

    // 百度地图
    private void postionAdress() {
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        // One GeoCoder for the whole run, destroyed on dispose, on error or on completion.
        GeoCoder mCoder = GeoCoder.newInstance();
        // getData() runs while the chain is built, on the calling thread, and returns rows of
        // every message type; only rows whose address is empty pass the filter.
        subscribe = Observable.fromIterable(getData())
                .filter(new Predicate<AlarmData>() {
                    @Override
                    public boolean test(AlarmData data) throws Exception {
                        return TextUtils.isEmpty(data.getAddress());
                    }
                })
                .concatMap(new Function<AlarmData, ObservableSource<AlarmData>>() {
                    @Override
                    public ObservableSource<AlarmData> apply(AlarmData data) throws Exception {
                        // concatMap subscribes to this Observable only after the previous row's
                        // one completes, so the shared GeoCoder listener, replaced per row, always
                        // answers for the row that made the request.
                        return Observable.create(new ObservableOnSubscribe<AlarmData>() {
                            @Override
                            public void subscribe(ObservableEmitter<AlarmData> emitter) throws Exception {
                                mCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                                    @Override
                                    public void onGetGeoCodeResult(GeoCodeResult result) {
                                        LogPlus.e(result.getAddress());
                                    }

                                    @Override
                                    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                                        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                                            // On a null result or error code the failure text is
                                            // stored, or "" when the fragment is detached, and ""
                                            // keeps the row eligible for the filter on the next
                                            // run; the row is still emitted so the chain
                                            // continues.
                                            data.Address = getActivity() == null ? "" : getActivity().getResources().getString(R.string.location_failed);
                                            emitter.onNext(data);
                                            emitter.onComplete();
                                            return;
                                        }
                                        //具体地址
                                        String address = result.getAddress();
                                        String location = result.getSematicDescription();
                                        // The plain address and the semantic description are
                                        // joined with no separator.
                                        data.Address = address+location;
                                        emitter.onNext(data);
                                        emitter.onComplete();
                                    }
                                });
                                mCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(data.getFLatitude(), data.getFLongitude()))
                                        .newVersion(1).radius(500));
                            }
                        });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(() -> mCoder.destroy())
                // 数据接收
                .subscribe(o -> {
                            // Runs on the main thread and writes the geocoded row back into the
                            // cache.
                            AlarmDataManager.getInstance().updateAlarmData(((AlarmData) o));
                            getData().indexOf(o);
                        }
                        , e -> {
                            // On error the GeoCoder is released, but the list is not redrawn.
                            mCoder.destroy();
                        }, () -> {
                            // Completion releases the GeoCoder and redraws the list so the new
                            // addresses appear.
                            mCoder.destroy();
                            queryData();
                        });
    }

    private void positionGoogleAddress() {
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        // Same row selection and order as the Baidu chain; each lookup is an HTTP request through
        // HomeApi.
        subscribe = Observable.fromIterable(getData())
                .filter(new Predicate<AlarmData>() {
                    @Override
                    public boolean test(AlarmData data) throws Exception {
                        return TextUtils.isEmpty(data.getAddress());
                    }
                })
                .concatMap(new Function<AlarmData, ObservableSource<AlarmData>>() {
                    @Override
                    public ObservableSource<AlarmData> apply(AlarmData data) throws Exception {
                        return Observable.create(new ObservableOnSubscribe<AlarmData>() {
                            @Override
                            public void subscribe(ObservableEmitter<AlarmData> emitter) throws Exception {
                                HomeApi.get().GeocodingByOpenStreetMap(data.getFLatitude(), data.getFLongitude(), new Bean01Callback<LocationCallBack>() {
                                    @Override
                                    public void onFailure(String content, Throwable e) {
                                        // A failed request completes without emitting, so the row
                                        // keeps its empty address and the next run tries it again.
                                        emitter.onComplete();
                                    }

                                    @Override
                                    public void onSuccess(LocationCallBack data1) {
                                        // Result 200 stores the returned text, except that the
                                        // fixed literal below becomes "No location"; any other
                                        // result stores the failure text, or "" when detached.
                                        if (data1.getResult() == 200) {
                                            String address = data1.getFObject();
                                            if ("Example Tailoring".equals(data1.getFObject())){
                                                data.Address = "No location";
                                            }else {
                                                data.Address = address;
                                            }
                                            emitter.onNext(data);
                                            emitter.onComplete();
                                        } else {
                                            data.Address = getActivity() == null ? "" : getActivity().getResources().getString(R.string.location_failed);
                                            emitter.onNext(data);
                                            emitter.onComplete();
                                        }
                                    }
                                });
                            }
                        });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // 数据接收
                .subscribe(o -> {
                            AlarmDataManager.getInstance().updateAlarmData(((AlarmData) o));
                        }
                        , e -> {
                            // Errors are only logged; rows updated before the error show up the
                            // next time queryData runs.
                            LogPlus.e("OpenStreetMap lookup chain error: " + e);
                        }, () -> {
                            // Redraws once, after every pending row has been looked up.
                            queryData();
                        });
    }

    /**
     * All cached rows regardless of message type, the source list for both lookup chains.
     */
    public List getData() {
        return AlarmDataManager.getInstance().queryAllAlarmData();
    }

}
