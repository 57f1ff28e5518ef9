/*
 * Binds temperature sensor rows. Each row has an editable sensor id that writes straight back into
 * its TemperatureBean, and an unbind button reported through OnButtonActionListener. Because rows
 * are recycled, each bind first removes the TextWatcher stored in the EditText's tag under
 * R.id.et_num. It then sets the text and attaches a new watcher for the current bean.
 */
package com.zaltetix.jointCloud.home.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.lilingke.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.home.model.tem_hum.TemperatureBean;

/*
    传感器列表适配器
 */
public class TemperatureSensorAdapter extends BaseRecyclerAdapter<TemperatureBean> {

    private OnButtonActionListener mListener;

    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, int position) {
        TemperatureBean temperatureBean = this.getItem(position);
        EditText recycledEdit = (EditText)holder.getView(R.id.et_num);
        // The previous watcher must be removed before setText. Otherwise, setting this row's id
        // would fire the old watcher and overwrite the previous bean's FTempID, and watchers would
        // pile up on the view.
        Object oldWatcher = recycledEdit.getTag(R.id.et_num);
        if (oldWatcher instanceof TextWatcher) {
            recycledEdit.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // Row numbers start at 1, so position 0 shows 1.
        holder.setText(R.id.tv_num, "" + (position + 1));//序号
        holder.setText(R.id.et_num, temperatureBean.FTempID);
        holder.setText(R.id.tv_time, temperatureBean.getTxFDateTime());
        holder.setText(R.id.tv_temperature, temperatureBean.getTxTemperature());

        holder.setText(R.id.tv_humidity, temperatureBean.getTxFHumidity());
        holder.setText(R.id.tv_power,temperatureBean.getTxFPower());
        TextView textPower = holder.getText(R.id.tv_power);

        EditText editText = (EditText)holder.getView(R.id.et_num);
        TextView unbind = holder.getText(R.id.unbind);

        editText.setEnabled(temperatureBean.isEnable());

        // When the sensor has no FAssetID, the unbind button is hidden but keeps its space.
        if(temperatureBean.FAssetID==null){
            unbind.setVisibility(View.INVISIBLE);

        } else {
            unbind.setVisibility(View.VISIBLE);
        }

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit writes the whole field text into this bean, so the model holds what
                // the field shows.
                temperatureBean.setFTempID(editable.toString());

            }
        };
        editText.addTextChangedListener(watcher);
        // Storing the watcher in the tag lets the next bind of this recycled view find it and
        // remove it.
        editText.setTag(R.id.et_num, watcher);

        unbind.setOnClickListener(view -> {
            if (mListener!=null){
                // Unbind is always reported with action code 1, together with the position from
                // bind time.
                mListener.onAction(1,position);
            }
        });



    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_temperature_sensor;
    }

    public void setOnButtonActionListener(OnButtonActionListener listener){
        this.mListener = listener;
    }

    public interface OnButtonActionListener{
        void onAction(int action,int position);
    }

}
