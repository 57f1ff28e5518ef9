/*
 * Lets the user write a handling note for one alarm, identified by the "guid" extra, and submit it
 * to the server. The title-bar icon opens SuggestionDialog, whose choices 1 to 3 fill the text box
 * with a stock phrase. Submit rejects empty text, then calls UpdateMessageProcessByFGUID and shows
 * the outcome in CommonStatueDialog. On result 200, the matching locally stored alarm is deleted
 * and the screen closes 1.5 s later.
 */
package com.zaltetix.jointCloud.car.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lilingke.commonlibrary.okgo.callback.Bean01Callback;
import cn.lilingke.commonlibrary.ui.activity.BaseCommonActivity;
import cn.lilingke.commonlibrary.ui.widget.TitleBar;
import cn.lilingke.commonlibrary.utils.LogPlus;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.car.CarApi;
import com.zaltetix.jointCloud.car.dialog.CommonStatueDialog;
import com.zaltetix.jointCloud.car.dialog.SuggestionDialog;
import com.zaltetix.jointCloud.car.model.DealSuggestionBean;
import com.zaltetix.jointCloud.car.model.alarm.AlarmData;
import com.zaltetix.jointCloud.room.manager.AlarmDataManager;

public class DealSuggestionActivity extends BaseCommonActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.edit_deal)
    EditText editText;
    @BindView(R.id.submit)
    Button btn_submit;
    CommonStatueDialog commonStatueDialog;

    /**
     * Assigned at the end of onCreate and used inside the network callbacks to read string
     * resources.
     */
    Context mContex;
    SuggestionDialog suggestionDialog;
    private String guid;
    private int fId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views are used right after super.onCreate, so they must already be bound when
        // it returns.
        titlebar.leftExit(this);
        titlebar.titleText.setText(R.string.deal_suggestion);
        titlebar.rightImage.setImageResource(R.mipmap.advice);
        titlebar.rightImage.setVisibility(View.VISIBLE);
        fId = getIntent().getIntExtra("fId",0);
        guid = getIntent().getStringExtra("guid");
        initView();
        mContex = this;
    }
    /**
     * Puts guid and cfy into the intent.
     */
    public static Intent newIntent(Activity context, String guid, String cfy) {
        Intent intent = new Intent(context, DealSuggestionActivity.class);
        intent.putExtra("guid",guid);
        intent.putExtra("cfy",cfy);
        return intent;
    }

    private void initView() {
         commonStatueDialog = new CommonStatueDialog(this);
         suggestionDialog=new SuggestionDialog(this);
         titlebar.rightImage.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 // Positions 1, 2 and 3 each set a stock phrase; any other position leaves the
                 // typed text unchanged.
                 suggestionDialog.show(position -> {
                     LogPlus.e("positon == " + position);
                     if (position == 1) {
                         editText.setText(R.string.suggsetion_haveread);
                     } else if (position == 2) {
                         editText.setText(R.string.suggestion_havedeal);
                     }else if(position==3){
                         editText.setText(R.string.suggestion_haveconfirm);
                     }
                 });
             }
         });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_deal_suggestion;
    }

    @OnClick(R.id.submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit:
                submitMessage();
                break;
        }
    }

    private void submitMessage() {
        String message = editText.getText().toString();
        // Empty text shows an input error and sends no request.
        if (TextUtils.isEmpty(message)){
            commonStatueDialog.setOpenStatue(getString(R.string.submit_input_error),R.mipmap.ic_inform);
        }else {
            CarApi.get().UpdateMessageProcessByFGUID(guid, message, new Bean01Callback<DealSuggestionBean>() {
                @Override
                public void onSuccess(DealSuggestionBean msg) {
                    String subData = msg.toString();
                    // Only result 200 counts as success. Any other result shows the failure dialog
                    // and keeps the screen open so the user can retry.
                    if (msg.getResult() == 200) {
                        commonStatueDialog.setOpenStatue(mContex.getResources().getString(R.string.submit_success),R.mipmap.icon_successful);
                        closeActivity();
                    } else {
                        commonStatueDialog.setOpenStatue(mContex.getResources().getString(R.string.submit_failed),R.mipmap.ic_red_close);
                    }
                    LogPlus.i("subData", subData);

                }

                @Override
                public void onFailure(String msg, Throwable throwable) {
                    // A transport failure shows the same failure message as a non-200 result.
                    commonStatueDialog.setOpenStatue(mContex.getResources().getString(R.string.submit_failed),R.mipmap.ic_red_close);
                }
            });
        }

    }
    private void closeActivity() {
        // Deletes the locally stored alarm with the same guid, if one exists, before closing.
        AlarmData alarmData = AlarmDataManager.getInstance().queryAlarmDataByGuid(guid);
        if (alarmData!=null){
            AlarmDataManager.getInstance().deleteAlarmData(alarmData);
        }
        // Leaves the success dialog on screen for 1500 ms before finishing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        },1500);
    }
}
