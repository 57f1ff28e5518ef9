/*
 * Drives three video screens end to end under Robolectric, with a CloudServer started fresh for
 * each test: live channels of a car's device, recorded clips by device, channel and time, and the
 * device's video configuration. Each test opens a screen through TestServer, then alternates
 * user-like clicks with waitFor polls that run until the view state it expects appears. The row
 * helpers share one approach: they force a RecyclerView to measure and lay out at a fixed size so
 * its rows exist as child views, then read or click those rows by position or by their first text.
 * pickVideoDevice is the shared path the playback and configuration tests take to choose the
 * device through DeviceTreeActivity before anything is queried.
 */
package com.zaltetix.jointCloud.home;

import static com.zaltetix.jointCloud.TestServer.click;
import static com.zaltetix.jointCloud.TestServer.open;
import static com.zaltetix.jointCloud.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.TestServer;
import com.zaltetix.jointCloud.base.net.http.NetworkManager;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.car.activity.VideoBigActivity;
import com.zaltetix.jointCloud.car.activity.VideoMonitorActivity;
import com.zaltetix.jointCloud.car.model.viewmodel.singlelivedata.CarDetailLiveData;
import com.zaltetix.jointCloud.home.activity.DeviceTreeActivity;
import com.zaltetix.jointCloud.home.activity.VideoConfigurationActivity;
import com.zaltetix.jointCloud.home.activity.VideoPlaybackActivity;
import com.zaltetix.jointCloud.home.activity.VideoPlaybackDetailActivity;
import com.zaltetix.jointCloud.home.model.CarNodeBean;
import com.zaltetix.jointCloud.room.AppDataBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cloudserver.CloudServer;

