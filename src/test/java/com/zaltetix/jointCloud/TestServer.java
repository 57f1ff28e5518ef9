package com.zaltetix.jointCloud;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import cn.lilingke.commonlibrary.okgo.callback.Bean01Callback;

import com.zaltetix.jointCloud.base.http.Urls;
import com.zaltetix.jointCloud.base.net.http.BaseResponse;
import com.zaltetix.jointCloud.base.net.http.NetworkManager;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.main.MainApi;
import com.zaltetix.jointCloud.main.activity.MainActivity;
import com.zaltetix.jointCloud.main.model.CommonParameterBean;
import com.zaltetix.jointCloud.main.model.LoginBean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDateTime;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.Observable;

import cloudserver.CloudServer;

/**
 * Shared test helpers: the stand-in cloud server in this JVM, waiting for answers on the main
 * looper, and a login done the way LoginActivity does it.
 */
public final class TestServer {
    /** The data file's working account, and its expired one. */
    public static final String ACCOUNT = "demo";
    public static final String PASSWORD = "demo123";
    public static final String EXPIRED_ACCOUNT = "expired";
    public static final String EXPIRED_PASSWORD = "old123";

    private TestServer() {
    }

    /**
     * Starts a server on a free port and points the app's login address at it: the property that
     * MyApplication reads for each test, and the address itself for a test whose MyApplication has
     * read it already. Stop the server after use.
     */
    public static CloudServer start() {
        CloudServer server = CloudServer.start(0);
        System.setProperty(MyApplication.LOGIN_URL_PROPERTY, server.loginUrl());
        Urls.URL_LOGIN = server.loginUrl();
        return server;
    }

    /** Idles the main looper (where OkHttp answers are posted) until done holds; fails after 10 s. */
    public static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Runs the main looper with its clock keeping pace with real time (the Bluetooth stand-in
     * answers after delays, the polls on Rx timers) until done holds; fails after 30 s.
     */
    public static void runUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The row view at the position, after laying the list out. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Clicks a view whose listener ButterKnife bound (@OnClick). Its debounce flag is static and is
     * set again by a task on the main looper; a test that ended right after such a click leaves it
     * off for the next tests, so it is set here first.
     */
    public static void click(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Sets the date and the time in the app's picker (TimePickerViewEx's two dialogs), as a user does. */
    public static void pickTime(LocalDateTime time) {
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(time.getYear(), time.getMonthValue() - 1, time.getDayOfMonth());
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        TimePickerDialog clock = (TimePickerDialog) ShadowDialog.getLatestDialog();
        clock.updateTime(time.getHour(), time.getMinute());
        clock.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A Bean01Callback (HomeApi, CarApi, MainApi) that keeps the answer; await() waits for it. */
    public static class Answer<T> extends Bean01Callback<T> {
        public T value;
        /** The raw body of a failure answer (or the error's message). */
        public String failure;
        private boolean done;

        @Override
        public void onSuccess(T response) {
            value = response;
            done = true;
        }

        @Override
        public void onFailure(String message, Throwable error) {
            failure = String.valueOf(message);
            done = true;
        }

        public Answer<T> await() {
            waitFor("an answer", () -> done);
            return this;
        }
    }

    /** The FObject of a NetworkManager call, or an AssertionError with the failure. */
    public static <T> T await(Observable<BaseResponse<T>> call) {
        Object[] answer = new Object[1];
        call.subscribe(r -> answer[0] = r, e -> answer[0] = e);
        waitFor("an answer", () -> answer[0] != null);
        if (answer[0] instanceof Throwable) {
            throw new AssertionError((Throwable) answer[0]);
        }
        BaseResponse<T> response = (BaseResponse<T>) answer[0];
        if (response.getResult() != 200) {
            throw new AssertionError("Result " + response.getResult() + ": " + response.getMessage());
        }
        return response.getFObject();
    }

    /**
     * Logs in with MainApi and keeps the token and base address as LoginActivity does, then
     * rebinds NetworkManager to that address; later HomeApi, CarApi and NetworkManager calls go to
     * the server.
     */
    public static void login(String account, String password) {
        Answer<LoginBean> answer = new Answer<>();
        MainApi.get().login(account, password, answer);
        assertNotNull("login failed: " + answer.await().failure, answer.value);
        LocalFile.saveBaseUrl(answer.value.FObject.get(0).FAPPAddress);
        LocalFile.saveToken(answer.value.FObject.get(0).FTokenID);
        NetworkManager.getInstance().updateApi();
    }

    public static void login() {
        login(ACCOUNT, PASSWORD);
    }

    /**
     * MainActivity as LoginActivity opens it: logged in, the common parameters saved. See
     * {@link #openMain(Intent)}.
     */
    public static ActivityController<MainActivity> openMain() {
        login();
        Answer<CommonParameterBean> parameters = new Answer<>();
        MainApi.get().getCommonParameter(parameters);
        LocalFile.saveParameterData(parameters.await().value.FObject);
        return openMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /**
     * Starts MainActivity from the intent, laid out (its pages created) before it resumes and
     * starts polling, as a device's first frame comes before any answer; returns once the first
     * poll has brought the data's four cars. Destroy it after the test: it observes the
     * process-wide picker result.
     */
    public static ActivityController<MainActivity> openMain(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent)
                .create().start().postCreate(null).visible().resume();
        MainActivity main = controller.get();
        waitFor("the polled cars", () -> main.mCarDatas.size() == 4);
        return controller;
    }

    /** Screens opened through {@link #open} or {@link #opened}, for {@link #closeScreens}. */
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    /** The screen started from the intent and shown, to be closed after the test. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return opened(Robolectric.buildActivity(screen, intent).setup()).get();
    }

    /** Keeps the screen to be closed after the test. */
    public static <T extends Activity> ActivityController<T> opened(ActivityController<T> screen) {
        screens.add(screen);
        return screen;
    }

    /** Closes one screen the test opened, as going back from it does. */
    public static void close(Activity screen) {
        for (Iterator<ActivityController<?>> it = screens.iterator(); it.hasNext(); ) {
            ActivityController<?> opened = it.next();
            if (opened.get() == screen) {
                it.remove();
                opened.pause().stop().destroy();
            }
        }
    }

    /**
     * Destroys the screens the test opened, so none keeps listening to RxBus or to the pickers'
     * result (which goes to the first screen shown).
     */
    public static void closeScreens() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        screens.clear();
        ShadowLooper.idleMainLooper();
    }
}
