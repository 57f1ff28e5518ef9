/*
 * Lists a vehicle's recorded video segments for a chosen channel and time range, and opens a
 * segment when its row is tapped. The vehicle comes from the shared CarDetailLiveData, the range
 * from a picker opened by either time label, and the channel from four radio buttons built at
 * runtime. A change to any of these calls initNet, which sends a history request. The key in the
 * reply is then polled through queryList, which retries every two seconds while the server answers
 * code 109. Polling ends when a list arrives, another error occurs, or the attempt limit is
 * reached. Results fill the data list that backs the RecyclerView adapter.
 */
package com.zaltetix.jointCloud.home.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lilingke.commonlibrary.ui.activity.BaseCommonActivity;
import cn.lilingke.commonlibrary.ui.adapter.BaseCommViewHolder;
import cn.lilingke.commonlibrary.ui.widget.TitleBar;
import cn.lilingke.commonlibrary.utils.LogPlus;
import cn.lilingke.commonlibrary.utils.RxUtils;
import cn.lilingke.commonlibrary.utils.TimeFormats;
import cn.lilingke.commonlibrary.utils.TimeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.net.http.BaseApiObserver;
import com.zaltetix.jointCloud.base.net.http.NetworkManager;
import com.zaltetix.jointCloud.car.dialog.CommonStatueDialog;
import com.zaltetix.jointCloud.car.model.viewmodel.singlelivedata.CarDetailLiveData;
import com.zaltetix.jointCloud.entities.HistoryVideoItem;
import com.zaltetix.jointCloud.entities.HistoryVideoListBody;
import com.zaltetix.jointCloud.home.model.CarDetailBean;
import com.zaltetix.jointCloud.utlis.DateUtils;
import com.zaltetix.jointCloud.utlis.SearchEditText;
import com.zaltetix.jointCloud.utlis.TimePickerViewEx;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class VideoPlaybackActivity extends BaseCommonActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.et_value)
    SearchEditText etValue;
    @BindView(R.id.layout_serarch)
    LinearLayout layoutSerarch;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.rg_channel)
    RadioGroup rgChannel;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private CommonStatueDialog commonStatueDialog;
    private TimePickerViewEx mTimePickerView;

    // checkId>>请求 (checkId + 1)
    private int checkId = 0;

    private CarDetailLiveData mLiveData = CarDetailLiveData.get();

    /**
     * One list shared with mAdapter. It is the adapter's backing list and is cleared and refilled
     * in place, so item clicks can index into it by position.
     */
    private List<HistoryVideoItem> data = new ArrayList<>();
    //记录当前的状态
    private final int mCurrentPage = 16;
    //选中的车辆
    private CarDetailBean mGuidBean;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_video_playback;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    private void initData() {
        titlebar.leftExit(this);
        titlebar.titleText.setText(getString(R.string.Title_Video_Playback));
        commonStatueDialog = new CommonStatueDialog(this);

        // The field only displays the chosen vehicle. Focus and cursor are turned off so that a
        // tap goes to onViewClicked and opens the vehicle picker instead of the keyboard.
        etValue.setCursorVisible(false);
        etValue.setFocusable(false);
        etValue.setFocusableInTouchMode(false);
        etValue.setTouchClick(true);

        // 初始化开始和结束的时间, 00:00:00 - 23:59:59
        String currentDay = TimeUtil.getCurrentDay(TimeUtil.YMD);
        tvStart.setText(currentDay + "\n00:00:00");
        tvEnd.setText(currentDay + "\n23:59:59");
        // The tags hold the range that initNet uses, and initNet casts both tags to Long, so they
        // must hold a Long here and after every pick.
        tvStart.setTag(DateUtils.parseDateTime(currentDay + " 00:00:00", "yyyy-MM-dd HH:mm:ss"));
        tvEnd.setTag(DateUtils.parseDateTime(currentDay + " 23:59:59", "yyyy-MM-dd HH:mm:ss"));

        // A value already held by the LiveData is delivered only once the activity is started, by
        // which time the picker, radios and list below are set up.
        getSelectData();
        initTimePicker();
        initRadio();
        initRv();

        // Clearing the field also empties the shown results.
        etValue.setCleanListener(() -> {
            data.clear();
            mAdapter.setNewData(data);
        });
    }

    @OnClick({R.id.et_value, R.id.tv_start, R.id.tv_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_value:
                // Opens the vehicle tree with 16 and true; the picked vehicle comes back through
                // CarDetailLiveData.
                startActivity(DeviceTreeActivity.newIntent(this, 16, true));
                break;
            case R.id.tv_start:
            case R.id.tv_end:
                // Both labels open the same picker, which always sets start and end together.
                mTimePickerView.show();
                break;
            default:
        }
    }

    private void initTimePicker() {
        // 时间选择器结果监听
        mTimePickerView = new TimePickerViewEx(getActivity(), true, (date, tilMe, v) -> {
            // The labels show FORMAT_7 text, while the tags keep epoch milliseconds for initNet,
            // which runs at once with the new range.
            tvStart.setText(TimeFormats.FORMAT_7.format(date));
            tvEnd.setText(TimeFormats.FORMAT_7.format(tilMe));
            tvStart.setTag(date.getTime());
            tvEnd.setTag(tilMe.getTime());
            initNet();
        });
    }

    private void initNet() {
        // Nothing is requested until a vehicle has been picked.
        if (mGuidBean == null) return;

        final String FAssetID;
        // 终端编号
        if (mGuidBean.FName.contains("[")) {
            FAssetID = mGuidBean.FName.substring(0, mGuidBean.FName.indexOf("["));
        } else {
            FAssetID = mGuidBean.FName;
        }

        String mStartTime = TimeFormats.FORMAT_5.format(new Date((Long) tvStart.getTag()));
        String mEndTime = TimeFormats.FORMAT_5.format(new Date((Long) tvEnd.getTag()));

        // An end at or before the start is rejected with a dialog and sends no request, so equal
        // times also count as invalid.
        if ((Long) tvEnd.getTag() <= (Long) tvStart.getTag()) {
            commonStatueDialog.setOpenStatue(getString(R.string.time_limit), R.mipmap.ic_inform);
            return;
        }

        // The channel is sent as a 1-based string: radio id 0 becomes "1".
        HistoryVideoListBody body = new HistoryVideoListBody(FAssetID, checkId + 1 + "", mStartTime, mEndTime);
        NetworkManager.getInstance()
                .getHistoryVideoList(mGuidBean.FGUID, body)
                .compose(bindUntilDestroyEvent())
                .doOnSubscribe(showLoadingDialog())
                .subscribe(new BaseApiObserver<List<Object>>() {
                    @Override
                    public void onResult(List<Object> location) {

                    }

                    // The reply message is the key that queryList polls; the attempt counter is
                    // reset so that each new search gets the full number of polls.
                    @Override
                    public void onResultMsg(String msg, Object obj) {
                        num = 0;
                        queryList(msg, FAssetID);
                    }

                    @Override
                    public void errorMsg(int code, String msg) {
                        // Closes the loading dialog that doOnSubscribe opened.
                        dismissWaitingDialog();
                    }
                });
    }

    /**
     * Counts queryList attempts for the current key; it is reset by each new key and after the
     * limit is hit.
     */
    private int num = 0;

    private void queryList(String key, String FAssetID) {
        // The pre-increment makes the tenth call stop before sending. With num values 1 to 9 a
        // query is sent; at 10 the dialog closes and polling gives up, so at most nine queries go
        // out per key.
        if (++num >= 10) {
            dismissWaitingDialog();
            num = 0;
            return;
        }
        NetworkManager.getInstance()
                .queryHistoryVideoList(mGuidBean.FGUID, key)
                .compose(bindUntilDestroyEvent())
                .subscribe(new BaseApiObserver<List<HistoryVideoItem>>(false) {
                    @Override
                    public void onResult(List<HistoryVideoItem> list) {
                        dismissWaitingDialog();
                        // data is cleared in place before refilling. Each item is stamped with the
                        // vehicle GUID and terminal id so that it carries the vehicle it belongs
                        // to.
                        data.clear();
                        if (!list.isEmpty()) {
                            for (HistoryVideoItem entity : list) {
                                entity.setFAssetGUID(mGuidBean.FGUID);
                                entity.setFAssetID(FAssetID);
                                String start = TimeUtil.changeTime(entity.getFStartTime());
                                String end = TimeUtil.changeTime(entity.getFEndTime());
                                // The title keeps each formatted time from just after its first
                                // '-' onward, joined by " ~ ".
                                entity.setTitle(start.substring(start.indexOf("-") + 1) + " ~ "
                                        + end.substring(end.indexOf("-") + 1));
                                // Items are marked as normal video for every vehicle type id
                                // except "2808".
                                entity.setNormalVideo(!"2808".equals(mGuidBean.FTypeID));
                                data.add(entity);
                            }
                            mAdapter.setNewData(data);
                        } else {
                            commonStatueDialog.setOpenStatue(getString(R.string.No_Data), R.mipmap.ic_inform);
                        }
                    }

                    @Override
                    public void errorMsg(int code, String msg) {
                        // Code 109 schedules the same key again after two seconds on the main
                        // thread, with the loading dialog left open; the retry is dropped if the
                        // activity is destroyed. Any other error ends the poll with a toast.
                        if (code == 109) {
                            Observable.timer(2, TimeUnit.SECONDS)
                                    .compose(bindUntilDestroyEvent())
                                    .compose(RxUtils.io2Main())
                                    .subscribe(l -> queryList(key, FAssetID));
                        } else {
                            dismissWaitingDialog();
                            showOneToast(msg);
                        }
                    }
                });
    }

    /**
     * Created when the field is initialised, with data as its list; each row shows only the item's
     * title.
     */
    private BaseQuickAdapter<HistoryVideoItem, BaseCommViewHolder> mAdapter = new BaseQuickAdapter<HistoryVideoItem, BaseCommViewHolder>(R.layout.item_video_playback, data) {
        @Override
        protected void convert(BaseCommViewHolder helper, HistoryVideoItem item) {
            helper.setText(R.id.tv_title, item.getTitle());
        }
    };

    private void initRv() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        // Reading data by position relies on data being the same list the adapter displays.
        mAdapter.setOnItemClickListener((adapter, view, position) -> VideoPlaybackDetailActivity.newIntent(this, data.get(position)));
        mAdapter.setNewData(data);
    }

    /**
     * 车辆选择监听
     */
    private void getSelectData() {
        // Each delivered vehicle replaces mGuidBean, shows its info in the field and reloads the
        // list at once with the current range and channel.
        mLiveData.observe(this, obj -> {
            LogPlus.e("有回调吗");
            if (obj instanceof CarDetailBean) {
                mGuidBean = (CarDetailBean) obj;
                etValue.setText(mGuidBean.getDeviceInfo());
                initNet();
            }
        });
    }

    private void initRadio() {
        // Existing children are removed so the group holds exactly the four buttons made below.
        rgChannel.removeAllViews();
        for (int i = 0; i < 4; i++) {
            RadioButton rbMenu = new RadioButton(this);
            rbMenu.setText(getString(R.string.channel) + (i + 1));
            rbMenu.setBackgroundResource(R.drawable.selector_video_channel);
            rbMenu.setButtonDrawable(null);
            rbMenu.setGravity(Gravity.CENTER);
            //分别设置 ID
            rbMenu.setId(i);
            // A width of zero with weight 1 splits the row evenly among the four buttons.
            RadioGroup.LayoutParams marginParams = new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            marginParams.weight = 1;

            marginParams.setMargins(20, 0, 20, 0); // 通道之间的间距

            // The first button is checked before the listener below is set, so this initial check
            // sends no request.
            rbMenu.setChecked(i == 0);

            rgChannel.addView(rbMenu, marginParams);
        }
        rgChannel.setOnCheckedChangeListener((group, checkedId) -> {
            // Each channel change reloads the list with the same vehicle and time range.
            this.checkId = checkedId;
            initNet();
        });
    }
}
