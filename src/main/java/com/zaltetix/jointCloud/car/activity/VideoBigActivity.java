/*
 * Plays the video at the url extra in a full-screen player view, shows a loading view while it
 * buffers, and closes through the back view, running any shared-element return transition.
 * Playback stops in onDestroy.
 */
package com.zaltetix.jointCloud.car.activity;

import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;

import cn.lilingke.commonlibrary.ui.activity.BaseCommonActivity;

import com.zaltetix.jointCloud.R;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class VideoBigActivity extends BaseCommonActivity {
    String URL;
    PLVideoTextureView mVideoView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        URL=getIntent().getExtras().getString("url");
        mVideoView = (PLVideoTextureView) findViewById(R.id.videoplayer);
        View loading = findViewById(R.id.loading);
        // Made visible before playback starts so it covers the first buffering; after that the
        // player shows and hides it as the buffering indicator.
        loading.setVisibility(View.VISIBLE);
        mVideoView.setVideoPath(URL);
        mVideoView.start();
        mVideoView.setBufferingIndicator(loading);
        // Rotates the picture 90 degrees before it is shown.
        mVideoView.setDisplayOrientation(90);//旋转角度
        mVideoView.setDisplayAspectRatio(3);
        findViewById(R.id.BACK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityCompat.finishAfterTransition(VideoBigActivity.this);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVideoView.stopPlayback();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_big_video;
    }
}
