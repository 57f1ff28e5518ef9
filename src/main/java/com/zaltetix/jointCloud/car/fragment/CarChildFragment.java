/*
 * Shows one tab of the vehicle list by filtering the shared list held in MainActivity.mCarDatas by
 * this tab's statue value, then handing the result to CarListAdapter. New data reaches
 * processingData when the tab becomes visible or when a ClickEvent with mAction 1 arrives.
 * Pull-to-refresh asks MainActivity to reload, and the isRefresh and isFirstLoad flags decide
 * whether the next filtered result is shown, dropped, or triggers one more reload. RxBus events
 * with codes 5 and 6 patch single rows in place, the fuel toggle polls its status until it
 * succeeds or gives up, and lock actions go through LockInfoPresenter, which calls back into the
 * View methods here to drive the open-status dialogs.
 */
package com.zaltetix.jointCloud.car.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.lilingke.commonlibrary.ui.fragment.BaseCommonFragment;
import cn.lilingke.commonlibrary.utils.LogPlus;
import cn.lilingke.commonlibrary.utils.RxUtils;
import cn.lilingke.commonlibrary.utils.rv_tool.MyEmptyRecyclerView;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.net.http.BaseApiObserver;
import com.zaltetix.jointCloud.base.net.http.NetworkManager;
import com.zaltetix.jointCloud.car.activity.BindDevicesActivity;
import com.zaltetix.jointCloud.car.activity.CarDetailActivity;
import com.zaltetix.jointCloud.car.activity.VideoMonitorActivity;
import com.zaltetix.jointCloud.car.adapter.CarListAdapter;
import com.zaltetix.jointCloud.car.blemvp.LockInfoContract;
import com.zaltetix.jointCloud.car.blemvp.LockInfoPresenter;
import com.zaltetix.jointCloud.car.dialog.BleOpenStatueDialog;
import com.zaltetix.jointCloud.car.dialog.ChooseOpenTypeDialog;
import com.zaltetix.jointCloud.car.dialog.CommonStatueDialog;
import com.zaltetix.jointCloud.car.dialog.InputPosswordDialog;
import com.zaltetix.jointCloud.car.event.ClickEvent;
import com.zaltetix.jointCloud.car.model.CarListData;
import com.zaltetix.jointCloud.home.activity.ChildLockListActivity;
import com.zaltetix.jointCloud.home.activity.OilActivity;
import com.zaltetix.jointCloud.home.model.CarDetailBean;
import com.zaltetix.jointCloud.home.model.CarNodeBean;
import com.zaltetix.jointCloud.main.activity.MainActivity;
import com.zaltetix.jointCloud.utlis.DialogConfirmListener;
import com.zaltetix.jointCloud.utlis.DialogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarChildFragment extends BaseCommonFragment implements LockInfoContract.View {

    @BindView(R.id.rv_list)
    MyEmptyRecyclerView rvList;
    @BindView(R.id.sm_layout)
    SmartRefreshLayout smLayout;
    @BindView(R.id.empty_ly)
    FrameLayout emptyLy;
    private CarListAdapter mAdapter;

    /**
     * Holds the last filtered list that processingData handed to the adapter; it is cleared and
     * refilled together with setNewData.
     */
    List<CarListData> mCarList = new ArrayList<>();

    /**
     * Tab selector read from the "statue" argument in onViewCreated, so it stays 0 until then. Tab
     * 0 shows every row, tab 1 shows statueType 2 to 4, and tabs 2 to 5 show only rows whose
     * statueType equals the tab number.
     */
    private int statue;

    private LockInfoContract.Presenter mPresenter;

    //打开方式选择弹窗
    private ChooseOpenTypeDialog mOpenTypeDialog;
    //下发开门进度弹窗
    private BleOpenStatueDialog mOpenStatueDailog;

    //下发开门结果弹窗
    private CommonStatueDialog mCommonStatueDialog;

    //输入密码弹窗
    private InputPosswordDialog mInputPosswordDialog;

    /**
     * When false, the next processingData result is dropped and the flag goes back to true. The
     * RxBus handlers clear it before patching one row, so the next list delivery does not replace
     * that row's change; the refresh listener sets it back to true.
     */
    private boolean isRefresh = true;

    private MainActivity mainActivity;

    /**
     * Packs the tab selector under the "statue" key, which onViewCreated reads back.
     */
    public static Fragment newIntent(int statue) {
        Fragment fragment = new CarChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("statue", statue);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogPlus.d("setUserVisibleHint " + statue + " == " + isVisibleToUser);
        // EventBus registration follows visibility, so only the visible tab receives ClickEvent.
        // On becoming visible, the tab at once filters whatever MainActivity already holds;
        // mainActivity is only set in onViewCreated, so a hint that arrives before the view exists
        // skips that step.
        if (getUserVisibleHint()) {
            EventBus.getDefault().register(this);
            if (mainActivity != null && mainActivity.mCarDatas != null) {
                try {
                    processingData(mainActivity.mCarDatas);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onclickEvent(ClickEvent event) {
        // Only mAction 1 is handled. An event statue of 101 stops the spinner and shows the
        // refresh-failed toast without touching the list.
        if (event.mAction == 1) {
            if (event.statue == 101) {
                if (smLayout != null) smLayout.finishRefresh();
                showToast(getString(R.string.refreshdata_failed));
            } else {
                // On the "all" tab, if no entry has a statueType other than -1 (or the list is
                // empty) and no refresh is already showing, mark isFirstLoad and start the refresh
                // animation. processingData then sees Refreshing plus isFirstLoad, asks for one
                // more refresh and drops this result.
                if (statue == 0) {
                    if (!checkData(this.mainActivity.mCarDatas)) {
                        if (smLayout != null && smLayout.getState() != RefreshState.Refreshing) {
                            isFirstLoad = true;
                            smLayout.autoRefreshAnimationOnly();
                        }
                    }
                }
                try {
                    processingData(mainActivity.mCarDatas);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns true at the first entry whose statueType is not -1. Example: types [-1, -1] give
     * false, [-1, 3] give true, and an empty list gives false.
     */
    private boolean checkData(List<CarListData> mCarDatas) {
        for (CarListData datum : mCarDatas) {
            if (datum.statueType != -1) return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_child;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter and all four dialogs are built here, before initRecycle wires the row
        // buttons that use them.
        mPresenter = new LockInfoPresenter(this);
        mOpenTypeDialog = new ChooseOpenTypeDialog(getActivity());
        mOpenStatueDailog = new BleOpenStatueDialog(getActivity());
        mCommonStatueDialog = new CommonStatueDialog(getActivity());
        mInputPosswordDialog = new InputPosswordDialog(getActivity());
        statue = getArguments().getInt("statue");
        // Assumes the host is MainActivity; its mCarDatas, refreshData, dialogs and current page
        // are used throughout.
        mainActivity = (MainActivity) getActivity();
        initRecycle();

        // Code 5 carries an FGUID: the first adapter row whose carInfo has that FGUID is marked
        // unbound, its ID, carInfo.ID and TName are cleared, and only that row is redrawn. Code 6
        // re-fetches the one device with that FGUID through queryAdminVehicleTree.
        initRxBus(event -> {
            if (event.getEventCode() == 5) {
                isRefresh = false;
                String FGuid = event.getData();
                if (mAdapter != null && mAdapter.getData() != null) {
                    List<CarListData> listData = mAdapter.getData();
                    for (int i = 0; i < listData.size(); i++) {
                        CarDetailBean bean = listData.get(i).carInfo;
                        if (bean != null && bean.FGUID.equals(FGuid)) {
                            listData.get(i).setBind(false);
                            listData.get(i).ID = null;
                            listData.get(i).carInfo.ID = null;
                            listData.get(i).carInfo.TName = null;
                            mAdapter.notifyItemChanged(i);
                            return;
                        }
                    }
                }
            } else if (event.getEventCode() == 6) {
                isRefresh = false;
                queryAdminVehicleTree(event.getData());
            }
        });
    }


    private void initRecycle() {
        mAdapter = new CarListAdapter(getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(mAdapter);
        // The empty layout is shown in place of the list whenever the adapter has no rows.
        rvList.setEmptyView(emptyLy);
        smLayout.setEnableNestedScroll(true);
        smLayout.setOnRefreshListener(refreshLayout -> {
            // Marks the coming MainActivity reload as one that processingData should apply to the
            // list.
            isRefresh = true;
            mainActivity.refreshData();
        });
        // A failed item lookup, a fast repeat click or a null item ends the handler before any
        // action. The value of which then selects the row action.
        mAdapter.setOnButtonActionListener((which, position) -> {
            CarListData item;
            try {
                item = (CarListData) mAdapter.getItem(position);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            if (isFastClick()) return;
            if (item == null) return;
            switch (which) {
                case 4://开关锁
                    LogPlus.e("item == " + item.toString());
                    mOpenTypeDialog.setSupperType(item.FBle, item.FClassify);
                    // Dialog choice 1 sends onClickOpenDoor with type 2 and choice 2 with type 3;
                    // any other choice does nothing.
                    mOpenTypeDialog.show((int position1) -> {
                        LogPlus.e("positon == " + position1);
                        if (position1 == 1) {
                            mPresenter.onClickOpenDoor(2, item.carInfo.GUID);
                        } else if (position1 == 2) {
                            mPresenter.onClickOpenDoor(3, item.carInfo.GUID);
                        }
                    });
                    break;
                case 1: //地图页面
                    mainActivity.checkTrack(item.getCarName(), item.carInfo);
                    break;
                case 2:   //车辆详情
                    startActivity(CarDetailActivity.newIntent(getActivity(), item.getCarType(), item.carInfo.GUID, item));
                    break;
                case 5://燃油
                    OilActivity.newIntent(getActivity(), item.carInfo);
                    break;
                case 3://儿童锁
                    startActivity(ChildLockListActivity.newIntent(getActivity(), item.carInfo.GUID));
                    break;
                case 6://断油电

                    // The dialog is given the row's current FC value, and only onOk sends the
                    // toggle request.
                    DialogUtils.getInstance().showFuelDialog(getActivity(), item.Vehicle.FC, new DialogConfirmListener() {
                        @Override
                        public void onOk() {
                            openCloseFuel(item, position);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    break;
                case 7://查看监控
                    Intent intent = new Intent(getActivity(), VideoMonitorActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("FGuid", item.carInfo.GUID);
                    bundle.putString("IT_title", item.carInfo.FName);
                    bundle.putString("it_FTypeID", item.carInfo.Type);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                case 8://绑定、解绑
                    startActivity(BindDevicesActivity.newIntent(getActivity(), item.carInfo));
                    break;
            }

        });
    }

    /**
     * Asks the server for the opposite of the row's FC state (FC 1 requests 0, any other value
     * requests 1). On success, num is reset and status polling starts; the waiting dialog shown
     * here is closed by the error path, by polling, or when polling gives up.
     */
    final void openCloseFuel(CarListData item, int pos) {
        mainActivity.showWaitingDialog(R.string.loading_progress, true);
        NetworkManager.getInstance().openCloseFuel(item.carInfo.GUID, item.Vehicle.FC == 1 ? 0 : 1)
                .compose(bindUntilDestroyEvent())
                .subscribe(new BaseApiObserver<Object>() {
                    @Override
                    public void onResult(Object o) {
                        num = 0;
                        queryOpenCloseFuelStatus(item, pos);
                    }

                    @Override
                    public void errorMsg(int code, String msg) {
                        super.errorMsg(code, msg);
                        mainActivity.dismissWaitingDialog();
                    }
                });
    }

    /**
     * Poll counter for queryOpenCloseFuelStatus. It is shared by all rows and reset only when a
     * toggle request succeeds.
     */
    private int num = 0;

    private void queryOpenCloseFuelStatus(CarListData item, int pos) {
        // The counter is incremented before the check. Example: after a reset to 0, calls 1 to 9
        // each send a status query, and the tenth call ends polling with the failure toast, so at
        // most nine queries go out.
        if (++num == 10) {
            mainActivity.dismissWaitingDialog();
            showToast(getString(R.string.Modify_Failed));
            return;
        }
        NetworkManager.getInstance().queryOpenCloseFuelStatus(item.carInfo.GUID, item.Vehicle.FC == 1 ? 0 : 1)
                .compose(bindUntilDestroyEvent())
                .subscribe(new BaseApiObserver<Object>(false) {
                    @Override
                    public void onResult(Object o) {
                        // Flips the local FC by the same rule used for the request, so the redrawn
                        // row shows the new state without reloading the whole list.
                        item.Vehicle.FC = item.Vehicle.FC == 1 ? 0 : 1;
                        mAdapter.notifyItemChanged(pos);
                        showOneToast(getString(R.string.Modify_Success));
                        mainActivity.dismissWaitingDialog();
                    }

                    @Override
                    public void errorMsg(int code, String msg) {
                        super.errorMsg(code, msg);
                        // Error code 109 schedules another status query after two seconds. Any
                        // other code shows the server message and closes the waiting dialog, which
                        // ends polling.
                        if (code == 109) {
                            Observable.timer(2, TimeUnit.SECONDS).compose(RxUtils.io2Main())
                                    .compose(bindUntilDestroyEvent())
                                    .subscribe(aLong -> queryOpenCloseFuelStatus(item, pos));
                        } else {
                            showOneToast(msg);
                            mainActivity.dismissWaitingDialog();
                        }
                    }
                });
    }

    /**
     * 作用：查询车辆列表数据
     * FGUID：车辆/设备FGUID号码
     */
    private void queryAdminVehicleTree(String FGUID) {
        LogPlus.d("queryAdminVehicleTree>>>>1");
        // The waiting dialog is shown only when this tab is MainActivity's current page; dismiss()
        // applies the same check, so hidden tabs leave the dialog alone.
        if (mainActivity.getCurrentPage() == statue) {
            mainActivity.showWaitingDialog(true);
        }
        NetworkManager.getInstance().queryAdminVehicleTree()
                .compose(bindUntilDestroyEvent())
                .subscribe(new BaseApiObserver<List<CarNodeBean>>() {
                    @Override
                    public void onResult(List<CarNodeBean> carGroupeBeans) {
                        List<CarDetailBean> carlistAll = new ArrayList<>();
                        StringBuilder stringBuilder = new StringBuilder();
                        mainActivity.recursiveTraversal(carGroupeBeans, carlistAll, stringBuilder);//递归遍历组织结构 获取所有设备
                        // The first tree entry whose FGUID matches and whose GUID is not empty
                        // moves on to getCarInfo, which then closes the dialog. If no entry
                        // matches, the dialog is closed here.
                        for (CarDetailBean carDetailBean : carlistAll) {
                            if (FGUID.equals(carDetailBean.FGUID)) {
                                if (!TextUtils.isEmpty(carDetailBean.GUID)) {
                                    getCarInfo(carDetailBean);
                                    return;
                                }
                            }
                        }
                        dismiss();
                    }

                    @Override
                    public void errorMsg(int code, String msg) {
                        dismiss();
                    }
                });
    }

    private void dismiss() {
        if (mainActivity.getCurrentPage() == statue) {
            mainActivity.dismissWaitingDialog();
        }
    }

    /**
     * Starts from an unbound record that carries only the tree entry's ID. If the server returns
     * any rows, the first one replaces it and is marked bound. The record then takes the tree
     * entry as carInfo and replaces the adapter row with the same FGUID; if no row matches, the
     * record is dropped and only the dialog closes.
     */
    private void getCarInfo(final CarDetailBean carDetailBean) {
        NetworkManager.getInstance().getCarInfo(carDetailBean.GUID)
                .compose(bindUntilDestroyEvent())
                .subscribe(new BaseApiObserver<List<CarListData>>() {
                    @Override
                    public void onResult(List<CarListData> data) {
                        CarListData carListData = new CarListData();
                        carListData.ID = carDetailBean.ID;
                        carListData.setBind(false);
                        if (data.size() > 0) {
                            carListData = data.get(0);
                            carListData.setBind(true);
                        }
                        List<CarListData> listData = mAdapter.getData();
                        for (int i = 0; i < listData.size(); i++) {
                            CarDetailBean bean = listData.get(i).carInfo;
                            carListData.carInfo = carDetailBean;
                            LogPlus.d("queryAdminVehicleTree>>>>4>>>>" + carDetailBean.toString());
                            LogPlus.d("queryAdminVehicleTree>>>>6>>>>" + carListData.toString());
                            if (bean != null && bean.FGUID.equals(carListData.carInfo.FGUID)) {
                                LogPlus.d("queryAdminVehicleTree>>>>5>>>>" + i + ">>>>" + carListData.toString());
                                listData.set(i, carListData);
                                mAdapter.notifyItemChanged(i);
                                dismiss();
                                return;
                            }
                        }
                        dismiss();
                    }

                    @Override
                    public void errorMsg(int code, String msg) {
                        dismiss();
                    }
                });
    }

    /**
     * Filtering runs on the io scheduler and the list is delivered on the main thread. An error is
     * logged and stops the refresh spinner.
     */
    private synchronized void processingData(List<CarListData> datas) {
        Log.d("processingData", datas.toString());
        if (this.mainActivity.mCarGuid != null) LogPlus.e("datas == " + this.mainActivity.mCarGuid.toString());
        if (datas == null) return;
        // A row is removed first when mainActivity.mCarGuid is non-null and lacks the row's FGUID,
        // then the tab rule applies. Example: tab 1 keeps statueType 2, 3 and 4; tab 3 keeps only
        // 3; a statue outside 0 to 5 keeps nothing.
        Flowable.fromIterable(datas)
                .filter(item -> {
                    if (mainActivity.mCarGuid != null && !mainActivity.mCarGuid.contains(item.carInfo.FGUID))
                        return false;
                    if (statue == 0) {
                        return true;
                    } else if (statue == 1 && (item.statueType >= 2 && item.statueType <= 4)) {
                        return true;
                    } else if (statue == 2 && item.statueType == 2) {
                        return true;
                    } else if (statue == 3 && item.statueType == 3) {
                        return true;
                    } else if (statue == 4 && item.statueType == 4) {
                        return true;
                    } else
                        return statue == 5 && item.statueType == 5;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toList()
                .subscribe(list -> {
                    LogPlus.e("datasize == " + list.size());
                    Log.d("processingData2", list.toString());
                    // Order matters. During a visible refresh, a pending isFirstLoad triggers one
                    // more reload and drops this result; otherwise the spinner stops. Next, a
                    // cleared isRefresh drops this one result. Only after both checks is the
                    // adapter's list replaced.
                    if (smLayout != null && smLayout.getState() == RefreshState.Refreshing) {
                        if (isFirstLoad) {
                            mainActivity.refreshData();
                            isFirstLoad = false;
                            return;
                        } else smLayout.finishRefresh();
                    }
                    if (!isRefresh) {
                        isRefresh = true;
                        return;
                    }
                    mCarList.clear();
                    mCarList.addAll(list);
                    mAdapter.setNewData(list);
                    return;
                }, throwable -> {
                    throwable.printStackTrace();
                    if (smLayout != null) smLayout.finishRefresh();
                });
    }

    @Override
    public void showBleWaitDialog() {
        mOpenStatueDailog.show();
    }

    @Override
    public void showToastVlaue(String msg) {
        showToast(msg);
    }

    @Override
    public void setBleWaitDialogTxt(String txt) {

    }

    @Override
    public void dismissBleWaitDialog() {
        mOpenStatueDailog.dismiss();

    }

    @Override
    public void showToastVlaue(int strid) {

    }

    /**
     * Maps presenter states to dialogs. Types 0 and 1 set progress stages 1 and 2. Types 2 to 5
     * close the progress dialog and show a result message with an icon. Type 6 asks for a password
     * and passes it to onClickOpenDoorByPw. Type 7 moves to stage 2 only while the progress dialog
     * is showing. Other types are ignored.
     */
    @Override
    public void actionStatueCallback(int type, Object value) {
        if (type == 0) {
            mOpenStatueDailog.setOpenStatue(1);
        } else if (type == 1) {
            mOpenStatueDailog.setOpenStatue(2);
        } else if (type == 2) {
            mOpenStatueDailog.dismiss();
            mCommonStatueDialog.setOpenStatue(this.getActivity().getResources().getString(R.string.ble_unopen), R.mipmap.ic_inform);
        } else if (type == 3) {
            mOpenStatueDailog.dismiss();
            mCommonStatueDialog.setOpenStatue(this.getActivity().getResources().getString(R.string.device_not_find), R.mipmap.ic_inform);
        } else if (type == 4) {
            mOpenStatueDailog.dismiss();
            mCommonStatueDialog.setOpenStatue(getString(R.string.stop_unlock), R.mipmap.ic_red_close);
        } else if (type == 5) {
            //规则不支持
            mOpenStatueDailog.dismiss();
            mCommonStatueDialog.setOpenStatue(this.getActivity().getResources().getString(R.string.operation_not_supported), R.mipmap.ic_inform);
        } else if (type == 6) {
            //输入密码
            mOpenStatueDailog.dismiss();
            mInputPosswordDialog.show((int position1, String psw) -> mPresenter.onClickOpenDoorByPw(psw));

        } else if (type == 7) {
            //app下发
            if(mOpenStatueDailog.isShowing()){
                mOpenStatueDailog.setOpenStatue(2);
            }
        }
    }

    @Override
    public void sendOpenLockorderDialog() {

    }

    @Override
    public void dismissOpenLockorderDialog() {

    }

    @Override
    public void actionDataCallback(String data) {

    }


    @Override
    public FragmentActivity getBaseActivity() {
        return getActivity();
    }


    /**
     * Set by onclickEvent on tab 0 when no row has a known statueType. It is used once in
     * processingData, which then asks for one more reload instead of showing the result.
     */
    private boolean isFirstLoad = false;

}
