/*
 * Configures chart views and fills them with data: a radar chart on a 0 to 100 scale, an oil line
 * chart with four Y axes, and a temperature line chart with one temperature line and one humidity
 * line per group. Each line chart is first prepared by its init method, which sets the styling and
 * an X axis from 0 to 24 and installs empty data. Its set method then fills it in one of two
 * modes. The full mode rebuilds every data set from the records and rescales the Y axes through
 * initAxisLabel or initAxisLabel2. The single mode only shows or hides sets that an earlier full
 * call built, so it depends on their index order.
 */
package com.zaltetix.jointCloud.home.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import cn.lilingke.commonlibrary.utils.LogPlus;

import com.annimon.stream.Stream;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.entities.OilSizeRes;
import com.zaltetix.jointCloud.entities.TemperatureTrackRes;
import com.zaltetix.jointCloud.home.model.oil_curve.OilcurvaData;
import com.zaltetix.jointCloud.home.model.oil_curve.OildataCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChartUtils {

    /**
     * Temperature line colours, picked by group position in setItemChart; humidityLineColor gives
     * the humidity line of the same group. Both hold six entries, so at most six groups can be
     * drawn.
     */
    public static String[] tempLineColor = new String[]{"#5F9A4B","#5890AB","#C08937",
            "#BD7066","#5467A2","#8F70B5"};

    public static int[] tempLineDrawable = new int[]{
            R.drawable.selector_5f9a4b,
            R.drawable.selector_5890ab,
            R.drawable.selector_c08937,
            R.drawable.selector_bd7066,
            R.drawable.selector_5467a2,
            R.drawable.selector_8f70b5
    };
    public static String[] humidityLineColor = new String[]{"#7BD75E","#7ED0FA","#F5C26F",
            "#E66D5C","#7C97F4","#A763F7"};

    public static int[] humidityLineDrawable = new int[]{
            R.drawable.selector_7bd75e,
            R.drawable.selector_7ed0fa,
            R.drawable.selector_f5c26f,
            R.drawable.selector_e66d5c,
            R.drawable.selector_7c97f4,
            R.drawable.selector_a763f7
    };
    public static int[] lineDrawable = new int[]{
            R.drawable.shape_round_temperature,
            R.drawable.shape_round_temperature1,
            R.drawable.shape_round_temperature2,
            R.drawable.shape_round_temperature3,
            R.drawable.shape_round_temperature4,
            R.drawable.shape_round_temperature5
    };

    /**
     * A null chart is ignored. Otherwise it hides the description and legend and makes every web
     * line transparent with alpha 0. A zero-length spin turns the chart 30 degrees back from its
     * current angle, and rotation is then disabled so that angle stays fixed.
     */
    public static void initRadarChart(RadarChart mChart){
        if (mChart == null) return;
        mChart.setBackgroundColor(Color.TRANSPARENT);

        mChart.getDescription().setEnabled(false);

        mChart.setWebLineWidth(1f);
        mChart.setWebColor(Color.TRANSPARENT);
        mChart.setWebLineWidthInner(1f);
        mChart.setWebColorInner(Color.TRANSPARENT);
        mChart.setWebAlpha(0);
        Legend l = mChart.getLegend();
        l.setEnabled(false);
        mChart.setDrawValueCircle(false,true);
        mChart.setValueCircleRadius(3f,3f);
        mChart.setValueCircleColor(new int[]{Color.WHITE, Color.WHITE},new int[]{Color.WHITE, Color.WHITE});
        mChart.spin(0,mChart.getRotationAngle(),mChart.getRotationAngle() - 30, Easing.EaseInOutCubic);
        mChart.setRotationEnabled(false);
    }

    /**
     * mChart must be non-null and titles must not be empty, since its length is the divisor in the
     * label formatter. The Y axis is fixed from 0 to 100, so entries are drawn against that scale.
     * Its labels and the point values are hidden, and the single filled set replaces any earlier
     * data.
     */
    public static void setRadarChart(RadarChart mChart, List<RadarEntry> mList, String[] titles ){
        mChart.animateXY(1400, 1400, Easing.EaseInOutQuad);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setTextSize(9f);
        xAxis.setYOffset(0f);
        xAxis.setXOffset(0f);
        // Turns an X index into a title and wraps past the end: with five titles, index 7 shows
        // titles[2].
        xAxis.setValueFormatter((value, axis) -> titles[(int)value % titles.length]);
        xAxis.setTextColor(Color.WHITE);

        YAxis yAxis = mChart.getYAxis();
        yAxis.setLabelCount(6, false);
        yAxis.setTextSize(9f);
        yAxis.setAxisMinimum(0f);
        yAxis.setAxisMaximum(100f);
        yAxis.setDrawLabels(false);

        RadarDataSet dataSet = new RadarDataSet(mList, "");
        dataSet.setColor(Color.parseColor("#FFFFFF"));
        dataSet.setFillColor(Color.parseColor("#02E4F8"));
        dataSet.setDrawFilled(true);
        dataSet.setFillAlpha(180);
        dataSet.setLineWidth(2f);
        dataSet.setDrawHighlightCircleEnabled(true);
        dataSet.setDrawHighlightIndicators(true);
        ArrayList<IRadarDataSet> sets = new ArrayList<IRadarDataSet>();
        sets.add(dataSet);
        RadarData data = new RadarData(sets);
        data.setValueTextSize(8f);
        data.setDrawValues(false);
        data.setValueTextColor(Color.WHITE);
        mChart.setData(data);
        mChart.invalidate();
    }



    /**
     * Turns touch off and sets the X axis from 0 to 24 with 13 labels, so they fall every 2 units
     * (0, 2, ..., 24). Each of the four Y axes gets a starting range that setOilItemChart replaces
     * once it has records.
     */
    public static void initOilChart(Context mContext,LineChart lineChart){
        if (lineChart == null)return;
        lineChart.getDescription().setEnabled(false);
        lineChart.setNoDataText("");
        lineChart.setDrawGridBackground(true);

        //设置不可拖动和缩放
        lineChart.setTouchEnabled(false);
        lineChart.setBackgroundColor(Color.parseColor("#3B74F0"));
        lineChart.setGridBackgroundColor(Color.parseColor("#4D81F1"));
        //是否绘制边框
        lineChart.setDrawBorders(false);

        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);

        lineChart.showMulAxis(true);

        /*--------------------------------X轴设置-----------------------------------*/

        //初始化x轴的值
        XAxis xAxis = lineChart.getXAxis();
        //设置x轴在下面显示
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(24);
        xAxis.setLabelCount(13);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        //设置坐标轴颜色
        xAxis.setAxisLineColor(Color.WHITE);
        xAxis.setGridColor(Color.WHITE);
        xAxis.setTextColor(Color.WHITE);

        /*--------------------------------Y轴设置-----------------------------------*/
        //初始化y轴
        YAxis leftYaxis = lineChart.getAxisLeft();
        leftYaxis.setTextColor(Color.WHITE);
        //隐藏网格线
        leftYaxis.setDrawGridLines(false);
        // This axis line has the same colour as the level line that setOilItemChart binds to LEFT,
        // and LEFT1 below shares #FE8F00 with the rate line.
        leftYaxis.setAxisLineColor(Color.parseColor("#F63C38"));
        leftYaxis.setLabelCount(6);
        //设置Y轴最小值和最大值
        leftYaxis.setAxisMinimum(0);
        leftYaxis.setAxisMaximum(120);

        //初始化y轴
        YAxis leftYaxis1 = lineChart.getAxisLeft1();
        leftYaxis1.setTextColor(Color.WHITE);
        leftYaxis1.setXOffset(35f);
        leftYaxis1.setAxisLineColor(Color.parseColor("#FE8F00"));
        leftYaxis1.setAxisMinimum(0);
        leftYaxis1.setAxisMaximum(100);
        leftYaxis1.setLabelCount(5);
        leftYaxis1.setDrawGridLines(false);



        //右侧Y轴
        YAxis rightYAxis = lineChart.getAxisRight();
        rightYAxis.setTextColor(Color.WHITE);
        rightYAxis.setDrawGridLines(false);
        rightYAxis.setAxisLineColor(Color.parseColor("#12A0FF"));
        rightYAxis.setAxisMinimum(0);
        rightYAxis.setAxisMaximum(160);
        rightYAxis.setLabelCount(7);
        rightYAxis.setXOffset(2f);
        //右侧Y轴
        YAxis rightYAxis1 = lineChart.getAxisRight1();
        rightYAxis1.setTextColor(Color.WHITE);
        rightYAxis1.setDrawGridLines(false);
        rightYAxis1.setXOffset(35f);
        rightYAxis1.setAxisLineColor(Color.parseColor("#7bd75e"));
        rightYAxis1.setLabelCount(8);
        rightYAxis1.setAxisMaximum(210);
        rightYAxis1.setAxisMinimum(0);


        // Clearing and then installing an empty LineData leaves getData() non-null with zero sets,
        // so a single-mode call to setOilItemChart before any full call does nothing.
        lineChart.clear();
        LineData mLineData = new LineData();
        lineChart.setData(mLineData);

    }


    /**
     * In full mode it builds four sets from date and replaces the chart data. In single mode item
     * is a bit mask that shows or hides those sets without rebuilding them. date is read only in
     * full mode, where it and both of its tables must be non-null.
     */
    public static void setOilItemChart(LineChart lineChart, OildataCallBack.FObject date, int item,boolean isSingle){
        if(lineChart == null)return;
        if(isSingle){
            // Indices 0 to 3 are read below, so this needs the four sets that the full mode adds.
            if (lineChart.getData() != null &&
                    lineChart.getData().getDataSetCount() > 0) {
                // The bits follow the full mode's set order: 2 is rate, 4 is level, 8 is mil and
                // 16 is speed. For example, item 10 (2 + 8) shows rate and mil and hides level and
                // speed.
                boolean show = (item & 2 )== 2;
                LineDataSet dataSet = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
                dataSet.setVisible(show);
                boolean show2 = (item & 4 )== 4;
                LineDataSet dataSet2 = (LineDataSet) lineChart.getData().getDataSetByIndex(1);
                dataSet2.setVisible(show2);
                boolean show3 = (item & 8 )== 8;
                LineDataSet dataSet3 = (LineDataSet) lineChart.getData().getDataSetByIndex(2);
                dataSet3.setVisible(show3);
                boolean show4 = (item & 16 )== 16;
                LineDataSet dataSet4 = (LineDataSet) lineChart.getData().getDataSetByIndex(3);
                dataSet4.setVisible(show4);
                dataSet.notifyDataSetChanged();
                dataSet2.notifyDataSetChanged();
                dataSet3.notifyDataSetChanged();
                dataSet4.notifyDataSetChanged();
                // Each set, the data and the chart are notified before invalidate, so the redraw
                // uses the new visibility.
                lineChart.getData().notifyDataChanged();
                lineChart.notifyDataSetChanged();
                lineChart.invalidate();
            }
        }else{
            List<OilcurvaData> data = date.getTable();
            List<OilSizeRes> sizeResList =  date.getTable1();
            int oilSize = 0;
            if(!sizeResList.isEmpty()){
                // The tank size comes from the first row of table1 only and feeds the percentage
                // computed below.
                oilSize = sizeResList.get(0).getFFuelSize();
            }
            List<ILineDataSet> mList = new ArrayList<>();
            List<Entry> yRate = new ArrayList<Entry>();//Y轴数据
            List<Entry> yLevel = new ArrayList<Entry>();//Y轴数据
            List<Entry> yTorque = new ArrayList<Entry>();//Y轴数据
            List<Entry> yRpm = new ArrayList<Entry>();//Y轴数据

            for (OilcurvaData mData : data)
            {
                // Each record adds one point at the same hour to all four lines; the raw FC goes
                // to the level line.
                Entry entry = new Entry(mData.getHours(), mData.getFC());
                yLevel.add(entry);
                // Percentage of the tank size. For example, FC 60 with size 200 gives 30. oilSize
                // stays 0 when table1 is empty, and the rate is then 0.
                Entry entry1 = new Entry(mData.getHours(), oilSize > 0 ? (float)mData.getFC()*1f/(float)oilSize*100f : 0f);
                yRate.add(entry1);
                // Mil is capped at 5000, so a record of 6200 is drawn at 5000.
                Entry entry2 = new Entry(mData.getHours(), Math.min(mData.getMil(),5000));
                yTorque.add(entry2);
                Entry entry3 = new Entry(mData.getHours(), mData.getSpeed());
                Log.d("Speed>>>>>",mData.getSpeed()+">>>>>");
                yRpm.add(entry3);
            }
            //将上面的数据添加到dataSet
            mList.add(getLineData(yRate,"#FE8F00",YAxis.AxisDependency.LEFT1));
            mList.add(getLineData(yLevel,"#F63C38",YAxis.AxisDependency.LEFT));
            mList.add(getLineData(yTorque,"#0001F4",YAxis.AxisDependency.RIGHT));
            mList.add(getLineData(yRpm,"#56DA49",YAxis.AxisDependency.RIGHT1));
            lineChart.clear();
            // Axes are rescaled only when there are records, since an empty set has no real
            // maximum; otherwise the ranges from initOilChart or the previous load stay. All four
            // scales start at 0, and the mil axis uses the nine-label layout of initAxisLabel2.
            if(!data.isEmpty()){
                initAxisLabel(lineChart.getAxisLeft(),mList.get(1).getYMax(),0);
                initAxisLabel(lineChart.getAxisLeft1(),mList.get(0).getYMax(),0);
                initAxisLabel2(lineChart.getAxisRight(),mList.get(2).getYMax(),0);
                initAxisLabel(lineChart.getAxisRight1(),mList.get(3).getYMax(),0);
            }
            LineData mLineData = new LineData(mList);
            lineChart.setData(mLineData);
        }

    }


    /**
     * Builds one line set bound to the given axis: a 2 px line with no point circles or value
     * text, and the line and highlight in the same colour. color must be a form Color.parseColor
     * accepts, such as "#FE8F00", or it throws IllegalArgumentException. The label is empty
     * because the init methods hide the legend.
     */
    public static LineDataSet getLineData(List<Entry> yVals,String color, YAxis.AxisDependency axisDependency) {
        LineDataSet fel = new LineDataSet(yVals,"");
        fel.setLineWidth(2f);
        fel.setCircleRadius(1f);
        fel.setAxisDependency(axisDependency);
        //设置点击点线颜色
        fel.setHighLightColor(Color.parseColor(color));
        fel.setColor(Color.parseColor(color));
        fel.setDrawValues(false);
        fel.setDrawCircles(false);
        return fel;
    }


    /**
     * Uses the same styling as initOilChart, but with only two Y axes: the left one for
     * temperature, from -20 to 40, and the right one for humidity, from 0 to 100. setItemChart
     * rescales both, and the X axis, once it has records. The method also ends with empty data, so
     * a single-mode call before any full call does nothing.
     */
    public static void initTemperatureChart(Context mContext,LineChart lineChart){
        if (lineChart == null)return;
        lineChart.getDescription().setEnabled(false);
        lineChart.setNoDataText("");
        lineChart.setDrawGridBackground(true);

        //设置不可拖动和缩放
        lineChart.setTouchEnabled(false);
        lineChart.setBackgroundColor(Color.parseColor("#3B74F0"));
        lineChart.setGridBackgroundColor(Color.parseColor("#4D81F1"));
        //是否绘制边框
        lineChart.setDrawBorders(false);

        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);


        /*--------------------------------X轴设置-----------------------------------*/

        //初始化x轴的值
        XAxis xAxis = lineChart.getXAxis();
        //设置x轴在下面显示
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(24);
        xAxis.setLabelCount(13);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        //设置坐标轴颜色
        xAxis.setAxisLineColor(Color.WHITE);
        xAxis.setGridColor(Color.WHITE);
        xAxis.setTextColor(Color.WHITE);

        /*--------------------------------Y轴设置-----------------------------------*/
        //初始化y轴
        YAxis leftYaxis = lineChart.getAxisLeft();
        leftYaxis.setTextColor(Color.WHITE);
        //隐藏网格线
        leftYaxis.setDrawGridLines(false);
        //设置Y轴最大值和最小值
        leftYaxis.setAxisMaximum(40);
        leftYaxis.setAxisMinimum(-20);

        leftYaxis.setLabelCount(6);
        //右侧Y轴
        YAxis rightYAxis = lineChart.getAxisRight();
        rightYAxis.setTextColor(Color.WHITE);
        rightYAxis.setDrawGridLines(false);
        rightYAxis.setAxisMinimum(0);
        rightYAxis.setAxisMaximum(100);
        rightYAxis.setLabelCount(5);

        lineChart.clear();
        LineData mLineData = new LineData();
        lineChart.setData(mLineData);

    }

    /**
     * Each entry of list is one group that becomes two sets in order, temperature on LEFT and then
     * humidity on RIGHT, so group g sits at indices 2g and 2g+1. In single mode item is such an
     * index and show is its new visibility; an index at or beyond the set count is ignored.
     */
    public static void setItemChart(LineChart lineChart,List<Map.Entry<Integer,List<TemperatureTrackRes>>> list,int item,boolean isSingle,boolean show){
        if(lineChart == null) return;
        if (isSingle) {
            if (lineChart.getData() != null &&
                    lineChart.getData().getDataSetCount() > 0 &&
                    lineChart.getData().getDataSetCount() > item) {
                LineDataSet dataSet = (LineDataSet) lineChart.getData().getDataSetByIndex(item);
                dataSet.setVisible(show);
                dataSet.notifyDataSetChanged();
                lineChart.getData().notifyDataChanged();
                lineChart.notifyDataSetChanged();
                lineChart.invalidate();
            }
        } else {
            List<ILineDataSet> mList = new ArrayList<>();
            List<Integer> minXVal = new ArrayList<>();
            // mi also picks the colours from the six-entry arrays, so list may hold at most six
            // groups.
            for(int mi = 0;mi < list.size();mi++){
                Map.Entry<Integer, List<TemperatureTrackRes>> entry = list.get(mi);
                List<Entry> yValsTemp = new ArrayList<Entry>();//温度Y轴数据
                List<Entry> yValsHumidity = new ArrayList<Entry>();//湿度Y轴数据
                List<TemperatureTrackRes> mValue =   entry.getValue();
                for (TemperatureTrackRes dataRes : mValue)
                {
                    Entry entryTemp = new Entry(dataRes.getHours(), dataRes.getFTemperature());
                    yValsTemp.add(entryTemp);
                    Entry entryHumidity = new Entry(dataRes.getHours(), dataRes.getFHumidity());
                    yValsHumidity.add(entryHumidity);
                    // Every hour of every group, cut to an int, is collected to find where the X
                    // axis should start.
                    minXVal.add((int)dataRes.getHours());
                }
                ILineDataSet fel1 = getLineData(yValsTemp,tempLineColor[mi], YAxis.AxisDependency.LEFT);
                mList.add(fel1);
                ILineDataSet fel2 = getLineData(yValsHumidity,humidityLineColor[mi], YAxis.AxisDependency.RIGHT);
                mList.add(fel2);
            }
            // If a step here throws, the stack trace is printed and the method returns; once
            // clear() has run, the chart then holds no data.
            try {
                lineChart.clear();
                if(!minXVal.isEmpty()){
                    // Takes the smallest hour and rounds it down to an even value so the labels
                    // step by 2 up to 24. For example, a first hour of 7 gives a start of 6 and
                    // (24 - 6) / 2 + 1 = 10 labels: 6, 8, ..., 24.
                    int minVal = Stream.of(minXVal).sorted().findFirst().get();
                    if(minVal % 2 != 0) minVal = minVal -1;
                    lineChart.getXAxis().setAxisMinimum(minVal);
                    lineChart.getXAxis().setAxisMaximum(24);
                    lineChart.getXAxis().setLabelCount((24 - minVal)/2+1);
                }
                // Null means no set has been seen yet on that side. LEFT sets feed the left range
                // and any other dependency feeds the right one, so each axis spans the lowest and
                // highest values across all groups.
                Float maxYal = null,minYal = null,maxYar = null,minYar = null;
                for(ILineDataSet mDataSet:mList){
                    LogPlus.d("setItemChart>>>Max:"+mDataSet.getYMax()+">>>>Min:"+mDataSet.getYMin());
                    if(mDataSet.getAxisDependency() == YAxis.AxisDependency.LEFT){
                        maxYal = maxYal == null ? mDataSet.getYMax() : Math.max(maxYal,mDataSet.getYMax());
                        minYal = minYal == null ? mDataSet.getYMin() : Math.min(minYal,mDataSet.getYMin());

                    }else{
                        maxYar = maxYar == null ? mDataSet.getYMax() : Math.max(maxYar,mDataSet.getYMax());
                        minYar = minYar == null ? mDataSet.getYMin() : Math.min(minYar,mDataSet.getYMin());
                    }
                }
                if(null != maxYal && minYal != null) {
                    initAxisLabel(lineChart.getAxisLeft(),maxYal,minYal);
                }
                if(null != maxYar && minYar != null) {
                    initAxisLabel(lineChart.getAxisRight(),maxYar,minYar);
                }
                LineData mLineData = new LineData(mList);
                lineChart.setData(mLineData);
            }catch (Exception e) {
                e.printStackTrace();
            }

        }
    }



    /**
     * Sets the axis from min to a top equal to eight times max/7 rounded up, with nine forced
     * labels, so from 0 each label step is a whole number. For example, max 40 gives a step of
     * ceil(40/7) = 6 and a top of 48, labelled 0, 6, ..., 48.
     */
    private static void initAxisLabel2(YAxis axis, float max, float min){
        LogPlus.d("initAxisLabel2",axis.getAxisDependency().name()+">>>>"+max+">>>>"+min);
        float maxVal = (float)(Math.ceil(max/7f)*8);
        int size = 9;

        axis.setLabelCount(size,true);
        axis.setAxisMinimum(min);
        axis.setAxisMaximum(maxVal);
        LogPlus.d("initAxisLabel2",axis.getAxisDependency().name()+">>0>>"+axis.getAxisMaximum()+">>>>"+min);
    }

    /**
     * Picks a rounded range and a forced label count that cover min to max. Spans of 10 or less
     * get even whole-number ends, and wider spans get ends at multiples of ten.
     */
    private static void initAxisLabel(YAxis axis, float max, float min){
        LogPlus.d("initAxisLabel",axis.getAxisDependency().name()+">>>>"+max+">>>>"+min);
        float maxVal;
        float minVal;
        int size;
        if(Math.abs(max - min) <= 10f) {
            minVal = (float)Math.floor(min);
            maxVal = (int)max;
            // The whole-number ends become even, and max always moves up by at least one. For
            // example, min 20.3 and max 25.7 give 20 and 26, size 3, so the labels are 20, 23 and
            // 26. Equal ends of 0 and 0 give the range 0 to 2 with a single label.
            if(minVal % 2 != 0)  minVal --;
            if(maxVal % 2 != 0) maxVal += 1;
            else maxVal += 2;
            size = (int)(maxVal - minVal)/2;
        }else{
            // Min is rounded down to a ten and max is cut then raised a ten, so 3 becomes 0 and 47 becomes 50. 50 is five tens,
            // which is odd, so max grows to 60. That gives n = 12, and getCount turns 12 into 6,
            // so there are 7 labels: 0, 10, up to 60.
            minVal = (float)(Math.floor(min/10f)*10);
            maxVal = ((int)(max/10f)+1)*10;
            // Another example: temperatures from -5.2 to 38 give -10 and 40. The span of five tens
            // is odd, so the top moves to 50; n = 12 becomes 6, and the 7 labels run -10, 0, ...,
            // 50.
            float cuVal = (maxVal - minVal)/10;
            if(cuVal % 2 != 0)  maxVal += 10;
            // The range is now an even number of tens, so n is a multiple of 4. An n of 6 or less
            // is used directly: 0 to 15 becomes 0 to 20 with n = 4 and labels 0, 5, 10, 15 and 20.
            int n = (int)(maxVal - minVal)/5;
            int count = n;
            if(count > 6){
                count = getCount(count);
            }
            size = count + 1;
        }
        LogPlus.d("initAxisLabel2",axis.getAxisDependency().name()+">>>>"+maxVal+">>>>"+minVal+">>>>"+size);
        axis.setLabelCount(size,true);
        axis.setAxisMinimum(minVal);
        axis.setAxisMaximum(maxVal);
    }

    /**
     * Halves with integer division at least once, even for inputs of 6 or less, and stops at the
     * first result of 6 or less. For example, 40 becomes 20, then 10, then 5, and 6 becomes 3.
     * initAxisLabel calls it only for counts above 6.
     */
    public static int getCount(int count){
        do {
            count /= 2;
        }while(count > 6);
        return count;
    }
}
