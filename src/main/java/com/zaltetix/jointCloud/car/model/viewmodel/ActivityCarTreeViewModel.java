/*
 * Loads either a vehicle tree or an asset tree and pushes it to the screen's LiveData fields,
 * reading a locally cached copy first and going to the network only when that copy is empty. The
 * vehicle tree can be cut down to the nodes `LocalFile.recursiveByID` finds for an id, while the
 * asset tree is always published whole. `recursiveTraversal` is a separate name search: it walks a
 * tree, collects the leaf nodes whose car name contains a string, and rewrites their `level`.
 */
package com.zaltetix.jointCloud.car.model.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import cn.lilingke.commonlibrary.okgo.callback.Bean01Callback;
import cn.lilingke.commonlibrary.utils.LogPlus;
import cn.lilingke.commonlibrary.utils.ToastUtil;

import com.zaltetix.jointCloud.MyApplication;
import com.zaltetix.jointCloud.base.net.http.BaseApiObserver;
import com.zaltetix.jointCloud.base.net.http.NetworkManager;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.car.model.viewmodel.singlelivedata.CarTreeLiveData;
import com.zaltetix.jointCloud.car.model.viewmodel.singlelivedata.ChooseActionLiveData;
import com.zaltetix.jointCloud.car.model.viewmodel.singlelivedata.SingleCheckLiveData;
import com.zaltetix.jointCloud.home.HomeApi;
import com.zaltetix.jointCloud.home.model.CarBean;
import com.zaltetix.jointCloud.home.model.CarNodeBean;
import com.zaltetix.jointCloud.utlis.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;

public class ActivityCarTreeViewModel extends ViewModel {

    /**
     * Filled in `setListValue` and `queryAdminDeviceTree` with the same list instance as
     * `allCarTreeLiveData`. This one comes from `CarTreeLiveData.get()`, while
     * `allCarTreeLiveData` is created fresh for each view model.
     */
    public final SingleLiveEvent<List<CarNodeBean>> carTreeLiveData = CarTreeLiveData.get();
    public final SingleLiveEvent<List<CarNodeBean>> allCarTreeLiveData = new SingleLiveEvent<>();
    public final SingleCheckLiveData mSingleCheckLiveData = SingleCheckLiveData.get();
    public final ChooseActionLiveData mChooseActionLiveData = ChooseActionLiveData.get();

    public void queryAdminVehicleTree(String id) {
        //先查询本地
        List<CarNodeBean> adminVehicleTree = new ArrayList<>(LocalFile.getVehicleTree());
        if (!adminVehicleTree.isEmpty()) {
            setListValue(adminVehicleTree, id);
            return;
        }
        //网络查询
        HomeApi.get().queryAdminVehicleTree(new Bean01Callback<CarBean>() {
            @Override public void onSuccess(CarBean bean) {
                // The result is published before it is saved, and the save is what lets the next
                // call take the cache branch.
                setListValue(bean.FObject, id);
                //保存本地
                LocalFile.setVehicleTree(bean.FObject);
            }

            @Override public void onFailure(String e, Throwable throwable) {
                // On failure only a toast is shown, so neither LiveData changes and observers keep
                // their previous list.
                ToastUtil.showOne(MyApplication.getInstance(), "网络出小差");
            }
        });
    }

    private void setListValue(List<CarNodeBean> list, String id) {
        List<CarNodeBean> filter;
        // A null or empty id publishes the whole tree. Otherwise `filter` starts empty and is
        // filled only by `LocalFile.recursiveByID`.
        if (TextUtils.isEmpty(id)) {
            filter = list;
        } else {
            filter = new ArrayList<>();
            LocalFile.recursiveByID(list, filter, id);
        }
        allCarTreeLiveData.setValue(filter);
        carTreeLiveData.setValue(filter);
    }

    //查询资产车辆
    public void queryAdminDeviceTree() {
        //先查询本地
        List<CarNodeBean> deviceList = new ArrayList<>(LocalFile.getDeviceList());
        if (!deviceList.isEmpty()) {
            allCarTreeLiveData.setValue(deviceList);
            carTreeLiveData.setValue(deviceList);
            return;
        }

        NetworkManager.getInstance().queryAdminAssetTree()
                .subscribe(new BaseApiObserver<List<CarNodeBean>>() {
                    @Override public void onResult(List<CarNodeBean> list) {
                        for (CarNodeBean carNodeBean : list) {
                            // Only top-level nodes are marked, and this happens before saving, so
                            // the cached copy keeps `isCarTree` false.
                            carNodeBean.isCarTree = false;
                        }
                        //设置本地
                        LocalFile.saveDeviceList(list);
                        allCarTreeLiveData.setValue(list);
                        carTreeLiveData.setValue(list);
                    }
                });
    }

    /**
     * 递归查询车辆树
     */
    public void recursiveTraversal(List<CarNodeBean> list, List<CarNodeBean> carTree, String vehicleName, boolean flag) {
        if (list != null) {
            for (CarNodeBean bean : list) {
                if (bean.FNType == 2) {
                    if (bean.FCar != null) {
                        if (bean.getCarName().contains(vehicleName)) {
                            carTree.add(bean);
                        }
                    } else {
                        //FCar 是空的
                        LogPlus.w("为什么是空的");
                        if (bean.getCarName().contains(vehicleName)) {
                            carTree.add(bean);
                        }

                    }
                } else {
                    if (bean.FChild != null) {
                        recursiveTraversal(bean.FChild, carTree, vehicleName, true);
                    }
                }
            }
            for (CarNodeBean bean : carTree) {
                bean.level = flag ? 3 : bean.oldLevel;
            }
        }
    }
}
