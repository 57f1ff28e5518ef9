/*
 * Lets the user search for and pick devices or vehicles from a tree, in single-select or
 * multi-select mode, across a device-tree tab and a history tab. The launching intent's "statue"
 * and "isSingle" extras decide which tree query runs on the shared ActivityCarTreeViewModel and
 * whether a confirm button is shown. Typed search text is debounced through an RxJava Observable,
 * matched against the full tree held in allCarTreeLiveData, and the result is posted to
 * carTreeLiveData. The confirm button only broadcasts an EventBus ClickEvent whose code depends on
 * the selected tab. Touching outside a focused text field hides the soft keyboard.
 */
package com.zaltetix.jointCloud.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import cn.lilingke.commonlibrary.ui.activity.BaseCommonActivity;
import cn.lilingke.commonlibrary.ui.widget.TitleBar;

import com.google.android.material.tabs.TabLayout;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.adapter.CommonFragmentAdapter;
import com.zaltetix.jointCloud.car.event.ClickEvent;
import com.zaltetix.jointCloud.car.fragment.DeviceTreeFragment;
import com.zaltetix.jointCloud.car.fragment.HistoryRecodDeviceFragment;
import com.zaltetix.jointCloud.car.model.viewmodel.ActivityCarTreeViewModel;
import com.zaltetix.jointCloud.utlis.CommonObserva;
import com.zaltetix.jointCloud.utlis.MyWatcher;
import com.licheedev.myutils.LogPlus;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 车辆树
 *
 */

public class DeviceTreeActivity extends BaseCommonActivity {

    /**
     * Mode code read from the "statue" extra. It is -1 only until afterSetContentView runs, which
     * stores 0 when the extra is absent.
     */
    private int status = -1;

    private ActivityCarTreeViewModel viewModel;
    private TitleBar titleBar;

    /**
     * statue selects the tree query: 16, 17 or 18 load the device tree, and any other value loads
     * the vehicle tree. isSingle hides the confirm button.
     */
    public static Intent newIntent(Activity context, int statue, boolean isSingle) {
        Intent intent = new Intent(context, DeviceTreeActivity.class);
        intent.putExtra("statue", statue);
        intent.putExtra("isSingle", isSingle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_device_tree;
    }

    @Override
    protected void afterSetContentView(Bundle savedInstanceState) {
        super.afterSetContentView(savedInstanceState);

        titleBar = findViewById(R.id.titlebar);
        titleBar.leftExit(this);
        titleBar.titleText.setText(com.zaltetix.jointCloud.R.string.search);
        titleBar.rightText.setText(com.zaltetix.jointCloud.R.string.confirm);
        // The confirm button is shown only when isSingle is false or missing.
        if (getIntent().getBooleanExtra("isSingle", false)) {
            titleBar.showRightText(false);
        } else {
            titleBar.showRightText(true);
        }
        // Scoped to this activity, so every lookup of ActivityCarTreeViewModel against this
        // activity returns the same instance and the same LiveData.
        viewModel = ViewModelProviders.of(this).get(ActivityCarTreeViewModel.class);
        status = getIntent().getIntExtra("statue", 0);
        TabLayout tabLayout = findViewById(R.id.tablayout);
        ViewPager vp = findViewById(R.id.vp_tree);
        String[] titlelist = {getString(R.string.Title_Device), getString(R.string.histroy_record)};
        List<Fragment> listFragment = new ArrayList<>();
        listFragment.add(new DeviceTreeFragment());
        listFragment.add(new HistoryRecodDeviceFragment());
        CommonFragmentAdapter adapter = new CommonFragmentAdapter(getSupportFragmentManager(), titlelist, listFragment);
        vp.setAdapter(adapter);
        // A limit of 2 keeps both tab fragments alive, so switching tabs does not recreate them.
        vp.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(vp);
        if (status == 16 || status == 17 || status == 18) {
            tabLayout.getTabAt(0).setText(getString(R.string.Title_Device));
        }

        // Values 16, 17 and 18 load the device tree. Every other status, including the default 0,
        // loads the vehicle tree with a null argument.
        if (status == 16 || status == 17 || status == 18) {
            viewModel.queryAdminDeviceTree();
        } else {
            viewModel.queryAdminVehicleTree(null);
        }

        // Publishes the selection mode and the status code so that anything observing these
        // LiveData can read them.
        viewModel.mSingleCheckLiveData.setValue(getIntent().getBooleanExtra("isSingle", false));
        viewModel.mChooseActionLiveData.setValue(status);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Remembered for the confirm button: position 0 is the device tab and 1 is the
                // history tab.
                selectIndex = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        EditText et_value = findViewById(R.id.et_value);

        // Each text change is handed to commonObserva, which is the source of the Observable built
        // below.
        CommonObserva<String> commonObserva = new CommonObserva<>();
        et_value.addTextChangedListener(new MyWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                commonObserva.setInfo(editable.toString());
            }
        });
        // throttleWithTimeout emits a value only after 1 second passes with no newer value. Typing
        // "a", "ab", "abc" quickly therefore triggers one search, for "abc". It delivers on a
        // background scheduler, which is why results are sent with postValue rather than setValue.
        Observable.create(commonObserva).throttleWithTimeout(1, TimeUnit.SECONDS)
                .subscribe(s -> {
                    LogPlus.w(s);
                    // A non-empty term collects the matching nodes of the full tree into result.
                    // An empty term restores the full tree.
                    if (!TextUtils.isEmpty(s)) {
                        List result = new ArrayList<>();
                        //递归查询包含搜索关键字的节点
                        viewModel.recursiveTraversal(viewModel.allCarTreeLiveData.getValue(), result, s, true);
                        viewModel.carTreeLiveData.postValue(result);
                        LogPlus.w(result.size()+"---"+result.toString());
                    } else {
                        viewModel.carTreeLiveData.postValue(viewModel.allCarTreeLiveData.getValue());
                    }
                });

        // Posts code 999 when the first tab is selected and 888 otherwise. What each code triggers
        // is decided by the EventBus subscribers.
        titleBar.rightText.setOnClickListener(view -> {
            if (selectIndex == 0) {
                EventBus.getDefault().post(new ClickEvent(999));
            } else {
                EventBus.getDefault().post(new ClickEvent(888));
            }
        });
    }

    /**
     * Starts at 0, matching the tab the ViewPager shows first, and is updated only by the tab
     * listener.
     */
    private int selectIndex;

    /**
     * On a finger-down, hides the soft keyboard when the focused view is an EditText and the touch
     * lands outside it, then dispatches normally. Other actions go to the window first and fall
     * back to onTouchEvent when no view consumes them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * 判定是否需要隐藏
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Returns true only for an EditText touched outside the box given by its screen position
        // and size. For example, left 40 and width 300 give an x range of 40 to 340, so a touch at
        // x 360 returns true. A null or non-EditText focus returns false.
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的view位置
            v.getLocationOnScreen(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            Log.d( "CarTreeActivity","getLocationOnScreen(): left = " + leftTop[0] + "  top=" + leftTop[1]);
            if (event.getX() < left || event.getX() > left + v.getWidth()
                    || event.getY() < top || event.getY() > top + v.getHeight()) {
                // 点击位置在输入框之外
                return true;
            } else {
                return false;
            }
        }
        return false;
    }
}
