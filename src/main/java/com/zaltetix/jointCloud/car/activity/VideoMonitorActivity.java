/*
 * Shows one page of live video rows for a single asset, with one row for each channel the server
 * reports. onCreate reads the asset GUID, title and type from the intent extras. It then starts
 * the channel query and builds the list and adapter. When the query succeeds, the first config
 * group is expanded into one VideoPlayerBean per comma-separated channel and handed to the
 * adapter. Row actions and scroll visibility events come back through adapter and helper
 * callbacks. Lifecycle hooks release JCVideoPlayer playback and the adapter's players.
 */
package com.zaltetix.jointCloud.car.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.lilingke.commonlibrary.okgo.callback.Bean01Callback;
import cn.lilingke.commonlibrary.ui.activity.BaseCommonActivity;
import cn.lilingke.commonlibrary.ui.widget.TitleBar;
import cn.lilingke.commonlibrary.utils.LogPlus;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.http.BaseBean;
import com.zaltetix.jointCloud.home.HomeApi;
import com.zaltetix.jointCloud.home.adapter.VideoMonitorAdapter;
import com.zaltetix.jointCloud.home.model.CarDetailBean;
import com.zaltetix.jointCloud.home.model.video.VideoMonitorBean;
import com.zaltetix.jointCloud.home.model.video.VideoMonitorCallback;
import com.zaltetix.jointCloud.home.model.video.VideoPlayBean;
import com.zaltetix.jointCloud.home.model.video.VideoPlayerBean;
import com.zaltetix.jointCloud.room.manager.AppDaoManager;
import com.zaltetix.jointCloud.utlis.OnItemEnterOrExitVisibleHelper;
import com.pili.pldroid.player.PlayerState;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：视频监控页面
 */

