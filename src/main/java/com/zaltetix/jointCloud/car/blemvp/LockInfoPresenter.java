/*
 * Presenter for the lock screen: it owns a ViewState created with itself and the view, puts the
 * command frame into its sendData and starts its scan. Door actions are forwarded to ViewState,
 * and getStrId returns the id stored by initData.
 */
package com.zaltetix.jointCloud.car.blemvp;

public class LockInfoPresenter implements LockInfoContract.Presenter {
    private String LockId;
    private LockInfoContract.View mView;
    private ViewState mViewState;


    public LockInfoPresenter(LockInfoContract.View view) {
        mView = view;
        mViewState = new ViewState(this,view);
    }

    @Override
    public void haveRequestPerssion(boolean ifHaveIt) {
    }


    @Override
    public void onClickOpenDoorByPw(String password) {
        // The password becomes the last field of the ELOCK frame; ViewState writes it after
        // connecting and negotiating the MTU.
        mViewState.sendData="(700160818000,1,001,ELOCK,5,1,"+password+")";
        mViewState.scan();
        mView.showBleWaitDialog();
    }

    @Override
    public void onClickOpenChildDoor(int loclState,String currentlockNum,String psw) {
        mViewState.onClickOpenChildDoor(loclState,currentlockNum,psw);
    }



    @Override
    public void initData(String assetNumber) {
        LockId = assetNumber;
    }

    @Override
    public String readDeviceData() {
        // Starts a record read by setting the initial request frame and scanning; it always
        // returns an empty string, since results arrive through callbacks.
        mViewState.sendData="(700160818000,1,001,WLNET,11,0,0)";
        mViewState.scan();
        return "";
    }

    @Override
    public String getStrId() {
        return LockId;
    }


    @Override
    public void onClickOpenDoor(int loclState,String psw) {
        mViewState.onClickOpenDoor(loclState,psw);
    }

}
