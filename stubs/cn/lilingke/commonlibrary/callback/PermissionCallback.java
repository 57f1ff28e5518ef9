/* Replacement for cn.lilingke.commonlibrary (not served): answer of BaseCommonActivity.requestPermission for a whole set of permissions. */
package cn.lilingke.commonlibrary.callback;

public interface PermissionCallback {

    /** Every requested permission is granted. */
    void granted();

    /** Some permissions were refused; they are passed here. Callers that only need granted() may pass a lambda. */
    default void requestFailed(String... permissions) {
    }
}
