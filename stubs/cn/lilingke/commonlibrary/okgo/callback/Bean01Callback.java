/* Replacement for cn.lilingke.commonlibrary (not served): answer of an OkGoWrapper request, delivered on the main thread. */
package cn.lilingke.commonlibrary.okgo.callback;

public abstract class Bean01Callback<T> {

    /** The body parsed into the requested class; the server's Result was 200. */
    public abstract void onSuccess(T response);

    /** Any other Result (message is the raw body), or a network or parse error (message from the throwable). */
    public abstract void onFailure(String message, Throwable error);

    /** Runs after onSuccess or onFailure. */
    public void onFinish() {
    }
}
