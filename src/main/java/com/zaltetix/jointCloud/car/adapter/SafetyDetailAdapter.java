/*
 * Binds alarm detail rows, then fills in missing start and end addresses in the background and
 * rebinds each row as its address arrives. setNewData starts a chain of two passes. The first pass
 * resolves start addresses for items with an empty start location, and when it completes it starts
 * the second pass for end addresses. The language setting picks the source: a Baidu GeoCoder
 * reverse lookup or the HomeApi OpenStreetMap call. mSubscribe holds the running pass so the next
 * pass or new data can dispose it, and dataList carries the items handled by the start pass into
 * the Baidu end pass.
 */
package com.zaltetix.jointCloud.car.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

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
import com.zaltetix.jointCloud.car.model.inf.SafetyDetailItem;
import com.zaltetix.jointCloud.car.model.safety_report.SafetyDetailData;
import com.zaltetix.jointCloud.home.HomeApi;
import com.zaltetix.jointCloud.home.model.CarDetailBean;
import com.zaltetix.jointCloud.room.manager.AppDaoManager;
import com.zaltetix.jointCloud.utlis.DateUtils;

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
 * 安全报警详情适配器
 */
public class SafetyDetailAdapter<T extends com.zaltetix.jointCloud.car.model.inf.SafetyDetailItem> extends BaseRecyclerAdapter<T> {
    /**
     * Counts start-location results delivered in the current pass and is reset by setNewData. The
     * end-location pass begins when the start pass completes.
     */
    int count = 0;
    /**
     * Receives row taps as action -1 and attachment taps as action 0 to 3; while it is null, taps
     * do nothing.
     */
    private OnItemListener mOnItemListener;
    /**
     * Holds the subscription of the running geocoding pass; each pass disposes it before replacing
     * it, so at most one pass is live.
     */
    private Disposable mSubscribe;
    /**
     * Holds the items emitted by the start pass and is rebuilt empty by setNewData. The Baidu end
     * pass iterates only this list, so an item whose start location was already filled gets no end
     * lookup there.
     */
    List<SafetyDetailData> dataList = new ArrayList<>();
    /**
     * Holds the last date title written in onBindViewHolder, which is the text of the start time
     * before its first "T".
     */
    String dateTime = "";
    /**
     * Supplies string resources during binding and inside geocoding callbacks that run long after
     * construction.
     */
    Context mContext;

    public SafetyDetailAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnItemListener(OnItemListener item) {
        mOnItemListener = item;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, final int position) {
        final SafetyDetailItem item = getItem(position);
        int keepSeconds = item.getFKeepSeconds();
        int fCurrentStatus = item.getFCurrentStatus();
        // Looks up the vehicle record by the item's vehicle GUID through AppDaoManager; its TName
        // fills tv_num below.
        CarDetailBean carDetailBean = AppDaoManager.getInstance().queryCarDetailBeanByFGuid(item.getFVehicleGUID());
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.ll_content);
        ConstraintLayout contentOne = (ConstraintLayout) holder.getView(R.id.content_one);//结束定位
        ConstraintLayout contentTwo = (ConstraintLayout) holder.getView(R.id.content_two);//持续定位
        //附件按钮、数量角标和数量按下标一一对应
        TextView tvTitle = holder.getText(R.id.tv_title);
        TextView tvImageView = holder.getText(R.id.tv_photo);
        TextView tvVoiceView = holder.getText(R.id.tv_voice);
        TextView tvVideoView = holder.getText(R.id.tv_video);
        TextView tvFileView = holder.getText(R.id.tv_file);
        // The order is photo, voice, video, file, and the same order holds in the badge and count
        // lists; the index is also the action passed to onItemClick.
        List<TextView> tvViewList = new ArrayList<>();
        tvViewList.add(tvImageView);
        tvViewList.add(tvVoiceView);
        tvViewList.add(tvVideoView);
        tvViewList.add(tvFileView);

        TextView tvTipImageView = holder.getText(R.id.tv_tip_photo);
        TextView tvTipVoiceView = holder.getText(R.id.tv_tip_voice);
        TextView tvTipVideoView = holder.getText(R.id.tv_tip_video);
        TextView tvTipFileView = holder.getText(R.id.tv_tip_file);
        List<TextView> tvTipViewList = new ArrayList<>();
        tvTipViewList.add(tvTipImageView);
        tvTipViewList.add(tvTipVoiceView);
        tvTipViewList.add(tvTipVideoView);
        tvTipViewList.add(tvTipFileView);

        // Counts are boxed Integers, so a null count stays in the list and the checks below test
        // for it.
        List<Integer> viewsList = new ArrayList<>();
        viewsList.add(item.getFPictures());
        viewsList.add(item.getFAudios());
        viewsList.add(item.getFVideos());
        viewsList.add(item.getFFiles());

