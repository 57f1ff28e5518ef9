/* Replacement for cn.lilingke.commonlibrary (not served): base fragment: inflates getLayoutId() and binds ButterKnife in onCreateView, plus waiting dialog, toasts, RxBus and lifecycle helpers. */
package cn.lilingke.commonlibrary.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import cn.lilingke.commonlibrary.ui.WaitingDialog;
import cn.lilingke.commonlibrary.utils.ToastUtil;
import cn.lilingke.commonlibrary.utils.bus.RxBus;
import cn.lilingke.commonlibrary.utils.bus.event.BaseEvent;

import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

public abstract class BaseCommonFragment extends Fragment {

    private static final long FAST_CLICK_MILLIS = 500;
    private static long sLastClickTime;

    /** The host activity, set in onAttach. */
    protected Activity mActivity;

    private final BehaviorSubject<Boolean> mDestroyed = BehaviorSubject.createDefault(false);
    private WaitingDialog mWaitingDialog;

    protected abstract int getLayoutId();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        dismissWaitingDialog();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        mDestroyed.onNext(true);
        super.onDestroy();
    }

    // ---- waiting dialog ----

    public void showWaitingDialog(@StringRes int message, boolean cancelable) {
        if (mWaitingDialog == null) {
            mWaitingDialog = new WaitingDialog(requireActivity());
        }
        mWaitingDialog.show(getString(message), cancelable);
    }

    public void dismissWaitingDialog() {
        if (mWaitingDialog != null) {
            mWaitingDialog.dismiss();
        }
    }

    /** The waiting dialog without text, not cancelable. */
    public void showLoading() {
        if (mWaitingDialog == null) {
            mWaitingDialog = new WaitingDialog(requireActivity());
        }
        mWaitingDialog.show(null, false);
    }

    public void dismissLoading() {
        dismissWaitingDialog();
    }

    // ---- toasts (through the host activity, so a late answer after detach still shows), clicks ----

    public void showToast(String msg) {
        ToastUtil.show(mActivity, msg);
    }

    public void showToast(@StringRes int msg) {
        showToast(mActivity.getString(msg));
    }

    public void showOneToast(String msg) {
        ToastUtil.showOne(mActivity, msg);
    }

    public void showOneToast(@StringRes int msg) {
        showOneToast(mActivity.getString(msg));
    }

    /**
     * True when the previous accepted call was less than 500 ms ago. Static (one clock for all
     * fragments) because a subclass hides it with a static method of its own.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - sLastClickTime < FAST_CLICK_MILLIS) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }

    // ---- Rx ----

    /** Ends the stream when this fragment is destroyed. */
    public <T> ObservableTransformer<T, T> bindUntilDestroyEvent() {
        return upstream -> upstream.takeUntil(mDestroyed.filter(destroyed -> destroyed));
    }

    /** Delivers RxBus BaseEvents to onEvent until this fragment is destroyed. */
    protected void initRxBus(Consumer<BaseEvent<?>> onEvent) {
        RxBus.getDefault().toObservable(BaseEvent.class)
                .compose(bindUntilDestroyEvent())
                .subscribe(event -> onEvent.accept(event));
    }
}
