/*
 * Shows a user's blood-sugar readings as a seven-day or thirty-day line chart, together with a
 * data-insight panel. onCreate binds the views and registers with EventBus. initData then fills
 * the week chart and requests the insight panel, and each tab's range is loaded on its first
 * selection, guarded by weekLoaded and monthLoaded. Every load first fills the chart from JSON
 * cached in ConfigManager and then asks ApiSender for a summary from the range start to now.
 * fillRecords places readings into per-day slots through dateIndex and clamps them at capValue,
 * while setupChart and drawChart derive the axis range and draw. A RecordEvent of type blood
 * reloads the visible tab and refreshes the panel.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brarilin.R;
import com.brarilin.entity.BloodSugarEntity;
import com.brarilin.entity.DataPowerEntity;
import com.brarilin.entity.DataPowerNewestEntity;
import com.brarilin.entity.health.BloodSugarListResultEntity;
import com.brarilin.middleware.image.ImageLoaderHelper;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.utils.AppUtils;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 记录血糖
 */
public class BloodSugarActivity extends BaseActivity {
    private final String tag = getClass().getSimpleName();

    /**
     * The mode field, showWeekTab, showMonthTab and onEventMainThread use the literals 0 and 1, so
     * these two codes must keep those values.
     */
    private final int weekMode = 0;
    private final int monthMode = 1;
    /**
     * Caps both each plotted day value and the top of the y axis at 50.
     */
    private final int capValue = 50; // 盖板
    private final int weekDays = 7;
    private final int monthDays = 30;
    /**
     * 24 * 3600 * 1000 = 86,400,000, which still fits in int arithmetic before it is widened to
     * long.
     */
    private final long dayMillis = 24 * 3600 * 1000;

    /**
     * The padding is in dp and is converted to pixels in drawChart.
     */
    public static int chartPadding = 1;
    /**
     * These arrays have one slot per day of each range. fillRecords rewrites every slot on each
     * fill, and drawChart may scale the values in place.
     */
    String[] weekLabels = new String[7];
    String[] monthLabels = new String[30];
    float[] weekValues = new float[7];
    float[] monthValues = new float[30];
    /**
     * Maps a month-day label to its slot index. It is rebuilt on each fill, so it only holds the
     * labels of the range being filled.
     */
    HashMap<String, Integer> dateIndex = new HashMap<>();
    private final int minRange = 0;
    private final int maxRange = capValue;

    @Bind(R.id.title_bar) View title_bar;
    @Bind(R.id.tv_topview_title) TextView tvTitle;
    @Bind(R.id.imgs_rl) RelativeLayout imgsRl;
    @Bind(R.id.tv_week) TextView tvWeek;
    @Bind(R.id.tv_month) TextView tvMonth;
    @Bind(R.id.linechart_week) AnnualLineChartViewEx linechartWeek;
    @Bind(R.id.linechart_month) AnnualLineChartViewEx linechartMonth;
    @Bind(R.id.tv_empty_week) TextView tvEmptyWeek;
    @Bind(R.id.tv_empty_month) TextView tvEmptyMonth;
    @Bind(R.id.fl_month) FrameLayout flMonth;
    @Bind(R.id.fl_week) FrameLayout flWeek;

    @Bind(R.id.ll_data_power_layout) LinearLayout llDPLayout;
    @Bind(R.id.ll_data_power_newest) LinearLayout llDPNewest;
    @Bind(R.id.tv_newest_title) TextView tvDPNewestTitle;
    @Bind(R.id.tv_newest_time) TextView tvDPNewestTime;
    @Bind(R.id.tv_newest_content) TextView tvDPNewestContent;
    @Bind(R.id.lv_items) FixedHighListView lvItems;
    @Bind(R.id.tv_dp_open) TextView lvDpOpen;

    String userId;
    /**
     * True means the tab still has to load. The flag is cleared after the first load, so later tab
     * switches only toggle visibility.
     */
    private boolean weekLoaded;
    private boolean monthLoaded;
    private Paint gridPaint, textPaint;

    /**
     * 0 means the week tab is shown and 1 means the month tab. A RecordEvent reloads the tab this
     * field selects.
     */
    private int mode = 0;
    /**
     * The same list instance is handed to every DPItemAdapter, so clearing and refilling it
     * changes what the adapter shows.
     */
    private List<DataPowerNewestEntity.NewestItem> items = new ArrayList<>();


