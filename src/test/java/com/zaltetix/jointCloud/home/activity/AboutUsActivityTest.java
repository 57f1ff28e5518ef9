package com.zaltetix.jointCloud.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import cn.lilingke.commonlibrary.utils.bus.RxBus;
import cn.lilingke.commonlibrary.utils.bus.event.BaseEvent;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.utils.LocalFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/** Job 4: the account and version, and logging out (RxBus code 2, on which MainActivity returns to login). */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void showsTheAccountAndLogsOut() {
        LocalFile.saveAccount("demo");
        LocalFile.saveToken("t1");
        List<Integer> codes = new ArrayList<>();
        Disposable bus = RxBus.getDefault().toObservable(BaseEvent.class).subscribe(e -> codes.add(e.getEventCode()));

        Activity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("Account: demo", ((TextView) activity.findViewById(R.id.tv_account)).getText().toString());
        assertEquals("Version 1.0.0", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());

        activity.findViewById(R.id.tv_logout).performClick();
        bus.dispose();
        assertEquals(1, codes.size());
        assertEquals(2, (int) codes.get(0));
        assertEquals("", LocalFile.getToken());
        assertTrue(activity.isFinishing());
    }
}
