/*
 * Shows one user's blood-pressure readings as two charts, the last 7 days and the last 30 days,
 * plus a data-power section with a newest report and an item list. Each chart fills in two steps:
 * JSON cached by ConfigManager is drawn at once, then requestRecords asks the server for the same
 * period with a callback built with the mode flag. fillRecords turns records into per-day high and
 * low arrays, drawChartData derives the axis range, and configureChart draws both lines. The month
 * chart loads on the first switch to its tab. A RecordEvent of type pressure reloads the visible
 * period and the data-power section.
 */
package com.brarilin.ui.health;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brarilin.R;
import com.brarilin.entity.BloodPressEntity;
import com.brarilin.entity.DataPowerEntity;
import com.brarilin.entity.DataPowerNewestEntity;
import com.brarilin.entity.health.BloodPressListResultEntity;
import com.brarilin.middleware.image.ImageLoaderHelper;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.ChineseDigits;
import com.brarilin.middleware.utils.ConfigManager;
import com.brarilin.middleware.utils.DateUtils;
import com.brarilin.middleware.utils.Logger;
import com.brarilin.middleware.widgets.AnnualChartViewEx;
import com.brarilin.middleware.widgets.AnnualLineChartViewEx;
import com.brarilin.middleware.widgets.ChartAxis;
import com.brarilin.middleware.widgets.FixedHighListView;
import com.brarilin.ui.BaseActivity;
import com.brarilin.ui.dialog.PopTipsDialog;

import io.rong.eventbus.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Expects the key_userid extra set by newIntent. Without it, userId is null and is passed as null
 * to the cache lookups and the requests.
 */
public class BloodPressActivity extends BaseActivity {
    //create a Log message tag
    final String tag = getClass().getSimpleName();

    @Bind(R.id.title_bar) View title_bar;
    @Bind(R.id.tv_topview_title) TextView tvTitle;

    @Bind(R.id.tv_week)         TextView    tvWeek;
    @Bind(R.id.tv_month)        TextView    tvMonth;

    @Bind(R.id.linechart_week)  AnnualLineChartViewEx    weekLineChart;
    @Bind(R.id.linechart_month) AnnualLineChartViewEx    monthLineChart;

    @Bind(R.id.tv_empty_week)  TextView       tvEmptyWeek;
    @Bind(R.id.tv_empty_month)  TextView      tvEmptyMonth;
    @Bind(R.id.fl_week) FrameLayout           flWeek;
    @Bind(R.id.fl_month) FrameLayout          flMonth;

    @Bind(R.id.ll_data_power_layout)    LinearLayout llDPLayout;
    @Bind(R.id.ll_data_power_newest)    LinearLayout llDPNewest;

    @Bind(R.id.tv_newest_title) TextView    tvDPNewestTitle;
    @Bind(R.id.tv_newest_time)  TextView    tvDPNewestTime;
    @Bind(R.id.tv_newest_content) TextView  tvDPNewestContent;
    @Bind(R.id.lv_items)        FixedHighListView   lvItems;
    @Bind(R.id.tv_dp_open)      TextView    lvDpOpen;

    /**
     * Both flags are set true in setupViews and cleared after that period's first load, so
     * switching tabs loads each period only once. RecordEvent reloads ignore these flags.
     */
    private boolean weekNeedsLoad;
    private boolean monthNeedsLoad;
    /**
     * Mode flags passed through loading, filling and the list callback; selectedMode holds one of
     * them.
     */
    private final int weekMode = 0;
    private final int monthMode = 1;
    private final int weekDayCount = 7;
    private final int monthDayCount = 30;
    /**
     * 1000*60*60 is int arithmetic (3,600,000), but the trailing 24l makes the final product a
     * long: 86,400,000.
     */
    private final long millisPerDay = 1000 * 60 * 60 * 24l;
    /**
     * Label and value arrays are allocated once and overwritten in place by fillRecords.
     * drawChartData tells the week chart from the month chart by the identity of the label array,
     * so these fields must keep the same array objects.
     */
    String[] weekLabels = new String[weekDayCount];
    String[] monthLabels = new String[monthDayCount];
    int[] weekHighValues = new int[weekDayCount];
    int[] weekLowValues = new int[weekDayCount];
    int[] monthHighValues = new int[monthDayCount];
    int[] monthLowValues = new int[monthDayCount];
    /**
     * Maps a month-day label to its index in the arrays being filled. fillRecords clears and
     * rebuilds it on every call, so it only describes the last period filled.
     */
    HashMap<String, Integer> labelIndexMap = new HashMap<>();

