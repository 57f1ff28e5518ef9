/*
 * Shows one page of function tiles in a five-column grid and routes a tap on a tile by its
 * FSolutionID. newIntent packs a page index and the tile list into the fragment arguments, and
 * onViewCreated reads them back and builds the grid, so the fragment expects to be created through
 * newIntent. IDs 1, 2 and 3 switch pages inside the hosting MainActivity through initPageStatue,
 * each other listed ID starts a separate screen, and unlisted IDs do nothing. The host is captured
 * in onCreateView and must be a MainActivity.
 */
package com.zaltetix.jointCloud.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.lilingke.commonlibrary.ui.fragment.BaseCommonFragment;
import cn.lilingke.commonlibrary.utils.LogPlus;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.car.activity.AlarmReportActivity;
import com.zaltetix.jointCloud.car.activity.EventReportActivity;
import com.zaltetix.jointCloud.car.activity.LockReportActivity;
import com.zaltetix.jointCloud.car.activity.SafetyReportActivity;
import com.zaltetix.jointCloud.home.activity.BehavioralActivity;
import com.zaltetix.jointCloud.home.activity.BleOperationActivity;
import com.zaltetix.jointCloud.home.activity.ChildLockActivity;
import com.zaltetix.jointCloud.home.activity.DeviceRegisterActivity;
import com.zaltetix.jointCloud.home.activity.DispatchListActivity;
import com.zaltetix.jointCloud.home.activity.LockPhotosActivity;
import com.zaltetix.jointCloud.home.activity.OilActivity;
import com.zaltetix.jointCloud.home.activity.ParkReportActivity;
import com.zaltetix.jointCloud.home.activity.PwLockManagerActivity;
import com.zaltetix.jointCloud.home.activity.SwitchLockActivity;
import com.zaltetix.jointCloud.home.activity.TemperatureHumidityActivity;
import com.zaltetix.jointCloud.home.activity.TemperatureSensorActivity;
import com.zaltetix.jointCloud.home.activity.TrainNumDistributionActivity;
import com.zaltetix.jointCloud.home.activity.TravelReportDetailActivity;
import com.zaltetix.jointCloud.home.activity.VideoConfigurationActivity;
import com.zaltetix.jointCloud.home.activity.VideoPlaybackActivity;
import com.zaltetix.jointCloud.home.adapter.FunctionAdapter;
import com.zaltetix.jointCloud.home.model.FunctionBean;
import com.zaltetix.jointCloud.main.activity.MainActivity;

import java.util.ArrayList;

public class HomeTitleFragment extends BaseCommonFragment {

    /**
     * Holds 0 until onViewCreated overwrites it from the arguments.
     */
    public int statue = 0;
    /**
     * Injected by ButterKnife from R.id.rv_list, so it can be used only after the view has been
     * bound, which is why initRecycle runs from onViewCreated.
     */
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    private FunctionAdapter mAdapter;
    private MainActivity activity;
    /**
     * The list read from the arguments is handed to the adapter as is, with no copy made here.
     */
    ArrayList<FunctionBean.FunctionData> dataList;

