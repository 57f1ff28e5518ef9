/*
 * Collects a device registration form and submits it as an AssetTypeData through
 * NetworkManager.addAdminAsset. Device types come from a server call on create, and company names
 * come from the local car detail table with duplicates removed by AName. The vehicle is picked in
 * CarTreeActivity and arrives through the shared CarDetailLiveData singleton, while the device id
 * can also be filled from a scan result. Both pick lists open as attached popups. register checks
 * the required fields in order and, on success, clears the form with reset.
 */
package com.zaltetix.jointCloud.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lilingke.commonlibrary.okgo.callback.Bean01Callback;
import cn.lilingke.commonlibrary.ui.activity.BaseCommonActivity;
import cn.lilingke.commonlibrary.ui.widget.TitleBar;
import cn.lilingke.commonlibrary.utils.LogPlus;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.net.http.BaseApiObserver;
import com.zaltetix.jointCloud.base.net.http.NetworkManager;
import com.zaltetix.jointCloud.car.activity.CarTreeActivity;
import com.zaltetix.jointCloud.car.dialog.CommonStatueDialog;
import com.zaltetix.jointCloud.car.model.viewmodel.singlelivedata.CarDetailLiveData;
import com.zaltetix.jointCloud.home.HomeApi;
import com.zaltetix.jointCloud.home.model.CarDetailBean;
import com.zaltetix.jointCloud.home.model.device_register.AssetTypeBean;
import com.zaltetix.jointCloud.home.model.device_register.AssetTypeCallback;
import com.zaltetix.jointCloud.home.model.device_register.AssetTypeData;
import com.zaltetix.jointCloud.main.activity.ScanActivity;
import com.zaltetix.jointCloud.room.manager.AppDaoManager;
import com.zaltetix.jointCloud.utlis.ScreenUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备注册
 */