    String userId;
    private final int minValue = 0;
    /**
     * Cap applied to each parsed daily average; a reading of 320 is stored as 300.
     */
    private final int maxValue = 300;
    private int selectedMode = 0;
    private List<DataPowerNewestEntity.NewestItem> newestItems = new ArrayList<>();

    private Paint gridPaint;
    private Paint textPaint;
    /**
     * Chart margin in dp, converted to pixels in configureChart.
     */
    public static int chartMargin = 1;

    public BloodPressActivity() {
    }

    /**
     * Stores the user id under key_userid, the extra that setupViews reads back.
     */
    public static Intent newIntent(final Context context, String userId) {
        Intent intent = new Intent();
        intent.setClass(context, BloodPressActivity.class);
        intent.putExtra("key_userid", userId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bloodpress);
        // Binding must come before setupViews, which uses the bound views immediately.
        ButterKnife.bind(this);

        // Registration is what lets onEventMainThread receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);

        // setupViews already loads the week data and clears weekNeedsLoad. So when initTitle
        // selects the week tab, no second request goes out.
        setupViews();
        initTitle();
    }

    private void setupViews() {

        weekNeedsLoad = true;
        monthNeedsLoad = true;
        // The paints must exist before loadWeekData. With cached data, the chart is drawn
        // synchronously through configureChart, which passes textPaint and gridPaint to the chart.
        initPaints();

        flWeek.setVisibility(View.VISIBLE);
        flMonth.setVisibility(View.GONE);
        selectedMode = weekMode;

        // userId must be read before loadWeekData, because both the cache key and the request use
        // it.
        userId = getIntent().getStringExtra("key_userid");

        if(weekNeedsLoad) {
            loadWeekData();
            weekNeedsLoad = false;
        }

        refreshDataPower(true);
    }

