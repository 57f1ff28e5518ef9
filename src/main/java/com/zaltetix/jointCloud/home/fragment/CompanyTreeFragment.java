/*
 * Shows a company tree in a list, and when a tree entry sends action 1 while the view model's
 * choose-action value is 0, it publishes the chosen company and its aguid, adds them to the local
 * company history and closes the host activity. The view model's companyTreeLiveData feeds both
 * the adapter and the dataList field. The adapter reports the pick through getFGuid, getFCompany
 * and getAguid; when no aguid is given, it is looked up in the local database by FGuid. The
 * company-and-aguid history is kept as a JSON list in LocalFile, newest first and capped at 20.
 * The fragment is registered with EventBus only while its view exists.
 */
package com.zaltetix.jointCloud.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lilingke.commonlibrary.utils.GsonUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.car.event.ClickEvent;
import com.zaltetix.jointCloud.home.adapter.CompanyTreeDataBingAdapter;
import com.zaltetix.jointCloud.home.model.CarDetailBean;
import com.zaltetix.jointCloud.home.model.CarNodeBean;
import com.zaltetix.jointCloud.home.model.CompanyTreeViewModel.CompanyTreeViewModel;
import com.zaltetix.jointCloud.home.model.CompanyTreeViewModel.singlelivedata.CompanyDetailLiveData;
import com.zaltetix.jointCloud.home.model.HistoryCompanyData;
import com.zaltetix.jointCloud.room.manager.AppDaoManager;
import com.licheedev.myutils.LogPlus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompanyTreeFragment extends Fragment {

    private CompanyTreeViewModel mViewModel;
    private CompanyTreeDataBingAdapter mTreeAdapter;
    /**
     * Taken from CompanyDetailLiveData.get() when the fragment is built; the chosen company
     * reaches other code through its value, which is set just before the activity finishes.
     */
    private CompanyDetailLiveData mLiveData = CompanyDetailLiveData.get();
    private RecyclerView companyTreeTecycler;
    /**
     * Latest tree list from the view model, replaced by reference on each emission; it stays empty
     * until the first one arrives.
     */
    List<CarNodeBean> dataList = new ArrayList<>();

    public static CompanyTreeFragment newInstance() {
        return new CompanyTreeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so registration follows the view.
        // EventBus rejects registering the same subscriber twice, so these two calls must stay
        // paired.
        EventBus.getDefault().register(this);
        return inflater.inflate(R.layout.car_tree_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        companyTreeTecycler = view.findViewById(R.id.car_tree_recycler);
        mViewModel = ViewModelProviders.of(this).get(CompanyTreeViewModel.class);
        companyTreeTecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with an empty list and gets the single-check value as it is at this
        // moment; later changes to that live data are not passed to it here.
        mTreeAdapter = new CompanyTreeDataBingAdapter(getActivity(), new ArrayList<>(), mViewModel.mSingleCheckLiveData.getValue());
        companyTreeTecycler.getLayoutManager().setAutoMeasureEnabled(false);
        companyTreeTecycler.setAdapter(mTreeAdapter);
        // Observed with the view's lifecycle owner, so updates stop when the view is destroyed and
        // start again for a new view. The lambda parameter shadows the field, which is why the
        // assignment uses this.dataList.
        mViewModel.companyTreeLiveData.observe(getViewLifecycleOwner(), dataList -> {
            mTreeAdapter.setNewData(dataList);
            this.dataList = dataList;
            LogPlus.e("剔除后数据集合大小：" + dataList.size());
        });
        mTreeAdapter.setOnItemClickListener(new CompanyTreeDataBingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, CompanyTreeDataBingAdapter.BindingHolder holder, int position) {

            }
        });
        mTreeAdapter.setOnActionListener((action, object) -> {
            // Only action 1 in choose-action mode 0 selects a company; any other action or mode
            // does nothing.
            if (action == 1 && mViewModel.mChooseActionLiveData.getValue() == 0) {
                // 判断当前是否有车辆被选中
                mTreeAdapter.getCheckFCar();
                String FGuid = mTreeAdapter.getFGuid();
                String FCompany = mTreeAdapter.getFCompany();
                String Aguid = mTreeAdapter.getAguid();
                // With no aguid from the adapter, the aguid comes from the stored CarDetailBean
                // with the same FGuid. If there is no such record, the pick is dropped and the
                // screen stays open.
                if (Aguid == null) {
                    CarDetailBean carDetailBean = AppDaoManager.getInstance().queryCarDetailBeanByFGuid(FGuid);
                    if (carDetailBean == null) return;
                    Aguid = carDetailBean.AGUID;
                }
                Map<String, String> map = new HashMap<>();
                map.put("company", FCompany);
                map.put("aguid", Aguid);
                // The value is set before finish() so an observer of this live data receives the
                // pick under the keys company and aguid.
                mLiveData.setValue(map);
                // 将对象缓存到本地
                saveHistory(FCompany, Aguid);
                // 退出
                getActivity().finish();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onclickEvent(ClickEvent event) {
        int mAction = event.mAction;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Merges a list of strings into the stored history. With 20 or more new entries, only the
     * first 20 of them are saved and the stored history is not read. Otherwise the new entries are
     * appended after the stored ones, and the walk from the end keeps the last copy of each
     * string, newest first: stored [A,B] plus [B,C] gives [C,B,A], at most 20.
     */
    private void saveHistory(List<String> list) {
        String history = LocalFile.getCompanyHistory();
        //如果保存数量达到20
        if (list.size() >= 20) {
            LocalFile.saveCompanyHistory(GsonUtils.toJson(list.subList(0, 20)));
        } else {
            if (!TextUtils.isEmpty(history)) {
                List<String> temp = GsonUtils.fromJsonList(history);
                temp.addAll(list);
                HashSet<String> set = new HashSet<>();
                List<String> result = new ArrayList<>();
                for (int i = temp.size() - 1; i >= 0; i--) {
                    if (set.add(temp.get(i))) {
                        result.add(temp.get(i));
                        if (result.size() >= 20) {
                            break;
                        }
                    }
                }
                LocalFile.saveCompanyHistory(GsonUtils.toJson(result));
            } else {
                LocalFile.saveCompanyHistory(GsonUtils.toJson(list));
            }
        }
    }

    /**
     * 保存公司历史记录，新记录放在最前
     *
     * @param company 公司名称
     * @param aguid   aguid
     */
    private void saveHistory(String company, String aguid) {
        String history = LocalFile.getCompanyHistory();
        if (TextUtils.isEmpty(history)) {
            List<HistoryCompanyData> companyData = new ArrayList<>();
            companyData.add(new HistoryCompanyData(company, aguid));
            LocalFile.saveCompanyHistory(GsonUtils.toJson(companyData));
        } else {
            // The new pick goes first, then the stored entries are copied except those with the
            // same company, so a repeat moves to the front: stored [X,Y,C] plus C gives [C,X,Y].
            List<HistoryCompanyData> historyCompanyData = new ArrayList<>();
            historyCompanyData.add(new HistoryCompanyData(company, aguid));
            List<HistoryCompanyData> historyData;
            // Stored text that does not parse as a list of HistoryCompanyData is discarded,
            // leaving only the new entry.
            try {
                historyData = new Gson().fromJson(history, new TypeToken<List<HistoryCompanyData>>() {
                }.getType());
            } catch (JsonSyntaxException e) {
                historyData = new ArrayList<>();
            }
            for (HistoryCompanyData datas : historyData) {
                // 跳过重复的公司
                 if (!TextUtils.equals(datas.companyInfo, company)) {
                    historyCompanyData.add(datas);
                }
            }
            //如果保存数量达到20,取前20个数据
            if (historyCompanyData.size() >= 20) {
                historyCompanyData = historyCompanyData.subList(0, 20);
            }
            LocalFile.saveCompanyHistory(GsonUtils.toJson(historyCompanyData));
        }
    }
}