public class VideoMonitorActivity extends BaseCommonActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;//标题头
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;//视频播放列表
    /**
     * Taken from the "FGuid" extra. Both the channel query and the play request send it, and the
     * channel query does nothing while it is null.
     */
    String FGUID;//资产GUID
    /**
     * The server's list replaces this one wholesale, but only element 0 is ever read, both when
     * building rows and in PlayOrder.
     */
    List<VideoMonitorBean> videoMonitorBeanList = new ArrayList<>();//视频通道信息列表
    VideoMonitorAdapter videoMonitorAdapter;//列表的数据适配器
    /**
     * Holds one entry per channel, in the order the channels appear in FCHs. It is filled once and
     * then becomes the adapter's data.
     */
    List<VideoPlayerBean> videoPlayerBeanList = new ArrayList<>();//视频播放信息列表
    CarDetailBean carDetailBean;//详细车辆信息
    private String title="";//标题
    /**
     * Read from the "it_FTypeID" extra and only compared with "2808" when the adapter is built.
     */
    private String typeID="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titlebar.leftExit(this);
        Bundle bundle = getIntent().getExtras();
        FGUID = bundle.getString("FGuid");
        title = bundle.getString("IT_title");
        typeID = bundle.getString("it_FTypeID");
        // A missing extra is normalised to an empty string, so the title field never holds null.
        if(TextUtils.isEmpty(title)){
            title="";
        }
        titlebar.titleText.setText(title);
        // This call only starts the request. The adapter that its callback fills is created by
        // initView on the next line.
        QuerySystemVideoConfig();//获取车辆通道数信息
        initView();
    }



    private void initView() {
        // The last argument is false only when typeID equals "2808". A null typeID yields true.
        videoMonitorAdapter = new VideoMonitorAdapter<VideoPlayerBean>(this,showLoadingDialog(),dismissLoadingDialog(),!"2808".equals(typeID));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Keeps up to 20 scrolled-off rows in the view cache, which RecyclerView reattaches
        // without rebinding, so their player views are not rebuilt when scrolled back.
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setAdapter(videoMonitorAdapter);


        OnItemEnterOrExitVisibleHelper helper = new OnItemEnterOrExitVisibleHelper();
        helper.setRecyclerScrollListener(recyclerView);
        //进入和退出播放器可视区域的位置监听
        helper.setOnScrollStatusListener(new OnItemEnterOrExitVisibleHelper.OnScrollStatusListener() {


            @Override
            public void onSelectEnterPosition(int currentPosition) {
                List<PLVideoTextureView> videoList = videoMonitorAdapter.getVideoList();
                // The adapter's player list is indexed by adapter position, so it must stay
                // aligned with getDataList().
                PLVideoTextureView plVideoTextureView = videoList.get(currentPosition);
                VideoPlayerBean videoPlayerBean = (VideoPlayerBean) videoMonitorAdapter.getDataList().get(currentPosition);
                LogPlus.d("LinearLayoutManager1>>>>"+"position:"+currentPosition+">>>>"+videoList.size()+">>>>"+plVideoTextureView.getPlayerState()+">>>>重试次数》"+videoPlayerBean.getRetryNum());
                plVideoTextureView.getPlayerState();
                PlayerState state = PlayerState.RECONNECTING;

            }

            @Override
            public void onSelectExitPosition(int currentPosition) {
                List<PLVideoTextureView> videoList = videoMonitorAdapter.getVideoList();
                PLVideoTextureView plVideoTextureView = videoList.get(currentPosition);
                LogPlus.d("LinearLayoutManager2>>>>"+"position:"+currentPosition+">>>>"+videoList.size()+">>>>"+plVideoTextureView.getPlayerState());
                // Only a row whose player is still PLAYING as it leaves the visible area is
                // switched to its cover. Any other state is left as it is.
                if (plVideoTextureView.getPlayerState() == PlayerState.PLAYING)
                    videoMonitorAdapter.setCover(currentPosition);

            }

        });
        // Action code 0 sends a play request for that row, 1 calls RotateCamera, and any other
        // code is ignored.
        videoMonitorAdapter.setOnActionListener((i, position) -> {
            switch (i) {
                case 0:
                    PlayOrder(position);
                    break;
                case 1:
                    RotateCamera();
                    break;

            }
        });

    }

    /**
     * 获取摄像头数量
     */
    private void QuerySystemVideoConfig() {
        // Without a GUID no request is made and the list stays empty.
        if (FGUID == null)
            return;
        HomeApi.get().QuerySystemVideoConfig(FGUID, new Bean01Callback<VideoMonitorCallback>() {
            @Override
            public void onSuccess(VideoMonitorCallback data) {
                // An empty FObject leaves the adapter untouched.
                if (!data.FObject.isEmpty()) {
                    videoMonitorBeanList = data.FObject;
                    // Each comma-separated entry becomes a row. For example, FCHs "1,2,4" gives
                    // three rows with channels "1", "2" and "4", in that order.
                    String[] channel_no = videoMonitorBeanList.get(0).getFCHs().split(",");

                    VideoMonitorBean videoMonitorBean = videoMonitorBeanList.get(0);//只需要第一组的
                    //查询本地基础信息
                    carDetailBean = AppDaoManager.getInstance().queryCarDetailBeanByGuid(videoMonitorBeanList.get(0).getFAssetGUID());
                    for (int i = 0; i < channel_no.length; i++) {
                        VideoPlayerBean videoPlayerBean = new VideoPlayerBean();
                        videoPlayerBean.setGuid(FGUID);
                        videoPlayerBean.setDevice_id(carDetailBean.ID);
                        videoPlayerBean.setIp(videoMonitorBean.getFIP());
                        // Port is the HClient port converted to text. The TCP, UDP (taken from the
                        // HUDP field) and client ports are copied as returned.
                        videoPlayerBean.setPort(videoMonitorBean.getFHClientPort() + "");
                        videoPlayerBean.setChannel(channel_no[i]);
                        videoPlayerBean.setTcpport(videoMonitorBean.getFTCPPort());
                        videoPlayerBean.setUdpport(videoMonitorBean.getFHUDPPort());
                        videoPlayerBean.setFclientport(videoMonitorBean.getFClientPort());
                        // Rows are appended without clearing the list first. This method runs only
                        // once, from onCreate, so the list starts empty.
                        videoPlayerBeanList.add(videoPlayerBean);
                    }
                    videoMonitorAdapter.setNewData(videoPlayerBeanList);
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                Toast.makeText(VideoMonitorActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 请求播放视频
     */
    private void PlayOrder(int i){
        // Uses the same first group and the same split of FCHs as the channel query, so position i
        // refers to the channel that row was built from.
        VideoMonitorBean videoMonitorBean = videoMonitorBeanList.get(0);
        VideoPlayBean videoPlayBean=new VideoPlayBean();
        videoPlayBean.FAssetID=carDetailBean.ID;
        videoPlayBean.FIp=videoMonitorBean.getFIP();
        videoPlayBean.FTcpPort=videoMonitorBean.getFTCPPort();
        videoPlayBean.FUdpPort=videoMonitorBean.getFUDPPort();
        // The channel number is the FCHs entry at the list position.
        videoPlayBean.FChannelNo=videoMonitorBean.getFCHs().split(",")[i];
        videoPlayBean.FDataType="0";
        videoPlayBean.FCodeType="1";
        HomeApi.get().RealTimeVideoPlay(FGUID, videoPlayBean, new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                int result = data.Result;
            }

            @Override
            public void onFailure(String msg, Throwable e) {

            }
        });

    }

    /**
     * 请求调用摄像头
     */
    private void RotateCamera(){

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_video_monitor;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any JCVideoPlayer playback whenever the page leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // If backPress returns true, the player has consumed the press and the activity stays
        // open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the adapter's players after the base class has run its own teardown.
        videoMonitorAdapter.release();
    }
}
