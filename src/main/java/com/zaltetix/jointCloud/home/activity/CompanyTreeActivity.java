/*
 * Runs a two-tab picker (company tree and history) with a search box that filters the vehicle tree
 * held in the shared ActivityCompanyTreeViewModel. Intent extras set the view model's
 * single-choice flag and action value before the tree query starts. Each text change is pushed
 * into an observable source and throttled to one second. A non-empty query posts a flat list of
 * copied matches to companyTreeLiveData, and an empty one posts the full tree back. A tap outside
 * the focused EditText hides the soft keyboard.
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
import com.zaltetix.jointCloud.home.fragment.CompanyTreeFragment;
import com.zaltetix.jointCloud.home.fragment.HistoryRecodComFragment;
import com.zaltetix.jointCloud.home.model.CarNodeBean;
import com.zaltetix.jointCloud.home.model.CompanyTreeViewModel.ActivityCompanyTreeViewModel;
import com.zaltetix.jointCloud.utlis.CommonObserva;
import com.zaltetix.jointCloud.utlis.MyWatcher;
import com.zaltetix.jointCloud.utlis.SearchEditText;
import com.licheedev.myutils.LogPlus;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CompanyTreeActivity extends BaseCommonActivity {

    private TitleBar titleBar;
    private ActivityCompanyTreeViewModel viewModel;

    /**
     * Position of the tab the user last selected; it stays 0 until the listener below first fires.
     */
    private int selectIndex;
    /**
     * Subscription to the throttled search stream, kept so onDestroy can stop the pipeline
     * together with the activity.
     */
    private Disposable searchDisposable;

    /**
     * afterSetContentView reads these extras back, with defaults of 0 for "statue" and true for
     * "isSingle" when a caller leaves them out.
     */
    public static Intent newIntent(Activity activity,int statue,boolean isSingle){
        Intent intent = new Intent(activity, CompanyTreeActivity.class);
        intent.putExtra("statue",statue);
        intent.putExtra("isSingle",isSingle);
        return intent;
    }

    @Override
    protected void afterSetContentView(Bundle savedInstanceState) {
        super.afterSetContentView(savedInstanceState);
        titleBar = findViewById(R.id.titlebar);
        titleBar.leftExit(this);
        titleBar.titleText.setText(R.string.search);
        titleBar.rightText.setText(R.string.confirm);

        // Scoping the view model to this activity means any fragment that asks for it with the
        // activity as owner gets this same instance.
        viewModel = ViewModelProviders.of(this).get(ActivityCompanyTreeViewModel.class);
        //tab试图
        TabLayout mTabLayout = findViewById(R.id.tablayout);

        ViewPager viewPager = findViewById(R.id.vp_tree);
        String [] titles = new String[]{getString(R.string.company),getString(R.string.histroy_record)};
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new CompanyTreeFragment());
        fragments.add(new HistoryRecodComFragment());
        viewPager.setAdapter(new CommonFragmentAdapter(getSupportFragmentManager(),titles,fragments));
        // With only two pages, a limit of 2 keeps both fragments created while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(2);
        mTabLayout.setupWithViewPager(viewPager);

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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

        // The extras are written into the view model before queryAdminVehicleTree is called.
        viewModel.mSingleCheckLiveData.setValue(getIntent().getBooleanExtra("isSingle",true));
        viewModel.mChooseActionLiveData.setValue(getIntent().getIntExtra("statue",0));
        viewModel.queryAdminVehicleTree();

        SearchEditText etValue = findViewById(R.id.et_value);
        // observa is handed to Observable.create below, so it is the stream's source, and every
        // text change is passed to it through setInfo.
        CommonObserva<String> observa = new CommonObserva<>();
        etValue.addTextChangedListener(new MyWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                observa.setInfo(editable.toString());
            }
        });

        // throttleWithTimeout emits a value only once the text has stayed unchanged for one
        // second, so quickly typing "a" then "ab" runs a single search for "ab".
        searchDisposable = Observable.create(observa).throttleWithTimeout(1, TimeUnit.SECONDS)
                .subscribe(s -> {
                    LogPlus.w(s);

                    if(!TextUtils.isEmpty(s)){
                        List<CarNodeBean> carNodeList = new ArrayList<>();
                        // recursiveTraversal fills carNodeList from the full tree in
                        // allCarTreeLiveData using the query text s.
                        viewModel.recursiveTraversal(viewModel.allCarTreeLiveData.getValue(),carNodeList,s);
                        List<CarNodeBean> carNodes = new ArrayList<>();
                        // The matches are deep-copied so that resetting level and FChild below
                        // changes only the copies and leaves the nodes held in allCarTreeLiveData
                        // untouched.
                        for (CarNodeBean node : carNodeList){
                            carNodes.add((CarNodeBean) cloneObject(node));
                        }

                        // Level 0 and no children turn each match into a flat top-level row.
                        for (CarNodeBean node : carNodes){
                            node.level = 0;
                            node.FChild = null;
                        }
                        // postValue is used because the throttled value arrives on an Rx scheduler
                        // thread rather than the main thread.
                        viewModel.companyTreeLiveData.postValue(carNodes);
                        LogPlus.w(carNodes.size()+"---"+carNodes.toString());
                    }else {
                        // Clearing the box restores the complete, unfiltered tree.
                        viewModel.companyTreeLiveData.postValue(viewModel.allCarTreeLiveData.getValue());
                    }
                });

    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before afterSetContentView has created the
        // subscription.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Makes a deep copy by serializing obj into a byte array and reading a new object graph back,
     * so obj and everything it references must be Serializable, or writeObject throws.
     */
    public Object cloneObject(Object obj) throws Exception
    {

        ByteArrayOutputStream byteOut=new ByteArrayOutputStream();
        ObjectOutputStream objOut=new ObjectOutputStream(byteOut);
        objOut.writeObject(obj);
        ByteArrayInputStream byteIn=new ByteArrayInputStream(byteOut.toByteArray());
        ObjectInputStream objIn=new ObjectInputStream(byteIn);
        return objIn.readObject();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_company_tree;
    }

    /**
     * On ACTION_DOWN the keyboard is hidden when the touch falls outside the focused EditText, and
     * the event still goes through normal dispatch; other actions go to the window first and fall
     * back to onTouchEvent.
     */
    @Override
    public boolean dispatchTouchEvent ( MotionEvent ev ) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService( Context.INPUT_METHOD_SERVICE);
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
     * Returns true only when v is an EditText and the touch point lies outside its on-screen
     * rectangle; for example, a box at left 40, top 300, 600 wide and 120 high spans 40 to 640 by
     * 300 to 420, so a tap at (700, 350) returns true and one at (100, 350) returns false. A null
     * or non-EditText view returns false.
     */
    private boolean isShouldHideInput ( View v, MotionEvent ev ) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationOnScreen(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            Log.d("CarTreeActivity", "getLocationOnScreen():" + " left = " + leftTop[0] + "  top=" + leftTop[1]);
            if (ev.getX() < left || ev.getX() > right || ev.getY() < top || ev.getY() > bottom) {
                return true;
            } else {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            }
        }
        return false;
    }
}
