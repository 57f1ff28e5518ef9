/*
 * Plays back one recorded video segment for an asset channel. The item arrives as JSON in the
 * launching intent. On create, the title shows the segment's time range, the seek bar range is set
 * from the segment length, and the system video config is fetched. Every start, replay or seek
 * first sends a play request carrying the config's client address and the span to play. Once that
 * request succeeds, an FLV URL is built and handed to the texture video view. Player positions are
 * mapped onto the seek bar through isSeek and currentTime, which the seek handler and the info
 * listener share. Stop and finish send a stop request to the server.
 */
package com.zaltetix.jointCloud.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lilingke.commonlibrary.ui.activity.BaseCommonActivity;
import cn.lilingke.commonlibrary.ui.widget.TitleBar;
import cn.lilingke.commonlibrary.utils.LogPlus;
import cn.lilingke.commonlibrary.utils.RxUtils;
import cn.lilingke.commonlibrary.utils.TimeFormats;
import cn.lilingke.commonlibrary.utils.TimeUtil;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.net.http.BaseApiObserver;
import com.zaltetix.jointCloud.base.net.http.NetworkManager;
import com.zaltetix.jointCloud.car.activity.VideoBigActivity;
import com.zaltetix.jointCloud.entities.HistoryVideoItem;
import com.zaltetix.jointCloud.entities.HistoryVideoPlayBody;
import com.zaltetix.jointCloud.home.model.video.VideoMonitorBean;
import com.zaltetix.jointCloud.utlis.DateUtils;
import com.zaltetix.jointCloud.utlis.ImageUtils;
import com.zaltetix.jointCloud.utlis.StringUtils;
import com.zaltetix.jointCloud.utlis.ToastUtils;
import com.pili.pldroid.player.PlayerState;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import io.reactivex.Observable;

import java.text.ParseException;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Layout fields are filled by the matching _ViewBinding class and are null again after its unbind.
 */
