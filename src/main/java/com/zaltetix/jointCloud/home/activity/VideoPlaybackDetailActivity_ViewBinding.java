/*
 * Connects VideoPlaybackDetailActivity's layout to its fields. Each view is looked up by ID under
 * a root view, cast to its field type and stored. The six button views also get click listeners
 * that forward to onViewClicked. Those button views are kept in their own fields so that unbind
 * can detach the listeners and null every field, after which the binder cannot be used again.
 */
package com.zaltetix.jointCloud.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lilingke.commonlibrary.ui.widget.TitleBar;

import com.zaltetix.jointCloud.R;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class VideoPlaybackDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null marks the binding as released.
     */
    private VideoPlaybackDetailActivity target;

    /**
     * Button views are held only so that unbind can remove their click listeners.
     */
    private View viewStop;
    private View viewCapture;
    private View viewVoice;
    private View viewExpand;
    private View viewPlay;
    private View viewPlayback;

    /**
     * Uses the window's decor view as the lookup root, so any view in the activity's layout can be
     * found.
     */
    public VideoPlaybackDetailActivity_ViewBinding(VideoPlaybackDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the ID is missing or the view has another type, naming the
     * field in the message. A mismatched layout therefore fails here, at bind time.
     */
    public VideoPlaybackDetailActivity_ViewBinding(VideoPlaybackDetailActivity target, View source) {
        this.target = target;

        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        View view;
        // Buttons are found as plain Views first and cast afterwards, so the same View object can
        // receive the listener.
        view = Utils.findRequiredView(source, R.id.iv_stop, "field 'ivStop' and method 'onViewClicked'");
        target.ivStop = Utils.castView(view, R.id.iv_stop, "field 'ivStop'", ImageView.class);
        viewStop = view;
        // After a click, the debouncing listener ignores further clicks on any debounced view
        // until a runnable posted to the main thread re-enables them. A quick double tap therefore
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_capture, "field 'ivCapture' and method 'onViewClicked'");
        target.ivCapture = Utils.castView(view, R.id.iv_capture, "field 'ivCapture'", ImageView.class);
        viewCapture = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_voice, "field 'ivVoice' and method 'onViewClicked'");
        target.ivVoice = Utils.castView(view, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
        viewVoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_expand, "field 'ivExpand' and method 'onViewClicked'");
        target.ivExpand = Utils.castView(view, R.id.iv_expand, "field 'ivExpand'", ImageView.class);
        viewExpand = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handling are bound by type only.
        target.mTextureView = Utils.findRequiredViewAsType(source, R.id.pl_video, "field 'mTextureView'", PLVideoTextureView.class);
        view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
        target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        viewPlay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_playback, "field 'ivPlayback' and method 'onViewClicked'");
        target.ivPlayback = Utils.castView(view, R.id.iv_playback, "field 'ivPlayback'", ImageView.class);
        viewPlayback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
        target.llControl = Utils.findRequiredViewAsType(source, R.id.ll_control, "field 'llControl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        VideoPlaybackDetailActivity target = this.target;
        // A second unbind is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before its fields are nulled.
        this.target = null;

        target.titlebar = null;
        target.ivStop = null;
        target.ivCapture = null;
        target.ivVoice = null;
        target.ivExpand = null;
        target.mTextureView = null;
        target.ivPlay = null;
        target.ivPlayback = null;
        target.progressBar = null;
        target.seekBar = null;
        target.rlContent = null;
        target.bottomLayout = null;
        target.llControl = null;

        // Removing each listener drops its reference to the activity, along with the stored button
        // view.
        viewStop.setOnClickListener(null);
        viewStop = null;
        viewCapture.setOnClickListener(null);
        viewCapture = null;
        viewVoice.setOnClickListener(null);
        viewVoice = null;
        viewExpand.setOnClickListener(null);
        viewExpand = null;
        viewPlay.setOnClickListener(null);
        viewPlay = null;
        viewPlayback.setOnClickListener(null);
        viewPlayback = null;
    }
}