public class DeviceRegisterActivity extends BaseCommonActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.et_device_id)
    EditText et_devie_id;
    @BindView(R.id.et_device_type)
    TextView spinner_type;
    @BindView(R.id.et_company)
    TextView spinner_company;
    @BindView(R.id.scan)
    ImageView img_scan;
    @BindView(R.id.et_carrige)
    TextView tv_carriage;
    @BindView(R.id.et_sim_card)
    EditText et_sim;
    @BindView(R.id.et_imei)
    EditText et_imei;
    @BindView(R.id.et_desprition)
    EditText et_desprition;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.register)
    TextView tv_register;
    /**
     * Singleton LiveData shared with CarTreeActivity; the vehicle chosen there is delivered to
     * this screen through it.
     */
    private CarDetailLiveData mLiveData = CarDetailLiveData.get();
    /**
     * Kept parallel with assettypeList, so a position picked in the type popup indexes the bean at
     * the same position.
     */
    private List<AssetTypeBean> assetTypeBeanList = new ArrayList<>();
    private List<String> assettypeList = new ArrayList<>();
    /**
     * Company names with no duplicates; carDetailBeanList holds the first CarDetailBean found for
     * each name.
     */
    private List<String> companyList = new ArrayList<>();
    private List<CarDetailBean> carDetailBeanList = new ArrayList<>();
    /**
     * The popup sets this to the chosen company name, the same text as companyName, and it is
     * passed to CarTreeActivity.
     */
    private String selectCompanyID;
    /**
     * String form of the chosen bean's FAssetTypeID; it is sent as the asset type and must be
     * non-empty to register.
     */
    private String deviceType;
    private String companyName;
    public List<String> mCarGuid;
    private CommonStatueDialog commonStatueDialog;
    /**
     * mCarGuids holds the chosen vehicle's FName for display, and mVehicleGuid holds its FGUID,
     * which is sent in the request.
     */
    private String mCarGuids;
    private String mVehicleGuid;
    /**
     * Passed to CarTreeActivity, and the LiveData observer acts only on the value 19, which
     * matches this initial value.
     */
    private int mCurrentPage = 19;
    private boolean isSinglecheck = true;//交通工具单选多选
    AttachPopupView attachPopupView;
    /**
     * Every form input, so reset can blank them all in one loop.
     */
    List<TextView> textViewList = new ArrayList<>();

    @Override
    protected int getLayoutID() {
        return R.layout.activity_device_register;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titlebar.leftExit(this);
        titlebar.titleText.setText(R.string.device_registration);
        // initView runs before initData because it creates commonStatueDialog, which the
        // type-request failure callback uses.
        initView();
        initData();
        initCompany();
        // Observed once; the vehicle chosen in CarTreeActivity is shown on return.
        getSelectData();
    }

    @OnClick({R.id.et_device_type, R.id.et_company, R.id.scan, R.id.et_carrige,R.id.register})
    public void onViewClicked(View view) {
        // A tap that isFastClick reports as a quick repeat is dropped, so a double tap cannot open
        // two popups or send two registrations.
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.et_device_type:
                showSelectList(0);
                break;
            case R.id.et_company:
                showSelectList(1);
                break;
            case R.id.scan:
                // Request code 1001 is the one onActivityResult checks for.
                startActivityForResult(ScanActivity.class, 1001);
                break;
            case R.id.et_carrige:
                // A vehicle can be picked only after a company is chosen; otherwise a failure
                // notice is shown.
                if (TextUtils.isEmpty(companyName)){
                    commonStatueDialog.setOpenStatue(getResources().getString(R.string.select_company),R.mipmap.icon_fail);
                    return;
                }
                startActivity(CarTreeActivity.newIntent(this,
                        mCurrentPage,
                        isSinglecheck,
                        selectCompanyID));
                break;
            case R.id.register:
                register();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * type 0 lists device types and any other value lists companies. The popup width is the
     * longest entry's length times 14 dp, so a longest name of 6 characters gives 84 dp, and an
     * empty list gives 0. Its height is capped at half the screen.
     */
    private void showSelectList(int type) {
        TextView textView = type == 0 ? spinner_type : spinner_company;
        String[] list = type == 0 ? assettypeList.toArray(new String[0]) : companyList.toArray(new String[0]);
        int length = 0;
        for (String s : list) {
            if (s.length() > length) length = s.length();

        }
        attachPopupView = new XPopup.Builder(this).hasShadowBg(false)
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                .atView(textView)
                .maxHeight(ScreenUtil.getScreenHeight(this) / 2)
                .popupWidth(ScreenUtil.dp2px(this,length * 14))
                .popupPosition(PopupPosition.Bottom)
                .positionByWindowCenter(true)
                .asAttachList(list, null,
                        (position, text) -> {
                            textView.setText(text);
                            if (type == 0) {
                                // The position maps into assetTypeBeanList, which relies on it
                                // being aligned with assettypeList.
                                deviceType = String.valueOf(assetTypeBeanList.get(position).getFAssetTypeID());
                            } else {
                                companyName = text;
                                // selectCompanyID still holds the previous choice here, so picking
                                // a different company blanks the vehicle text shown for the
                                // earlier one.
                                if (!text.equals(selectCompanyID)){
                                    tv_carriage.setText("");
                                }
                                selectCompanyID = companyName;
                            }
                        });
        attachPopupView.show();
    }

    /**
     * 车辆编号
     */
    private void getSelectData() {
        // Reacts only while mCurrentPage is 19 and the value is a CarDetailBean; it shows the
        // vehicle name and keeps its FGUID for register.
        mLiveData.observe(this, object -> {
            switch (mCurrentPage) {
                case 19:
                    if (object instanceof CarDetailBean) {
                        mCarGuids = ((CarDetailBean) object).FName;
                        mVehicleGuid = ((CarDetailBean) object).FGUID;
                        tv_carriage.setText(mCarGuids);
                        if (mCarGuid!=null){
                            tv_carriage.setText(mCarGuids);
                            LogPlus.i("AlarmReportActivity_mCarGuid", mCarGuid.toString());
                        }
                    }
                    break;
            }
        });
    }


    private void initView() {
        commonStatueDialog = new CommonStatueDialog(this);
        et_desprition.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the current length against 200, for example "57/200" after 57 characters.
                tvTip.setText(charSequence.length()+"/"+200);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The EditTexts fit in this list because EditText extends TextView.
        textViewList.add(et_devie_id);
        textViewList.add(spinner_type);
        textViewList.add(spinner_company);
        textViewList.add(tv_carriage);
        textViewList.add(et_sim);
        textViewList.add(et_imei);
        textViewList.add(et_desprition);
    }

    /**
     * Blanks every input and the picked values, so the next registration must choose its type,
     * company and vehicle again; the loaded type and company lists are kept.
     */
    private void reset(){
        for (TextView view:textViewList){
            view.setText(null);
        }
        deviceType = null;
        companyName = null;
        selectCompanyID = null;
        mCarGuids = null;
        mVehicleGuid = null;
    }

    /**
     * Reads the local car detail records and keeps the first record for each non-empty AName;
     * records named A, A and B give the list [A, B].
     */
    private void initCompany() {
        List<CarDetailBean> carDetailBeans = AppDaoManager.getInstance().queryAllCarDetailBean();
        companyList.clear();
        for (CarDetailBean carDetail : carDetailBeans) {
            if (!TextUtils.isEmpty(carDetail.AName)) {
                if (!companyList.contains(carDetail.AName)) {
                    companyList.add(carDetail.AName);
                    carDetailBeanList.add(carDetail);
                }
            }
        }
    }

    /**
     * Asynchronous: the type popup stays empty until onSuccess appends the names in the same order
     * as the beans it stores.
     */
    private void initData() {
        HomeApi.get().QueryAdminAssetType(new Bean01Callback<AssetTypeCallback>() {

            @Override
            public void onSuccess(AssetTypeCallback assetTypeCallback) {
                assetTypeBeanList = assetTypeCallback.getFObject();
                for (AssetTypeBean assetTypeBean : assetTypeBeanList) {
                    assettypeList.add(assetTypeBean.getFAssetTypeName());
                }
            }

            @Override
            public void onFailure(String msg, Throwable rawThrowable) {
                commonStatueDialog.setOpenStatue(msg, R.mipmap.icon_fail);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1001 with result code 100 is handled, and the scanned "result_string" extra
        // becomes the device id.
        if (requestCode == 1001 && resultCode == 100) {
            String result = data.getStringExtra("result_string");
            et_devie_id.setText(result);
        }
    }

    /**
     * Stops at the first empty required field (device id, type, company, then vehicle) and shows
     * its message. SIM, IMEI and description are optional and are sent as typed, possibly as empty
     * strings.
     */
    private void register() {
        if(TextUtils.isEmpty(et_devie_id.getText().toString())){
            commonStatueDialog.setOpenStatue(getString(R.string.select_device), R.mipmap.ic_inform);
            return;
        } else if(TextUtils.isEmpty(deviceType)){
            commonStatueDialog.setOpenStatue(getString(R.string.select_device_Type), R.mipmap.ic_inform);
            return;
        }else if(TextUtils.isEmpty(companyName)){
            commonStatueDialog.setOpenStatue(getString(R.string.select_company), R.mipmap.ic_inform);
            return;
        }else if(TextUtils.isEmpty(tv_carriage.getText().toString())){
            commonStatueDialog.setOpenStatue(getString(R.string.select_vehicle), R.mipmap.ic_inform);
            return;
        }
        // Looks up a record by company name to supply the agent GUID for the request.
        CarDetailBean carDetailBean=AppDaoManager.getInstance().queryCarDetailBeanByAname(companyName);
        AssetTypeData assetTypeData = new AssetTypeData();
        assetTypeData.setFAgentGUID(carDetailBean.AGUID);
        assetTypeData.setFAssetID(et_devie_id.getText().toString());
        assetTypeData.setFAssetTypeID(deviceType);
        assetTypeData.setFVehicleGUID(mVehicleGuid);
        assetTypeData.setFSIMNumber(et_sim.getText().toString());
        assetTypeData.setFIMEI(et_imei.getText().toString());
        assetTypeData.setFDescription(et_desprition.getText().toString());
        // The loading dialog is shown on subscribe and dismissed after the request ends, whether
        // it succeeds or fails.
        NetworkManager.getInstance().addAdminAsset(assetTypeData)
                .doOnSubscribe(showLoadingDialog())
                .doAfterTerminate(dismissLoadingDialog())
                .subscribe(new BaseApiObserver<Object>() {
                    @Override
                    public void onResult(Object result) {
                        commonStatueDialog.setOpenStatue(getString(R.string.success_Resiger), R.mipmap.icon_successful);
                        reset();
                    }
                });
    }

}
