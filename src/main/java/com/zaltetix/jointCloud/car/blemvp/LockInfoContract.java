/*
 * MVP contract for the lock screen: View receives status codes and dialog control, UiAction holds
 * the door and permission actions shared by Presenter and BaseViewState, and Presenter adds id and
 * data-read entry points.
 */
package com.zaltetix.jointCloud.car.blemvp;

public interface LockInfoContract {

    interface View extends BaseActivityView {

        /**
         * BaseViewState passes an integer status code and, for the ELOCK password failure (code
         * 4), a message string; in every other case the object is null.
         */
        void actionStatueCallback(int actionFlag, Object Obj);

        void actionDataCallback(String data);

        void showBleWaitDialog();

        void dismissBleWaitDialog();

        void sendOpenLockorderDialog();

        void dismissOpenLockorderDialog();

        void setBleWaitDialogTxt(String s);
    }

    interface Presenter extends UiAction{

        void initData(String strId);

        String getStrId();

        void onClickOpenDoorByPw(String pw);

        String readDeviceData();


    }

    interface UiAction{
        /**
         * BaseViewState.initBle calls this with true once Bluetooth is supported and enabled.
         */
        void haveRequestPerssion(boolean havaFindDevice);
        void onClickOpenDoor(int loclState,String psw);
        void onClickOpenChildDoor(int childConnectState,String lockNum,String psw);

    }

}