        // A badge shows only for a count above zero; for example, 3 pictures shows "3". A null, 0
        // or negative count sets the badge to GONE, so a recycled row cannot keep an old badge.
        for (int i = 0; i < tvTipViewList.size(); i++) {
            if (viewsList.get(i) != null && viewsList.get(i) > 0) {
                tvTipViewList.get(i).setVisibility(View.VISIBLE);
                tvTipViewList.get(i).setText(String.format("%d", viewsList.get(i)));
            } else {
                tvTipViewList.get(i).setVisibility(View.GONE);

            }
        }

        // Element 0 is the date part before "T"; it is used for the title only when the view type
        // is 1.
        String[] split = item.getFStartTime().split("T");

        // View type 1 opens a date group and shows the date followed by the alarm_detail string.
        // Type 0 hides the title, and any other type leaves the visibility as the recycled view
        // had it.
        if (item.getViewType() == 1) {
            dateTime = split[0];
            tvTitle.setText(dateTime + mContext.getApplicationContext().getResources().getString(R.string.alarm_detail));
            tvTitle.setVisibility(View.VISIBLE);
        } else if (item.getViewType() == 0) {
            tvTitle.setVisibility(View.GONE);
        }


        holder.getText(R.id.tv_statue);
        // A null TName shows the nobind string instead.
        holder.setText(R.id.tv_num, carDetailBean.TName == null ? mContext.getResources().getString(R.string.nobind) : carDetailBean.TName);
        if (LocalFile.getLanguage().equals("en")) {
            //设置英文报警名称
            holder.setText(R.id.tv_name, item.getFEnName());
        } else {
            // Any language other than "en" uses the Chinese alarm name.
            holder.setText(R.id.tv_name, item.getFCnName());
        }
        //判断是结束定位还是持续定位
        if (keepSeconds != 0 && fCurrentStatus != 3) {
            //结束定位
            contentOne.setVisibility(View.VISIBLE);
            contentTwo.setVisibility(View.GONE);

            // This branch runs when keepSeconds is non-zero and the status is not 3, for example
            // 90 seconds with status 1; zero seconds or status 3 takes the single-time layout
            // below. changeTime must return a date and a time separated by whitespace, because
            // element 1 is the time shown.
            String[] start = TimeUtil.changeTime(item.getFStartTime()).split("\\s+");
            String[] end = TimeUtil.changeTime(item.getFEndTime()).split("\\s+");
            holder.setText(R.id.tv_start, start[1]);
            holder.setText(R.id.tv_all, DateUtils.secToTime(item.getFKeepSeconds()));
            holder.setText(R.id.tv_end, end[1]);
            // The addresses may still be empty here; the geocoding passes fill them and call
            // notifyItemChanged, so this bind runs again.
            holder.setText(R.id.tv_start_location, item.getStartLocationNoEmpty());
            holder.setText(R.id.tv_end_location, item.getEndLocationNoEmpty());

        } else {
            //持续定位
            holder.setText(R.id.tv_time, TimeUtil.changeTime(item.getFStartTime()).split("\\s+")[1]);
            holder.setText(R.id.tv_location, item.getStartLocationNoEmpty());

            contentOne.setVisibility(View.GONE);
            contentTwo.setVisibility(View.VISIBLE);
        }
        //条目点击
        linearLayout.setOnClickListener(v -> {
            if (mOnItemListener != null) {
                // Action -1 means the row itself was tapped rather than an attachment.
                mOnItemListener.onItemClick(position, -1, item);
            }
        });
        // finalI captures the loop index for the lambda. A tap on an attachment whose count is
        // null or zero is ignored, so the listener only hears about attachments that exist.
        for (int i = 0; i < tvViewList.size(); i++) {
            final int finalI = i;
            tvViewList.get(i).setOnClickListener(v -> {
                if (mOnItemListener != null && viewsList.get(finalI) != null && viewsList.get(finalI) > 0) {
                    mOnItemListener.onItemClick(position, finalI, item);
                }
            });
        }

    }

    @Override
    public void setNewData(List<? extends T> newData) {
        // The base class stores the list first, so getData in the passes iterates the new items.
        super.setNewData(newData);
        // Resetting the per-pass state keeps results from the previous list out of the new pass.
        count = 0;
        dataList = new ArrayList<>();
        // "en" uses the HomeApi OpenStreetMap lookups; every other language uses the Baidu
        // GeoCoder.
        if (LocalFile.getLanguage().equals("en")) {
            positionGoogleAddress_start();
        } else {
            postionStartAdress();
        }


    }

    /**
     * Runs the start pass on the Baidu path, reverse-geocoding each item's start coordinates one
     * at a time, and chains into the end pass once every lookup has completed.
     */
    private void postionStartAdress() {
        if (mSubscribe != null && !mSubscribe.isDisposed())
            mSubscribe.dispose();
        // One GeoCoder serves the whole pass. concatMap subscribes to the next inner observable
        // only after the previous one completes, so only one request is in flight and replacing
        // the listener per item is safe. The GeoCoder is destroyed when the pass errors,
        // completes or is disposed.
        final GeoCoder geoCoder = GeoCoder.newInstance();
        // fromIterable runs on the io scheduler because of subscribeOn, and items that already
        // have a start location are skipped.
        mSubscribe = io.reactivex.Observable.fromIterable(getData())
                .filter((Predicate<T>) item -> TextUtils.isEmpty(item.getStartLocation()))
                .concatMap((Function<T, ObservableSource<SafetyDetailData>>) item -> io.reactivex.Observable.create((ObservableOnSubscribe<SafetyDetailData>) emitter -> {
                    // The cast requires each element to be a SafetyDetailData, because the address
                    // is written back onto that same object.
                    SafetyDetailData safetyDetailData = (SafetyDetailData) item;
                    // The inner observable ends only when this callback fires, and until then
                    // concatMap holds back the remaining items.
                    geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                        @Override
                        public void onGetGeoCodeResult(GeoCodeResult result) {
                            LogPlus.e(result.getAddress());
                        }

                        @Override
                        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                            // A null result or any error code stores the location_failed string
                            // and still completes, so one failed lookup does not stop the pass.
                            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                                safetyDetailData.startLocation = mContext.getResources().getString(R.string.location_failed);
                                emitter.onNext(safetyDetailData);
                                emitter.onComplete();
                            } else {
                                // The address and the semantic description are joined with no
                                // separator and written both to the field and through the setter.
                                safetyDetailData.startLocation = result.getAddress() + result.getSematicDescription();
                                safetyDetailData.setStartLocation(result.getAddress() + result.getSematicDescription());
                                emitter.onNext(safetyDetailData);
                                emitter.onComplete();
                            }
                        }
                    });
                    // The coordinates are converted from GPS before the lookup, and a radius of
                    // 500 bounds the area searched around the point.
                    geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(gpsToGcj02(new LatLng(safetyDetailData.getFStartLatitude(), safetyDetailData.getFStartLongitude())))
                            .newVersion(1)
                            .radius(500));
                })).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(() -> geoCoder.destroy())
                .subscribe(data -> {
                    // This runs on the main thread; the emitted item is the object held in
                    // getData, so looking up its index rebinds that row with the new address.
                    notifyItemChanged(getData().indexOf(data));
                    dataList.add(data);
                    count++;
                }, e -> {
                    // An error ends the pass without starting the end pass.
                    geoCoder.destroy();

                }, () -> {
                    geoCoder.destroy();
                    // The end pass starts only after every start lookup has completed.
                    postionEndAdress();
                });
    }

    /**
     * Runs the end pass on the Baidu path with the same shape as the start pass, but it reads the
     * end coordinates, writes endLocation and ends the chain.
     */
    private void postionEndAdress() {
        if (mSubscribe != null && !mSubscribe.isDisposed())
            mSubscribe.dispose();
        final GeoCoder geoCoder = GeoCoder.newInstance();
        // Iterates dataList rather than getData, skipping items whose end location is already set.
        mSubscribe = io.reactivex.Observable.fromIterable(dataList)
                .filter((Predicate<SafetyDetailData>) item -> TextUtils.isEmpty(item.getEndLocation()))
                .concatMap((Function<SafetyDetailData, ObservableSource<SafetyDetailData>>) item -> io.reactivex.Observable.create((ObservableOnSubscribe<SafetyDetailData>) emitter -> {
                    OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
                        public void onGetGeoCodeResult(GeoCodeResult result) {
                            LogPlus.e(result.getAddress());
                        }

                        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                                item.endLocation = mContext.getResources().getString(R.string.location_failed);
                                emitter.onNext(item);
                                emitter.onComplete();
                            } else {
                                item.endLocation = result.getAddress() + result.getSematicDescription();
                                item.setEndLocation(result.getAddress() + result.getSematicDescription());
                                emitter.onNext(item);
                                emitter.onComplete();
                            }
                        }
                    };
                    // The listener is replaced for each item just before that item's request is
                    // made.
                    geoCoder.setOnGetGeoCodeResultListener(listener);
                    geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(gpsToGcj02(new LatLng(item.getFEndLatitude(), item.getFEndLongitude())))
                            .newVersion(1)
                            .radius(500));
                })).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(() -> geoCoder.destroy())
                .subscribe(data -> {
                    // This only rebinds the row; no pass follows, and both error and completion
                    // destroy the GeoCoder.
                    notifyItemChanged(getData().indexOf(data));

                }, e -> {
                    geoCoder.destroy();

                }, geoCoder::destroy);
    }

    /**
     * Converts the point from GPS with the map SDK converter; if conversion throws, the raw point
     * is returned so the lookup still runs.
     */
    private LatLng gpsToGcj02(LatLng gps) {
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        try {
            converter.coord(gps);
            LatLng latLng = converter.convert();
            return latLng;
        } catch (Exception e) {
            e.printStackTrace();
            return gps;
        }
    }

    /**
     * Runs the start pass on the English path, sending each item with an empty start location to
     * HomeApi's OpenStreetMap geocoding one request at a time.
     */
    private void positionGoogleAddress_start() {
        if (mSubscribe != null && !mSubscribe.isDisposed())
            mSubscribe.dispose();
        mSubscribe = io.reactivex.Observable.fromIterable(getData())
                .filter((Predicate<T>) item -> TextUtils.isEmpty(item.getStartLocation()))
                .concatMap((Function<T, ObservableSource<SafetyDetailData>>) item -> io.reactivex.Observable.create((ObservableOnSubscribe<SafetyDetailData>) emitter -> {
                    SafetyDetailData data = (SafetyDetailData) item;
                    // Every branch of this callback emits the item and completes, so concatMap
                    // moves on as soon as any response or failure arrives.
                    HomeApi.get().GeocodingByOpenStreetMap(data.getFStartLatitude(), data.getFStartLongitude(), new Bean01Callback<LocationCallBack>() {
                        @Override
                        public void onSuccess(LocationCallBack location) {

                            // Result code 200 takes FObject as the address; any other code stores
                            // location_failed.
                            if (location.getResult() == 200) {
                                // When FObject equals this fixed literal, the text "No location "
                                // is stored instead.
                                if (("Example Fashion Store").equals(location.getFObject())) {
                                    data.startLocation = "No location ";
                                } else
                                    data.startLocation = location.getFObject();

                                emitter.onNext(data);
                                emitter.onComplete();
                            } else {
                                data.startLocation = mContext.getResources().getString(R.string.location_failed);
                                emitter.onNext(data);
                                emitter.onComplete();
                            }

                        }

                        @Override
                        public void onFailure(String err, Throwable e) {
                            // A request failure is handled the same way as a failed lookup.
                            data.startLocation = mContext.getResources().getString(R.string.location_failed);
                            emitter.onNext(data);
                            emitter.onComplete();

                        }
                    });

                })).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    notifyItemChanged(getData().indexOf(data));
                    dataList.add(data);
                    count++;

                }, e -> {
                }, () -> {
                    // Errors on this path are ignored and do not start the end pass; only
                    // completion starts it.
                    positionGoogleAddress_end();
                });


    }

    /**
     * Runs the end pass on the English path. It iterates getData rather than dataList, so each
     * item with an empty end location is looked up.
     */
    private void positionGoogleAddress_end() {
        if (mSubscribe != null && !mSubscribe.isDisposed())
            mSubscribe.dispose();
        mSubscribe = io.reactivex.Observable.fromIterable(getData())
                .filter((Predicate<T>) item -> TextUtils.isEmpty(item.getEndLocation()))
                .concatMap((Function<T, ObservableSource<SafetyDetailData>>) item -> io.reactivex.Observable.create((ObservableOnSubscribe<SafetyDetailData>) emitter -> {
                    SafetyDetailData data = (SafetyDetailData) item;
                    HomeApi.get().GeocodingByOpenStreetMap(data.getFEndLatitude(), data.getFEndLongitude(), new Bean01Callback<LocationCallBack>() {
                        @Override
                        public void onSuccess(LocationCallBack location) {
                            if (location.getResult() == 200) {
                                if (("Example Fashion Store").equals(location.getFObject())) {
                                    data.endLocation = "No location ";
                                } else
                                    data.endLocation = location.getFObject();

                                emitter.onNext(data);
                                emitter.onComplete();
                            } else {
                                data.endLocation = mContext.getResources().getString(R.string.location_failed);
                                emitter.onNext(data);
                                emitter.onComplete();
                            }

                        }

                        @Override
                        public void onFailure(String err, Throwable e) {
                            data.endLocation = mContext.getResources().getString(R.string.location_failed);
                            emitter.onNext(data);
                            emitter.onComplete();
                        }
                    });

                })).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // This is the last step of the chain, and no GeoCoder is held, so error and
                    // completion need no cleanup.
                    notifyItemChanged(getData().indexOf(data));

                }, e -> {

                }, () -> {
                });


    }

    /**
     * action is -1 for a tap on the row and 0 to 3 for the attachment index in photo, voice,
     * video, file order.
     */
    public interface OnItemListener {
        void onItemClick(int position, int action, SafetyDetailItem item);
    }

    /**
     * Every view type uses this one layout; the view type only changes the title's visibility
     * during binding.
     */
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_safety_detail;
    }
}
