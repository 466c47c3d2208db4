/*
 * Shows the signed-in user's dividend index (titled 囤货系数) for the current month as a line chart
 * above a header of three figures. initViews wires the views, sets up the chart with setupChart
 * and requests the month's rows. The subscriber in loadDividendData copies those rows into beans,
 * fills the header from the newest one and calls refreshChart, which turns up to the last five
 * beans into entries offset by baseTime. Tapping a point makes the marker callback rewrite the
 * header from that point's bean, and onDestroy cancels the pending request.
 */
package com.obdenix.uubaoku.module.capitalaccount.activity;

import android.content.Intent;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.MoneyTreeService;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.listener.EntryCallback;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.my.activity.WantStockpileActivity;
import com.obdenix.uubaoku.module.newmain.model.ProfitIndexBean;
import com.obdenix.uubaoku.module.newmain.view.MyMarkerView;
import com.obdenix.uubaoku.util.ActivityUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProfitIndexActivity extends BaseActivity implements View.OnClickListener {
    protected TextView tvTitle;
    protected LinearLayout llClose;
    protected LineChart chart;
    protected TextView riseHintText;
    protected TextView timeText;
    protected TextView indexText;
    protected TextView myThjText;
    protected TextView myFlzText;
    protected TextView contentText;
    /**
     * Entries are appended by refreshChart and never removed in this class; baseTime is chosen
     * only while this list is empty.
     */
    private ArrayList<Entry> entries;
    /**
     * Rows for the requested month, replaced in full by handleModel before each chart refresh; the
     * last element is the one the header shows and the chart highlights.
     */
    private List<ProfitIndexBean> beans;
    /**
     * Epoch milliseconds of the oldest plotted bean. X values are stored as offsets from it
     * because a float cannot hold full epoch milliseconds precisely, and the axis formatter adds
     * it back.
     */
    private long baseTime;
    private Subscription subscription;

    /**
     * Message what 0 rebuilds the chart through refreshChart, and what 1 only asks the chart to
     * re-read its current data; other codes are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    refreshChart();
                    break;
                case 1:
                    chart.notifyDataSetChanged();
                    break;
            }
        }
    };
    /**
     * Built once per activity; loadDividendData calls getMonthIndex on it.
     */
    private final MoneyTreeService profitService = ServiceFactory.getOrderApi();

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Dark status bar text is set here and undone in onDestroy.
        ActivityUtil.setStatusBarDarkFont(this, true);
        beans = new ArrayList<>();
        initViews();
    }


    private void initViews() {
        // Created before setupChart and the request, so refreshChart never sees a null list.
        entries = new ArrayList<>();

        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("囤货系数");
        llClose = (LinearLayout) findViewById(R.id.ll_close);
        llClose.setOnClickListener(this);
        chart = (LineChart) findViewById(R.id.profitdex_linechart);
        riseHintText = (TextView) findViewById(R.id.tet_tisheng);
        timeText = (TextView) findViewById(R.id.profitdex_time);
        indexText = (TextView) findViewById(R.id.profitdex_idex);
        myThjText = (TextView) findViewById(R.id.profitdex_my_thj);
        myFlzText = (TextView) findViewById(R.id.profitdex_my_flz);
        contentText = (TextView) findViewById(R.id.profitdex_textcontent);
        // Html.fromHtml turns the font tags into coloured spans, so two phrases of the explanation
        // render in the accent colour.
        contentText.setText(Html.fromHtml("囤货系数=个人囤货者的囤货金额÷所有囤货者<font color=\"#FFA019\">囤货总金额</font>。囤货系数作为<font color=\"#FFA019\">分配收益</font>的一个参考条件，不作为“示例平台”会员等级的条件。"));
        riseHintText.setOnClickListener(this);
        // The chart must be set up before the request starts, so the formatter and marker are in
        // place when data arrives.
        setupChart();
        // The request covers the current calendar month, written with the yyyy-MM pattern.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        String date = sdf.format(new Date(System.currentTimeMillis()));
        loadDividendData(date);
    }




    @Override
    public void onClick(View v) {
        // The hint text opens WantStockpileActivity; the close bar finishes this screen.
        if (v.getId() == R.id.tet_tisheng) {
            startActivity(new Intent(ProfitIndexActivity.this, WantStockpileActivity.class));
        } else if (v.getId() == R.id.ll_close) {
            finish();
        }
    }

    /**
     * Builds one entry per bean. X is createTime in milliseconds after baseTime and Y is the dividend index
     * times 1000, so 0.0123 plots as 12.3. The bean rides along as entry data so the marker can
     * read it back.
     */
    private void refreshChart() {
        // 重置图表的缩放与平移
        ViewPortHandler viewPortHandler = chart.getViewPortHandler();
        // Resetting the touch matrix to identity drops any zoom or pan, so the new points are laid
        // out from scratch.
        viewPortHandler.refresh(new Matrix(), chart, true);
        Entry e = null;
        if (beans != null) {
            // baseTime is fixed only on the first build. It takes the bean at index max(0, size -
            // 5), the oldest one that will be plotted, so that point sits at X = 0; with 8 beans
            // that is index 3.
            if (entries.isEmpty() && !beans.isEmpty()) {
                baseTime = beans.get(Math.max(0, beans.size() - 5)).getCreateTime().getTime();
            }
            if (beans.size() > 5) {
                // 只取最近的5条数据
                int size = beans.size();
                // i runs from 5 down to 1, so the indices size - i walk the last five beans in
                // list order; with size 8 they are 3, 4, 5, 6, 7.
                for (int i = 5; i > 0; i--) {
                    ProfitIndexBean profitIndexBean = beans.get(size - i);
                    Long times = profitIndexBean.getCreateTime().getTime();
                    e = new Entry();
                    e.setData(profitIndexBean);
                    e.setX(times - baseTime);
                    // The scale matches the data set label, so an index of 0.0045 plots as 4.5.
                    e.setY((float) (profitIndexBean.getDividendIndex() * 1000.0));
                    Highlight highlight = new Highlight(times, (float) (profitIndexBean.getDividendIndex() * 1000.0), i);
                    entries.add(e);
                }
            } else {
                // With five or fewer beans, all of them are plotted, each carrying its bean as
                // entry data for the marker.
                for (int i = 0; i < beans.size(); i++) {
                    ProfitIndexBean profitIndexBean = beans.get(i);
                    Long times = profitIndexBean.getCreateTime().getTime();
                    e = new Entry(times - baseTime, (float) (profitIndexBean.getDividendIndex() * 1000.0), profitIndexBean);
                    entries.add(e);
                }
            }

            // When the chart already holds a data set, its values are swapped in place and both
            // the data and the chart are told to recompute. Otherwise a styled set is created
            // once.
            if (chart.getData() != null &&
                    chart.getData().getDataSetCount() > 0) {
                LineDataSet sets = (LineDataSet) chart.getData().getDataSetByIndex(0);
                sets.setValues(entries);
                chart.getData().notifyDataChanged();
                chart.notifyDataSetChanged();

            } else {
                LineDataSet dataSet = new LineDataSet(entries, "值x1000");
                // 设置曲线颜色
                dataSet.setColor(getResources().getColor(R.color.yellow_new));
                dataSet.setCircleColor(getResources().getColor(R.color.yellow_new));
                dataSet.setDrawValues(false);
                dataSet.setHighLightColor(0xffffffff);
                // 设置折线宽度
                dataSet.setLineWidth(1f);
                // 设置小圆点半径
                dataSet.setCircleRadius(3f);
                dataSet.setDrawCircleHole(false);
                // 设置点的值字体大小
                dataSet.setValueTextSize(9f);
                // 是否显示折线阴影
                dataSet.setDrawFilled(false);

                List<ILineDataSet> dataSets = new ArrayList<>();
                dataSets.add(dataSet);
                LineData data = new LineData(dataSet);

                chart.setData(data);
                // e is the last entry added, which is the newest bean, so the marker opens on the
                // same point the header shows.
                chart.highlightValue(e.getX(), e.getY(), 0);

            }
        }
    }


    protected void setupChart() {
        Description description = new Description();
        description.setEnabled(false);
        // This text shows until refreshChart first sets data.
        chart.setNoDataText("暂无数据");
        chart.setDescription(description);
        chart.setTouchEnabled(true);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawLabels(true);
        xAxis.setDrawAxisLine(true);
        // Forces exactly five evenly spaced labels, matching at most five plotted points; the
        // labels sit at evenly split X positions, not necessarily on the points themselves.
        xAxis.setLabelCount(5, true);
        xAxis.setAxisLineDashedLine(new DashPathEffect(new float[]{8, 10, 8, 10}, 0));

        // X values are milliseconds after baseTime, so each label is the point's month and day.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
                // Adding baseTime back turns the offset into epoch milliseconds before formatting.
                String dateM = sdf.format((long) value + baseTime);
                return dateM;
            }
        });
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setEnabled(true);
        leftAxis.setDrawLabels(true); // 是否显示y的label值

        leftAxis.setGridDashedLine(new DashPathEffect(new float[]{8, 10, 8, 10}, 0));
        // Only the left axis shows values and grid lines; the right axis draws its line without
        // labels or grid.
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setEnabled(true);
        rightAxis.setDrawLabels(false); // 隐藏右侧y坐标轴上的值


        // 设置可以缩放
        chart.setPinchZoom(true);

        MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view);
        // Selecting a point calls onEntrySelected with that entry, and the header is rewritten
        // from the bean stored in its data.
        mv.setOnDataUpdateListener(new EntryCallback() {
            @Override
            public void onEntrySelected(Entry entry) {
                // The cast holds because both branches of refreshChart attach a ProfitIndexBean to
                // every entry.
                ProfitIndexBean dataBean = (ProfitIndexBean) entry.getData();
                NumberFormat.getInstance();
                // A pattern of optional digits prints the float with no grouping or exponent.
                DecimalFormat df = new DecimalFormat("#################.########");
                long numTime = dataBean.getCreateTime().getTime();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                timeText.setText("囤货系数(" + sdf.format(numTime) + ")");
                // The entry's Y is already multiplied by 1000, so this shows the same scale
                // handleModel uses for the newest bean.
                indexText.setText(df.format(entry.getY()));
                myThjText.setText(dataBean.getBalance() + "");
                myFlzText.setText(dataBean.getFuliShouYi() + "");
            }
        });
        chart.setMarker(mv); // Set the marker to the chart
    }


    private void loadDividendData(String month) {
        Observable<ResponseModel<List<ProfitIndexBean>>> observable = profitService.getMonthIndex(App.getInstance().getCurrentUserId(), month);
        // A null observable leaves the screen untouched and the chart on its no-data text.
        if (observable == null) return;
        // Network work runs on the io scheduler and results arrive on the main thread, so the
        // callbacks can touch views directly; the subscription is kept for onDestroy.
        subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<List<ProfitIndexBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, the header shows the current month as yyyy-MM and zeros for
                        // all three figures; the chart is left as it was.
                        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM");
                        String date2 = sdf2.format(new Date(System.currentTimeMillis()));
                        timeText.setText("囤货系数(" + date2 + ")");
                        indexText.setText("0");
                        myThjText.setText("0");
                        myFlzText.setText("0");

                    }

                    @Override
                    public void onNext(ResponseModel<List<ProfitIndexBean>> listResponseModel) {
                        handleModel(listResponseModel);
                    }

                    public void handleModel(ResponseModel<List<ProfitIndexBean>> model) {
                        // Status 1 counts as success; any other status falls to the zero display
                        // below.
                        if (model.getCodeStatus() == 1) {
                            if (model.data.size() > 0) {
                                beans.clear();
                                beans.addAll(model.data);
                                // The last element is taken as the newest and drives the header.
                                // Its index is scaled by 1000, like the chart's Y values.
                                ProfitIndexBean profitIndexBean = beans.get(beans.size() - 1);
                                Long time = profitIndexBean.getCreateTime().getTime();
                                // Allows up to 16 fraction digits with no grouping or trailing
                                // zeros, so a scaled index of 4.5 prints as 4.5, not 4.500.
                                DecimalFormat df = new DecimalFormat("#################.################");
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                timeText.setText("囤货系数(" + sdf.format(time) + ")");
                                indexText.setText(df.format(profitIndexBean.getDividendIndex() * 1000.0) + "");
                                myThjText.setText(profitIndexBean.getBalance() + "");
                                myFlzText.setText(profitIndexBean.getFuliShouYi() + "");
                                refreshChart();
                            } else {
                                // An empty list shows today's full date, while the error and
                                // non-success branches show only year and month.
                                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
                                String date2 = sdf2.format(new Date(System.currentTimeMillis()));
                                timeText.setText("囤货系数(" + date2 + ")");
                                indexText.setText("0");
                                myThjText.setText("0");
                                myFlzText.setText("0");
                            }

                        } else {
                            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM");
                            String date2 = sdf2.format(new Date(System.currentTimeMillis()));
                            timeText.setText("囤货系数(" + date2 + ")");
                            indexText.setText("0");
                            myThjText.setText("0");
                            myFlzText.setText("0");
                        }

                    }
                });

    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super.onDestroy stops onNext or onError from writing to the views
        // of a destroyed activity.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
        ActivityUtil.resetStatusBar(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_profitindex;
    }
}