    /**
     * The index is stored under "statue" and the list under "data", the same keys onViewCreated
     * reads back. Because arguments are kept by the fragment framework, both values return when
     * the system recreates the fragment.
     */
    public static Fragment newIntent(int index, ArrayList<FunctionBean.FunctionData> dataList) {
        HomeTitleFragment fragment = new HomeTitleFragment();
        Bundle args = new Bundle();
        args.putInt("statue", index);
        args.putParcelableArrayList("data", dataList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast throws ClassCastException if another activity hosts this fragment. The
        // reference is kept so that the tile handler can call initPageStatue on the host.
        activity = (MainActivity) getActivity();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The default of 1 applies only when the key is absent; newIntent always sets it, so
        // newIntent(2, list) gives statue 2.
        statue = getArguments().getInt("statue", 1);
        dataList = getArguments().getParcelableArrayList("data");
        initRecycle();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_function;
    }

    private void initRecycle() {
        mAdapter = new FunctionAdapter();
        // Five columns per row: for example, 12 tiles lay out as rows of 5, 5 and 2.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 5);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(dataList);
        mAdapter.setOnItemClickListener((viewGroup, view, position) -> {
            // The position indexes the adapter's current data, which is the dataList passed to
            // setNewData above.
            FunctionBean.FunctionData bean = mAdapter.getItem(position);
            // Logging happens before the fast-click check, so taps that are then discarded still
            // appear in the log.
            LogPlus.e("FSolutionID == " + bean.FSolutionID);
            // When isFastClick() reports true, the tap returns before the switch, so it causes no
            // page change and opens no screen.
            if (isFastClick()) return;
            // There is no default branch, so an ID not listed here, such as 69 or 72, is silently
            // ignored.
            switch (bean.FSolutionID) {
                case 1: {
                    // Cases 1 to 3 stay inside MainActivity, passing the tile's ID as the page
                    // argument and 0 as the second argument.
                    activity.initPageStatue(1, 0);
                    break;
                }
                case 2: {
                    activity.initPageStatue(2, 0);
                    break;
                }
                case 3: {
                    activity.initPageStatue(3, 0);
                    break;
                }
                case 59: { // 告警报告
                    // From here on, each case starts a screen with an explicit Intent from the
                    // host activity and no extras, except 93 and 96, which use a factory.
                    startActivity(new Intent(getActivity(), AlarmReportActivity.class));
                    break;
                }
                case 60: { // 温湿度
                    startActivity(new Intent(getActivity(), TemperatureHumidityActivity.class));
                    break;
                }
                case 61: { // 油量
                    startActivity(new Intent(getActivity(), OilActivity.class));
                    break;
                }
                case 62: { // 儿童锁
                    startActivity(new Intent(getActivity(), ChildLockActivity.class));
                    break;
                }
                case 63: { //  停车报告
                    startActivity(new Intent(getActivity(), ParkReportActivity.class));
                    break;
                }
                case 64: { // 行程报告
                    startActivity(new Intent(getActivity(), TravelReportDetailActivity.class));
                    break;
                }
                case 65: { // 锁具报告
                    startActivity(new Intent(getActivity(), LockReportActivity.class));
                    break;
                }
                case 66: { // 事件报告
                    startActivity(new Intent(getActivity(), EventReportActivity.class));
                    break;
                }
                case 67: { // 温度传感器
                    startActivity(new Intent(getActivity(), TemperatureSensorActivity.class));
                    break;
                }
                case 68: { // 密码锁
                    startActivity(new Intent(getActivity(), PwLockManagerActivity.class));
                    break;
                }
                case 70: { // 下单调度
                    startActivity(new Intent(getActivity(), DispatchListActivity.class));
                    break;
                }
                case 71: { // 列车编号分配
                    startActivity(new Intent(getActivity(), TrainNumDistributionActivity.class));
                    break;
                }
                case 73: { // 注册设备
                    startActivity(new Intent(getActivity(), DeviceRegisterActivity.class));
                    break;
                }
                case 76: { // 视频配置
                    startActivity(new Intent(getActivity(), VideoConfigurationActivity.class));
                    break;
                }
                case 77: { // 安全报告
                    startActivity(new Intent(getActivity(), SafetyReportActivity.class));
                    break;
                }
                case 91: { // 行为报告
                    startActivity(new Intent(getActivity(), BehavioralActivity.class));
                    break;
                }
                case 93: {
                    // IDs 93 and 96 open the same BleOperationActivity through its newIntent
                    // factory and differ only in the integer passed: 1 for 93 and 0 for 96.
                    startActivity(BleOperationActivity.newIntent(getActivity(), 1));
                    break;
                }
                case 96: {
                    startActivity(BleOperationActivity.newIntent(getActivity(), 0));
                    break;
                }
                case 98: { // 门锁抓拍
                    startActivity(new Intent(getActivity(), LockPhotosActivity.class));
                    break;
                }
                case 99: { // 开关锁
                    startActivity(new Intent(getActivity(), SwitchLockActivity.class));
                    break;
                }
                case 119: { // 录像回放
                    // This is the last routed ID; the switch body ends after it with nothing else
                    // to handle.
                    startActivity(new Intent(getActivity(), VideoPlaybackActivity.class));
                    break;
                }
            }
        });
    }
}
