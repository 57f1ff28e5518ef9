/*
 * Shows a two-tab video configuration screen and keeps the selected vehicle in step with it.
 * onCreate sets up the title bar and builds a ViewPager with a video-server page and a safety
 * page, linked to a TabLayout. It then starts observing the shared CarDetailLiveData. Tapping the
 * value field opens DeviceTreeActivity to pick a vehicle. The observer shows the picked vehicle
 * and posts it over RxBus as BaseEvent 3, and the close icon clears the field and posts the same
 * event with a null payload.
 */
package com.zaltetix.jointCloud.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.lilingke.commonlibrary.ui.activity.BaseCommonActivity;
import cn.lilingke.commonlibrary.ui.widget.TitleBar;
import cn.lilingke.commonlibrary.utils.bus.RxBus;
import cn.lilingke.commonlibrary.utils.bus.event.BaseEvent;

import com.google.android.material.tabs.TabLayout;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.adapter.CommonFragmentAdapter;
import com.zaltetix.jointCloud.car.dialog.CommonStatueDialog;
import com.zaltetix.jointCloud.car.model.viewmodel.singlelivedata.CarDetailLiveData;
import com.zaltetix.jointCloud.home.fragment.ConfigurationSafetyFragment;
import com.zaltetix.jointCloud.home.fragment.ConfigurationVideoServerFragment;
import com.zaltetix.jointCloud.home.model.CarDetailBean;

import java.util.ArrayList;
import java.util.List;

public class VideoConfigurationActivity extends BaseCommonActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.tv_value)
    TextView tv_value;
    @BindView(R.id.vp_video)
    ViewPager vpVideo;
    /**
     * Shared LiveData from CarDetailLiveData.get(); the observer registered in getSelectData
     * receives each vehicle delivered through it.
     */
    private CarDetailLiveData mLiveData = CarDetailLiveData.get();
    //记录当前的状态
    int mCurrentPage = 16;
    /**
     * Sent to DeviceTreeActivity together with mCurrentPage when the value field is tapped.
     */
    boolean isSinglecheck = true;
    @BindView(R.id.img_close)
    ImageView imgClose;
    CommonStatueDialog mcommonStatueDialog;
    //选中的车辆
    public CarDetailBean mGuidBean;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_video_configuration;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titlebar.leftExit(this);
        titlebar.titleText.setText(R.string.video_configuration);
        initView();
        getSelectData();
    }

    private void initView() {
        mcommonStatueDialog = new CommonStatueDialog(this);


        TabLayout mTab = findViewById(R.id.tablayout);
        String[] title = {getString(R.string.video_server_configuration), getString(R.string.safety_configuration)};
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ConfigurationVideoServerFragment());
        fragments.add(new ConfigurationSafetyFragment());
        CommonFragmentAdapter mAdapter = new CommonFragmentAdapter(getSupportFragmentManager(), title, fragments);
        vpVideo.setAdapter(mAdapter);
        // A limit equal to the page count keeps both fragments alive while swiping, so neither
        // page is torn down and rebuilt.
        vpVideo.setOffscreenPageLimit(fragments.size());
        mTab.setupWithViewPager(vpVideo);

        // Taps that isFastClick flags are dropped, so quick repeated taps do not open several
        // picker screens.
        tv_value.setOnClickListener(v -> {
            if (isFastClick()) return;
            startActivity(DeviceTreeActivity.newIntent(VideoConfigurationActivity.this,  mCurrentPage,  isSinglecheck));
        });
        // The text is cleared first so that configCloseLogo sees an empty field and hides this
        // icon; the null payload then tells RxBus subscribers that no vehicle is selected.
        imgClose.setOnClickListener(v -> {
            tv_value.setText("");
            configCloseLogo();
            RxBus.getDefault().post(new BaseEvent(3, null));
        });
    }

    private void configCloseLogo() {
        // The close icon is visible only while the field has text, for example after a vehicle is
        // picked.
        boolean isEmpty = TextUtils.isEmpty(tv_value.getText().toString());
        imgClose.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    private void getSelectData() {
        // The observer is tied to this activity's lifecycle, so values arrive only while it is
        // active and stop on destroy; values that are not a CarDetailBean are ignored.
        mLiveData.observe(this, obj -> {
            if (mCurrentPage == 16) {
                if (obj instanceof CarDetailBean) {
                    mGuidBean = (CarDetailBean) obj;
                    tv_value.setText(mGuidBean.getDeviceInfo());
                    configCloseLogo();
                    RxBus.getDefault().post(new BaseEvent(3, mGuidBean));
                }
            }
        });
    }


}
