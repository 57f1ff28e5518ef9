/*
 * Holds the views, item and position of one adapter row captured at bind time, so that a click on
 * that row hands exactly those values, together with the clicked view, to the adapter's
 * _lambda$onBindViewHolder$0$VideoMonitorAdapter handler; the listener keeps no other state.
 */
package com.zaltetix.jointCloud.home.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zaltetix.jointCloud.home.model.inf.VideoPlayerItem;
import com.pili.pldroid.player.widget.PLVideoTextureView;

/**
 * Click listener that forwards the captured item views to the adapter's click handler.
 */
public final class VideoMonitorClickListener implements View.OnClickListener {
    public final VideoMonitorAdapter adapter;
    public final ImageView imageView;
    public final FrameLayout frameLayout;
    public final PLVideoTextureView videoTextureView;
    public final View progressBar;
    public final VideoPlayerItem item;
    /**
     * Position as it was when the row was bound; it is not refreshed if the row later moves.
     */
    public final int position;

    public VideoMonitorClickListener(VideoMonitorAdapter adapter, ImageView imageView, FrameLayout frameLayout,
                              PLVideoTextureView videoTextureView, View progressBar, VideoPlayerItem item,
                              int position) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.frameLayout = frameLayout;
        this.videoTextureView = videoTextureView;
        this.progressBar = progressBar;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter._lambda$onBindViewHolder$0$VideoMonitorAdapter(imageView, frameLayout, videoTextureView, progressBar, item, position, view);
    }
}
