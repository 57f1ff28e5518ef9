/*
 * Edits the video settings of one device: its live stream server, history stream server and FTP
 * server, the networks (GPRS, LAN, WiFi) it may use, and how its channels are mapped. The device
 * comes from the host activity when the view is created, and later from bus event code 3. Each
 * time, the form is reset and the device's saved config is fetched and copied into the check
 * boxes, the four picker labels and the channel rows. The server name lists are reloaded on every
 * resume and back the first three pickers. A popup position in those pickers indexes the matching
 * bean list. Saving checks every choice, packs the network flags and channel values into strings,
 * and uploads them.
 */
package com.zaltetix.jointCloud.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.lilingke.commonlibrary.okgo.callback.Bean01Callback;
import cn.lilingke.commonlibrary.ui.fragment.BaseCommonFragment;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.http.BaseBean;
import com.zaltetix.jointCloud.car.dialog.CommonStatueDialog;
import com.zaltetix.jointCloud.home.HomeApi;
import com.zaltetix.jointCloud.home.activity.VideoConfigurationActivity;
import com.zaltetix.jointCloud.home.adapter.ChannelAdapter;
import com.zaltetix.jointCloud.home.model.CarDetailBean;
import com.zaltetix.jointCloud.home.model.ChannelBean;
import com.zaltetix.jointCloud.home.model.video.FTPServerCallback;
import com.zaltetix.jointCloud.home.model.video.FtpServerBean;
import com.zaltetix.jointCloud.home.model.video.LiveStreamBean;
import com.zaltetix.jointCloud.home.model.video.LiveStreamHistoryBean;
import com.zaltetix.jointCloud.home.model.video.UploadVideoBean;
import com.zaltetix.jointCloud.home.model.video.VideoListCallback;
import com.zaltetix.jointCloud.home.model.video.VideoListHistoryCallback;
import com.zaltetix.jointCloud.home.model.video.VideoMonitorBean;
import com.zaltetix.jointCloud.home.model.video.VideoMonitorCallback;
import com.zaltetix.jointCloud.utlis.PopupViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ConfigurationVideoServerFragment extends BaseCommonFragment {


    /**
     * Pickers in order: live stream server, history stream server, FTP server, channel count.
     * initListener puts them in textViewList in this order, so the index given to initPopup
     * selects both the option list and the field that stores the choice.
     */
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_four)
    TextView tvFour;
    /**
     * Looked up in onViewCreated, like the check boxes and save button below, rather than set by
     * the binding class.
     */
    RecyclerView recyclerView;

    private ChannelAdapter mAdapter;

    CheckBox ck_one;
    CheckBox ck_two;
    CheckBox ck_three;
    TextView tv_submit;


    /**
     * Rows shown by the channel adapter, handed over again with setNewData after each rebuild. Its
     * size is the channel count, and every row's channel value must be set before saving.
     */
    List<ChannelBean> channelBeanList = new ArrayList<>();

    private CommonStatueDialog mCommonStatueDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_configuration_video_server;
    }

    private CarDetailBean mGuidBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Event code 3 carries the newly chosen device. Any other payload on that code clears the
        // device, which empties the form and makes saving refuse. reset() relies on the lists and
        // adapter built in onViewCreated.
        initRxBus(event -> {
            if (event.getEventCode() == 3) {
                if (event.getData() != null && event.getData() instanceof CarDetailBean) {
                    mGuidBean = (CarDetailBean) event.getData();
                    reset();
                    QuerySystemVideoConfig();
                } else {
                    mGuidBean = null;
                    reset();
                }
            }
        });
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mCommonStatueDialog = new CommonStatueDialog(getActivity());

        recyclerView = view.findViewById(R.id.rv_list);
        ck_one = view.findViewById(R.id.checkbox_one);
        ck_two = view.findViewById(R.id.checkbox_two);
        ck_three = view.findViewById(R.id.checkbox_three);
        tv_submit = view.findViewById(R.id.saveConfiguration);

        initRecycle();
        initListener();
        // A device the screen already shows (the last one picked, on reopening) was announced
        // before this page listened, so it is loaded here.
        mGuidBean = ((VideoConfigurationActivity) getActivity()).mGuidBean;
        QuerySystemVideoConfig();
        // Counts 1 to 16 for the channel picker; popup position p means p + 1 channels.
        liveList_four.clear();
        for (int channelCount = 1; channelCount <= 16; channelCount++) {
            liveList_four.add("" + channelCount);
        }

    }

    /**
     * Returns the form to the no-device state: flags "0", server GUIDs null, boxes unchecked,
     * picker labels blank and no channel rows.
     */
    private void reset() {
        GPRS = "0";
        LAN = "0";
        WIFI = "0";
        FSMGUID = null;
        FHSMGUID = null;
        FFTPGUID = null;
        for (CheckBox box : checkBoxList) {
            box.setChecked(false);
        }
        for (TextView view : textViewList) {
            view.setText("");

        }
        channelBeanList.clear();
        mAdapter.setNewData(channelBeanList);
    }

    private List<TextView> textViewList;


    /**
     * Builds textViewList, which reset and initPopup index in the same 0 to 3 order. Each picker
     * opens its popup, but only while a device is selected; otherwise it shows a prompt. The save
     * button calls updateConfig, debounced by isFastClick.
     */
    private void initListener() {
        textViewList = new ArrayList<>();
        textViewList.add(tvOne);
        textViewList.add(tvTwo);
        textViewList.add(tvThree);
        textViewList.add(tvFour);
        for (int i = 0; i < textViewList.size(); i++) {
            final int in = i;
            textViewList.get(i).setOnClickListener(view -> {
                if (mGuidBean == null) {
                    mCommonStatueDialog.setOpenStatue(getString(R.string.select_device), R.mipmap.ic_inform);
                    return;
                }
                initPopup(in);
            });
        }


        tv_submit.setOnClickListener(view -> {
            if (isFastClick()) {
                return;
            }
            updateConfig();
        });

        initCheckBox();

    }


    /**
     * Offers CH1 to CHcount for row type, and keeps channel numbers unique across rows. Example:
     * rows hold 1, 2, 3 and row 0 picks CH3. Row 2, which held 3, is set to null and row 0 becomes
     * 3. Saving is then refused until row 2 gets a value again.
     */
    private void initChannelPopup(int count, int type, View view) {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            list.add("CH" + i);
        }
        PopupViewUtils.getInstance().showAttachPopupView(getContext(), list, view, (position, text) -> {
            //处理重复数据
            for (ChannelBean bean : channelBeanList) {
                if (bean.getChannelValue() != null && bean.getChannelValue() == (position + 1)) {
                    bean.setChannelValue(null);
                }
            }
            channelBeanList.get(type).setChannelValue(position + 1);
            mAdapter.notifyDataSetChanged();
        });
    }


    List<VideoMonitorBean> videoMonitorBeanList = new ArrayList<>();

    List<LiveStreamBean> liveStreamBeanList = new ArrayList<>();
    List<LiveStreamHistoryBean> liveStreamHistoryBeanList = new ArrayList<>();
    List<FtpServerBean> ftpBeanList = new ArrayList<>();

    /**
     * IDs of the chosen servers, taken from the saved config or a picker choice; updateConfig
     * requires each to be non-empty. FCHs and FFTPType hold the strings last built for upload.
     */
    String FSMGUID;
    String FHSMGUID;
    String FFTPGUID;
    String FCHs;
    String FFTPType;

    /**
     * Nothing opens while the chosen list is empty, which for the first three pickers lasts until
     * the matching query from onResume has returned. In the channel count picker, position 2
     * rebuilds the rows through addChannelBean(3, null), which drops any earlier mapping.
     */
    private void initPopup(int type) {
        List<List<String>> lists = new ArrayList<>();
        lists.add(liveList_one);
        lists.add(liveList_two);
        lists.add(liveList_three);
        lists.add(liveList_four);
        List<String> list = lists.get(type);
        if (list.isEmpty()) {
            return;
        }
        TextView textView = textViewList.get(type);
        PopupViewUtils.getInstance().showAttachPopupView(getContext(), list, textView, (position, text) -> {
            textView.setText(text);
            switch (type) {
                case 0:
                    // The position indexes the bean list directly because the name list was built
                    // from it in the same order.
                    FSMGUID = liveStreamBeanList.get(position).getFGUID();
                    break;
                case 1:
                    FHSMGUID = liveStreamHistoryBeanList.get(position).getFGUID();
                    break;
                case 2:
                    FFTPGUID = ftpBeanList.get(position).getFGUID();
                    break;
                case 3:
                    int value = position + 1;
                    addChannelBean(value, null);
                    StringBuilder str = new StringBuilder();
                    for (int i = 1; i <= value; i++) {
                        str.append(i);
                        str.append(",");
                    }
                    break;
            }
        });

    }

    /**
     * Reloads the three server lists each time the page returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        queryServerList();
        queryHistoryServerList();
        QuerySystemVideoFTPServer();
    }

    private void initRecycle() {
        mAdapter = new ChannelAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
        // Tapping a row opens its channel popup, anchored to the row's et_num view and sized by
        // that row's getSum().
        mAdapter.setOnItemClickListener((group, holder, position) -> {
            int numChannel = channelBeanList.get(position).getSum();
            initChannelPopup(numChannel, position, holder.getView(R.id.et_num));
        });
    }

    /**
     * FFTPType has four characters. The first is dropped and the last three drive the GPRS, LAN
     * and WiFi boxes: "0101" leaves "101", which checks GPRS and WiFi only. Any other length
     * leaves the boxes unchanged. Checking a box fires its listener, which updates the matching
     * flag string.
     */
    private void initSpinerValue(VideoMonitorBean bean) {
        if (bean == null) {
            return;
        }
        //处理网络
        String Fftp = bean.getFFTPType();
        if (!TextUtils.isEmpty(Fftp) && Fftp.length() == 4) {
            Fftp = Fftp.substring(1);
            char[] net = Fftp.toCharArray();
            for (int i = 0; i < net.length; i++) {
                boolean bol = String.valueOf(net[i]).equals("1");
                checkBoxList.get(i).setChecked(bol);
            }
        }
        //处理流媒体
        String FStreamName = bean.getFStreamName();
        FSMGUID = bean.getFSMGUID();
        inputData(tvOne, FStreamName);
        //处理历史流媒体
        String FVHSMName = bean.getFVHSMName();
        FHSMGUID = bean.getFHSMGUID();
        inputData(tvTwo, FVHSMName);
        //处理FTP
        String FFTPName = bean.getFFTPName();
        FFTPGUID = bean.getFFTPGUID();
        inputData(tvThree, FFTPName);
        //处理通道
        String FCHs = bean.getFCHs();
        // FCHs "3,1,2" gives three rows built from 3, 1 and 2, and shows 3 as the channel count. A
        // non-numeric entry makes parseInt throw.
        if (!TextUtils.isEmpty(FCHs)) {
            String[] num = FCHs.split(",");
            int len = num.length;
            addChannelBean(len, num);
            tvFour.setText(len + "");
        } else {
            addChannelBean(0, null);
            tvFour.setText("");
        }
    }

    private void inputData(TextView textView, String name) {
        if (TextUtils.isEmpty(name)) {
            textView.setText("");
        } else {
            textView.setText(name);
        }
    }

    /**
     * Boxes 0, 1 and 2 write GPRS, LAN and WIFI as "1" or "0". updateConfig joins them in that
     * order behind a leading "0".
     */
    private void initCheckBox() {
        checkBoxList = new ArrayList<>();
        checkBoxList.add(ck_one);
        checkBoxList.add(ck_two);
        checkBoxList.add(ck_three);
        for (int i = 0; i < checkBoxList.size(); i++) {
            final int type = i;
            checkBoxList.get(i).setOnCheckedChangeListener((buttonView, isChecked) -> {
                switch (type) {
                    case 0:
                        GPRS = !isChecked ? "0" : "1";
                        break;
                    case 1:
                        LAN = !isChecked ? "0" : "1";
                        break;
                    case 2:
                        WIFI = !isChecked ? "0" : "1";
                        break;
                }
            });
        }

    }

    /**
     * Reports whether the previous call came less than MIN_DELAY_TIME ms ago, and records this
     * call either way. Example, after a long pause: taps at 0, 600 and 1200 ms. The first passes,
     * the second is blocked (600 < 1000), and the third is blocked as well, because it is measured
     * from the blocked tap at 600.
     */
    public static boolean isFastClick() { //false 为可操作，true 为在1000毫秒内
        long time = System.currentTimeMillis();
        boolean flag = (time - lastClickTime) < MIN_DELAY_TIME;
        lastClickTime = time;
        return flag;
    }


    /**
     * With num, builds one row per number; without it, builds count rows numbered 1 to count.
     * count is passed to every bean, and initSpinerValue passes num.length as count.
     */
    private void addChannelBean(int count, String[] num) {
        channelBeanList.clear();
        if (num != null) {
            for (String one : num) {
                channelBeanList.add(new ChannelBean(Integer.parseInt(one), count));
            }
        } else {
            for (int i = 0; i < count; i++) {
                channelBeanList.add(new ChannelBean(i + 1, count));
            }
        }
        mAdapter.setNewData(channelBeanList);
    }

    /**
     * Applies only the first config returned; an empty result leaves the form as reset left it.
     * Does nothing when no device is selected.
     */
    private void QuerySystemVideoConfig() {
        if (mGuidBean == null) {
            return;
        }
        HomeApi.get().QuerySystemVideoConfig(mGuidBean.FGUID, new Bean01Callback<VideoMonitorCallback>() {
            @Override
            public void onSuccess(VideoMonitorCallback result) {
                if (!result.FObject.isEmpty()) {
                    videoMonitorBeanList = result.getFObject();
                    VideoMonitorBean bean = videoMonitorBeanList.get(0);//默认获取第一个
                    initSpinerValue(bean);

                }
            }

            @Override
            public void onFailure(String message, Throwable t) {
                mCommonStatueDialog.setOpenStatue(getString(R.string.configuration_failed), R.mipmap.icon_fail);
            }
        });
    }

    List<String> liveList_one = new ArrayList<>();

    /**
     * The name list and bean list are replaced together so their positions match. An empty or
     * failed reply keeps the previous lists.
     */
    private void queryServerList() {
        HomeApi.get().QuerySystemVideoStreamMedia(new Bean01Callback<VideoListCallback>() {
            @Override
            public void onSuccess(VideoListCallback result) {
                if (!result.FObject.isEmpty()) {
                    liveList_one.clear();
                    liveStreamBeanList = result.FObject;
                    for (LiveStreamBean bean : liveStreamBeanList) {
                        liveList_one.add(bean.getFName());
                    }
                }
            }

            @Override
            public void onFailure(String message, Throwable t) {
            }
        });
    }

    List<String> liveList_two = new ArrayList<>();

    /**
     * Same pattern for history stream servers, feeding the second picker.
     */
    private void queryHistoryServerList() {
        HomeApi.get().QuerySystemVideoHistoryStreamMedia(new Bean01Callback<VideoListHistoryCallback>() {
            @Override
            public void onSuccess(VideoListHistoryCallback result) {
                if (!result.FObject.isEmpty()) {
                    liveList_two.clear();
                    liveStreamHistoryBeanList = result.FObject;
                    for (LiveStreamHistoryBean bean : liveStreamHistoryBeanList) {
                        liveList_two.add(bean.getFName());
                    }
                }
            }

            @Override
            public void onFailure(String message, Throwable t) {
            }
        });
    }

    List<String> liveList_three = new ArrayList<>();

    /**
     * Same pattern for FTP servers, feeding the third picker.
     */
    private void QuerySystemVideoFTPServer() {
        HomeApi.get().QuerySystemVideoFTPServer(new Bean01Callback<FTPServerCallback>() {
            @Override
            public void onSuccess(FTPServerCallback result) {
                if (!result.FObject.isEmpty()) {
                    liveList_three.clear();
                    ftpBeanList = result.FObject;
                    for (FtpServerBean bean : ftpBeanList) {
                        liveList_three.add(bean.getFName());
                    }
                }
            }

            @Override
            public void onFailure(String message, Throwable t) {
            }
        });
    }

    List<String> liveList_four = new ArrayList<>();
    /**
     * Network flags, each "0" or "1", kept in step with the check boxes by their listeners.
     */
    String GPRS = "0";
    String LAN = "0";
    String WIFI = "0";


    /**
     * Checks in this order: a device, at least one network, the three servers, at least one
     * channel row, and a value on every row. It stops at the first gap with a prompt. Example:
     * with LAN and WiFi checked, FFTPType is "0011"; with none checked it is "0000" and rejected.
     */
    private void updateConfig() {
        if (mGuidBean == null) {
            mCommonStatueDialog.setOpenStatue(getActivity().getResources()
                    .getString(R.string.select_device), R.mipmap.ic_inform);
            return;
        }
        FFTPType = "0" + GPRS + LAN + WIFI;
        if ("0000".equals(FFTPType)) {
            checkData(getString(R.string.ConfigureVideo_Select_Way));
            return;
        }
        if (TextUtils.isEmpty(FSMGUID)) {
            checkData(getString(R.string.ConfigureVideo_Select_Fsm));
            return;
        }
        if (TextUtils.isEmpty(FHSMGUID)) {
            checkData(getString(R.string.ConfigureVideo_Select_Fhs));
            return;
        }
        if (TextUtils.isEmpty(FFTPGUID)) {
            checkData(getString(R.string.ConfigureVideo_Select_Ftp));
            return;
        }
        if (channelBeanList.isEmpty()) {
            checkData(getString(R.string.ConfigureVideo_Select_Channel));
            return;
        }
        StringBuilder str = new StringBuilder();
        for (ChannelBean bean : channelBeanList) {
            if (bean.getChannelValue() == null) {
                checkData(getString(R.string.ConfigureVideo_Select_Channel));
                return;
            }
            str.append(bean.getChannelValue());
            str.append(",");
        }
        // Rows holding 2 and 1 give "2,1,", trimmed to "2,1". The list was checked to be
        // non-empty, so there is always a trailing comma to cut.
        FCHs = str.substring(0, str.length() - 1).toString();

        UploadVideoBean bean = new UploadVideoBean();
        bean.setFAssetGUID(mGuidBean.FGUID);
        bean.setFSMGUID(FSMGUID);
        bean.setFHSMGUID(FHSMGUID);
        bean.setFFTPGUID(FFTPGUID);
        bean.setFCHs(FCHs);
        bean.setFFTPType(FFTPType);

        HomeApi.get().UpdateSystemVideoConfig(bean, new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                // Only Result 200 counts as saved; any other code, or a transport failure, shows
                // the failure prompt.
                if (result.Result == 200) {
                    mCommonStatueDialog.setOpenStatue(getActivity().getResources()
                            .getString(R.string.configuration_success), R.mipmap.icon_successful);
                } else {
                    mCommonStatueDialog.setOpenStatue(getActivity().getResources()
                            .getString(R.string.configuration_failed), R.mipmap.icon_fail);
                }
            }

            @Override
            public void onFailure(String message, Throwable t) {
                mCommonStatueDialog.setOpenStatue(getActivity().getResources()
                        .getString(R.string.configuration_failed), R.mipmap.icon_fail);
            }
        });

    }

    /**
     * Order is GPRS, LAN, WiFi; initSpinerValue indexes it by character position in FFTPType.
     */
    private List<CheckBox> checkBoxList;


    private void checkData(String msg) {
        mCommonStatueDialog.setOpenStatue(msg, R.mipmap.ic_inform);
    }


    private static final int MIN_DELAY_TIME = 1000;  // 两次点击间隔不能少于1000ms
    /**
     * Static, so the click window is shared by every instance. It starts at 0, so the first call
     * never counts as fast.
     */
    private static long lastClickTime;
}
