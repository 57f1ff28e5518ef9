/*
 * Binds one video-monitor card per channel in a RecyclerView, sizing the player to 16:9 and
 * recording each position's player, frame and play button in position-indexed lists. The play
 * button asks the server to start a real-time stream, then builds an FLV URL from the item and
 * plays it in a PLVideoTextureView. The stop button sends a control request and restores the idle
 * card. The six control buttons open a dialog whose result is sent as a camera configuration
 * request. setNewData, playVideo, reset, setCover and release all rely on those lists and the bean
 * list being indexed by adapter position.
 */
package com.zaltetix.jointCloud.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lilingke.commonlibrary.okgo.callback.Bean01Callback;
import cn.lilingke.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.lilingke.commonlibrary.utils.LogPlus;
import cn.nodemedia.NodePlayer;

import com.bumptech.glide.Glide;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.http.BaseBean;
import com.zaltetix.jointCloud.base.net.http.BaseApiObserver;
import com.zaltetix.jointCloud.base.net.http.NetworkManager;
import com.zaltetix.jointCloud.car.activity.VideoBigActivity;
import com.zaltetix.jointCloud.entities.RealTimeControlBody;
import com.zaltetix.jointCloud.entities.VideoPlatformReq;
import com.zaltetix.jointCloud.home.HomeApi;
import com.zaltetix.jointCloud.home.model.inf.VideoPlayerItem;
import com.zaltetix.jointCloud.home.model.video.VideoPlayBean;
import com.zaltetix.jointCloud.home.model.video.VideoPlayerBean;
import com.zaltetix.jointCloud.utlis.DialogConfirmListener;
import com.zaltetix.jointCloud.utlis.DialogUtils;
import com.zaltetix.jointCloud.utlis.ImageUtils;
import com.zaltetix.jointCloud.utlis.ScreenUtil;
import com.zaltetix.jointCloud.utlis.StringUtils;
import com.zaltetix.jointCloud.utlis.ToastUtils;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PlayerState;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class VideoMonitorAdapter<T extends VideoPlayerItem> extends BaseRecyclerAdapter<T> {


    /**
     * Replaced in setNewData by the same list handed to the superclass; playVideo and release read
     * it, so it must line up with adapter positions.
     */
    List<VideoPlayerBean> videoMonitorBeanList = new ArrayList<>();
    /**
     * Filled by putAt on each bind, so index i holds the player of the last holder bound at
     * position i; unbound positions stay null, which release skips.
     */
    List<PLVideoTextureView> plVideoTextureViewList = new ArrayList<>();
    List<FrameLayout> fbgList = new ArrayList<>();
    List<ImageView> playList = new ArrayList<>();

    private OnActionListener mListener;

    /**
     * Picks how many digits the device id is padded to in the stream URL: 12 when true, 20 when
     * false.
     */
    private boolean isNormalVideo = true;//是否查看正常视频
    /**
     * Set only by the four-argument constructor and passed to doOnSubscribe and doAfterTerminate
     * of every configuration request; the one-argument constructor leaves this and dismissAction
     * null.
     */
    private Consumer<Disposable> showLoadingDialog;
    private Action dismissAction;

    /**
     * Reassigned by playVideo to the bean most recently started.
     */
    VideoPlayerBean videoPlayerBean = new VideoPlayerBean();

    Context mContext;

    /**
     * Leaves isNormalVideo true and both dialog callbacks null.
     */
    public VideoMonitorAdapter(Context context) {
        mContext = context;

    }

    public VideoMonitorAdapter(Context context, Consumer<Disposable> showLoadingDialog, Action dismissAction, boolean isNormalVideo) {
        mContext = context;
        this.showLoadingDialog = showLoadingDialog;
        this.dismissAction = dismissAction;
        this.isNormalVideo = isNormalVideo;
    }

    /**
     * Returns the live list, so callers index it by adapter position just as setCover does.
     */
    public List<PLVideoTextureView> getVideoList() {
        return plVideoTextureViewList;
    }

    public List<VideoPlayerBean> getDataList() {
        return videoMonitorBeanList;
    }

    public List<FrameLayout> getFbgList() {
        return fbgList;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        final T item = getItem(position);
        // Label is the channel resource string followed by the raw channel value, e.g. the
        // resource text plus "3".
        holder.setText(R.id.tv_name, holder.getContext().getResources().getString(R.string.channel) + item.getChannel());
        final TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        //设置点击
        final ImageView img_set = (ImageView) holder.getView(R.id.img_set);
        //设置
        final LinearLayout layout_set = (LinearLayout) holder.getView(R.id.layout_set);

        final FrameLayout fl_bg = (FrameLayout) holder.getView(R.id.fl_bg);
        final ImageView play = (ImageView) holder.getView(R.id.play);

        //初始化视频池套
        if(Boolean.valueOf(item.isShow())){
            play.setVisibility(View.VISIBLE);
            fl_bg.setBackground(mContext.getResources().getDrawable(R.drawable.bg));
        }else{
            play.setVisibility(View.GONE);
            fl_bg.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_video));
        }

        // These lists hold one entry per position, replaced on each bind. reset(position) and
        // setCover(position) read them by adapter position, so they expect the entry for each
        // position at that index.
        putAt(playList, position, play);
        //控制按钮
        List<View> controlList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();

        final ImageView stopPlay = (ImageView) holder.getView(R.id.stop);
        final TextView refresh = (TextView) holder.getText(R.id.refresh);
        final ImageView img_expand = holder.getImage(R.id.img_expand);//全屏
        final ImageView img_capture = holder.getImage(R.id.img_capture);//截屏
        final ImageView img_voice = holder.getImage(R.id.img_voice);//音量控制

        controlList.add(holder.getView(R.id.rotating_camera));
        controlList.add(holder.getView(R.id.focus_adjustment));
        controlList.add(holder.getView(R.id.adjust_light_circle));
        controlList.add(holder.getView(R.id.wiper_control));
        controlList.add(holder.getView(R.id.fill_light));
        controlList.add(holder.getView(R.id.zoom_control));

        titleList.add(mContext.getString(R.string.video_monitor_Rotate));
        titleList.add(mContext.getString(R.string.video_monitor_Focus_Adjust));
        titleList.add(mContext.getString(R.string.video_monitor_Adjust_Circle));
        titleList.add(mContext.getString(R.string.video_monitor_Wiper_control));
        titleList.add(mContext.getString(R.string.video_monitor_Fill_Light));
        titleList.add(mContext.getString(R.string.video_monitor_Zoom_Control));

        //视频播放View
        final PLVideoTextureView mVideoView = (PLVideoTextureView) holder.getView(R.id.videoplayer);
        FrameLayout.LayoutParams navParams = (FrameLayout.LayoutParams) mVideoView.getLayoutParams();
        LinearLayout.LayoutParams fparams = (LinearLayout.LayoutParams) fl_bg.getLayoutParams();
        // Example: a 1080 px screen with 10 dp equal to 30 px gives width 1020 and height 1020 * 9
        // / 16 = 573 after integer division; the frame gets the same height so the background
        // matches the player.
        int screenWidth = ScreenUtil.getScreenWidth(mContext);
        int width = screenWidth - ScreenUtil.dp2px(mContext, 10) * 2;
        navParams.height = width * 9 / 16;
        fparams.height = navParams.height;
        mVideoView.setLayoutParams(navParams);
        fl_bg.setLayoutParams(fparams);
        //缓冲
        final View loadingView = (View) holder.getView(R.id.loading);
        mVideoView.setAVOptions(getAVOptions());
        mVideoView.setDisplayAspectRatio(3);
        putAt(plVideoTextureViewList, position, mVideoView);
        putAt(fbgList, position, fl_bg);

        /**
         * 播放
         */
        play.setOnClickListener(v -> {
            play.setVisibility(View.GONE);
            fl_bg.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_video));
            playVideo(mVideoView, loadingView, item, item.getChannel(), position);
        });

        // k is a final copy of i so each listener keeps its own index, which matches both the
        // titleList order and the switch cases in sendCommend.
        for (int i = 0; i < controlList.size(); i++) {
            final int k = i;
            controlList.get(i).setOnClickListener(v -> {
                // Toggles the settings panel, which closes it when it was opened by img_set,
                // before the control dialog appears.
                configShow(layout_set);
                sendCommend(item, titleList, k);
            });
        }


        /**
         * 停止
         */
        stopPlay.setOnClickListener(v -> {
            // Stops local playback first, then tells the server to stop, marks the item idle and
            // restores the play button and background.
            mVideoView.stopPlayback();
            stopPlay((VideoPlayerBean) item);
            ((VideoPlayerBean) item).setShow(true);
            reset(position);//重置
        });

        /**
         * 刷新
         */
        refresh.setOnClickListener(v -> {
            // Rebinding reapplies the isShow state and re-registers every listener for this
            // position.
            notifyItemChanged(position);
        });

        /**
         *  截屏
         */
        img_capture.setOnClickListener(v -> {
            captureImage(mVideoView);
        });

        /**
         * 音量控制
         */
        img_voice.setOnClickListener(v -> {
            setVolume(mVideoView, img_voice);
        });

        /**
         * 标题
         */
        tv_name.setOnClickListener(v -> {
        });

        /**
         * 设置
         */
        img_set.setOnClickListener(v -> {
            configShow(layout_set);
        });

        /**
         * 全屏
         */
        img_expand.setOnClickListener(v -> {
            // Action code 7 is reported before the URL check, so the listener is told even when no
            // full-screen view opens.
            if (mListener != null) {
                mListener.onAction(7, position);
            }
            // The URL is set by playVideo after a successful start; until then it may be null and
            // nothing opens.
            String url = item.getUrl();
            if (url == null) {
                return;
            }
            Intent intent = new Intent(mContext, VideoBigActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });


    }

    /**
     * 重置
     *
     * @param position
     */
    public void reset(int position) {
        // Expects position to have been bound already; an unbound index throws or finds null.
        playList.get(position).setVisibility(View.VISIBLE);
        fbgList.get(position).setBackground(mContext.getResources().getDrawable(R.drawable.bg));
    }

    /**
     * Pads with nulls until the index exists, then replaces it. Example: size 2 and position 4
     * adds nulls at 2, 3 and 4, then sets index 4.
     */
    private <V> void putAt(List<V> list, int position, V value) {
        while (list.size() <= position) {
            list.add(null);
        }
        list.set(position, value);
    }


    private void sendCommend(T item, List<String> titleList, int k) {
        // Dialog mode is 1 for k 0, 3 and 4 and 0 for k 1, 2 and 5; any other k keeps the default
        // of 1.
        boolean isSeekBar = true;
        switch (k) {
            case 0://旋转
                isSeekBar = true;
                break;
            case 1://变焦调节》近 ，远
            case 2://光圈调节》 开 ，关
            case 5://倍率调节 》 增 ，减
                isSeekBar = false;
                break;
            case 3://雨刷控制
            case 4://补光灯控制
                isSeekBar = true;
                break;
        }

        // Casts the context to Activity, so the adapter must be built with an Activity context.
        DialogUtils.getInstance().showVideoDialog((Activity) mContext, k, titleList.get(k), isSeekBar ? 1 : 0, new DialogConfirmListener() {
            @Override
            public void onResult(String direction, String speed, Integer extendData) {
                //请求数据
                VideoPlatformReq req = new VideoPlatformReq(item.getDevice_id(), item.getChannel());
                // Direction and speed are sent for every control; only k 1 to 5 also copy
                // extendData into their own field, and rotation (k 0) sends none.
                req.setFDirection(direction);
                req.setFSpeed(speed);
                switch (k) {
                    case 0:
                        //旋转
                        break;
                    case 1://变焦调节
                        req.setFFocus(extendData);
                        break;
                    case 2://光圈调节
                        req.setFAperture(extendData);
                        break;
                    case 3://雨刷控制
                        req.setFWiper(extendData);
                        break;
                    case 4://补光灯控制
                        req.setFInfraRed(extendData);
                        break;
                    case 5://倍率调节
                        req.setFDoubling(extendData);
                        break;
                }

                // k is passed through to select the request; the loading dialog shows on subscribe
                // and is dismissed after success or error, and only success shows the toast.
                NetworkManager.getInstance().cloudVideoConfig(k,item.getGuid(),req)
                        .doOnSubscribe(showLoadingDialog)
                        .doAfterTerminate(dismissAction)
                        .subscribe(new BaseApiObserver<Object>() {
                            @Override
                            public void onResult(Object data) {
                                ToastUtils.show(mContext.getString(R.string.Error_Msg_200));
                            }
                        });
            }

            @Override
            public void onOk() {

            }
        });
    }

    /**
     * 显示布局
     *
     * @param layout
     */
    private void configShow(LinearLayout layout) {

        // The tag holds whether the next call should show the panel. The first call finds no tag,
        // shows the panel and stores false; the next call hides it and stores true.
        boolean isShow = layout.getTag() != null ? (boolean) layout.getTag() : true;
        layout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        layout.setTag(!isShow);
    }


    @Override
    public void setNewData(List<? extends T> data) {
        super.setNewData(data);
        // Unchecked cast: items must really be VideoPlayerBean instances, as the stop button's
        // cast also expects.
        this.videoMonitorBeanList = (List<VideoPlayerBean>) (List) data;
    }

    @Override
    public int getItemViewType(int position) {
        // Giving every position its own view type keeps RecyclerView from reusing a holder across
        // positions, so the views stored at each list index stay with that position.
        return position;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_video_monitor;
    }


    public interface OnActionListener {
        void onAction(int action, int position);
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        mListener = onActionListener;
    }

    /**
     * 播放视频
     *
     * @param mVideoView
     * @param loadingView
     * @param item
     * @param channel
     * @param position
     */
    private void playVideo(PLVideoTextureView mVideoView, View loadingView, T item, String channel, int position) {
        // Builds the start request from the item, shows the loading view, then plays the stream
        // only when the server answers with Result 200.
        LogPlus.w("通道：" + channel);
        // The bean being played is kept in the shared field and in a local that the callbacks
        // and the error and info listeners read when they run.
        final VideoPlayerBean playBean = videoMonitorBeanList.get(position);
        videoPlayerBean = playBean;
        VideoPlayBean videoPlayBean = new VideoPlayBean();
        videoPlayBean.FAssetID = item.getDevice_id();
        videoPlayBean.FIp = item.getIp();
        videoPlayBean.FTcpPort = item.getTcpport();
        videoPlayBean.FUdpPort = item.getUdpport();
        // Appending "" turns the channel into a String even if it is null.
        videoPlayBean.FChannelNo = channel + "";//通道号
        videoPlayBean.FDataType = "0";
        videoPlayBean.FCodeType = "0";
        LogPlus.w("order：" + videoPlayBean.toString());
        LogPlus.w("当前position：" + position);
        loadingView.setVisibility(View.VISIBLE);

        HomeApi.get().RealTimeVideoPlay(item.getGuid(), videoPlayBean, new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.Result == 200) {
                    //视频流播放链接：正常视频 =  标准名称 + ":" + 标准端口 +"/"+ 12位设备Id +"/"+通道号+".flv"
                    //视频流播放链接：民警执法仪 =  标准名称 + ":" + 标准端口 +"/"+ 20位设备Id +"/"+通道号+".flv"
                    String id = StringUtils.addZeroForNum(item.getDevice_id(), isNormalVideo ? 12 : 20);
                    //流服务器http端口
                    String httpPort = item.getFclientport() == 0 ? "" : ":" + item.getFclientport();
                    String url = "http://" + item.getIp() + httpPort + "/" + id + "/" + channel + ".flv";
                    // Storing the URL here is what lets the full-screen button open this stream
                    // later.
                    playBean.setUrl(url);

                    try {
                        mVideoView.setVideoPath(url);
                        mVideoView.setBufferingIndicator(loadingView);
                        // Every error hides the loading view; code -2 also stops playback, marks
                        // the bean idle and restores the play button. Returning false leaves
                        // handling to the player.
                        mVideoView.setOnErrorListener(( i) -> {
                            loadingView.setVisibility(View.GONE);
                            LogPlus.d("LinearLayoutManager3>>>" + position + ">>>>" + i + ">>>>" + "状态：" + mVideoView.getPlayerState());
                            if (i == -2) {
                                mVideoView.stopPlayback();
                                playBean.setShow(true);
                                reset(position);
                            }

                            return false;
                        });

                        // Info code 10004 is not logged. Code 340 while the player is RECONNECTING
                        // with five or more retries only writes a log line.
                        mVideoView.setOnInfoListener((int what, int extra) -> {
                            if (what != 10004)
                                LogPlus.d("LinearLayoutManager6>>>" + position + ">>>>" + what + ">>>>" + "状态：" + mVideoView.getPlayerState() + "重试：" + playBean.getRetryNum());
                            // 重连次数达到5次时只记录日志
                            if (what == 340 && mVideoView.getPlayerState() == PlayerState.RECONNECTING) {
                                if (playBean.getRetryNum() >= 5) {
                                    LogPlus.d("LinearLayoutManager6>>>重新刷新:" + position);
                                }
                            }
                        });

                        mVideoView.start();

                        // Set only after start() returns; if setup throws, the flag stays
                        // unchanged and the error is just printed.
                        playBean.setShow(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LogPlus.w("流播放地址：" + url);
                } else {
                    // A non-200 answer restores the play button but leaves isShow as it was.
                    loadingView.setVisibility(View.GONE);
                    reset(position);
                }
            }

            @Override
            public void onFailure(String msg, Throwable throwable) {
                // A failed request undoes the loading state the same way as a non-200 answer.
                loadingView.setVisibility(View.GONE);
                reset(position);
            }
        });
    }


    /**
     * 停止播放
     *
     * @param bean
     */
    private void stopPlay(VideoPlayerBean bean) {
        // The channel string is parsed as an int, so a non-numeric channel throws
        // NumberFormatException before any request is sent.
        RealTimeControlBody videoPlayBean = new RealTimeControlBody(bean.getDevice_id(), Integer.parseInt(bean.getChannel()));
        NetworkManager.getInstance().realTimePlayControl(bean.getGuid(), videoPlayBean)
                .subscribe(new BaseApiObserver<Object>(false) {
                    @Override
                    public void onResult(Object data) {

                    }
                });
    }


    public void captureImage(PLVideoTextureView mVideoView) {

        // The frame is requested by the current stream timestamp, which is also used as the saved
        // image name.
        long timestamp = mVideoView.getRtmpVideoTimestamp();
        mVideoView.captureImage(timestamp);
        // The listener is registered after the capture request; null bytes are ignored, otherwise
        // the image is decoded, saved to the gallery and a toast is shown.
        mVideoView.setOnImageCapturedListener(bmp -> {
            if (bmp == null) {
                return;
            }
            Bitmap bitmap = ImageUtils.getPicFromBytes(bmp, null);
            ImageUtils.saveBmp2Gallery(mContext, bitmap, "" + timestamp);
            //保存
            ToastUtils.show(mContext.getString(R.string.Video_Image_Save_Success));
        });
    }


    /**
     * 设置封面图片
     *
     * @param position
     */
    public void setCover(int position) {
        try {
            // Reads the player and frame stored for this position; an unbound position throws and
            // is caught below, leaving the background unchanged.
            final PLVideoTextureView mVideoView = getVideoList().get(position);
            final FrameLayout fl_bg = getFbgList().get(position);
            LogPlus.d("LinearLayoutManager4>>>>position:" + position + ">>>>");
            long timestamp = mVideoView.getRtmpVideoTimestamp();
            mVideoView.captureImage(timestamp);
            mVideoView.setOnImageCapturedListener(bmp -> {
                if (bmp == null) {
                    return;
                }
                Bitmap bitmap = ImageUtils.getPicFromBytes(bmp, null);
                if (bitmap != null) {
                    ((Activity) mContext).runOnUiThread(() -> {
                        fl_bg.setBackground(new BitmapDrawable(mContext.getResources(), bitmap));
                    });

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 设置音量
     *
     * @param mVideoView
     * @param img_voice
     */
    public void setVolume(PLVideoTextureView mVideoView, ImageView img_voice) {
        LogPlus.d("setVolume>>>" + mVideoView.getPlayerState());
        // Ignored while the player is IDLE or ERROR, so the icon and tag only change during
        // playback.
        if (mVideoView.getPlayerState() == PlayerState.IDLE || mVideoView.getPlayerState() == PlayerState.ERROR) {
            return;
        }
        // The tag holds whether this click mutes. The first click finds no tag, sets volume 0,0,
        // shows the mute icon and stores false; the next sets 2,2, shows the voice icon and stores
        // true.
        boolean isMute = img_voice.getTag() != null ? (boolean) img_voice.getTag() : true;
        mVideoView.setVolume(isMute ? 0 : 2,
                !isMute ? 2 : 0);

        Glide.with(mContext)
                .load(isMute ? R.drawable.video_mute_icon
                        : R.drawable.video_voice_icon)
                .into(img_voice);
        img_voice.setTag(!isMute);
    }

    /**
     * 关闭流
     *
     * @param nodePlayer
     */
    public void closePlayer(NodePlayer nodePlayer, int position) {
        // Stops, releases and signals the surface destroyed in that order, then rebinds the
        // position so its card is redrawn.
        nodePlayer.stop();
        nodePlayer.release();
        nodePlayer.onSurfaceDestroyed();
        notifyItemChanged(position);
    }


    public void release() {
        // Sends a stop request for every bean in the data list, whether or not it is playing, then
        // stops each bound player and clears its cache.
        for (VideoPlayerBean bean : getDataList()) {
            stopPlay(bean);
        }
        for (PLVideoTextureView textureView : plVideoTextureViewList) {
            if (textureView == null) {
                continue;
            }
            textureView.stopPlayback();
            textureView.delCache(null);
        }
    }

    public AVOptions getAVOptions() {
        // A new options object is built for each bind; retries on open are set to 10 and the
        // timeout to 5000.
        AVOptions options = new AVOptions();
        // live-streaming（直播流），这里一定要设置
        options.setInteger("live-streaming", 1);
        options.setInteger("fast-open", 1);//快速打开，则播放器将尽可能快的打开，但可能会出现跳动或者不流畅的表现。
        options.setInteger("live-streaming", 1);
        options.setInteger("open-retry-times", 10);
        options.setInteger("timeout", 5000);
        options.setInteger("prefer-format", 3);

        return options;
    }
}
