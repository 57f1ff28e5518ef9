/*
 * Supplies the company/vehicle tree to observers and searches it by name. queryAdminVehicleTree
 * first reads the tree saved by LocalFile, and asks HomeApi only when that list is empty. A
 * successful reply is saved back to LocalFile, so later calls skip the network. Both paths publish
 * the same list to companyTreeLiveData and allCarTreeLiveData. recursiveTraversal then walks such
 * a list depth-first and collects matching nodes into a list the caller passes in.
 */
package com.zaltetix.jointCloud.home.model.CompanyTreeViewModel;

import androidx.lifecycle.ViewModel;

import cn.lilingke.commonlibrary.okgo.callback.Bean01Callback;
import cn.lilingke.commonlibrary.utils.ToastUtil;

import com.zaltetix.jointCloud.MyApplication;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.car.model.viewmodel.singlelivedata.ChooseActionLiveData;
import com.zaltetix.jointCloud.car.model.viewmodel.singlelivedata.SingleCheckLiveData;
import com.zaltetix.jointCloud.home.HomeApi;
import com.zaltetix.jointCloud.home.model.CarBean;
import com.zaltetix.jointCloud.home.model.CarNodeBean;
import com.zaltetix.jointCloud.home.model.CompanyTreeViewModel.singlelivedata.CompanyTreeLiveData;
import com.zaltetix.jointCloud.utlis.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;

public class ActivityCompanyTreeViewModel extends ViewModel {
    //调度显示树形图数据存储类
    public final SingleLiveEvent<List<CarNodeBean>> companyTreeLiveData= CompanyTreeLiveData.get();
    //车辆管理树形图数据存储类
    public final SingleLiveEvent<List<CarNodeBean>> allCarTreeLiveData=new SingleLiveEvent<>();
    //单选存储类
    public final SingleCheckLiveData mSingleCheckLiveData=SingleCheckLiveData.get();
    //选中，取消，全选，事件存储类
    public final ChooseActionLiveData mChooseActionLiveData=ChooseActionLiveData.get();



    public void queryAdminVehicleTree(){
        // Copies the saved tree into a new ArrayList, so adding or removing entries here leaves
        // the returned list untouched; the node objects themselves are still shared.
        List<CarNodeBean> list=new ArrayList<>( LocalFile.getVehicleTree());
        if(!list.isEmpty()){
            allCarTreeLiveData.setValue(list);
            companyTreeLiveData.setValue(list);
            // Returning here stops a cached tree from also starting a request, so observers get
            // one update rather than two.
            return;
        }

        HomeApi.get().queryAdminVehicleTree(new Bean01Callback<CarBean>() {
            @Override
            public void onSuccess(CarBean bean) {
                allCarTreeLiveData.setValue(bean.FObject);
                companyTreeLiveData.setValue(bean.FObject);
                // The tree is saved only after it is published, so the next call ends at the early
                // return above.
                LocalFile.setVehicleTree(bean.FObject);
            }

            @Override
            public void onFailure(String s, Throwable throwable) {
                // On failure neither LiveData is set, so observers keep whatever tree they last
                // received.
                ToastUtil.showOne(MyApplication.getInstance(),"网络出小差");
            }
        });
    }

    /**
     * Appends to listRe every node with FNType 1 whose FName contains key (case-sensitive), each
     * parent before its descendants; a node of any other FNType is skipped together with its whole
     * subtree. Example: [A(1,"East hub") with child B(1,"East yard"), V(2,"East bus")] and key
     * "East" give [A, B]. An empty key matches every FNType 1 node reached, and a null key throws
     * because String.contains rejects null.
     */
    public void recursiveTraversal(List<CarNodeBean> list,List<CarNodeBean> listRe,String key){
        if(list==null)return;
        for(CarNodeBean carNodeBean:list){
            if(carNodeBean.FNType==1){
                // When child_no_company() returns true, FChild is not descended into, so only this
                // node's own name is tested.
                if(carNodeBean.child_no_company()){
                    if(carNodeBean.FName.contains(key))
                            listRe.add(carNodeBean);
                }else{
                    if(carNodeBean.FName.contains(key))
                        listRe.add(carNodeBean);
                    recursiveTraversal(carNodeBean.FChild,listRe,key);
                }
            }
        }
    }
}
