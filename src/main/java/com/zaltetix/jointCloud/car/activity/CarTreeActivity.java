/*
 * Hosts a two-tab picker whose first tab shows a vehicle tree, or a device tree for status 12 or
 * 14, and whose second tab shows history records, or a driver tree when status is 30. Launch
 * options from the intent are written into the activity-scoped ActivityCarTreeViewModel before the
 * fragments are created. The tree query is posted to run 200 ms after setup. Text typed in the
 * search box goes through a throttled Observable that either filters the cached full tree into
 * carTreeLiveData or, on the driver tab, forwards the text over EventBus. The confirm button also
 * talks to the fragments only through EventBus ClickEvent codes.
 */
package com.zaltetix.jointCloud.car.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.zaltetix.jointCloud.car.fragment.CarTreeFragment;
import com.zaltetix.jointCloud.car.fragment.DriverTreeFragment;
import com.zaltetix.jointCloud.car.fragment.HistoryRecodFragment;
import com.zaltetix.jointCloud.car.model.viewmodel.ActivityCarTreeViewModel;
import com.zaltetix.jointCloud.utlis.CommonObserva;
import com.zaltetix.jointCloud.utlis.MyWatcher;
import com.licheedev.myutils.LogPlus;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class CarTreeActivity extends BaseCommonActivity {

    private TitleBar titleBar;
    private ActivityCarTreeViewModel viewModel;
    /**
     * Action code read from the "statue" extra. It decides the second tab, the label of the first
     * tab and which tree query runs.
     */
    private int status = -1;
    /**
     * Position of the last selected tab, updated only in onTabSelected. It starts at 0, so confirm
     * sends the first-tab event until another tab is picked.
     */
    private int selectIndex;
    private String selectID;
    /**
     * Subscription for the search pipeline. It is disposed in onDestroy so throttled values stop
     * reaching the view model once the activity is gone.
     */
    private Disposable searchDisposable;

    /**
     * The status is stored under the key "statue", which afterSetContentView reads back. A true
     * isSingle hides the confirm button.
     */
    public static Intent newIntent(Activity context, int status, boolean isSingle) {
        Intent intent = new Intent(context, CarTreeActivity.class);
        intent.putExtra("statue", status);
        intent.putExtra("isSingle", isSingle);
        return intent;
    }

    /**
     * Same as the overload above, and also carries selectID, which is passed to
     * queryAdminVehicleTree.
     */
    public static Intent newIntent(Activity context, int status, boolean isSingle,String selectID) {
        Intent intent = new Intent(context, CarTreeActivity.class);
        intent.putExtra("statue", status);
        intent.putExtra("isSingle", isSingle);
        intent.putExtra("selectID",selectID);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        // Stays null if setup never reached the subscription, hence the check.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_car_tree;
    }

    @Override
    protected void afterSetContentView(Bundle savedInstanceState) {
        super.afterSetContentView(savedInstanceState);
        titleBar = findViewById(R.id.titlebar);
        titleBar.leftExit(this);
        titleBar.titleText.setText(R.string.search);
        titleBar.rightText.setText(R.string.confirm);
        boolean isSingle = getIntent().getBooleanExtra("isSingle", false);
        // In single-choice mode the confirm text is hidden.
        if (isSingle) {
            titleBar.showRightText(false);
        } else {
            titleBar.showRightText(true);
        }
        viewModel = ViewModelProviders.of(this).get(ActivityCarTreeViewModel.class);
        status = getIntent().getIntExtra("statue", 0);
        selectID = getIntent().getStringExtra("selectID");

        TabLayout tabLayout = findViewById(R.id.tablayout);
        ViewPager viewPager = findViewById(R.id.vp_tree);

        // Both values are published before the fragments below are built and attached.
        viewModel.mSingleCheckLiveData.setValue(getIntent().getBooleanExtra("isSingle", false));
        viewModel.mChooseActionLiveData.setValue(status);

        String title = getString(R.string.histroy_record);
        Fragment tab2 = new HistoryRecodFragment();
        // Only status 30 replaces the history tab; every other status keeps HistoryRecodFragment.
        if (status == 30){
            title = getString(R.string.Dispatch_Page_Driver);
            tab2 = new DriverTreeFragment();
        }

        String[] titles = new String[]{getString(R.string.carriage),title};
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new CarTreeFragment());
        fragments.add(tab2);

        viewPager.setAdapter(new CommonFragmentAdapter(getSupportFragmentManager(),titles, fragments));
        // A limit equal to the tab count (2) keeps both fragments alive while the user switches
        // between tabs.
        viewPager.setOffscreenPageLimit(titles.length);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectIndex = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Runs on the main thread after a 200 ms delay. For status 12 or 14 it relabels tab 0 and
        // loads devices; otherwise it loads vehicles filtered by selectID.
        new Handler().postDelayed(() -> {
            // Status 12 and 14 show the device tree instead of the vehicle tree
            if (status == 12 ||
                    status == 14 ){
                tabLayout.getTabAt(0).setText(getString(R.string.Title_Device));
                viewModel.queryAdminDeviceTree();
            }else {
                viewModel.queryAdminVehicleTree(selectID);
            }
        },200);

        EditText editText = findViewById(R.id.et_value);
        CommonObserva<String> observa = new CommonObserva<>();
        editText.addTextChangedListener(new MyWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                observa.setInfo(s.toString() );
            }
        });
       // throttleWithTimeout emits only the latest text once one second passes with no new text.
       // For example, typing "a" then "ab" within a second yields a single emission "ab". Emission
       // happens on RxJava's computation scheduler, which is why postValue is used below instead
       // of setValue.
       searchDisposable = Observable.create(observa)
                .throttleWithTimeout(1, TimeUnit.SECONDS)
                .subscribe(value -> {
                    LogPlus.w(value);
                    int currentItem = viewPager.getCurrentItem();
                    // On the driver tab with status 30, the text is sent as ClickEvent code 7
                    // instead of filtering the tree.
                    if (currentItem == 1 && status == 30) {
                        EventBus.getDefault().post(new ClickEvent(7, value));
                    } else {
                        // Non-empty text is searched recursively in the full cached tree; the
                        // matches replace what carTreeLiveData shows.
                        if (!TextUtils.isEmpty(value)) {
                            List list = new ArrayList<>();
                            viewModel.recursiveTraversal(viewModel.allCarTreeLiveData.getValue(), list, value, true);
                            viewModel.carTreeLiveData.postValue(list);
                            LogPlus.w(list.size() + "---" + list.toString());
                        } else {
                            // Empty text restores the full tree.
                            viewModel.carTreeLiveData.postValue(viewModel.allCarTreeLiveData.getValue());
                        }
                    }
                });
        titleBar.rightText.setOnClickListener(v -> {
            // Code 999 is sent while the first tab is selected, and 888 for the second.
            if (selectIndex == 0) {
                EventBus.getDefault().post(new ClickEvent(999));
            } else {
                EventBus.getDefault().post(new ClickEvent(888));
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On touch-down outside the focused EditText, the soft keyboard is hidden; the event then
        // continues through normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go to the window first and fall back to onTouchEvent when nothing there
        // consumed them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }


    /**
     * Returns true only when the focused view is an EditText and the touch point falls outside its
     * on-screen box. Example: for an EditText at left 40, top 200, width 300 and height 50, the
     * box is x 40..340 and y 200..250, so a touch at y 300 returns true.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationOnScreen(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            Log.d("CarTreeActivity", "getLocationOnScreen(): left = " + l[0] + "  top=" + l[1]);
            return event.getX() < left || event.getX() > right
                    || event.getY() < top || event.getY() > bottom;
        }
        return false;
    }
}
