package com.zaltetix.jointCloud;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import cloudserver.CloudServer;

/**
 * The start: runs the stand-in cloud server on this machine, then starts the app the way a
 * launcher would, under Robolectric (the manifest's Application, then its MAIN/LAUNCHER activity),
 * and prints the screen that shows with its visible texts.
 * Not matched by surefire's default includes; run it with  mvn -B test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    private static CloudServer server;

    @BeforeClass
    public static void startServer() {
        // The launch.port system property chooses the port; without it 0 is passed.
        server = CloudServer.start(Integer.getInteger("launch.port", 0));
        System.setProperty(MyApplication.LOGIN_URL_PROPERTY, server.loginUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[launch] application=" + app.getClass().getName() + " server=" + server.baseUrl());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        if (launchers.isEmpty()) {
            throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        }
        // When the manifest declares several launcher activities, the first match is used.
        String activityClass = launchers.get(0).activityInfo.name;
        // FLAG_ACTIVITY_NEW_TASK matches starting the activity from outside any existing task, as
        // a launcher does.
        Intent intent = new Intent(main).setClassName(app, activityClass).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(activityClass);
        // setup() runs create, start, postCreate, resume and visible, so the window's decor view
        // is attached before it is read.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        // Runs work posted to the main looper during startup before the screen is inspected.
        ShadowLooper.idleMainLooper();
        Activity activity = controller.get();
        System.out.println("[launch] screen=" + activity.getClass().getName());
        printTexts(activity.getWindow().getDecorView());
        // Tears the activity down so that it does not outlive the test.
        controller.pause().stop().destroy();
    }

    private static void printTexts(View v) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // An empty field falls back to its hint, so input boxes still print their prompt.
            CharSequence s = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (s != null && s.length() > 0) System.out.println("[launch]   " + s);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) printTexts(g.getChildAt(i));
        }
    }
}
