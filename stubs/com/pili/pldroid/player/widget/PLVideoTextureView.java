/*
 * Stand-in for PLDroidPlayer (its native decoder core is not served): a black view that takes the
 * stream address and goes through the player states, reporting them to the listeners set on it:
 * start() -> prepared, first frame, then a frame tick about once a second; an address it cannot
 * open -> error. Nothing is fetched or decoded, so there are no frames to capture; the stream's
 * end is signalled by endOfStream().
 */
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnImageCapturedListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PlayerState;

import java.util.Arrays;

public class PLVideoTextureView extends FrameLayout {

    private static final int PREPARE_MS = 300;
    private static final long TICK_MS = 1000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private String path;
    private AVOptions options;
    private PlayerState state = PlayerState.IDLE;
    private long position;
    private long playingSince;
    private float leftVolume = 1f;
    private float rightVolume = 1f;
    private int aspectRatio;
    private int orientation;
    private View bufferingIndicator;
    private PLOnPreparedListener onPrepared;
    private PLOnInfoListener onInfo;
    private PLOnErrorListener onError;
    private PLOnCompletionListener onCompletion;
    private PLOnImageCapturedListener onImageCaptured;

    public PLVideoTextureView(Context context) {
        this(context, null);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setVideoPath(String path) {
        stopPlayback();
        this.path = path;
    }

    public void setAVOptions(AVOptions options) {
        this.options = options;
    }

    public void start() {
        if (state == PlayerState.PLAYING || state == PlayerState.PREPARING) return;
        if (state == PlayerState.PAUSED) {
            play();
            return;
        }
        position = 0;
        state = PlayerState.PREPARING;
        showBuffering(true);
        main.postDelayed(this::prepared, PREPARE_MS);
    }

    private void prepared() {
        showBuffering(false);
        String scheme = path == null ? null : Uri.parse(path).getScheme();
        if (path == null || path.isEmpty()
                || (scheme != null && !Arrays.asList("http", "https", "rtmp", "file").contains(scheme))) {
            state = PlayerState.ERROR;
            if (onError != null) onError.onError(PLOnErrorListener.ERROR_CODE_OPEN_FAILED);
            return;
        }
        play();
        if (onPrepared != null) onPrepared.onPrepared(PREPARE_MS);
        if (onInfo != null) onInfo.onInfo(PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START, PREPARE_MS);
    }

    private void play() {
        state = PlayerState.PLAYING;
        playingSince = SystemClock.uptimeMillis();
        main.postDelayed(tick, TICK_MS);
    }

    private void tick() {
        if (state != PlayerState.PLAYING) return;
        if (onInfo != null) onInfo.onInfo(PLOnInfoListener.MEDIA_INFO_VIDEO_FRAME_RENDERING, 0);
        main.postDelayed(tick, TICK_MS);
    }

    public void pause() {
        if (state != PlayerState.PLAYING) return;
        position = getCurrentPosition();
        state = PlayerState.PAUSED;
        main.removeCallbacks(tick);
    }

    public void stopPlayback() {
        main.removeCallbacksAndMessages(null);
        showBuffering(false);
        state = PlayerState.IDLE;
        position = 0;
    }

    /** The stream has ended (what the network side would signal): the player completes. */
    public void endOfStream() {
        if (state != PlayerState.PLAYING && state != PlayerState.PAUSED) return;
        position = getCurrentPosition();
        main.removeCallbacks(tick);
        state = PlayerState.COMPLETED;
        if (onCompletion != null) onCompletion.onCompletion();
    }

    public boolean isPlaying() {
        return state == PlayerState.PLAYING;
    }

    public PlayerState getPlayerState() {
        return state;
    }

    /** Milliseconds played. */
    public long getCurrentPosition() {
        return state == PlayerState.PLAYING ? position + SystemClock.uptimeMillis() - playingSince : position;
    }

    /** 0: nothing is decoded, so the length is unknown (as for a live stream). */
    public long getDuration() {
        return 0;
    }

    public long getRtmpVideoTimestamp() {
        return getCurrentPosition();
    }

    /** Answers the capture listener set by then with null: no frame was decoded. */
    public void captureImage(long delayMs) {
        main.post(() -> {
            if (onImageCaptured != null) onImageCaptured.onImageCaptured(null);
        });
    }

    public void setVolume(float left, float right) {
        leftVolume = left;
        rightVolume = right;
    }

    public void setDisplayAspectRatio(int ratio) {
        aspectRatio = ratio;
    }

    public void setDisplayOrientation(int degree) {
        orientation = degree;
    }

    /** Shown while the stream opens. */
    public void setBufferingIndicator(View view) {
        bufferingIndicator = view;
    }

    private void showBuffering(boolean show) {
        if (bufferingIndicator != null) bufferingIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** No stream is downloaded, so there is no cache to delete. */
    public void delCache(String path) {
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
        onPrepared = listener;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        onInfo = listener;
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        onError = listener;
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        onCompletion = listener;
    }

    public void setOnImageCapturedListener(PLOnImageCapturedListener listener) {
        onImageCaptured = listener;
    }
}
