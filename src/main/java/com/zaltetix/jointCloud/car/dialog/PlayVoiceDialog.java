/*
 * mPlayer and mPrepared are the state every path shares. Each playAudio call builds a fresh
 * player, and the button stays inert until asynchronous preparation finishes. An error or a
 * release clears mPrepared again. The text and the icon are set together through showState, so the
 * label always matches the button's next action.
 */
package com.zaltetix.jointCloud.car.dialog;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltetix.jointCloud.R;

import java.io.IOException;

/**
 * Plays one audio file of an alarm: playAudio shows the dialog and starts the file, the button
 * pauses and resumes it (from the start once it ended), and closing the dialog stops it and frees
 * the player. The listener hears 1 when playback starts and 2 when it has ended.
 */
public class PlayVoiceDialog extends Dialog {

    private final ImageView imgPlay;
    private final TextView tvValue;
    private MediaPlayer mPlayer;
    /**
     * Stays false while loading, after a failure and after release, and the button checks it
     * first.
     */
    private boolean mPrepared;
    private OnActionListener mListener;

    public PlayVoiceDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
        setContentView(R.layout.dialog_play_voice);
        imgPlay = findViewById(R.id.img_play);
        tvValue = findViewById(R.id.tv_value);
        setCanceledOnTouchOutside(true);
        imgPlay.setOnClickListener(v -> {
            // This also covers mPlayer being null before the first playAudio, since release clears
            // both.
            if (!mPrepared) {
                return;
            }
            if (mPlayer.isPlaying()) {
                mPlayer.pause();
                showState(R.string.event_voice_paused, R.drawable.ic_playbak_play);
            } else {
                // After a pause, start resumes at the paused point.
                start();
            }
        });
        // Any dismissal, including a touch outside, frees the player, so the sound stops when the
        // dialog closes.
        setOnDismissListener(d -> release());
    }

    public void setOnActionListener(OnActionListener listener) {
        mListener = listener;
    }

    /** Shows the dialog and plays url from its start. */
    public void playAudio(String url) {
        show();
        // Releasing first stops a file still playing from an earlier call before its player is
        // replaced.
        release();
        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(mp -> {
            mPrepared = true;
            start();
        });
        // mPrepared stays true here, so a tap on the button can play the file again.
        mPlayer.setOnCompletionListener(mp -> {
            showState(R.string.event_voice_paused, R.drawable.ic_playbak_play);
            action(2);
        });
        mPlayer.setOnErrorListener((mp, what, extra) -> {
            mPrepared = false;
            showState(R.string.event_voice_failed, R.drawable.ic_playbak_play);
            // Returning true marks the error as handled, so MediaPlayer does not call the
            // completion listener as well.
            return true;
        });
        showState(R.string.event_voice_loading, R.drawable.ic_playbak_play);
        try {
            mPlayer.setDataSource(url);
            // prepareAsync returns at once; playback begins in the prepared callback.
            mPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            // mPrepared stays false, so the button does nothing after a bad source.
            showState(R.string.event_voice_failed, R.drawable.ic_playbak_play);
        }
    }

    private void release() {
        mPrepared = false;
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    private void start() {
        // Reached only from the prepared callback or from a tap once mPrepared is true, so the
        // player is always prepared here.
        mPlayer.start();
        showState(R.string.event_voice_playing, R.drawable.ic_playback_pause);
        action(1);
    }

    private void showState(int text, int icon) {
        tvValue.setText(text);
        imgPlay.setImageResource(icon);
    }

    private void action(int index) {
        if (mListener != null) {
            mListener.onAction(index);
        }
    }

    public interface OnActionListener {
        void onAction(int index);
    }
}