public class VideoPlaybackDetailActivity extends BaseCommonActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.iv_stop)
    ImageView ivStop;
    @BindView(R.id.iv_capture)
    ImageView ivCapture;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.iv_expand)
    ImageView ivExpand;
    @BindView(R.id.pl_video)
    PLVideoTextureView mTextureView;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_playback)
    ImageView ivPlayback;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.ll_control)
    LinearLayout llControl;

    /**
     * Stream URL of the latest successful play response; null until then.
     */
    private String url;
    private long maxTime = 0;
    /**
     * Segment being played, read from the launching intent; without a JSON extra it stays null and
     * initNet requests nothing.
     */
    private HistoryVideoItem item;

    /**
     * Serializes the item with Gson under the "it_json" key, which initData reads back, so both
     * sides must use the same key.
     */
    public static void newIntent(Activity activity, HistoryVideoItem item) {
        Intent intent = new Intent(activity, VideoPlaybackDetailActivity.class);
        intent.putExtra("it_json", new Gson().toJson(item));
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_video_playback_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();
    }

    /**
     * The item is parsed first because the title, seek bar range and network request all read it;
     * the seek listener is attached before any progress can arrive.
     */
    private void initData() {
        titlebar.leftExit(this);
        titlebar.titleText.setText(getString(R.string.Title_Video_Playback));

        final String json = getIntent().getStringExtra("it_json");
        // Without the extra, the title keeps the generic string set just above.
        if (!TextUtils.isEmpty(json)) {
            item = new Gson().fromJson(json, HistoryVideoItem.class);
            titlebar.titleText.setText(String.format("%s ~ %s", transTime(item.getFStartTime()), transTime(item.getFEndTime())));
        }

        initView();
        try {
            // The bar maximum is what DateUtils.getTime returns for the end and start times. The
            // seek handler subtracts bar units straight from the end timestamp, so the two share
            // one unit.
            long getTime = DateUtils.getTime(Objects.requireNonNull(TimeFormats.FORMAT_5.parse(TimeUtil.changeTime(item.getFEndTime()))), Objects.requireNonNull(TimeFormats.FORMAT_5.parse(TimeUtil.changeTime(item.getFStartTime()))));
            LogPlus.d("getTime2>>>>" + getTime);
            seekBar.setMax((int) getTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        initNet();
    }

    /**
     * Parses the server time, after TimeUtil.changeTime, with the yyyy-MM-dd HH:mm:ss pattern,
     * then reformats the resulting long with FORMAT_3 for the title.
     */
    private String transTime(String time) {
        long timeLong = DateUtils.parseDateTime(TimeUtil.changeTime(time), "yyyy-MM-dd HH:mm:ss");
        return TimeFormats.FORMAT_3.format(timeLong);
    }

    private void initView() {
        seekBar.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
    }

    /**
     * One click handler for all six control buttons; the view binding class wires it up.
     */
    @OnClick({R.id.iv_stop, R.id.iv_play, R.id.iv_capture, R.id.iv_expand, R.id.iv_voice, R.id.iv_playback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_stop:
                stopPlay();
                break;
            case R.id.iv_capture:// 截图
                // The player's RTMP timestamp is passed to captureImage and reused as the saved
                // image's name.
                long time = mTextureView.getRtmpVideoTimestamp();
                mTextureView.captureImage(time);
                mTextureView.setOnImageCapturedListener(data -> {
                    // A null capture result saves nothing and shows no toast.
                    if (data != null) {
                        Bitmap bmp = ImageUtils.getPicFromBytes(data, null);
                        ImageUtils.saveBmp2Gallery(VideoPlaybackDetailActivity.this, bmp, time + "");
                        ToastUtils.show(VideoPlaybackDetailActivity.this.getString(R.string.Video_Image_Save_Success));
                    }
                });
                break;
            case R.id.iv_voice:// 静音
                // Volume changes are skipped while the player is idle or in error.
                if (mTextureView.getPlayerState() == PlayerState.IDLE || mTextureView.getPlayerState() == PlayerState.ERROR)
                    return;
                // A missing tag counts as true. A true tag makes this click mute (volume 0, mute
                // icon) and stores false, so the next click restores 2.0 on both channels and
                // stores true.
                boolean isSilence = ivVoice.getTag() != null ? (boolean) ivVoice.getTag() : true;// 当前状态
                mTextureView.setVolume(isSilence ? 0 : 2.0f, !isSilence ? 2.0f : 0f);
                Glide.with(VideoPlaybackDetailActivity.this).load(isSilence ? R.drawable.video_mute_icon : R.drawable.video_voice_icon).into(ivVoice);
                ivVoice.setTag(!isSilence);
                break;
            case R.id.iv_expand:
                // url is set only after a successful play response, so expand is ignored before
                // then.
                if (url == null) return;
                Intent intent = new Intent(VideoPlaybackDetailActivity.this, VideoBigActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.iv_playback:
                togglePlay();
                break;
            case R.id.iv_play:
                // Replays from the segment's own start; returns early while the config is still
                // missing.
                reportVideo(null, false);
                break;
        }
    }

    /**
     * 停止播放并恢复初始界面
     */
    private void stopPlay() {
        // The stop request goes out first. Clearing isSeek makes the next stream's positions count
        // as absolute again, and zeroing currentTime and the bar keeps a replay from inheriting
        // the old offset.
        reportVideo(null, true);
        isSeek = false;
        mTextureView.stopPlayback();
        mTextureView.setVisibility(View.INVISIBLE);
        currentTime = 0L;
        seekBar.setProgress(0);
        startLoad(View.VISIBLE, R.drawable.ic_bg_playback);
    }

    /**
     * Pausing also locks the seek bar, so no seek request can be sent while paused; resuming
     * unlocks it.
     */
    private void togglePlay() {
        if (mTextureView.isPlaying()) {
            mTextureView.pause();
            enableSeek(false);
            llControl.setVisibility(View.INVISIBLE);
            ivPlayback.setImageResource(R.drawable.ic_playbak_play);
        } else {
            mTextureView.start();
            enableSeek(true);
            llControl.setVisibility(View.VISIBLE);
            ivPlayback.setImageResource(R.drawable.ic_playback_pause);
        }
    }

    /**
     * All input flags change together, so the bar neither takes touches nor looks active.
     */
    private void enableSeek(boolean enable) {
        seekBar.setClickable(enable);
        seekBar.setEnabled(enable);
        seekBar.setSelected(enable);
        seekBar.setFocusable(enable);
    }

    /**
     * Playback code passes GONE with the video background; stopPlay passes VISIBLE with the
     * placeholder.
     */
    private void startLoad(int visibility, int resId) {
        ivPlay.setVisibility(visibility);
        rlContent.setBackground(getResources().getDrawable(resId));
    }

    /**
     * First entry of the system video config; until it arrives, every non-stop reportVideo call
     * returns early.
     */
    private VideoMonitorBean monitorBean;

    private void initNet() {
        if (item == null) {
            return;
        }
        // An empty config list leaves monitorBean null and starts nothing.
        NetworkManager.getInstance().querySystemVideoConfig(item.getFAssetGUID())
                .doOnSubscribe(showLoadingDialog())
                .subscribe(new BaseApiObserver<List<VideoMonitorBean>>() {
                    @Override
                    public void onResult(List<VideoMonitorBean> responseBody) {
                        if (!responseBody.isEmpty()) {
                            monitorBean = responseBody.get(0);
                            reportVideo(null, false);
                        }
                    }
                });
    }

    /**
     * Sends a stop request (isStop) or a play request. A play request covers startTime, or the
     * segment start when startTime is null, up to the segment end. Only a successful play response
     * builds the URL and starts the player; seek calls pass a startTime and so get the waiting
     * dialog.
     */
    private void reportVideo(String startTime, boolean isStop) {
        if (!isStop && monitorBean == null) {
            return;
        }
        if (startTime != null) {
            showWaitingDialog(true);
        }
        // A stop body carries only the asset ID and the channel as an Integer, so it needs no
        // config; a non-numeric channel string makes Integer.valueOf throw.
        HistoryVideoPlayBody body = isStop ? new HistoryVideoPlayBody(item.getFAssetID(), Integer.valueOf(item.getFChannelNo()))
                : new HistoryVideoPlayBody(item.getFAssetID(),
                monitorBean.getFHClientIp(),
                monitorBean.getFHTCPPort(),
                monitorBean.getFHUDPPort(),
                item.getFChannelNo(),
                startTime == null ? TimeUtil.changeTime(item.getFStartTime()) : startTime,
                TimeUtil.changeTime(item.getFEndTime()));
        NetworkManager.getInstance().historyVideoPlay(item.getFAssetGUID(), body, isStop)
                .doAfterTerminate(dismissLoadingDialog())
                .subscribe(new BaseApiObserver<Object>() {
                    @Override
                    public void onResult(Object responseBody) {
                        // Stop responses need no UI change.
                        if (isStop) return;
                        startLoad(View.GONE, R.drawable.shape_bg_video);
                        progressBar.setVisibility(View.VISIBLE);
                        String assetName = StringUtils.addZeroForNum(item.getFAssetID(), item.isNormalVideo() ? 12 : 20);
                        // A client port of 0 is left out; for example, 8080 gives ":8080" after
                        // the host.
                        String port = monitorBean.getFHClientPort() == 0 ? "" : ":" + monitorBean.getFHClientPort();
                        // The host is the IP held in the request body. It is followed by the asset
                        // ID run through StringUtils.addZeroForNum (length 12 for normal video, 20
                        // otherwise) and then the channel as an .flv file.
                        url = "http://" + body.getFIp() + port + "/" + assetName + "/" + item.getFChannelNo() + ".flv";
                        playVideo(url);
                    }
                });
    }

    /**
     * Listeners are set before setVideoPath and start so that the first prepared and info events
     * reach them.
     */
    private void playVideo(String videoPath) {
        mTextureView.setVisibility(View.VISIBLE);
        mTextureView.setDisplayAspectRatio(1);
        mTextureView.setOnPreparedListener(paramInt -> {
            // The spinner is hidden here only when currentTime is within 100 units of the bar
            // maximum; otherwise the info listener hides it once the position passes 100.
            if (currentTime >= seekBar.getMax() - 100) {
                progressBar.setVisibility(View.GONE);
            }
            bottomLayout.setVisibility(View.VISIBLE);
            llControl.setVisibility(View.VISIBLE);
            startLoad(View.GONE, R.drawable.shape_bg_video);
            LogPlus.d("playVideo>>>" + mTextureView.getDuration());
        });
        mTextureView.setOnErrorListener(err -> {
            LogPlus.d("getTime3>>>错误" + err);
            // Errors are only logged.
            return false;
        });
        mTextureView.setOnCompletionListener(() -> {
            LogPlus.d("getTime3>>>播放完成");
        });
        mTextureView.setOnInfoListener((paramInt1, paramInt2) -> {
            long received = mTextureView.getCurrentPosition();
            if (received > 100) {
                progressBar.setVisibility(View.GONE);
            }
            // A stream started after a seek reports positions from near 0. They are always
            // added to the seek point, e.g. seek 300000 + reported 5000 →
            // progress 305000.
            if (!isSeek) {
                // Without a seek, the reported position is absolute and becomes currentTime.
                currentTime = received;
                LogPlus.d("getTime3>>>" + received + ">>>>" + generateTime(currentTime));
                setSeekProgress((int) currentTime);
            } else {
                LogPlus.d("getTime3>>>" + currentTime + ">>>>" + generateTime(currentTime));
                // After a seek, currentTime stays at the seek point and only the shown progress
                // moves.
                setSeekProgress((int) (received + currentTime));
                LogPlus.d("getTime3>>>" + received + ">>T>>" + generateTime(received));
            }
        });
        mTextureView.setVideoPath(videoPath);
        mTextureView.start();
    }

    /**
     * Reaching the maximum also stores the value in currentTime, which lets the prepared listener
     * hide the spinner. Values past the maximum leave the bar unchanged. With a maximum of 600000,
     * 600000 sets both; 600500 sets only currentTime.
     */
    private void setSeekProgress(int received) {
        if (received >= seekBar.getMax()) {
            currentTime = received;
        }
        if (received > seekBar.getMax()) {
            return;
        }
        seekBar.setProgress(received);
    }

    /**
     * Milliseconds to a clock string, with hours shown only when nonzero and never wrapped at 24.
     * For example, 3725000 gives "01:02:05" and 125000 gives "02:05".
     */
    private static String generateTime(long received) {
        int totalSeconds = (int) (received / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        String time;
        if (hours > 0) {
            time = String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            time = String.format(Locale.US, "%02d:%02d", minutes, seconds).toString();
        }
        return time;
    }

    /**
     * Set by a seek and cleared only by stopPlay; tells the info listener whether currentTime is
     * an absolute position or a seek offset.
     */
    private boolean isSeek = false;
    private long currentTime = 0;
    private SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            int progress = seekBar.getProgress();// 进度

            long endTime = DateUtils.parseDateTime(TimeUtil.changeTime(item.getFEndTime()), "yyyy-MM-dd HH:mm:ss");

            currentTime = progress;// 当前进度

            // Example: with maximum 600000 and progress 450000, sub is 150000. The new start is
            // then 150000 ms before the segment end, so an end of 12:10:00 gives 12:07:30.
            long sub = Math.abs(seekBar.getMax() - progress); // 距结束时间的偏移

            long finalTime = (endTime - sub); // 跳转后的开始时间
            String getTime3 = TimeFormats.FORMAT_5.format(finalTime);

            LogPlus.d("getTime3>>>>" + item.getFEndTime() + ">>>>" + endTime + ">>>>" + progress + ">>>>" + getTime3);

            // The old stream is stopped and hidden at once. isSeek is set before the new stream
            // starts, so its first positions are already offset.
            mTextureView.stopPlayback();
            progressBar.setVisibility(View.VISIBLE);
            mTextureView.setVisibility(View.INVISIBLE);
            isSeek = true;
            // The new play request is sent two seconds later on the main thread, tied to the
            // activity's destroy event through bindUntilDestroyEvent.
            Observable.timer(2, TimeUnit.SECONDS)
                    .compose(bindUntilDestroyEvent())
                    .compose(RxUtils.io2Main())
                    .subscribe(aLong -> {
                        reportVideo(getTime3, false);
                    });
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }
    };


    /**
     * Every exit sends a stop request, even when nothing is playing.
     */
    @Override
    public void finish() {
        reportVideo(null, true);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // The view is null once the bindings have been cleared.
        if (mTextureView != null) {
            mTextureView.stopPlayback();
        }
        super.onDestroy();
    }
}
