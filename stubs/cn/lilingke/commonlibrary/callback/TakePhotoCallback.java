/* Replacement for cn.lilingke.commonlibrary (not served): result of BaseCommonActivity.initTakePhotoManager. */
package cn.lilingke.commonlibrary.callback;

import android.net.Uri;

public interface TakePhotoCallback {

    /** path is a readable copy of the photo in the app's cache dir; uri is where the camera wrote it. */
    void success(String path, Uri uri);

    void cancel();
}
