/* Replacement for cn.lilingke.commonlibrary (not served): base activity: sets getLayoutID() as content and binds ButterKnife before the subclass's onCreate body, plus waiting dialog, toasts, permissions, RxBus, camera and lifecycle helpers. */
package cn.lilingke.commonlibrary.ui.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import cn.lilingke.commonlibrary.callback.PermissionCallback;
import cn.lilingke.commonlibrary.callback.PermissionCallback2;
import cn.lilingke.commonlibrary.callback.TakePhotoCallback;
import cn.lilingke.commonlibrary.ui.WaitingDialog;
import cn.lilingke.commonlibrary.utils.ToastUtil;
import cn.lilingke.commonlibrary.utils.bus.RxBus;
import cn.lilingke.commonlibrary.utils.bus.event.BaseEvent;

import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseCommonActivity extends AppCompatActivity {

    private static final long FAST_CLICK_MILLIS = 500;

    private final BehaviorSubject<Boolean> mDestroyed = BehaviorSubject.createDefault(false);
    private final SparseArray<Object> mPermissionCallbacks = new SparseArray<>();
    private int mNextPermissionCode = 0x100;
    private WaitingDialog mWaitingDialog;
    private long mLastClickTime;

    private TakePhotoCallback mTakePhotoCallback;
    private int mTakePhotoCode;
    private Uri mPhotoUri;

    protected abstract int getLayoutID();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutID());
        ButterKnife.bind(this);
        afterSetContentView(savedInstanceState);
    }

    /** Runs once the content view is set and bound, before the subclass's onCreate body. */
    protected void afterSetContentView(Bundle savedInstanceState) {
    }

    @Override
    protected void onDestroy() {
        mDestroyed.onNext(true);
        dismissWaitingDialog();
        super.onDestroy();
    }

    public BaseCommonActivity getActivity() {
        return this;
    }

    // ---- waiting dialog ----

    public void showWaitingDialog(boolean cancelable) {
        showWaitingDialog((String) null, cancelable);
    }

    public void showWaitingDialog(@StringRes int message, boolean cancelable) {
        showWaitingDialog(getString(message), cancelable);
    }

    public void showWaitingDialog(String message, boolean cancelable) {
        if (mWaitingDialog == null) {
            mWaitingDialog = new WaitingDialog(this);
        }
        mWaitingDialog.show(message, cancelable);
    }

    public void dismissWaitingDialog() {
        if (mWaitingDialog != null) {
            mWaitingDialog.dismiss();
        }
    }

    /** The waiting dialog while logging in (no text, as the app's language is unknown here); dismissWaitingDialog closes it. */
    public void showLoginDialog(boolean cancelable) {
        showWaitingDialog(cancelable);
    }

    /** For doOnSubscribe: shows the waiting dialog on the main thread. */
    public Consumer<Disposable> showLoadingDialog() {
        return disposable -> runOnUiThread(() -> showWaitingDialog(false));
    }

    /** For doAfterTerminate: dismisses the waiting dialog on the main thread. */
    public Action dismissLoadingDialog() {
        return () -> runOnUiThread(this::dismissWaitingDialog);
    }

    // ---- toasts, clicks, navigation ----

    public void showToast(String msg) {
        ToastUtil.show(this, msg);
    }

    public void showToast(@StringRes int msg) {
        showToast(getString(msg));
    }

    /** Replaces the toast shown last by showOneToast. */
    public void showOneToast(String msg) {
        ToastUtil.showOne(this, msg);
    }

    public void showOneToast(@StringRes int msg) {
        showOneToast(getString(msg));
    }

    /** True when the previous accepted call was less than 500 ms ago. */
    public boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - mLastClickTime < FAST_CLICK_MILLIS) {
            return true;
        }
        mLastClickTime = now;
        return false;
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    // ---- Rx ----

    /** Ends the stream when this activity is destroyed. */
    public <T> ObservableTransformer<T, T> bindUntilDestroyEvent() {
        return upstream -> upstream.takeUntil(mDestroyed.filter(destroyed -> destroyed));
    }

    /** Delivers RxBus BaseEvents to onEvent until this activity is destroyed. */
    protected void initRxBus(Consumer<BaseEvent<?>> onEvent) {
        RxBus.getDefault().toObservable(BaseEvent.class)
                .compose(bindUntilDestroyEvent())
                .subscribe(event -> onEvent.accept(event));
    }

    // ---- permissions ----

    /** granted() at once if all are held, else asks for the missing ones and answers in onRequestPermissionsResult. */
    public void requestPermission(PermissionCallback callback, String... permissions) {
        String[] missing = missingPermissions(permissions);
        if (missing.length == 0) {
            callback.granted();
        } else {
            askPermissions(callback, missing);
        }
    }

    /** Answers per permission: held ones at once, the others after asking. */
    public void requestPermission2(PermissionCallback2 callback, String... permissions) {
        String[] missing = missingPermissions(permissions);
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                callback.granted(permission);
            }
        }
        if (missing.length > 0) {
            askPermissions(callback, missing);
        }
    }

    private String[] missingPermissions(String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }

    private void askPermissions(Object callback, String[] permissions) {
        int requestCode = mNextPermissionCode++;
        mPermissionCallbacks.put(requestCode, callback);
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Object callback = mPermissionCallbacks.get(requestCode);
        if (callback == null) {
            return;
        }
        mPermissionCallbacks.remove(requestCode);
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            if (callback instanceof PermissionCallback2) {
                if (granted) {
                    ((PermissionCallback2) callback).granted(permissions[i]);
                } else {
                    ((PermissionCallback2) callback).requestFailed(permissions[i]);
                }
            } else if (!granted) {
                denied.add(permissions[i]);
            }
        }
        if (callback instanceof PermissionCallback) {
            // An interrupted request comes back with no permissions and counts as refused.
            if (permissions.length > 0 && denied.isEmpty()) {
                ((PermissionCallback) callback).granted();
            } else {
                ((PermissionCallback) callback).requestFailed(denied.toArray(new String[0]));
            }
        }
    }

    // ---- camera ----

    /**
     * Opens the camera at once. The photo goes to a new MediaStore image (no FileProvider is
     * needed) and is copied into the cache dir; the answer comes in onActivityResult for
     * requestCode.
     */
    public void initTakePhotoManager(Activity activity, int requestCode, TakePhotoCallback callback) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        mPhotoUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        mTakePhotoCallback = callback;
        mTakePhotoCode = requestCode;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mTakePhotoCallback == null || requestCode != mTakePhotoCode) {
            return;
        }
        TakePhotoCallback callback = mTakePhotoCallback;
        mTakePhotoCallback = null;
        File file = new File(getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        if (resultCode == RESULT_OK && mPhotoUri != null && copy(mPhotoUri, file)) {
            callback.success(file.getAbsolutePath(), mPhotoUri);
        } else {
            if (mPhotoUri != null) {
                getContentResolver().delete(mPhotoUri, null, null);
            }
            callback.cancel();
        }
    }

    private boolean copy(Uri from, File to) {
        try (InputStream in = getContentResolver().openInputStream(from);
             OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while (in != null && (n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return in != null;
        } catch (IOException e) {
            return false;
        }
    }
}