    /**
     * The extra key must match the one initData reads, or userId will be null.
     */
    public static Intent newIntent(Context context, String userId) {
        Intent i = new Intent();
        i.setClass(context, BloodSugarActivity.class);
        i.putExtra("key_userid", userId);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bloodsugar);
        // Binding has to happen before initData, because initData touches flWeek, flMonth and the
        // data-power views.
        ButterKnife.bind(this);
        // Registration lets onEventMainThread receive RecordEvent posts. onDestroy unregisters it
        // again.
        EventBus.getDefault().register(this);
        initData();
        initViews();
    }

    private void initData() {
        // Setting both flags lets the week range load here. initViews then calls showWeekTab,
        // finds weekLoaded false and does not load again, while the month loads on its first
        // selection.
        weekLoaded = monthLoaded = true;
        initPaints();
        flWeek.setVisibility(View.VISIBLE);
        flMonth.setVisibility(View.GONE);
        mode = 0;
        // userId must be read before loadWeekRecords, because both the cache lookup and the
        // request use it.
        userId = getIntent().getStringExtra("key_userid");
        if (weekLoaded) {
            loadWeekRecords();
            weekLoaded = false;
        }

        // Passing true hides the whole panel until new data arrives.
        loadDataPower(true);
    }

    /**
     * With reset false (an event refresh), the previous panel stays visible while the new data is
     * fetched. The open button is hidden first and shown again only when the config flag is off.
     */
    void loadDataPower(boolean reset) {
        if (reset) {
            llDPLayout.setVisibility(View.GONE);
        }
        lvDpOpen.setVisibility(View.GONE);

        if (ConfigManager.getInstance().isBloodSugarDpFlag()) {
            // The response goes to BloodSugarNewestCallback, which is built with this activity.
            ApiSender.getInstance().getNewestDataPower("2", new BloodSugarNewestCallback(this));
        } else {
            // 开通数据洞察
            lvDpOpen.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tv_dp_open)
    void tvDpOpenClick() {
        PopTipsDialog dialog = PopTipsDialog.newConfirmDialog();
        dialog.setMessage(getString(R.string.bloodsugar_dp_open_tips));
        // Confirming the dialog is handled by BloodSugarTipsConfirmListener for this activity.
        dialog.setConfirmListener(new BloodSugarTipsConfirmListener(this));
        dialog.show(this);
    }

    /**
     * The panel becomes visible even when both the report and the item list are missing. In that
     * case both sub-sections are hidden.
     */
    void showDataPower(DataPowerNewestEntity entity) {
        llDPLayout.setVisibility(View.VISIBLE);

        DataPowerEntity report = entity.getNewestReport();
        if (report != null) {
            llDPNewest.setVisibility(View.VISIBLE);
            tvDPNewestTitle.setText(report.getTitle());
            tvDPNewestTime.setText(DateUtils.formatDateTimeString(report.getCreateTime()));
            tvDPNewestContent.setText(report.getSummary());

            // With a url, the newest-report row opens it through BloodSugarWebLinkListener.
            // Without one, the listener is removed and the row is made unclickable, so a link from
            // an earlier report does not stay active.
            if (!TextUtils.isEmpty(report.getUrl())) {
                llDPNewest.setOnClickListener(new BloodSugarWebLinkListener(this, report));
            } else {
                llDPNewest.setOnClickListener(null);
                llDPNewest.setClickable(false);
            }
        } else {
            llDPNewest.setVisibility(View.GONE);
        }

        List<DataPowerNewestEntity.NewestItem> items = entity.getItemList();
        if (items != null && items.size() > 0) {
            lvItems.setVisibility(View.VISIBLE);

            // Items are copied into the activity's own list rather than keeping the entity's list.
            // A new adapter is set on every call.
            this.items.clear();
            this.items.addAll(items);
            DPItemAdapter adapter = new DPItemAdapter(this, this.items);
            lvItems.setAdapter(adapter);
        } else {
            lvItems.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        tvTitle.setText(R.string.bloodsugar_record);
        showWeekTab();
    }

    private void showWeekTab() {
        mode = 0;
        // The tab background must be a GradientDrawable, or this cast throws. The selected tab
        // gets a dark fill with white text, and the other tab the reverse.
        GradientDrawable myGrad = (GradientDrawable) tvWeek.getBackground();
        myGrad.setColor(getResources().getColor(R.color.v6_primary_black));
        tvWeek.setTextColor(getResources().getColor(R.color.white));

        GradientDrawable myGrad5 = (GradientDrawable) tvMonth.getBackground();
        myGrad5.setColor(getResources().getColor(R.color.white));
        tvMonth.setTextColor(getResources().getColor(R.color.black));

        flWeek.setVisibility(View.VISIBLE);
        flMonth.setVisibility(View.GONE);
        if (weekLoaded) {
            loadWeekRecords();
            weekLoaded = false;
        }
    }

    private void showMonthTab() {
        mode = 1;
        GradientDrawable myGrad = (GradientDrawable) tvWeek.getBackground();
        myGrad.setColor(getResources().getColor(R.color.white));
        tvWeek.setTextColor(getResources().getColor(R.color.black));

        GradientDrawable myGrad5 = (GradientDrawable) tvMonth.getBackground();
        myGrad5.setColor(getResources().getColor(R.color.v6_primary_black));
        tvMonth.setTextColor(getResources().getColor(R.color.white));

        flMonth.setVisibility(View.VISIBLE);
        flWeek.setVisibility(View.GONE);
        // The month range loads only on its first selection. After that, switching back just shows
        // the already drawn chart.
        if (monthLoaded) {
            loadMonthRecords();
            monthLoaded = false;
        }
    }

    @OnClick(R.id.rl_add_data)
    void addDataClick() {
        // userId is passed on so the record screen stores readings for the same user.
        startActivity(RecordBloodSugarActivity.newIntent(this, userId));
    }

    @OnClick(R.id.rl_show_data)
    void showDataClick() {
        startActivity(BloodSugarHistoryActivity.createIntent(this, userId));
    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void requestSummary(long fromTimestamp, final int mode) {
        ApiSender.getInstance().getXuetangSummary(userId,
                "" + fromTimestamp, // 从起始日的0:0:0 到当前时间
                "" + System.currentTimeMillis(), new BloodSugarListCallback(this, mode));
    }


    /**
     * Example: day values with a minimum of 0 and a maximum of 8 give rangeLow 0, rangeHigh 8 ×
     * 1.3 = 10.4, and step 10.4 / 3 ≈ 3.47.
     */
    private void setupChart(String[] dates, float[] values) {
        List<Float> list = new ArrayList<>();
        for (float value : values) {
            list.add(value);
        }
        Collections.sort(list);

        // After sorting, the first element is the minimum and the last is the maximum. The arrays
        // always hold 7 or 30 entries, so the list is never empty.
        float rangeLow = list.get(0) * 0.8f;
        float rangeHigh = list.get(list.size() - 1) * 1.3f;
        if (rangeLow < 0) rangeLow = 0;
        // When every day is 0, rangeHigh is 0 and is raised to 50, so the empty chart still has an
        // axis. A maximum of 40 gives 52, which is clamped to 50.
        if (rangeHigh == 0 || rangeHigh >= capValue) rangeHigh = capValue;

        // The axis is split into three equal steps.
        float step = (rangeHigh - rangeLow) / 3.0f;

        float[] ranges = new float[]{rangeLow, rangeHigh, rangeLow, rangeHigh};
        // The target chart follows the value array, meaning the tab this fill belongs to.
        if (values == weekValues)
            drawChart(linechartWeek, dates, rangeLow, rangeHigh, step, values);
        else drawChart(linechartMonth, dates, rangeLow, rangeHigh, step, values);

    }

    /**
     * 填充记录
     */
    void fillRecords(BloodSugarListResultEntity result, int mode) {
        try {
            // This anchors the last slot to today. It is one millisecond before the value
            // DateUtils.getEndOfDayMillis returns.
            long todayMillis = DateUtils.getEndOfDayMillis() - 1;
            int days = monthDays;
            String[] dates;
            float[] values;
            if (mode == weekMode) {
                dates = weekLabels;
                days = weekDays;
                values = weekValues;
            } else {
                dates = monthLabels;
                values = monthValues;
            }

            dateIndex.clear();
            for (int i = 0; i < days; i++) {
                // For the week, days is 7. Slot 0 gets the label from 6 days before today and slot
                // 6 gets today's label, so the labels run oldest first.
                dates[i] = DateUtils.formatMonthDay(todayMillis - (days - 1 - i) * dayMillis);
                values[i] = 0;
                dateIndex.put(dates[i], i);
            }
            // The empty-text view is shown, but the chart is still drawn with all-zero values.
            if (result == null || result.getJjk_result().isEmpty()) {
                if (mode == weekMode) {
                    tvEmptyWeek.setVisibility(View.VISIBLE);
                } else {
                    tvEmptyMonth.setVisibility(View.VISIBLE);
                }
            } else {
                if (mode == weekMode) {
                    tvEmptyWeek.setVisibility(View.GONE);
                } else {
                    tvEmptyMonth.setVisibility(View.GONE);
                }

                List<BloodSugarEntity> goodsData = result.getJjk_result();
                for (int i = 0; i < goodsData.size(); i++) {
                    BloodSugarEntity entity = goodsData.get(i);
                    // Readings without an average or a timestamp are skipped.
                    if (entity.getAverageVal() == null || entity.getUpdateTime() == null) continue;
                    final String key = DateUtils.formatMonthDay(Long.parseLong(entity.getUpdateTime()));
                    // Readings dated outside the labelled days are ignored. When two readings fall
                    // on the same day, the one later in the list overwrites the earlier.
                    if (dateIndex.containsKey(key)) {
                        int index = dateIndex.get(key);
                        values[index] = Float.parseFloat(entity.getAverageVal());
                        if (values[index] >= capValue) values[index] = capValue; // 盖板
                        dates[index] = DateUtils.formatMonthDay(Long.parseLong(entity.getUpdateTime()));
                    }
                }
            }

            setupChart(dates, values);

        } catch (Exception e) {
            Logger.warn(tag, e.toString());
        }

    }

    private void loadMonthRecords() {
        Calendar c = Calendar.getInstance();
        // The request starts at 00:00:00 thirty days ago. Milliseconds are not reset.
        c.add(Calendar.DAY_OF_MONTH, -monthDays);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);

        // Cached JSON is drawn at once, and requestSummary then asks for fresh data for the same
        // range.
        String saved = ConfigManager.getInstance().getBloodSugarMonth(userId);
        if (!TextUtils.isEmpty(saved)) {
            BloodSugarListResultEntity result = new Gson().fromJson(saved, BloodSugarListResultEntity.class);
            fillRecords(result, monthMode);
        } else {
            fillRecords(null, monthMode);
        }
        requestSummary(c.getTimeInMillis(), monthMode);
    }

    private void loadWeekRecords() {
        Calendar dateCal = Calendar.getInstance();
        // The request starts at 00:00:00 seven days ago, while the chart labels cover the six days
        // before today plus today.
        dateCal.add(Calendar.DAY_OF_MONTH, -weekDays);
        dateCal.set(Calendar.HOUR_OF_DAY, 0);
        dateCal.set(Calendar.MINUTE, 0);
        dateCal.set(Calendar.SECOND, 0);

        String saved = ConfigManager.getInstance().getBloodSugarWeek(userId);
        if (!TextUtils.isEmpty(saved)) {
            BloodSugarListResultEntity result = new Gson().fromJson(saved, BloodSugarListResultEntity.class);
            fillRecords(result, weekMode);
        } else {
            fillRecords(null, weekMode);
        }
        requestSummary(dateCal.getTimeInMillis(), weekMode);
    }

    private void drawChart(AnnualLineChartViewEx view, String[] xData, float rangeLow, float rangeHigh, float userStep, float[] datas) {
        // Resetting clears the previous dataset before the new one is added.
        view.reset();

        AnnualLineChartViewEx.ChartDataSet mDataSet = new AnnualLineChartViewEx.ChartDataSet();
        // Example: step 3.47 with scale 50 sets the axis to 0 through 520 with step (int) 173.3 +
        // 1 = 174. The +1 keeps a truncated step above zero. The values in the array are
        // multiplied in place.
        if (userStep < 10) { // 步长小于10时按50倍放大
            int scale = 50;
            view.setScale(scale);
            for (int i = 0; i < datas.length; i++) {
                datas[i] = datas[i] * scale;
            }
            view.setAxisRange((int) (rangeLow * scale), (int) (rangeHigh * scale), (int) (userStep * scale) + 1);
        } else {
            // Example: the all-zero case sets the axis to 0 through 50 with step (int) 16.67 = 16.
            view.setAxisRange((int) rangeLow, (int) rangeHigh, (int) userStep);
        }

        mDataSet.setData(xData, datas);
        // The line covers every slot from index 0 up to the number of labels.
        mDataSet.setSmooth(true).setColor(getResources().getColor(R.color.v6_green_5a)).setThickness((float) AppUtils.dpToPx(1.5f)).setBeginIndex(0).setEndIndex(xData.length).setDotsVisible(false).setFill(getResources().getDrawable(R.drawable.rect_green));
        view.addData(mDataSet);
        view.setDrawValueLabels(false);

        view.setDrawPoint(false);
        view.setDrawTextPaint(textPaint);
        view.setFlagDrawVertical(true); // add vertical lines

        // Only the week chart is passed true for setbDrawText.
        if (view == linechartWeek) view.setbDrawText(true);
        else view.setbDrawText(false);

        view.setChartPadding((float) AppUtils.dpToPx(chartPadding))
                .setGrid(AnnualChartViewEx.GridType.NONE, gridPaint) // 隐藏网格线
                .setXAxis(true).setYAxis(false)
                .setXLabels(ChartAxis.AxisLabelPosition.OUTSIDE)
                .setDrawXAxisLine(true).setDrawYAxisLine(true).setYLabels(ChartAxis.AxisLabelPosition.OUTSIDE)
                .setDrawValueLabels(true)
                .setLabelsFormat(new DecimalFormat("##\''"))
                .show();
    }

    /**
     * initData calls this before the first load, because drawChart hands textPaint and gridPaint
     * to the chart.
     */
    private void initPaints() {
        gridPaint = new Paint();
        gridPaint.setColor(getResources().getColor(R.color.line_grid));
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setAntiAlias(true);
        gridPaint.setStrokeWidth(AppUtils.dpToPx(1.75f));

        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(AppUtils.spToPx(13));
        textPaint.setColor(getResources().getColor(R.color.black));
    }

    @OnClick(R.id.tv_week)
    void onSelectWeek() {
        showWeekTab();
    }

    @OnClick(R.id.tv_month)
    void onSelectMonth() {
        showMonthTab();
    }

    /**
     * EventBus calls this on the main thread. Only a type of blood, in any letter case, reloads
     * the visible tab, and the load flags are bypassed for it. loadDataPower(false) then refreshes
     * the panel without hiding it first.
     */
    public void onEventMainThread(RecordEvent event) {
        if ("blood".equalsIgnoreCase(event.type)) {
            if (mode == 0) loadWeekRecords();
            else loadMonthRecords();

            loadDataPower(false);
        }
    }


    /**
     * This is an inner class, so each adapter keeps a reference to the activity. It reads the list
     * it was given on every call.
     */
    public class DPItemAdapter extends BaseAdapter {
        Context context;
        private List<DataPowerNewestEntity.NewestItem> items;
        private LayoutInflater inflater;

        public DPItemAdapter(Context context, List<DataPowerNewestEntity.NewestItem> items) {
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
            // The position doubles as the row id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated only when there is no recycled view. Otherwise the holder
            // stored in the view's tag is reused.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_health_device, parent, false);
                holder = new ViewHolder(convertView);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final DataPowerNewestEntity.NewestItem item = items.get(position);
            holder.bindItem(item);

            // The listener is replaced on every call, so a recycled row opens its current item
            // rather than the one it showed before.
            convertView.setOnClickListener(new BloodSugarItemClickListener(this, item));
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.iv_device_logo) ImageView ivLogo;
            @Bind(R.id.tv_device_name) TextView tvTitle;

            ViewHolder(View v) {
                ButterKnife.bind(this, v);
            }

            public void bindItem(DataPowerNewestEntity.NewestItem item) {
                tvTitle.setText(item.itemTitle);
                // With no image url, the logo is cleared so a recycled row does not keep a
                // previous item's image.
                if (!TextUtils.isEmpty(item.itemImageUrl)) {
                    ImageLoaderHelper.displayImageWithListener(
                            item.itemImageUrl, ivLogo, new BloodSugarLogoLoadListener(this));
                } else {
                    ivLogo.setImageDrawable(null);
                }

            }
        }
    }
}
