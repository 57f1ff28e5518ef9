/*
 * Unwraps each server reply and routes it to exactly one hook: a result code other than 200 shows
 * the message (when isShow is set) and calls errorMsg, 200 with a payload calls onResult then
 * onResultMsg, and 200 with a null payload calls emptyError. Stream errors reach errorMsg with
 * code 0. Subclasses must implement onResult; the other hooks do nothing unless overridden.
 */
package com.zaltetix.jointCloud.base.net.http;

import cn.lilingke.commonlibrary.utils.LogPlus;

import com.zaltetix.jointCloud.utlis.ToastUtils;

import io.reactivex.observers.DisposableObserver;

public abstract class BaseApiObserver<T> extends DisposableObserver<BaseResponse<T>> implements IBaseApiObserver {

    /**
     * Defaults to true, so the no-argument constructor shows failure toasts.
     */
    private boolean isShow = true;

    public BaseApiObserver() {

    }

    /**
     * @param isShow 控制是否需要显示异常消息 true显示 false不显示
     */
    public BaseApiObserver(boolean isShow) {
        this.isShow = isShow;
    }


    @Override
    public void onNext(BaseResponse<T> response) {
        if (response.getResult() != 200) {
            toast(response.getMessage());
            errorMsg(response.getResult(), response.getMessage());
        } else if (response.getFObject() != null) {
            onResult(response.getFObject());
            onResultMsg(response.getMessage(), response.getFObject());
        } else {
            emptyError();
        }
    }

    @Override
    public void onError(Throwable e) {
        toast(e.getMessage());
        LogPlus.e(e.getMessage());
        errorMsg(0, e.getMessage());
    }

    private void toast(String message) {
        if (isShow) {
            ToastUtils.showShortSafe(message);
        }
    }

    private void toast(int resId) {
        ToastUtils.showShortSafe(resId);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onResultMsg(String message, Object data) {

    }

    @Override
    public void errorMsg(int errCode, String errMsg) {

    }

    @Override
    public void emptyError() {

    }

    /**
     * 正确返回数据
     *
     * @param result 返回的数据
     */
    public abstract void onResult(T result);

}