    /**
     * On first launch the whole data-power block is hidden until a response is bound; later
     * refreshes leave it as it was. The open button shows only while the ConfigManager flag is
     * off. Otherwise the newest data is requested and the button stays hidden.
     */
    void refreshDataPower(boolean firstLaunch) {
        if (firstLaunch) {
            llDPLayout.setVisibility(View.GONE);
        }
        lvDpOpen.setVisibility(View.GONE);
        if (ConfigManager.getInstance().isBloodPressureDpFlag()) {

            ApiSender.getInstance().getNewestDataPower("1",
                    new PowerNewestCallback(this));

        } else {
            lvDpOpen.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tv_dp_open)
    void tvDpOpenClick() {
        // Asks the user to confirm through a dialog whose confirm listener receives this activity.
        PopTipsDialog popTipsDialog = PopTipsDialog.newConfirmDialog();
        popTipsDialog.setMessage(getString(R.string.bloodpress_dp_open_tips));
        popTipsDialog.setConfirmListener(new PopTipsConfirmListener(this));
        popTipsDialog.show(BloodPressActivity.this);
    }


    /**
     * Shows the block, then shows the newest-report card only if the response has a report. A
     * report with a URL makes the card clickable. Without a URL, the listener is removed and
     * clickability turned off, so an earlier report's link is not kept.
     */
    void bindNewestReport(final DataPowerNewestEntity serverResponse) {
        llDPLayout.setVisibility(View.VISIBLE);
        final DataPowerEntity dpEntity = serverResponse.getNewestReport();
        if (dpEntity != null) {
            llDPNewest.setVisibility(View.VISIBLE);
            tvDPNewestTitle.setText(dpEntity.getTitle());
            tvDPNewestTime.setText(DateUtils.formatDateTimeString(dpEntity.getCreateTime()));
            tvDPNewestContent.setText(dpEntity.getSummary());

            if (!TextUtils.isEmpty(dpEntity.getUrl())) {
                llDPNewest.setOnClickListener(new BloodPressWebLinkListener(this, dpEntity));
            } else {
                llDPNewest.setOnClickListener(null);
                llDPNewest.setClickable(false);
            }
        } else {
            llDPNewest.setVisibility(View.GONE);
        }


        // Items are copied into newestItems, the list the new adapter reads. With no items the
        // list view is hidden, and any earlier adapter stays set on it.
        final List<DataPowerNewestEntity.NewestItem> items = serverResponse.getItemList();
        if (items != null && items.size() > 0) {
            lvItems.setVisibility(View.VISIBLE);
            newestItems.clear();
            newestItems.addAll(items);
            DPItemAdapter adapter = new DPItemAdapter(this, newestItems);
            lvItems.setAdapter(adapter);
        } else {
            lvItems.setVisibility(View.GONE);
        }
    }

    /**
     * IntRangeTracker keeps its result in static state, so each computeRange call is read through
     * the getters before the next call. This merges the high and low arrays into one range. The
     * minimum is lowered by 20% and the maximum raised by 20%, with 300 used when the maximum is
     * 0. Example: combined min 70 and max 140 give min 56, max 168 and a column space of
     * (168-56)/3 = 37. All zeros give min 0, max 360 and space 120.
     */
    private void drawChartData(final String[] weekLabels, final int[] weekValuesH, final int[] weekValuesL) {
        int max;
        int min;
        ChineseDigits.IntRangeTracker.computeRange(weekValuesH);
        max = ChineseDigits.IntRangeTracker.getMaxValue();
        min = ChineseDigits.IntRangeTracker.getMinValue();
        ChineseDigits.IntRangeTracker.computeRange(weekValuesL);
        min = ChineseDigits.IntRangeTracker.getMinValue() < min ? ChineseDigits.IntRangeTracker.getMinValue() : min;
        max = ChineseDigits.IntRangeTracker.getMaxValue() > max ? ChineseDigits.IntRangeTracker.getMaxValue() : max;
        min = (int)(min * 0.8f);
        final int reminder = (max == 0 ? 300 : max);
        max = (int)((float)reminder * 1.2f);
        final int columnSpace = (max - min) / 3;
        float[] yAsixValues = new float[]{min, max, min, max};

        // The target chart follows the label array passed in, not selectedMode at call time.
        if(weekLabels == this.weekLabels) {
            configureChart(weekLineChart, weekLabels, min, max, columnSpace, weekValuesH, weekValuesL, yAsixValues);
        } else {
            configureChart(monthLineChart, weekLabels, min, max, columnSpace, weekValuesH, weekValuesL, yAsixValues);
        }
    }

    /**
     * The window starts 30 days back at midnight, but fillRecords labels the 30 days ending today.
     * Records from that first day find no label and are skipped.
     */
    private void loadMonthData() {

        Calendar startTime = Calendar.getInstance();
        startTime.add(Calendar.DAY_OF_MONTH, -30);
        startTime.set(Calendar.HOUR_OF_DAY, 0);
        startTime.set(Calendar.MINUTE, 0);
        startTime.set(Calendar.SECOND, 0);

        // Cached JSON, if any, is drawn right away. With none, fillRecords gets null, which zeroes
        // the arrays and shows the empty hint. The server request follows in both cases.
        final String previous = ConfigManager.getInstance().getBloodPressureMonth(userId);
        if (!TextUtils.isEmpty(previous)) {
            Gson gson = new Gson();
            BloodPressListResultEntity record = gson.fromJson(previous, BloodPressListResultEntity.class);
            fillRecords(record, monthMode);
        } else {
            fillRecords(null, monthMode);
        }

        requestRecords(startTime.getTimeInMillis(), monthMode);
    }

    private void loadWeekData() {

        // Same flow as loadMonthData over 7 days: the window starts 7 days back at midnight, and
        // the 7 labels run from six days ago to today.
        Calendar startTime = Calendar.getInstance();
        startTime.add(Calendar.DAY_OF_MONTH, -7);
        startTime.set(Calendar.HOUR_OF_DAY, 0);
        startTime.set(Calendar.MINUTE, 0);
        startTime.set(Calendar.SECOND, 0);

        final String previous = ConfigManager.getInstance().getBloodPressureWeek(userId);
        if (!TextUtils.isEmpty(previous)) {
            Gson gson = new Gson();
            BloodPressListResultEntity record = gson.fromJson(previous, BloodPressListResultEntity.class);
            fillRecords(record, weekMode);
        } else {
            fillRecords(null, weekMode);
        }
        requestRecords(startTime.getTimeInMillis(), weekMode);
    }

    /**
     * The end bound is next midnight with SECOND set to -1, which the lenient Calendar rolls back
     * to 23:59:59 today. Both bounds go to the server as decimal millisecond strings, and the
     * callback is built with the mode flag.
     */
    private void requestRecords(final long startTimeMillis, final int modeFlag) {
        Calendar endTime = Calendar.getInstance();
        endTime.add(Calendar.DAY_OF_MONTH, 1);
        endTime.set(Calendar.HOUR_OF_DAY, 0);
        endTime.set(Calendar.MINUTE, 0);
        endTime.set(Calendar.SECOND, -1);
        ApiSender.getInstance().getXueyaSummary(userId,
                startTimeMillis + "",
                endTime.getTimeInMillis() + "",
                new BloodPressListCallback(this, modeFlag));
    }

    /**
     * Rebuilds one period's arrays and redraws its chart. A null records argument leaves every day
     * at zero. Any exception, such as a non-numeric time or value string, is logged and ends the
     * call before drawChartData, so the chart keeps its previous drawing.
     */
    void fillRecords(final BloodPressListResultEntity records, final int modeFlag) {
        try {
            // Day slots count backwards, one day apart, from one millisecond before
            // DateUtils.getEndOfDayMillis.
            final long theDayEndMillis = DateUtils.getEndOfDayMillis() - 1;
            final int MAX = modeFlag == weekMode ? weekDayCount : monthDayCount;
            String[] days = null;
            int[] valuesH = null;
            int[] valuesL = null;
            if(modeFlag == weekMode) {
                days = weekLabels;
                valuesH = weekHighValues;
                valuesL = weekLowValues;
            } else {
                days = monthLabels;
                valuesH = monthHighValues;
                valuesL = monthLowValues;
            }

            // the map only holds the labels of the arrays being filled
            labelIndexMap.clear();
            // Index 0 is the oldest day: with MAX 7, i = 0 gives theDayEndMillis minus 6 days and
            // i = 6 gives the day itself. Every slot is reset to 0, so days without records plot
            // as zero.
            for (int i = 0; i < MAX; i++) {
                days[i] = DateUtils.formatMonthDay((theDayEndMillis - (MAX - 1 - i) * millisPerDay));
                valuesH[i] = 0;
                valuesL[i] = 0;
                labelIndexMap.put(days[i], i);
            }

            boolean isEmptyValues = true;
            if (records != null) {
                if (records.getJjk_result() != null) {
                    for (int i = 0; i < records.getJjk_result().size(); i++) {
                        final BloodPressEntity record = records.getJjk_result().get(i);
                        // Records missing any of the three strings are skipped. The update time is
                        // parsed as epoch milliseconds. Averages are parsed as floats and
                        // truncated, so "128.7" becomes 128. A later record on the same day
                        // overwrites an earlier one.
                        if (record.getAverageValH() != null && record.getAverageValL() != null
                                && record.getUpdateTime() != null) {
                            final String mmdd = DateUtils.formatMonthDay(Long.parseLong(record.getUpdateTime()));
                            if (labelIndexMap.containsKey(mmdd)) {
                                final int index = labelIndexMap.get(mmdd);
                                valuesH[index] = (int)(Float.parseFloat(record.getAverageValH()));
                                valuesL[index] = (int)(Float.parseFloat(record.getAverageValL()));


                                if (valuesH[index] > maxValue) {
                                    valuesH[index] = maxValue;
                                }
                                if (valuesL[index] > maxValue) {
                                    valuesL[index] = maxValue;
                                }

                                // The empty hint stays visible unless at least one matched day has
                                // a positive high or low.
                                if (valuesH[index] > 0 || valuesL[index] > 0) {
                                    isEmptyValues = false;
                                }
                            }
                        }

                    }
                }

                if (isEmptyValues) {
                    if (modeFlag == weekMode) {
                        tvEmptyWeek.setVisibility(View.VISIBLE);
                    } else {
                        tvEmptyMonth.setVisibility(View.VISIBLE);
                    }
                } else{
                    if (modeFlag == weekMode) {
                        tvEmptyWeek.setVisibility(View.GONE);
                    } else {
                        tvEmptyMonth.setVisibility(View.GONE);
                    }
                }
            } else {
                if (modeFlag == weekMode) {
                    tvEmptyWeek.setVisibility(View.VISIBLE);
                } else {
                    tvEmptyMonth.setVisibility(View.VISIBLE);
                }
            }


            // days is one of the field arrays, and its identity is how drawChartData picks the
            // chart.
            drawChartData(days, valuesH, valuesL);

        } catch (Exception e) {
            e.printStackTrace();
            Logger.warn(tag, e.toString());
        }
    }

    private void initTitle() {
        tvTitle.setText(R.string.bloodpress_record);
        selectWeekTab();
    }

    private void selectWeekTab() {
        selectedMode = weekMode;
        // The tab backgrounds must be GradientDrawables for these casts. The selected tab gets a
        // dark fill with white text, the other a white fill with black text.
        GradientDrawable weekView = (GradientDrawable) tvWeek.getBackground();
        weekView.setColor(getResources().getColor(R.color.v6_primary_black));
        tvWeek.setTextColor(getResources().getColor(R.color.white));

        GradientDrawable monthView = (GradientDrawable) tvMonth.getBackground();
        monthView.setColor(getResources().getColor(R.color.white));
        tvMonth.setTextColor(getResources().getColor(R.color.black));
        flWeek.setVisibility(View.VISIBLE);
        flMonth.setVisibility(View.GONE);

        // Only the first selection of each tab loads data; after that, switching tabs only toggles
        // visibility.
        if(weekNeedsLoad) {
            loadWeekData();
            weekNeedsLoad = false;
        }
    }

    private void selectMonthTab() {
        selectedMode = monthMode;

        GradientDrawable weekView = (GradientDrawable) tvWeek.getBackground();
        weekView.setColor(getResources().getColor(R.color.white));
        tvWeek.setTextColor(getResources().getColor(R.color.black));

        GradientDrawable monthView = (GradientDrawable) tvMonth.getBackground();
        monthView.setColor(getResources().getColor(R.color.v6_primary_black));
        tvMonth.setTextColor(getResources().getColor(R.color.white));

        flMonth.setVisibility(View.VISIBLE);
        flWeek.setVisibility(View.GONE);
        if(monthNeedsLoad) {
            loadMonthData();
            monthNeedsLoad = false;
        }
    }

    @OnClick(R.id.tv_week)
    void onSelectWeek() {
        selectWeekTab();
    }

    @OnClick(R.id.tv_month)
    void onSelectMonth() {
        selectMonthTab();
    }

    @OnClick(R.id.rl_add_data)
    void addDataClick() {
        startActivity(RecordBloodPressActivity.newIntent(this, userId));
    }

    @OnClick(R.id.rl_show_data)
    void showDataClick() {
        startActivity(BloodPressHistoryActivity.createIntent(this, userId));
    }

    @Override
    protected void onDestroy() {
        // Views are released before unregistering, and super runs last.
        ButterKnife.unbind(BloodPressActivity.this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Clears previous data, then adds the high series in blue and the low series in green, each
     * covering indices 0 to labels.length. Value text is turned on only for the week chart.
     */
    private void configureChart(final AnnualLineChartViewEx chart, final String[] labels, int min, int max, int colSpace, int[] values, int[] values2, float[] yAsixValues) {
        chart.clearData();
        AnnualLineChartViewEx.ChartDataSet highDataSet = new AnnualLineChartViewEx.ChartDataSet();
        highDataSet.setPoints(labels, values);

        highDataSet.setSmoothLine(true)
                .setLineColor(getResources().getColor(R.color.v6_blue_5c))
                .setLineWidth((float)AppUtils.dpToPx(1.5f))
                .setStartIndex(0)
                .setEndIndex(labels.length)
                .setDashedLine(false)
                .setFillDrawable(getResources().getDrawable(R.drawable.rect_blue));
        chart.addData(highDataSet);

        AnnualLineChartViewEx.ChartDataSet low = new AnnualLineChartViewEx.ChartDataSet();
        low.setPoints(labels, values2);

        low.setSmoothLine(true)
                .setLineColor(getResources().getColor(R.color.v6_green_5a))
                .setLineWidth((float)AppUtils.dpToPx(1.5f))
                .setStartIndex(0)
                .setEndIndex(labels.length)
                .setDashedLine(false)
                .setFillDrawable(getResources().getDrawable(R.drawable.rect_green));
        chart.addData(low);


        chart.setDrawAxisLabelText(false);
        chart.setDrawPoint(false);
        chart.setDrawTextPaint(textPaint);
        chart.setFlagDrawVertical(true);
        if(chart == weekLineChart) {
            chart.setbDrawText(true);
        } else {
            chart.setbDrawText(false);
        }
        // The axis uses the min, max and step from drawChartData. In the label pattern the doubled
        // quote is a literal apostrophe, so 120 is shown as 120'.
        chart
                .setChartMargin((float)AppUtils.dpToPx(chartMargin))
                .setGrid(AnnualChartViewEx.GridType.NONE, gridPaint)
                .setDrawXAxis(true)
                .setDrawYAxis(false)
                .setYLabelPosition(ChartAxis.AxisLabelPosition.OUTSIDE)
                .setDrawXAxisLine(true)
                .setDrawYAxisLine(true)
                .setXLabelPosition(ChartAxis.AxisLabelPosition.OUTSIDE)
                .setAxisRange(min, max, colSpace)
                .setDrawAxisLabelText(true)
                .setLabelFormat(new DecimalFormat("##''"))
                .show();
    }

    /**
     * gridPaint goes to setGrid and textPaint to setDrawTextPaint in configureChart. The stroke
     * width is converted from dp and the text size from sp.
     */
    private void initPaints() {
        gridPaint = new Paint();
        gridPaint.setColor(getResources().getColor(R.color.line_grid));
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setAntiAlias(true);
        gridPaint.setStrokeWidth(AppUtils.dpToPx(1.75f));

        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(AppUtils.spToPx(13.0f));
        textPaint.setColor(getResources().getColor(R.color.black));
    }

    /**
     * EventBus calls this on the main thread for each posted RecordEvent. Only a pressure event
     * has an effect. It reloads the period currently shown, ignoring the needs-load flags, so the
     * other period keeps what it last drew. It then refreshes the data-power section without
     * hiding it first.
     */
    public void onEventMainThread(RecordEvent recordEvent) {
        if ("pressure".equalsIgnoreCase(recordEvent.type)) {
            if (selectedMode == weekMode) {
                loadWeekData();
            } else {
                loadMonthData();
            }

            refreshDataPower(false);
        }
    }


    /**
     * Lists the data-power items. It reads the given list directly; in this activity that is
     * newestItems, which is refilled in place before each new adapter is created.
     */
    public class DPItemAdapter extends BaseAdapter {

        Context context;
        private List<DataPowerNewestEntity.NewestItem> items;
        private LayoutInflater inflater;

        public DPItemAdapter(Context context,
                             List<DataPowerNewestEntity.NewestItem> items) {
            this.context = context;
            this.items = items;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids follow list order, not item identity.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (null == convertView) {
                convertView = inflater.inflate(R.layout.item_health_device, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder)convertView.getTag();
            }

            final DataPowerNewestEntity.NewestItem item = items.get(position);
            viewHolder.bind(item);
            convertView.setOnClickListener(new BloodPressItemClickListener(this, item));
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.iv_device_logo) ImageView ivLogo;
            @Bind(R.id.tv_device_name) TextView tvTitle;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            /**
             * An item without an image URL clears the logo, so a recycled row does not keep
             * showing the previous item's image.
             */
            public void bind(final DataPowerNewestEntity.NewestItem item) {
                tvTitle.setText(item.itemTitle);
                if (!TextUtils.isEmpty(item.itemImageUrl)) {
                    ImageLoaderHelper.displayImageWithListener(item.itemImageUrl, ivLogo, new BloodPressLogoLoadListener(this));
                } else {
                    ivLogo.setImageDrawable(null);
                }
            }
        }
    }

}
