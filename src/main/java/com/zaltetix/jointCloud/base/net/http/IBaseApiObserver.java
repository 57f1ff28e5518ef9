package com.zaltetix.jointCloud.base.net.http;

/**
 * Hooks BaseApiObserver calls besides onResult: the message of a good answer, a failed Result or
 * a thrown error, and a good answer without FObject.
 */
public interface IBaseApiObserver {

    void onResultMsg(String message, Object data);

    void errorMsg(int errCode, String errMsg);

    void emptyError();
}
