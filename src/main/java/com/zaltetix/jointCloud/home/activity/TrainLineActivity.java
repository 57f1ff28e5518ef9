/*
 * Shows a searchable list of train lines for one id and returns the tapped line to the caller.
 * newIntent stores the id under the "statue" extra, onCreate reads it back, and every onResume
 * reloads the lines through HomeApi. Typing in et_value fills a second list with the lines whose
 * name or code contains the text. shownLineList records which list the adapter currently shows, so
 * a tap reads the right entry. A tap sends back "linename" and "lineguid" and finishes.
 */
package com.zaltetix.jointCloud.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.lilingke.commonlibrary.okgo.callback.Bean01Callback;
import cn.lilingke.commonlibrary.ui.activity.BaseCommonActivity;
import cn.lilingke.commonlibrary.ui.widget.TitleBar;
import cn.lilingke.commonlibrary.utils.LogPlus;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.car.dialog.CommonStatueDialog;
import com.zaltetix.jointCloud.home.HomeApi;
import com.zaltetix.jointCloud.home.adapter.TrainLineAdapter;
import com.zaltetix.jointCloud.home.model.dispatch.TrainLineBean;
import com.zaltetix.jointCloud.home.model.dispatch.TrainLineCallback;
import com.zaltetix.jointCloud.utlis.MyWatcher;

import java.util.ArrayList;
import java.util.List;

public class TrainLineActivity extends BaseCommonActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.et_value)
    EditText et_value;
    TrainLineAdapter trainLineAdapter;
    CommonStatueDialog mCommonStatueDialog;
    String aguid="";
    /**
     * The id travels under the key "statue", which is the key onCreate reads.
     */
    public static Intent newIntent(Activity activity, String aguid, boolean isSingle ){
        Intent intent = new Intent(activity, TrainLineActivity.class);
        intent.putExtra("statue",aguid);
        intent.putExtra("isSingle",isSingle);
        return intent;
    }

    /**
     * Each successful load replaces this reference instead of refilling the list, so code holding
     * the old list keeps the old contents.
     */
    List<TrainLineBean> trainLineBeanList = new ArrayList<>();
    // List currently shown by the adapter (full or filtered)
    List<TrainLineBean> shownLineList = trainLineBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titlebar.leftExit(this);
        titlebar.titleText.setText(R.string.train_line_select);
        // getStringExtra returns null when the extra is absent, and that null then goes to the
        // query unchanged.
        aguid=getIntent().getStringExtra("statue");
        mCommonStatueDialog = new CommonStatueDialog(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also resets the adapter to the full list, even when text is
        // still in et_value.
        initData();
    }

    private void initView() {
        trainLineAdapter = new TrainLineAdapter();
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(trainLineAdapter);
        trainLineAdapter.setOnItemClickListener((group, holder, i) -> {
            // i is a position in the adapter's current list. With a filter matching two of five
            // lines, position 1 is the second match, which only shownLineList can resolve.
            TrainLineBean bean = shownLineList.get(i);
            final Intent intent = new Intent();
            intent.putExtra("linename", bean.getFName());
            intent.putExtra("lineguid", bean.getFGUID());
            // Result code 1 rather than RESULT_OK, so the caller must check for 1.
            setResult(1, intent);
            finish();
        });
        // One list instance is reused for every keystroke: it is cleared, refilled and handed to
        // the adapter again.
        List<TrainLineBean> driverBeanList = new ArrayList<>();

        et_value.addTextChangedListener(new MyWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                driverBeanList.clear();
                for (TrainLineBean bean : trainLineBeanList) {
                    // contains takes the Editable as a CharSequence and is case-sensitive; an
                    // empty box matches every line, so clearing it shows the full list.
                    if (bean.getFName().contains(s) ||bean.getFCode().contains(s)) {
                        driverBeanList.add(bean);
                    }
                }
                // Set together with the adapter data so tap positions index the filtered list.
                shownLineList = driverBeanList;
                trainLineAdapter.setNewData(driverBeanList);
            }

        });
    }

    private void initData() {
        HomeApi.get().QueryRoutePlanByFAgentGUID(aguid, new Bean01Callback<TrainLineCallback>() {
            @Override
            public void onSuccess(TrainLineCallback data) {
                // The filter reads this new list from the next keystroke on.
                trainLineBeanList = data.getFObject().getTable1();
                shownLineList = trainLineBeanList;
                trainLineAdapter.setNewData(trainLineBeanList);
            }

            @Override
            public void onFailure(String msg, Throwable err) {
                // On failure the previously loaded list stays on screen and the message is shown
                // as a toast.
                LogPlus.i("TrainLineActivity", "QueryRoutePlanByFAgentGUID failed: " + msg);
                Toast.makeText(TrainLineActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected int getLayoutID() {
        // The layout must contain titlebar, rv_list and et_value, because the binding looks them
        // up as required views.
        return R.layout.activity_train_line;
    }
}
