/*
 * Shows the driver tree in a RecyclerView and lets the user pick one car or filter the tree by
 * name. initData fills the list from a local cache and falls back to a network query whose result
 * is cached for next time. allDriverList keeps the full tree so that a search can be undone.
 * ClickEvent messages from EventBus drive the name filter, and picking a car closes the activity
 * and posts the car to CarDetailLiveData. The views must exist before initData runs, because it
 * writes to mTreeAdapter.
 */
package com.zaltetix.jointCloud.car.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lilingke.commonlibrary.ui.fragment.BaseCommonFragment;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.net.http.BaseApiObserver;
import com.zaltetix.jointCloud.base.net.http.NetworkManager;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.car.adapter.DriverDataBingAdapter;
import com.zaltetix.jointCloud.car.dialog.CommonStatueDialog;
import com.zaltetix.jointCloud.car.event.ClickEvent;
import com.zaltetix.jointCloud.car.model.viewmodel.singlelivedata.CarDetailLiveData;
import com.zaltetix.jointCloud.home.model.CarDetailBean;
import com.zaltetix.jointCloud.home.model.CarNodeBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DriverTreeFragment extends BaseCommonFragment {

    private RecyclerView carTreeTecycler;
    private DriverDataBingAdapter mTreeAdapter;
    /**
     * Holds the unfiltered top-level list, used as the source for every search and for restoring
     * the tree when the search text is cleared. It is null until initData has data.
     */
    private List<CarNodeBean> allDriverList;
    /**
     * Obtained through CarDetailLiveData.get() rather than from a view model, so a value set here
     * reaches whatever observes that same instance.
     */
    private CarDetailLiveData mLiveData = CarDetailLiveData.get();

    @Override
    protected int getLayoutId() {
        return R.layout.car_tree_fragment;
    }

    public static DriverTreeFragment newInstance() {
        return new DriverTreeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here for ClickEvent, again in onViewCreated when the view is recreated, and
        // unregistered in onDestroyView.
        EventBus.getDefault().register(this);
    }

    private void initData() {
        // Copies the cached list, not its nodes. A non-empty cache skips the network query
        // entirely.
        List<CarNodeBean> driverList = new ArrayList<>(LocalFile.getDriverTree());
        if (!driverList.isEmpty()) {
            allDriverList = new ArrayList<>(driverList);
            mTreeAdapter.setNewData(driverList);
            return;
        }
        NetworkManager.getInstance().queryAdminDriverTree().subscribe(new BaseApiObserver<List<CarNodeBean>>() {
            @Override
            public void onResult(List<CarNodeBean> carNodeBeans) {
                for (CarNodeBean carNodeBean : carNodeBeans) {
                    // Clears isCarTree on each top-level node only; child nodes keep whatever
                    // value arrived from the server.
                    carNodeBean.isCarTree = false;
                }
                LocalFile.saveDriverTree(carNodeBeans);
                allDriverList = new ArrayList<>(carNodeBeans);
                mTreeAdapter.setNewData(carNodeBeans);
            }
        });

    }

    CommonStatueDialog mCommonStatueDialog;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCommonStatueDialog = new CommonStatueDialog(getActivity());
        // On first creation the instance is already registered from onCreate, and EventBus rejects
        // registering the same subscriber twice, so this only registers for a recreated view.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        carTreeTecycler = view.findViewById(R.id.car_tree_recycler);
        carTreeTecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mTreeAdapter = new DriverDataBingAdapter(getActivity(), new ArrayList<>(), true, true);
        carTreeTecycler.getLayoutManager().setAutoMeasureEnabled(false);
        carTreeTecycler.setAdapter(mTreeAdapter);
        initData();

        // Action 1 is a selection. Only the first checked car is used: it is tagged with Type "1"
        // and published after the activity is told to finish. Any other action, or an empty
        // selection, does nothing.
        mTreeAdapter.setOnActionListener(action -> {
            if (action == 1) {
                List<CarDetailBean> selectCar = mTreeAdapter.getCheckFCar();
                if (!selectCar.isEmpty()) {
                    getActivity().finish();
                    CarDetailBean carDetailBean = selectCar.get(0);
                    carDetailBean.Type = "1";
                    mLiveData.setValue(carDetailBean);
                }
            }
        });


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onclickEvent(ClickEvent event) {
        // Action 7 filters the tree. Empty text restores the full tree; otherwise the matching
        // leaves replace it as one flat list.
        if (event.mAction == 7) {
            if (TextUtils.isEmpty(event.message)) {
                mTreeAdapter.setNewData(allDriverList);
            } else {
                ArrayList<CarNodeBean> searchResult = new ArrayList<>();
                recursiveTraversal(allDriverList, searchResult, event.message, true);
                mTreeAdapter.setNewData(searchResult);
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Makes a deep copy through Java serialization by writing the object graph to a byte array and
     * reading it back. The object and everything it references must be Serializable, or
     * writeObject throws.
     */
    public Object cloneObject(Object object) throws Exception {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(object);
        ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
        ObjectInputStream ois = new ObjectInputStream(bais);
        return ois.readObject();
    }

    /**
     * Flattens the tree into its matching leaves. Nodes with FNType 2 are kept when getCarName
     * contains carCode (case-sensitive), and every other node is descended into through FChild.
     * For example, searching "12" over a group holding "A123" and "B45" returns only the copy of
     * "A123".
     */
    private void recursiveTraversal(List<CarNodeBean> stepBeans, List<CarNodeBean> mStepBeanList, String carCode, boolean aIsExpand) {
        if (stepBeans != null) {
            for (CarNodeBean stepBean : stepBeans) {

                CarNodeBean cacheBean = new CarNodeBean();

                try {
                    // Works on a serialized copy, so the level rewrite below and the result list
                    // never alter the nodes held in allDriverList.
                    cacheBean = (CarNodeBean) cloneObject(stepBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (cacheBean.FNType == 2) {
                    if (cacheBean.FCar != null) {
                        if (cacheBean.getCarName().contains(carCode)) {
                            mStepBeanList.add(cacheBean);
                        }

                    } else {
                        if (cacheBean.getCarName().contains(carCode)) {
                            mStepBeanList.add(cacheBean);
                        }
                    }
                } else {
                    if (cacheBean.FChild != null) {
                        recursiveTraversal(cacheBean.FChild, mStepBeanList, carCode, true);
                    }
                }
            }

            for (CarNodeBean stepbean : mStepBeanList) {
                // Each call rewrites the level of everything collected so far. With aIsExpand
                // true, as in every call shown, all matches end up at level 3 whatever their depth
                // in the tree.
                stepbean.level = aIsExpand ? 3 : stepbean.oldLevel;
            }

        }
    }


}
