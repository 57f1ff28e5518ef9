/*
 * Builds a full-screen black dialog for each preview, fills it with an ImageView or a VideoView
 * and shows it. newDialog and show are shared by both paths. The image path keeps its current
 * index in a one-element array that the click lambda advances. The video path ties stopping
 * playback to the dialog's dismissal.
 */
package com.zaltetix.jointCloud.utlis.preview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Full-screen previews of report evidence: images through Glide, video through VideoView.
 */
public class Preview {

    /**
     * Shows urls[index]; each tap shows the next image, and a tap on the last one closes.
     */
    public static void previewImage(Context context, int index, List<String> urls) {
        // A null list or an out-of-range index shows nothing instead of failing in urls.get.
        if (urls == null || index < 0 || index >= urls.size()) {
            return;
        }
        Dialog dialog = newDialog(context);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // An array because the lambda cannot reassign a captured local; it holds the index of the
        // image on screen.
        int[] current = {index};
        Glide.with(context).load(urls.get(index)).into(imageView);
        imageView.setOnClickListener(v -> {
            // E.g. three urls opened at index 1: the first tap shows index 2, the second makes it
            // 3 and closes the dialog.
            if (++current[0] >= urls.size()) {
                dialog.dismiss();
            } else {
                Glide.with(context).load(urls.get(current[0])).into(imageView);
            }
        });
        show(dialog, imageView);
    }

    /**
     * Plays the first url with playback controls; closing the dialog stops it.
     */
    public static void previewVideo(Context context, List<String> urls) {
        if (urls == null || urls.isEmpty()) {
            return;
        }
        Dialog dialog = newDialog(context);
        VideoView videoView = new VideoView(context);
        MediaController controller = new MediaController(context);
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        videoView.setVideoURI(Uri.parse(urls.get(0)));
        // Playback starts only once the player reports it is prepared to play the URI.
        videoView.setOnPreparedListener(mp -> videoView.start());
        // Stops and releases the player whenever the dialog closes, whether by the back key or by
        // dismiss.
        dialog.setOnDismissListener(d -> videoView.stopPlayback());
        FrameLayout frame = new FrameLayout(context);
        frame.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        show(dialog, frame);
    }

    private static Dialog newDialog(Context context) {
        return new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    private static void show(Dialog dialog, View content) {
        content.setBackgroundColor(Color.BLACK);
        dialog.setContentView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.show();
    }
}
