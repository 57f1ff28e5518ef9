/*
 * Shows a company/vehicle tree in a RecyclerView filled from the view model's companyTreeLiveData
 * and turns the user's choice into a result. Depending on mChooseActionLiveData, it either opens
 * the detail screen for a checked car or sets a value on the CompanyDetailLiveData from get(). In
 * both cases it merges the chosen names or ids into the stored company history and finishes the
 * host activity. Choices arrive as adapter actions or as a ClickEvent with action 999 over
 * EventBus. The subscription is registered in onCreateView and removed in onDestroyView, so events
 * are only received while the fragment has a view.
 */
package com.zaltetix.jointCloud.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lilingke.commonlibrary.utils.GsonUtils;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.car.activity.CarDetailActivity;
import com.zaltetix.jointCloud.car.event.ClickEvent;
import com.zaltetix.jointCloud.home.adapter.CompanyTreeDataBingAdapter;
import com.zaltetix.jointCloud.home.model.CarDetailBean;
import com.zaltetix.jointCloud.home.model.CarNodeBean;
import com.zaltetix.jointCloud.home.model.CompanyTreeViewModel.CompanyTreeViewModel;
import com.zaltetix.jointCloud.home.model.CompanyTreeViewModel.singlelivedata.CompanyDetailLiveData;
import com.licheedev.myutils.LogPlus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompanyNewTreeFragment extends Fragment {

    private CompanyTreeViewModel mViewModel;

    private RecyclerView companyTreeTecycler;
    private CompanyTreeDataBingAdapter mTreeAdapter;

    /**
     * Obtained from CompanyDetailLiveData.get() rather than the view model; every result except
     * opening the detail screen is set on it.
     */
    private CompanyDetailLiveData mLiveData = CompanyDetailLiveData.get();

    public static CompanyNewTreeFragment newInstance() {
        return new CompanyNewTreeFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        return inflater.inflate(R.layout.car_tree_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        companyTreeTecycler = view.findViewById(R.id.car_tree_recycler);
        mViewModel = ViewModelProviders.of(this).get(CompanyTreeViewModel.class);
        companyTreeTecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts empty and reads the single-check flag only once here, so later
        // changes to mSingleCheckLiveData do not reach it.
        mTreeAdapter = new CompanyTreeDataBingAdapter(getActivity(), new ArrayList<>(),mViewModel.mSingleCheckLiveData.getValue());
        companyTreeTecycler.getLayoutManager().setAutoMeasureEnabled(false);
        companyTreeTecycler.setAdapter(mTreeAdapter);

        // Observing with the view lifecycle owner stops updates once the view is destroyed; each
        // emission replaces the adapter's data and is also kept in dataList.
        mViewModel.companyTreeLiveData.observe(getViewLifecycleOwner(), carLiveDataBeans -> {
            LogPlus.e(carLiveDataBeans.toString());
            mTreeAdapter.setNewData(carLiveDataBeans);
            dataList = carLiveDataBeans;
        });
        mTreeAdapter.setOnItemClickListener(new CompanyTreeDataBingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, CompanyTreeDataBingAdapter.BindingHolder itemView, int position) {
            }

        });

        mTreeAdapter.setOnActionListener(new CompanyTreeDataBingAdapter.OnActionListener() {
            @Override
            public void onAction(int number, int position) {
                // Only action number 1 in mode 0 produces a result: the adapter's FCompany and
                // Aguid values are published as a map with the keys company and aguid.
                if (number == 1 && mViewModel.mChooseActionLiveData.getValue() == 0) {

                    mTreeAdapter.getCheckFCar();
                    mTreeAdapter.getFGuid();
                    String fCompany = mTreeAdapter.getFCompany();
                    String aGuid = mTreeAdapter.getAguid();
                    Map map = new HashMap<>();
                    map.put("company", fCompany);
                    map.put("aguid", aGuid);
                    mLiveData.setValue(map);
                    saveHistory(fCompany);
                    getActivity().finish();
                }
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onclickEvent(ClickEvent event) {
        // Events with any other action code are ignored, as are modes other than 0, 1, 3 and 12.
        if (event.mAction == 999) {
            LogPlus.e("statue == "+String.valueOf(mViewModel.mChooseActionLiveData.getValue()));
            if (mViewModel.mChooseActionLiveData.getValue() == 0) {  // 跳转详情界面
                // Mode 0 opens the detail screen for the first checked car only and records its
                // FName in the history.
                List<CarDetailBean> details = mTreeAdapter.getCheckFCar();
                if (!details.isEmpty()) {
                    CarDetailBean carDetailBean = details.get(0);
                    saveHistory(carDetailBean.FName);
                    getActivity().finish();
                    startActivity(CarDetailActivity.newIntent(getActivity(), carDetailBean.getCarType(), carDetailBean.GUID));
                }
            }else if (mViewModel.mChooseActionLiveData.getValue() == 1 || mViewModel.mChooseActionLiveData.getValue() == 3) {
                // Modes 1 and 3 publish the checked FGIds as a plain list; nothing happens when
                // none are checked.
                List<String> details = mTreeAdapter.getCheckFCarFGId();
                if (!details.isEmpty()) {
                    saveHistory(details);
                    getActivity().finish();
                    mLiveData.setValue(details);
                    LogPlus.w(details.toString());
                }
            }else if (mViewModel.mChooseActionLiveData.getValue() == 12){
                // Mode 12 wraps the FGIds in a map under SwitchLockReport; the empty check uses
                // the vehicle GID list, which is otherwise only logged.
                List<String> details = mTreeAdapter.getCheckFCarFVehicleGId();
                List<String> FGIDs = mTreeAdapter.getCheckFCarFGId();
                Map map = new HashMap();
                map.put("SwitchLockReport", FGIDs);
                if (!details.isEmpty()) {
                    saveHistory(FGIDs);
                    getActivity().finish();
                    mLiveData.setValue(map);
                    LogPlus.w(details.toString());
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Latest tree list from companyTreeLiveData; written by the observer and not read elsewhere in
     * this class.
     */
    List<CarNodeBean> dataList = new ArrayList<>();

    /**
     * 合并列表与已有历史，去重后最多保留20条存入公司历史
     */
    private void saveHistory(List<String> history) {
        // There are three cases. If there are 20 or more new entries, the first 20 replace the
        // stored history without removing duplicates. Otherwise the new entries are appended to
        // the stored list, which is walked from its end, keeping the first occurrence of each
        // value until 20 are collected. If nothing is stored, the list is saved as given. Example:
        // stored [A, B] plus [B, C] gives [A, B, B, C], which is saved as [C, B, A].
        String his = LocalFile.getCompanyHistory();
        if (history.size() >= 20) {
            LocalFile.saveCompanyHistory(GsonUtils.toJson(history.subList(0, 20)));
        }else {
            if (!TextUtils.isEmpty(his)) {
                List<String> hiss = GsonUtils.fromJsonList(his);
                hiss.addAll(history);

                HashSet<String> set =new HashSet<>();
                List<String> newList=new ArrayList<>();
                // Walking backwards makes the newest entries win and saves them first, so the
                // stored order is reversed on each pass: [C, B, A] plus [D] is saved as [D, A, B,
                // C].
                for(int i = hiss.size()-1; i >=0; i--) {
                    if(set.add(hiss.get(i))){
                        newList.add(hiss.get(i));
                        if (newList.size() >= 20) {
                            break;
                        }
                    }
                }
                LocalFile.saveCompanyHistory(GsonUtils.toJson(newList));
            }else{
                LocalFile.saveCompanyHistory(GsonUtils.toJson(history));
            }
        }
    }

    /**
     * 存入单个公司名历史，去重后最多保留20条
     */
    private void saveHistory(String company) {
        // Same merge as the list version, for one name: stored [A, B] plus A becomes [A, B, A] and
        // is saved as [A, B]; with nothing stored, a one-element list is saved.
        String his = LocalFile.getCompanyHistory();
        if (!TextUtils.isEmpty(his)) {
            List<String> hiss = GsonUtils.fromJsonList(his);
            hiss.add(company);

            HashSet<String> set =new HashSet<>();
            List<String> newList=new ArrayList<>();
            for(int i=hiss.size()-1; i >=0; i--) {
                if(set.add(hiss.get(i))){
                    newList.add(hiss.get(i));
                    if (newList.size() >= 20) {
                        break;
                    }
                }
            }
            LocalFile.saveCompanyHistory(GsonUtils.toJson(newList));
        }else{
            List<String> newList = new ArrayList<>();
            newList.add(company);
            LocalFile.saveCompanyHistory(GsonUtils.toJson(newList));
        }
    }
}