/** Jobs 45-47 (video) against a fresh stand-in server per test; the data's video device is 90041178 (D4). */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {
    /**
     * Set in logIn and stopped in stopServer, so each test talks to its own server and data one
     * test saves, such as a configuration, is not seen by the next.
     */
    private CloudServer server;

    /**
     * The server is started before logging in; clearing the saved device list and the car-detail
     * live data drops whatever an earlier test left in these process-wide stores.
     */
    @Before
    public void logIn() {
        server = TestServer.start();
        TestServer.login();
        LocalFile.saveDeviceList(new ArrayList<>());
        CarDetailLiveData.get().setValue(null);
    }

    /** Closes the screens, as the shared pickers' results and trees are watched by every open one. */
    @After
    public void stopServer() {
        TestServer.closeScreens();
        server.stop();
    }

    /** Job 45: a car row's video button opens the device's channels; playing one gives the player the server's address. */
    @Test
    public void liveChannelPlaysTheServersStream() {
        // The car rows MainActivity's polling keeps in Room (the screen reads the device ID there).
        for (CarNodeBean company : TestServer.await(NetworkManager.getInstance().queryAdminVehicleTree())) {
            // saveCars walks each company's subtree and writes only the matching car nodes into
            // Room.
            saveCars(company);
        }
        // FGuid "D4" is the key the screen looks up among the car rows saved above.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoMonitorActivity.class)
                .putExtra("FGuid", "D4").putExtra("IT_title", "ZB-2002").putExtra("it_FTypeID", "2806");
        Activity screen = open(VideoMonitorActivity.class, intent);
        RecyclerView list = screen.findViewById(R.id.rv_list);
        // The adapter fills after the server replies, so the count is polled; four is the channel
        // count expected for this device.
        waitFor("the channels", () -> list.getAdapter().getItemCount() == 4);
        // row() lays the list out first, because without a layout pass the RecyclerView has no
        // child views to read.
        View row = row(list, 0);
        assertEquals(screen.getString(R.string.channel) + "1", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

        row.findViewById(R.id.play).performClick();
        PLVideoTextureView player = row.findViewById(R.id.videoplayer);
        // advance() always returns true, so each poll first idles the main looper 300 ms before
        // isPlaying is checked.
        waitFor("the stream", () -> advance() && player.isPlaying());
        row.findViewById(R.id.img_expand).performClick();
        // The expand button's intent is read from the shadow rather than launched; its url must be
        // the server's base URL followed by the device path and channel 1.
        Intent big = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoBigActivity.class.getName(), big.getComponent().getClassName());
        assertEquals(server.baseUrl() + "000090041178/1.flv", big.getStringExtra("url"));

        // A PTZ command from the controls panel: the server takes it.
        row.findViewById(R.id.img_set).performClick();
        row.findViewById(R.id.rotating_camera).performClick();
        // The direction button is looked up by its text in the latest dialog's view tree, since
        // the controls open as a dialog and are not part of the row.
        button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "\u2191").performClick();
        // The command's success is seen only through the toast, whose text must equal the
        // Error_Msg_200 string.
        waitFor("the command", () -> screen.getString(R.string.Error_Msg_200).equals(ShadowToast.getTextOfLatestToast()));

        // Stopping must halt playback and show the play button again.
        row.findViewById(R.id.stop).performClick();
        assertFalse(player.isPlaying());
        assertEquals(View.VISIBLE, row.findViewById(R.id.play).getVisibility());
    }

    /** Job 46: device and time range give the clips of the checked channel; a clip plays from the playback server. */
    @Test
    public void recordedClipsFollowDeviceChannelAndTime() {
        // Opened with no intent; the device is chosen through the picker below.
        Activity screen = open(VideoPlaybackActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.rv_list);
        pickVideoDevice(screen, R.id.et_value);
        assertEquals("90041178[90041178]", ((TextView) screen.findViewById(R.id.et_value)).getText().toString());
        // Once the device is picked, the default time range must yield an empty result, shown as
        // the No_Data notice.
        waitFor("today's (no) clips", () -> screen.getString(R.string.No_Data).equals(notice()));

        // The data's clips are 2-3 days old: channel 1 has one, channel 2 another.
        LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC);
        screen.findViewById(R.id.tv_start).performClick();
        TestServer.pickTime(now.minusDays(4).withHour(0).withMinute(0));
        TestServer.pickTime(now.minusDays(1).withHour(23).withMinute(59));
        // Exactly one row is expected for the channel checked first; its first text is kept to
        // tell channel 2's row apart.
        waitFor("channel 1's clip", () -> rows(list).size() == 1);
        String first = rows(list).get(0);
        // Tapped as a user does: RadioGroup.check() would also report the unchecked channel and start its query again.
        screen.<RadioGroup>findViewById(R.id.rg_channel).getChildAt(1).performClick();
        // The size check alone would also pass on channel 1's old row, so the row must also differ
        // from first.
        waitFor("channel 2's clip", () -> rows(list).size() == 1 && !rows(list).get(0).equals(first));

        row(list, 0).performClick();
        // The detail intent is taken from the shadow and opened as is, so the player gets the same
        // extras the list screen put in.
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoPlaybackDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity player = open(VideoPlaybackDetailActivity.class, detail);
        PLVideoTextureView video = player.findViewById(R.id.pl_video);
        waitFor("the clip", () -> advance() && video.isPlaying());
        assertEquals(View.VISIBLE, player.findViewById(R.id.ll_control).getVisibility());
        click(player.findViewById(R.id.iv_expand));
        // Channel 2's clip URL ends in 2.flv, matching the channel checked above.
        assertEquals(server.baseUrl() + "000090041178/2.flv", shadowOf(player).getNextStartedActivity().getStringExtra("url"));
        click(player.findViewById(R.id.iv_playback));
        assertFalse(video.isPlaying());
        // After the playback button has stopped the video, the stop button must leave the play
        // button visible.
        click(player.findViewById(R.id.iv_stop));
        assertEquals(View.VISIBLE, player.findViewById(R.id.iv_play).getVisibility());
    }

    /** Job 47: the device's servers, network and channels, and its ADAS server; changes are there on reopening. */
    @Test
    public void videoConfigurationIsStoredAndShownAgain() {
        Activity screen = open(VideoConfigurationActivity.class, null);
        pickVideoDevice(screen, R.id.tv_value);
        // tv_four reading "4" marks the loaded configuration; the other fields are asserted only
        // after this wait.
        waitFor("the configuration", () -> "4".equals(text(screen, R.id.tv_four)));
        assertEquals("Live Stream 1", text(screen, R.id.tv_one));
        assertEquals("Playback 1", text(screen, R.id.tv_two));
        assertEquals("Evidence FTP", text(screen, R.id.tv_three));
        assertTrue(((CheckBox) screen.findViewById(R.id.checkbox_one)).isChecked());
        // The ADAS server field loads separately from the rest, so it has its own wait.
        waitFor("the ADAS server", () -> "ADAS Server 1".equals(text(screen, R.id.tv_server)));

        // Channel count set to 2 and checkbox_three toggled; both are checked again after
        // reopening.
        choose(screen, R.id.tv_four, "2");
        screen.findViewById(R.id.checkbox_three).performClick();
        screen.findViewById(R.id.saveConfiguration).performClick();
        waitFor("the saved configuration", () -> screen.getString(R.string.configuration_success).equals(notice()));
        // Idling two seconds lets the first success notice close, so the next notice() read sees
        // the second save's dialog and not this one.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the notice closes
        choose(screen, R.id.tv_server, "ADAS Server 2");
        ((ViewGroup) screen.findViewById(R.id.tv_server).getParent().getParent()).findViewById(R.id.saveConfiguration).performClick();
        waitFor("the saved ADAS server", () -> screen.getString(R.string.configuration_success).equals(notice()));
        // The screen is finished and closed, so the second instance must load every value from the
        // server, which shows they were stored.
        screen.finish();
        TestServer.close(screen);

        Activity again = open(VideoConfigurationActivity.class, null);
        pickVideoDevice(again, R.id.tv_value);
        waitFor("the stored configuration", () -> "2".equals(text(again, R.id.tv_four)));
        assertEquals("90041178[90041178]", text(again, R.id.tv_value));
        assertTrue(((CheckBox) again.findViewById(R.id.checkbox_three)).isChecked());
        // Two channel rows are expected, matching the channel count of 2 chosen before saving.
        assertEquals(2, ((RecyclerView) again.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        waitFor("the stored ADAS server", () -> "ADAS Server 2".equals(text(again, R.id.tv_server)));
    }

    /** Opens the device picker as the screen does (mode 16) and picks the video device there. */
    private void pickVideoDevice(Activity screen, int field) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        click(screen.findViewById(field));
        Intent intent = shadowOf(screen).getNextStartedActivity();
        // The picker must be started with 16 in the "statue" extra; a missing extra reads as 0 and
        // fails.
        assertEquals(16, intent.getIntExtra("statue", 0));
        Activity picker = open(DeviceTreeActivity.class, intent);
        RecyclerView tree = picker.findViewById(R.id.car_tree_recycler);
        waitFor("the device tree", () -> !rows(tree).isEmpty());
        ((TextView) picker.findViewById(R.id.et_value)).setText("90041178");
        waitFor("the device", () -> rows(tree).size() == 1);
        row(tree, 0).performClick();
        // Tapping the row must finish the picker; TestServer.close then tears it down.
        assertTrue(picker.isFinishing());
        TestServer.close(picker);
    }

    /** Opens a field's choice list and picks the text. */
    private static void choose(Activity screen, int field, String text) {
        screen.findViewById(field).performClick();
        // The choice list is the content view of the application's latest popup window, cast to
        // ListView.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < list.getCount(); i++) {
            // Items are matched with equals against the text, so only an item equal to that string
            // is picked.
            if (text.equals(list.getItemAtPosition(i))) {
                // Performs the click with a null view, passing i as both position and id.
                list.performItemClick(null, i, i);
                return;
            }
        }
        // No matching item fails the test and names the missing text.
        throw new AssertionError(text + " is not offered");
    }

    private static void saveCars(CarNodeBean node) {
        // Only nodes with FNType 2 and a non-null FCar are saved, after copying the node's FGUID
        // and FName into the car bean; a saved node's children are not visited, and an FNType 2
        // node without FCar falls through to its children.
        if (node.FNType == 2 && node.FCar != null) {
            node.FCar.FGUID = node.FGUID;
            node.FCar.FName = node.FName;
            AppDataBase.getInstance().insertCarDetailBean(node.FCar);
        } else if (node.FChild != null) {
            for (CarNodeBean child : node.FChild) {
                saveCars(child);
            }
        }
    }

    /** Lets the player stand-ins' timers run. */
    private static boolean advance() {
        // Returning true lets it sit before && in a waitFor condition, so each poll idles 300 ms
        // before the real check.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        return true;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The message of the notice (CommonStatueDialog) shown last, or null. */
    private static String notice() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when no dialog has been shown, when the latest one is no longer showing, or when it
        // has no tv_value view.
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.tv_value);
        return message == null ? null : message.getText().toString();
    }

    private static View row(RecyclerView list, int index) {
        // Measured and laid out at exactly 480×4000 so enough rows are bound; index counts
        // laid-out children, not adapter positions.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.getChildAt(index);
    }

    /** The first text of each shown row. */
    private static List<String> rows(RecyclerView list) {
        // Called only for its layout pass, so the children match the adapter's current data.
        row(list, 0);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row holding no non-empty text adds null.
            rows.add(firstText(list.getChildAt(i)));
        }
        return rows;
    }

    private static String firstText(View view) {
        // Search is depth-first; an empty TextView returns "", which the parent loop skips in
        // favour of the next child.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        // The instanceof test in the loop condition ends the loop at once for a view that is not a
        // ViewGroup.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = firstText(((ViewGroup) view).getChildAt(i));
            if (text != null && !text.isEmpty()) {
                return text;
            }
        }
        return null;
    }

    private static Button button(View view, String text) {
        // Search is depth-first and needs the exact text; the first match wins, and the result is
        // null if no button matches.
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
            return (Button) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Button found = button(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
