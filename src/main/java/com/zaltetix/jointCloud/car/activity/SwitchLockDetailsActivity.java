/*
 * Shows the lock and unlock events of one vehicle, named by the FVGuid extra, as a list, and opens
 * a map screen for a tapped event that has a usable address. onCreate reads the extra, sets up the
 * list and starts the network query. The result fills the shared data list, then each event's
 * coordinates are sent for address lookup, and each address that comes back is written into its
 * row by position. onDestroy stops the address lookups.
 */
package com.zaltetix.jointCloud.car.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.lilingke.commonlibrary.ui.activity.BaseCommonActivity;
import cn.lilingke.commonlibrary.ui.adapter.BaseCommViewHolder;
import cn.lilingke.commonlibrary.ui.widget.TitleBar;
import cn.lilingke.commonlibrary.utils.TimeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.common.ErrorConstant;
import com.zaltetix.jointCloud.base.net.http.BaseApiObserver;
import com.zaltetix.jointCloud.base.net.http.NetworkManager;
import com.zaltetix.jointCloud.car.model.lock_report.LockReportInfoBean;
import com.zaltetix.jointCloud.entities.CoordinateBean;
import com.zaltetix.jointCloud.entities.RouteOpenLockRes;
import com.zaltetix.jointCloud.utlis.CoordinateUtils;

import java.util.ArrayList;
import java.util.List;

public class SwitchLockDetailsActivity extends BaseCommonActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    private String fVGuid;
    private List<RouteOpenLockRes> data = new ArrayList<>();
    /**
     * The adapter is built on the same data list the activity fills, so clearing and refilling
     * data changes what the adapter holds.
     */
    private BaseQuickAdapter<RouteOpenLockRes, BaseCommViewHolder> adapter = new BaseQuickAdapter<RouteOpenLockRes, BaseCommViewHolder>(R.layout.item_switch_lock, data) {
        @Override
        protected void convert(BaseCommViewHolder holder, RouteOpenLockRes bean) {
            // The part before the first T is used as the date in the title; a value with no T puts
            // the whole string there.
            String[] timeList = bean.getFDateTime().split("T");
            holder.setText(R.id.tv_name, bean.getName());
            holder.setText(R.id.tv_location, bean.getAddress());

            // The title is hidden when the open type is -1, and the icon is hidden for any
            // positive type, so it shows only for type 0 or below.
            holder.setGone(R.id.tv_title, bean.getFOpenType() == -1);
            holder.setGone(R.id.img_icon, bean.getFType() > 0);
            holder.setText(R.id.tv_title, timeList[0] + mContext.getString(R.string.open_lock_info));

            // The converted time is split on whitespace and its second piece is shown, so the text
            // must contain at least one whitespace run.
            String[] times = TimeUtil.changeTime(bean.getFDateTime()).split("\\s+");
            holder.setText(R.id.tv_time, times[1]);
            ImageView imageView = holder.getView(R.id.img_icon);
            View view = holder.getView(R.id.view_point);
            // Type 0 is a lock event with red dot, lock text and the icon for code 0, which falls
            // to the default image; any other type is an unlock with green dot and an icon chosen
            // by the open type.
            if (bean.getFType() == 0) {//关锁
                holder.setText(R.id.lock_type, mContext.getResources().getString(R.string.lock));
                view.setBackground(mContext.getResources().getDrawable(R.drawable.shape_oval_red));
                imageView.setImageResource(getImgRid(0));
            } else {//开锁
                holder.setText(R.id.lock_type, mContext.getResources().getString(R.string.unlock));
                view.setBackground(mContext.getResources().getDrawable(R.drawable.shape_oval_green));
                imageView.setImageResource(getImgRid(bean.getFOpenType()));
            }
        }

        // Open types 1 to 4 map to the card, remote, Bluetooth and wire-cut icons named in the
        // inline notes; any other value, 0 included, gets the account icon.
        private int getImgRid(int fType){
            if (fType == 1) {
                return R.mipmap.lock_card_icon;//刷卡开锁
            } else if (fType == 2) {
                return R.mipmap.lock_remote_icon;//遥控开锁
            } else if (fType == 3) {
                return R.mipmap.lock_blue_icon;//蓝牙开锁
            } else if (fType == 4) {
                return R.mipmap.lock_cutting_icon;//剪线开锁
            }
            return R.mipmap.ic_account;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titlebar.leftExit(this);
        // getExtras() must return a bundle, so the launching intent has to carry extras; a missing
        // FVGuid key gives a null id.
        fVGuid = getIntent().getExtras().getString("FVGuid");
        titlebar.titleText.setText(getString(R.string.lock_unlock_details));
        initView();

        queryAlarmCommonData();
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (isFastClick()) return;
            LockReportInfoBean bean = new LockReportInfoBean();
            RouteOpenLockRes res = data.get(position);
            // An empty address, or either placeholder text from ErrorConstant, leaves nothing to
            // locate, so a toast shows the no-address text instead of opening the map.
            if (TextUtils.isEmpty(res.getAddress())
                    || res.getAddress().equals(ErrorConstant.getNoAddress())
                    || res.getAddress().equals(ErrorConstant.getErrorAddress())) {
                showToast(ErrorConstant.getNoAddress());
                return;
            }
            // Copies the fields the map screen needs into a LockReportInfoBean, passed as the
            // alarmCommonInfoData extra.
            bean.setFType(res.getFType());
            bean.setFLatitude(res.getFLatitude());
            bean.setFLongitude(res.getFLongitude());
            bean.setFAssetID(res.getFAssetID());
            bean.setFVehicleName(res.getFVehicleName());
            bean.setFDateTime(res.getFDateTime());
            bean.address = res.getAddress();
            Intent intent = new Intent(this, LockDetailMapActivity.class);
            intent.putExtra("alarmCommonInfoData", bean);
            startActivity(intent);
        });
    }

    private void queryAlarmCommonData() {
        NetworkManager.getInstance().queryRouteOpenLockList(fVGuid)
                .compose(bindUntilDestroyEvent())
                .doOnSubscribe(showLoadingDialog())
                .doAfterTerminate(dismissLoadingDialog())
                .subscribe(new BaseApiObserver<List<RouteOpenLockRes>>() {
                    @Override
                    public void onResult(List<RouteOpenLockRes> response) {
                        // An empty response leaves the previous rows in place; otherwise data is
                        // replaced and redrawn before the address lookup starts.
                        if (!response.isEmpty()) {
                            data.clear();
                            data.addAll(response);
                            adapter.setNewData(data);

                            // Coordinates are listed in response order, so a callback's position
                            // matches the row index in data.
                            List<CoordinateBean> coordinateBeans = new ArrayList<>();
                            for (RouteOpenLockRes res : response) {
                                coordinateBeans.add(new CoordinateBean(res.getFLatitude(), res.getFLongitude(), null));
                            }
                            CoordinateUtils.getInstance().conversion(coordinateBeans, url -> {
                                // Checks that the position is inside data before indexing it; only
                                // that row is redrawn.
                                if (SwitchLockDetailsActivity.this.data.size() <= url.getPosition()) {
                                    return;
                                }
                                data.get(url.getPosition()).setAddress(url.address);
                                adapter.notifyItemChanged(url.getPosition());
                            });
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending address conversions so no callback updates the list after the screen is
        // gone.
        CoordinateUtils.getInstance().stopDisposable();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_switch_lock_details;
    }
}
