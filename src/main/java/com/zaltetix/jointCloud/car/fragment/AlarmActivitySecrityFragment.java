/*
 * Shows the cached alarm rows of message type "3" in a list and keeps that cache filled from the
 * server and from reverse geocoding. initData fetches the top-100 alarm list, replaces every
 * cached row with it, refreshes the list, then starts one geocoding chain: OpenStreetMap through
 * HomeApi when the app language is "en", otherwise the Baidu GeoCoder. Each chain walks the cached
 * rows, looks up only those with an empty address, one at a time, and writes the found text back
 * into the cache. The shared subscribe field holds the running chain, so a new chain or onDestroy
 * disposes the old one. The list is redrawn from the cache by queryData on resume and on RxBus
 * event code 1.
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
 * @ClassName: AlarmActivitySecrityFragment
 * @Description: 报警信息列表
 */
public class AlarmActivitySecrityFragment extends BaseCommonFragment {

    static AlarmActivitySecrityFragment fragment;
    private AlarmInfoAdapter mAdapter;

    /**
     * Builds the fragment only on the first call, with an empty argument bundle; every later call
     * returns that same object, so its state carries over.
     */
    public static Fragment newIntent() {
        if (fragment == null) {
            fragment = new AlarmActivitySecrityFragment();
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the network fetch before the view exists, while mAdapter is still null, which is
        // why onSuccess checks mAdapter before calling queryData.
        initData();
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
        // RxBus event code 1 refetches from the server and meanwhile redraws the list from the
        // current cache; other codes are ignored.
        initRxBus(event -> {
            if (event.getEventCode() == 1) {
                initData();
                queryData();
            }
        });
    }

    /**
     * Creates the adapter that queryData fills; it must run before any queryData call, because
     * queryData uses mAdapter without a null check.
     */
    private void initRecycle() {
        mAdapter = new AlarmInfoAdapter<>(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnButtonActionListener((type, pos) -> {
            AlarmData item = (AlarmData) mAdapter.getItem(pos);
            // Button type 1 opens the handling screen for the tapped alarm, passing its GUID and
            // vehicle name; other types do nothing.
            if (type == 1) {
                startActivity(DealSuggestionActivity.newIntent(getActivity(), item.getFGUID(), item.getFVehicleName()));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws from the local cache on every resume, so rows updated by the geocoding chains
        // while away become visible.
        queryData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any running geocoding chain; for the Baidu chain this also destroys its GeoCoder
        // through doOnDispose.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }

    public void initData() {
        // A failed request leaves the cache and the list as they were.
        CarApi.get().QueryMessageAlarmListTop100(new Bean01Callback<AlarmBean>() {
            @Override
            public void onFailure(String content, Throwable e) {

            }

            @Override
            public void onSuccess(AlarmBean data) {
                List<AlarmData> fObject = data.getFObject();
                // The cache is replaced, not merged: every row is deleted first, then each server
                // row is inserted in order.
                AlarmDataManager.getInstance().deleteAllAlarmData();
                for (AlarmData b : fObject) {
                    AlarmDataManager.getInstance().insertAlarmData(b);
                }
                // Null until onViewCreated has run; a response arriving earlier only fills the
                // cache, and onResume draws it later.
                if (mAdapter != null) {
                    queryData();
                }
                if (LocalFile.getLanguage().equals("en")) {
                    positionGoogleAddress();
                } else {
                    postionAdress();
                }
            }
        });
    }

    private void queryData() {
        // Reads only rows with message type "3"; a null result becomes an empty list, so the
        // adapter is cleared rather than left showing old rows.
        List<AlarmData> alarmDataList = AlarmDataManager.getInstance().queryAllAlarmDataByMessageType("3");
        if (alarmDataList == null) {
            alarmDataList = new ArrayList<>();
        }
        mAdapter.setNewData(alarmDataList);
    }

    /**
     * Holds the one running geocoding chain shared by both lookup methods; each method disposes
     * the previous chain before storing its own.
     */
    private Disposable subscribe;

    private void postionAdress() {
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        // One GeoCoder serves the whole chain; it is destroyed on dispose, on error or on
        // completion.
        GeoCoder mCoder = GeoCoder.newInstance();
        // getData() is called here, while the chain is built, on the calling thread; it returns
        // rows of every message type, not only type "3".
        subscribe = Observable.fromIterable(getData())
                .filter(new Predicate<AlarmData>() {
                    @Override
                    public boolean test(AlarmData data) throws Exception {
                        // Rows that already have an address are skipped, so each run looks up only
                        // the missing ones.
                        return TextUtils.isEmpty(data.getAddress());
                    }
                })
                .concatMap(new Function<AlarmData, ObservableSource<AlarmData>>() {
                    @Override
                    public ObservableSource<AlarmData> apply(AlarmData data) throws Exception {
                        // concatMap subscribes to this per-row Observable only after the previous
                        // one completes, so at most one request is in flight; that matters because
                        // the single GeoCoder listener is replaced for each row and must answer
                        // for this row's data.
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
                                        // A null result or any error code still emits the row,
                                        // with the failure text as its address, so the chain moves
                                        // on to the next row.
                                        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                                            data.Address = getString(R.string.location_failed);
                                            emitter.onNext(data);
                                            emitter.onComplete();
                                            return;
                                        }
                                        //具体地址
                                        String address = result.getAddress();
                                        String location = result.getSematicDescription();
                                        // The stored address is the plain address followed
                                        // directly by the semantic description, with no separator.
                                        data.Address = address + location;
                                        emitter.onNext(data);
                                        emitter.onComplete();
                                    }
                                });
                                // The request uses the row's latitude and longitude; the answer
                                // arrives in the listener set just above.
                                mCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(data.getFLatitude(), data.getFLongitude()))
                                        .newVersion(1).radius(500));
                            }
                        });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(mCoder::destroy)
                // 数据接收
                .subscribe(o -> {
                            // Runs on the main thread because of observeOn; each geocoded row is
                            // written back to the cache, and the list shows it the next time
                            // queryData runs.
                            AlarmDataManager.getInstance().updateAlarmData(((AlarmData) o));
                            getData().indexOf(o);
                        }
                        , e -> {
                            // Error and completion both release the GeoCoder, as doOnDispose does
                            // when the chain is cancelled instead.
                            mCoder.destroy();
                        }, () -> {
                            mCoder.destroy();
                        });
    }

