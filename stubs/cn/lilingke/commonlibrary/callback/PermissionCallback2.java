/* Replacement for cn.lilingke.commonlibrary (not served): answer of BaseCommonActivity.requestPermission2, once per permission. */
package cn.lilingke.commonlibrary.callback;

public interface PermissionCallback2 {

    void granted(String permission);

    void requestFailed(String permission);
}