    private void positionGoogleAddress() {
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        // Same row selection and one-at-a-time order as the Baidu chain, but each lookup is an
        // HTTP request through HomeApi.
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
                                        // keeps its empty address and is looked up again on a
                                        // later run.
                                        emitter.onComplete();
                                    }

                                    @Override
                                    public void onSuccess(LocationCallBack data1) {
                                        // Drops the answer if the chain was disposed in the
                                        // meantime, so a cancelled run writes nothing to the row.
                                        if (emitter.isDisposed()) {
                                            return;
                                        }
                                        // Result 200 stores the returned text, except that the
                                        // fixed literal checked below is stored as "No location";
                                        // any other result stores the failure text.
                                        if (data1.getResult() == 200) {
                                            String address = data1.getFObject();
                                            if ("Example Tailoring".equals(data1.getFObject())) {
                                                data.Address = "No location";
                                            } else {
                                                data.Address = address;
                                            }
                                            emitter.onNext(data);
                                            emitter.onComplete();
                                        } else {
                                            data.Address = getActivity().getResources().getString(R.string.location_failed);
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
                            // Only the cache is updated here; the new addresses appear once
                            // queryData next runs, such as on resume.
                            AlarmDataManager.getInstance().updateAlarmData(((AlarmData) o));
                        }
                        , e -> {
                        }, () -> {
                        });
    }

    /**
     * Raw list of every cached alarm row, used as the source for both geocoding chains.
     */
    public List getData() {
        return AlarmDataManager.getInstance().queryAllAlarmData();
    }

}
