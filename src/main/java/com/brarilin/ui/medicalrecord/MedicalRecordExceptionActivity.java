/*
 * Shows the history of one examination item for the user held by UserEntity. onCreate loads
 * records into exceptionResults, reads the item code from the intent, and showResultsForItem
 * filters the records by that code. Two or more month labels are drawn as a line chart in
 * bsItemsLinechart with the normal range shaded; fewer become rows that addResultRow inflates into
 * mMedicalRecordLayout, each with a range bar and marker. The two blood pressure codes are handled
 * together: choosing either one gathers the records of both into one chart or a pair of rows. The
 * text panels are then filled from the first non-empty field across those records. The definition
 * text toggles between two lines and full length.
 */
package com.brarilin.ui.medicalrecord;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.JJKActivity;
import com.brarilin.JJKApplication;
import com.brarilin.R;
import com.brarilin.entity.ExceptionEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.database.BaseDao;
import com.brarilin.middleware.database.ExceptionDao;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.widgets.AnnualChartViewEx;
import com.brarilin.middleware.widgets.AnnualLineChartViewEx;
import com.brarilin.middleware.widgets.ChartAxis;
import com.brarilin.ui.BaseActivity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MedicalRecordExceptionActivity extends BaseActivity {
    public static int defaultSizeSmall = 1;
    public static int defaultSizeLarge = 2;
    public static int strokeWidthDp = 1;
    public static int pointSizeLarge = 2;

    /**
     * Whether the definition text shows in full. It stays false until the collapse icon is tapped,
     * and only updateCollapseState applies it to the views.
     */
    boolean expanded = false;
    @Bind(R.id.excep_data_img)
    ImageView excepDataImg;
    @Bind(R.id.excep_image_tag)
    LinearLayout excepImageTag;
    @Bind(R.id.jump_to_im)
    RelativeLayout jumpToIm;
    @Bind(R.id.collapse)
    ImageView iv_collapse;
    @Bind(R.id.tv_topview_title)
    TextView tv_topview_title;
    @Bind(R.id.tv_result_definition)
    TextView tv_result_definition;
    @Bind(R.id.tv_result_sense)
    TextView tv_result_sense;
    @Bind(R.id.tv_result_factor)
    TextView tv_result_factor;
    @Bind(R.id.tv_data_normal_range)
    TextView tv_data_normal_range;
    @Bind(R.id.tv_data_normal_label)
    TextView tv_data_normal_label;
    @Bind(R.id.tv_result_solution)
    TextView tv_result_solution;
    @Bind(R.id.iv_record_excep_shrinkblood)
    ImageView iv_record_excep_shrinkblood;
    @Bind(R.id.tv_record_excep_shrinkblood)
    TextView tv_record_excep_shrinkblood;
    @Bind(R.id.iv_record_excep_expandblood)
    ImageView iv_record_excep_expandblood;
    @Bind(R.id.tv_record_excep_expandblood)
    TextView tv_record_excep_expandblood;
    @Bind(R.id.except_data_ll)
    RelativeLayout mExceptLineCharll;
    @Bind(R.id.bs_items_linechart)
    AnnualLineChartViewEx bsItemsLinechart;
    @Bind(R.id.linear_allitems)
    LinearLayout mMedicalRecordLayout;
    private BaseDao dataManager;
    /**
     * initPaints rebuilds these before each chart draw, so their colors and widths are reset every
     * time a chart is drawn.
     */
    private Paint gridPaint, upperRangePaint, lowerRangePaint;
    public static String firstItemCode = "0103";
    /**
     * Either of these two codes sends showResultsForItem down the combined path, which reads the
     * records of both codes.
     */
    public static String shrinkBloodCode = "0104";
    public static String expandBloodCode = "0105";

    /**
     * Null until the rows branch of showBloodPressureSeries builds it; rows for other items never
     * read it.
     */
    private String combinedResultText;

    public static String itemCode6123 = "6123";
    public static String itemCode6141 = "6141";
    public static String itemCode6142 = "6142";
    public static String itemCode6143 = "6143";
    public static String itemCode6144 = "6144";
    public static String itemCode6161 = "6161";
    /**
     * Number of y-axis steps: single-series charts set the step to the axis top divided by this.
     */
    private final int columnCount = 4;

    private final int maxRange = 100;

    /**
     * Shared by every lookup below; each method scans this list rather than loading again.
     */
    private List<ExceptionEntity.ExceptionResult> exceptionResults = new ArrayList<ExceptionEntity.ExceptionResult>();
    /**
     * A check date in the first pattern is turned into a month label in the second pattern for the
     * chart's x axis.
     */
    SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy.MM");
    /**
     * Holds the marker of the most recent row that built a range bar; each addResultRow call
     * overwrites it.
     */
    private ImageView anchorImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.medical_record_exception);
        // Binding must follow setContentView, since the binder looks the ids up in the content
        // view just set.
        ButterKnife.bind(this);
        dataManager = JJKApplication.getInstance().getBaseDao();
        // The list is passed in by reference, and everything after this reads exceptionResults, so
        // the load must come before showResultsForItem.
        ExceptionDao.getInstance().loadResults(UserEntity.getInstance().getIdNo(), UserEntity.getInstance().getUserIdtype(), exceptionResults);
        Intent intent = getIntent();
        // This may be null when the extra is absent. filterByItemCode then returns nothing and the
        // screen keeps its layout defaults.
        String itemCode = intent.getStringExtra("key_item_code");

        showResultsForItem(itemCode);
    }

    @OnClick(R.id.jump_to_im)
    public void JumpToIm() {
        // Starts JJKActivity with the int extra open_activity_key set to 1; this screen is not
        // finished, so it stays on the back stack.
        Intent intent = new Intent(this, JJKActivity.class);
        intent.putExtra("open_activity_key", 1);
        startActivity(intent);
    }

    /**
     * With no matching record, nothing is bound. For a blood pressure code, the selected list is
     * used only for that emptiness check and for bindResult; the series is rebuilt from all of
     * exceptionResults. The text panels always take the first match.
     */
    private void showResultsForItem(String code) {
        List<ExceptionEntity.ExceptionResult> selectResults = filterByItemCode(code);
        if (selectResults.size() < 1) return;
        if (!TextUtils.isEmpty(code)) {
            if (code.equalsIgnoreCase(shrinkBloodCode) || code.equalsIgnoreCase(expandBloodCode)) {
                showBloodPressureSeries();
            } else {
                showResultSeries(selectResults);
            }
        }
        bindResult(selectResults.get(0));
        observeDefinitionLayout();
    }

    /**
     * For blood pressure, each panel takes the first non-empty field found across all records of
     * both codes. The definition is set as plain text with paragraph tags removed. The other three
     * panels pass through Html.fromHtml after their paragraphs are turned into line breaks. The
     * code comparison here is case-sensitive, unlike filterByItemCode.
     */
    private void bindResult(ExceptionEntity.ExceptionResult result) {
        String code = result.getItemCode();
        if (code.equals(shrinkBloodCode) || code.equals(expandBloodCode)) {
            // A fixed literal replaces the record's item name, since this panel stands for both
            // blood pressure codes.
            tv_topview_title.setText(Html.fromHtml("血压"));
            tv_result_definition.setText(stripParagraphTags(getResultField(1)));
            tv_result_sense.setText(Html.fromHtml(normalizeLineBreaks(getResultField(2))));
            tv_result_factor.setText(Html.fromHtml(normalizeLineBreaks(getResultField(3))));
            tv_result_solution.setText(Html.fromHtml(normalizeLineBreaks(getResultField(4))));
        } else {
            tv_topview_title.setText(Html.fromHtml(result.getItemName()));
            tv_result_definition.setText(stripParagraphTags(result.getDefinition()));
            tv_result_sense.setText(Html.fromHtml(normalizeLineBreaks(result.getSense())));
            tv_result_factor.setText(Html.fromHtml(normalizeLineBreaks(result.getFactor())));
            tv_result_solution.setText(Html.fromHtml(normalizeLineBreaks(result.getSolution())));
        }
    }

    /**
     * Index 1 to 4 selects definition, sense, factor or solution; any other index gives an empty
     * string. Records of both blood pressure codes are scanned in list order, and the first
     * non-empty value wins. For example, if the first 0104 record has no factor but a later 0105
     * record does, index 3 returns the 0105 factor.
     */
    private String getResultField(int index) {
        String val = "";
        try {
            for (ExceptionEntity.ExceptionResult result : exceptionResults) {
                if (shrinkBloodCode.equalsIgnoreCase(result.getItemCode()) || expandBloodCode.equalsIgnoreCase(result.getItemCode())) {
                    if (1 == index) {
                        val = result.getDefinition();
                        if (!TextUtils.isEmpty(val)) return val;
                    } else if (2 == index) {
                        val = result.getSense();
                        if (!TextUtils.isEmpty(val)) return val;
                    } else if (3 == index) {
                        val = result.getFactor();
                        if (!TextUtils.isEmpty(val)) return val;
                    } else if (4 == index) {
                        val = result.getSolution();
                        if (!TextUtils.isEmpty(val)) return val;
                    }
                }
            }
            // Reached when no blood pressure record has this field filled; a failure during the
            // scan also ends in an empty string.
            return "";
        } catch (Exception ex) {
            ex.printStackTrace();
            val = "";
        }

        return val;
    }

    /**
     * Turns paragraph tags into line breaks, drops spaces just before a closing break, and makes
     * sure the text opens with a break. Example: "a<p>b  </p>" becomes "a<br>b  </br>", then
     * "a<br>b</br>", then "<br>a<br>b</br>". Null or empty input gives an empty string.
     */
    private String normalizeLineBreaks(String input) {
        String output = "";
        if (!TextUtils.isEmpty(input)) {
            output = input.replace("<p>", "<br>").replace("</p>", "</br>").replaceAll("\\ +</br>", "</br>");
            if (!output.startsWith("<br>")) {
                output = "<br>" + output;
            }
        }
        return output;
    }

    /**
     * The result is set as plain text, not parsed as HTML, so any other tags would show literally.
     * Null or empty input gives an empty string.
     */
    private String stripParagraphTags(String input) {
        String output = "";
        if (!TextUtils.isEmpty(input)) {
            output = input.replace("<p>", "").replace("</p>", "");
        }
        return output;
    }

    /**
     * Joins two bounds as "min~max", for example "3.9" and "6.1" give "3.9~6.1". With one side
     * empty it returns the other, and with both empty or null it returns an empty string.
     */
    private String mergeRange(String min, String max) {
        String range = min;
        if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
            range = min + "~" + max;
        } else if (TextUtils.isEmpty(min)) {
            range = !TextUtils.isEmpty(max) ? max : "";
        }
        return range;
    }

    /** A record's normal range with each bound truncated to int, e.g. "90~140". */
    private static String intRange(ExceptionEntity.ExceptionResult result) {
        // Float.valueOf throws on a null or non-numeric bound, and every caller sits inside a try.
        // The int cast truncates, so "89.9" gives 89.
        return (int) Float.valueOf(result.getMinRange()).floatValue() + "~" + (int) Float.valueOf(result.getMaxRange()).floatValue();
    }


    /**
     * Each call adds another listener to the definition view's tree observer; nothing here removes
     * it.
     */
    private void observeDefinitionLayout() {
        ViewTreeObserver vto = tv_result_definition.getViewTreeObserver();
        ResultLayoutListener listener = new ResultLayoutListener(this);
        vto.addOnGlobalLayoutListener(listener);
    }

    /**
     * Case-insensitive exact match that keeps list order; a null or empty pattern matches nothing.
     */
    private List<ExceptionEntity.ExceptionResult> filterByItemCode(String pattern) {
        List<ExceptionEntity.ExceptionResult> statRecords = new ArrayList<ExceptionEntity.ExceptionResult>();
        for (ExceptionEntity.ExceptionResult result : exceptionResults) {
            if (!TextUtils.isEmpty(pattern) && pattern.equalsIgnoreCase(result.getItemCode())) {
                statRecords.add(result);
            }
        }
        return statRecords;
    }

    @OnClick(R.id.collapse)
    protected void onExpertAd1Click() {
        // Flips the flag, then updateCollapseState pushes the new state to the icon and the text.
        if (expanded) {
            expanded = false;
        } else {
            expanded = true;
        }
        updateCollapseState();
    }

    /**
     * Reads only expanded, so it can be called at any time to reapply the state. Expanded lifts
     * the line limit; collapsed caps the definition at two lines.
     */
    final void updateCollapseState() {
        if (expanded) {
            iv_collapse.setImageResource(R.drawable.medical_record_ex_shrink);
            tv_result_definition.setMaxLines(Integer.MAX_VALUE);
        } else {
            iv_collapse.setImageResource(R.drawable.medical_record_ex_expand);
            tv_result_definition.setMaxLines(2);
        }
    }

    /**
     * Bounds and unit come from the last record parsed, since each pass overwrites them. If no
     * record parses, they keep 0, 100 and an empty unit. A failure on any record ends the loop,
     * keeping what was gathered before it.
     */
    private void showResultSeries(List<ExceptionEntity.ExceptionResult> results) {
        List<String> dataLabels = new ArrayList<String>();
        List<Float> realVals = new ArrayList<Float>();
        float minRange = 0.0f;
        float maxRange = 100.0f;
        String unitString = "";
        try {
            for (ExceptionEntity.ExceptionResult exceptionResult : results) {
                Date date = dateTimeFormat.parse(exceptionResult.getCheckDate());
                dataLabels.add(monthFormat.format(date));
                realVals.add(Float.valueOf(exceptionResult.getResult()));
                minRange = Float.valueOf(exceptionResult.getMinRange());
                maxRange = Float.valueOf(exceptionResult.getMaxRange());
                unitString = exceptionResult.getUnit();
                exceptionResult.getItemName();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Two or more labels draw a chart and hide the row list; otherwise the first record
        // becomes a single row and the chart views are hidden.
        if (dataLabels.size() > 1) {
            String[] dataVals = new String[dataLabels.size()];
            dataLabels.toArray(dataVals);

            float[] yDataSerial = new float[realVals.size()];
            float[] rangesSerial = {minRange, maxRange};

            int i = 0;
            // The axis top is 10% above the larger of the range maximum and the highest value.
            // Example: maxRange 6.1 gives 6.71, and a value of 8 raises it to 8.8, so the step is
            // 8.8 / 4 = 2.2, which drawSeriesChart then scales by 100.
            float maxVal = maxRange * 1.1F;
            for (Float num : realVals) {
                yDataSerial[i++] = (num == null ? Float.NaN : num);
                if (num > maxVal) {
                    maxVal = 1.1F * num;
                }
            }

            drawSeriesChart(dataVals, 0f, maxVal, (maxVal - 0f) / columnCount, yDataSerial, rangesSerial);
            mExceptLineCharll.setVisibility(View.VISIBLE);
            mMedicalRecordLayout.setVisibility(View.GONE);
            // The float form is kept, for example "3.9~6.1", or "0.0~100.0" when no record parsed.
            tv_data_normal_range.setText(mergeRange(minRange + "", maxRange + ""));
            tv_data_normal_label.setText(unitString);
            excepImageTag.setVisibility(View.GONE);
        } else {
            tv_data_normal_range.setText(mergeRange(minRange + "", maxRange + ""));
            tv_data_normal_label.setText(unitString);
            // results cannot be empty here, because showResultsForItem returns early on an empty
            // list.
            addResultRow(results.get(0));
            hideChartViews();
            mMedicalRecordLayout.setVisibility(View.VISIBLE);
        }
    }

    private void hideChartViews() {
        excepDataImg.setVisibility(View.GONE);
        bsItemsLinechart.setVisibility(View.GONE);
        excepImageTag.setVisibility(View.GONE);
    }

    /**
     * Scans all of exceptionResults, whichever blood pressure code was chosen. For each code it
     * keeps the last record, the values in list order, the lowest minimum and highest maximum
     * bound as ints, and a presence flag. A failing record ends the whole scan, and the variant
     * drawn depends on which flags were set.
     */
    private void showBloodPressureSeries() {
        ExceptionEntity.ExceptionResult shrinkResult = null;
        ExceptionEntity.ExceptionResult expandResult = null;

        List<String> dataLabels = new ArrayList<String>();
        List<String> expandLabels = new ArrayList<String>();
        List<Float> shrinkPressures = new ArrayList<Float>();
        List<Float> expandPressures = new ArrayList<Float>();
        int minShrink = Integer.MAX_VALUE;
        int minExpand = Integer.MAX_VALUE;

        int maxShrink = Integer.MIN_VALUE;
        int maxExpand = Integer.MIN_VALUE;

        boolean hasShrinkItem = false;
        boolean hasExpandItem = false;

        try {
            for (ExceptionEntity.ExceptionResult exceptionResult : exceptionResults) {
                if (shrinkBloodCode.equalsIgnoreCase(exceptionResult.getItemCode()) || expandBloodCode.equalsIgnoreCase(exceptionResult.getItemCode())) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    SimpleDateFormat labelFormat = new SimpleDateFormat("yyyy.MM");
                    // Shrink records give the x labels, and expand records only when there is no
                    // shrink record. The label count chooses between chart and rows.
                    if (shrinkBloodCode.equalsIgnoreCase(exceptionResult.getItemCode())) {
                        dataLabels.add(labelFormat.format(dateFormat.parse(exceptionResult.getCheckDate())));
                        shrinkResult = exceptionResult;
                        shrinkPressures.add(Float.valueOf(exceptionResult.getResult()));
                        // The comparison uses the float but stores the truncated int: bounds 89.5
                        // and then 90 leave 89.
                        if (Float.valueOf(exceptionResult.getMinRange()) < minShrink) {
                            minShrink = (int) Float.valueOf(exceptionResult.getMinRange()).floatValue();
                        }
                        if (Float.valueOf(exceptionResult.getMaxRange()) > maxShrink) {
                            maxShrink = (int) Float.valueOf(exceptionResult.getMaxRange()).floatValue();
                        }
                        hasShrinkItem = true;
                    }
                    if (expandBloodCode.equalsIgnoreCase(exceptionResult.getItemCode())) {
                        expandLabels.add(labelFormat.format(dateFormat.parse(exceptionResult.getCheckDate())));
                        expandResult = exceptionResult;
                        expandPressures.add(Float.valueOf(exceptionResult.getResult()));
                        if (Float.valueOf(exceptionResult.getMinRange()) < minExpand) {
                            minExpand = (int) Float.valueOf(exceptionResult.getMinRange()).floatValue();
                        }
                        if (Float.valueOf(exceptionResult.getMaxRange()) > maxExpand) {
                            maxExpand = (int) Float.valueOf(exceptionResult.getMaxRange()).floatValue();
                        }
                        hasExpandItem = true;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (!hasShrinkItem) {
            dataLabels = expandLabels;
        }

        try {
            if (dataLabels.size() > 1) {
                // With both codes present, the two series share one y axis. Example: maxShrink 140
                // and maxExpand 90 give topValue (int)(140 * 1.1) = 154 and step 154 / 4 = 38.
                if (hasExpandItem == true && hasShrinkItem == true) {
                    int topValue = maxShrink > maxExpand ? maxShrink : maxExpand;
                    topValue = (int) (topValue * 1.1F);
                    int step = (topValue - 0) / 4;

                    // The shrink pair comes first, then the expand pair, matching the order of the
                    // two paints passed in drawBloodPressureChart.
                    float[] bsRanges = {minShrink, maxShrink, minExpand, maxExpand};

                    float[] serialExpandData = new float[expandPressures.size()];
                    float[] serialShrinkData = new float[shrinkPressures.size()];

                    for (int i = 0; i < expandPressures.size(); i++) {
                        serialExpandData[i] = expandPressures.get(i);
                    }

                    for (int i = 0; i < shrinkPressures.size(); i++) {
                        serialShrinkData[i] = shrinkPressures.get(i);
                    }

                    String[] dataVals = new String[dataLabels.size()];
                    dataLabels.toArray(dataVals);

                    // The expand range comes first, with the shrink range on the next line. These
                    // are read from the last record of each code, not from the widest bounds used
                    // for shading.
                    String normalRange = intRange(expandResult) + "\n" + intRange(shrinkResult);

                    tv_data_normal_range.setText(normalRange);
                    drawBloodPressureChart(dataVals, 0, topValue, step, serialShrinkData, serialExpandData, bsRanges);
                    mExceptLineCharll.setVisibility(View.VISIBLE);
                    mMedicalRecordLayout.setVisibility(View.GONE);
                } else if (hasExpandItem == true && hasShrinkItem == false) {
                    String[] dataVals = new String[dataLabels.size()];
                    dataLabels.toArray(dataVals);

                    float[] yDataSerial = new float[expandPressures.size()];
                    float[] rangesSerial = {minExpand, maxExpand};

                    int i = 0;
                    float maxVal = maxExpand * 1.1F;
                    for (Float num : expandPressures) {
                        yDataSerial[i++] = (num == null ? Float.NaN : num);
                        if (num > maxVal) {
                            maxVal = 1.1F * num;
                        }
                    }

                    drawSeriesChart(dataVals, 0f, maxVal, (int) ((maxExpand - 0f) / columnCount), yDataSerial, rangesSerial);
                    tv_data_normal_range.setText(intRange(expandResult));
                    mExceptLineCharll.setVisibility(View.VISIBLE);
                    mMedicalRecordLayout.setVisibility(View.GONE);

                } else if (hasExpandItem == false && hasShrinkItem == true) {
                    String[] dataVals = new String[dataLabels.size()];
                    dataLabels.toArray(dataVals);

                    float[] yDataSerial = new float[shrinkPressures.size()];
                    float[] rangesSerial = {minShrink, maxShrink};

                    int i = 0;
                    float maxVal = maxShrink * 1.1F;
                    for (Float num : shrinkPressures) {
                        yDataSerial[i++] = (num == null ? Float.NaN : num);
                        if (num > maxVal) {
                            maxVal = 1.1F * num;
                        }
                    }

                    drawSeriesChart(dataVals, 0f, maxVal, (int) ((maxVal - 0f) / columnCount), yDataSerial, rangesSerial);
                    tv_data_normal_range.setText(intRange(shrinkResult));
                    mExceptLineCharll.setVisibility(View.VISIBLE);
                    mMedicalRecordLayout.setVisibility(View.GONE);
                }
            } else {
                String normalRange = "";
                if (expandResult != null) {
                    normalRange = intRange(expandResult);
                }
                if (shrinkResult != null) {
                    // The newline separates the two ranges only when both exist.
                    normalRange += (expandResult != null ? "\n" : "") + intRange(shrinkResult);
                }

                tv_data_normal_range.setText(normalRange);
                // Must be set before addResultRow, which shows this text in every blood pressure
                // row in place of that row's own value. It holds value and unit for shrink, a
                // newline, then the same for expand, each part only when that record exists.
                combinedResultText = "";
                if (shrinkResult != null) {
                    combinedResultText = shrinkResult.getResult() + shrinkResult.getUnit();
                }
                if (expandResult != null) {
                    combinedResultText += (shrinkResult != null ? "\n" : "") + expandResult.getResult() + expandResult.getUnit();
                }
                // The shrink row goes first; addResultRow shows the pressure title layout only on
                // the shrink row, so only the first row of the pair carries it.
                if (shrinkResult != null) {
                    addResultRow(shrinkResult);
                }
                if (expandResult != null) {
                    addResultRow(expandResult);
                }
                hideChartViews();
                // The outer chart container stays visible while hideChartViews hides the chart
                // view, image and tag.
                mExceptLineCharll.setVisibility(View.VISIBLE);
                mMedicalRecordLayout.setVisibility(View.VISIBLE);

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Creates fresh paints on every call. drawSeriesChart recolors lowerRangePaint afterwards, so
     * each draw starts from the colors set here; the grid stroke is 1.75 dp converted to pixels.
     */
    private void initPaints() {
        gridPaint = new Paint();
        gridPaint.setColor(getResources().getColor(R.color.line_grid));
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setAntiAlias(true);
        gridPaint.setStrokeWidth(AppUtils.dpToPx(1.75f));

        upperRangePaint = new Paint();
        upperRangePaint.setColor(0xffffe0d6);
        upperRangePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        upperRangePaint.setAntiAlias(true);

        lowerRangePaint = new Paint();
        lowerRangePaint.setColor(0xffccf0fc);
        lowerRangePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        lowerRangePaint.setAntiAlias(true);
    }

    /**
     * Blood pressure rows show combinedResultText with a shrink or expand tag and hide the unit,
     * since the text already carries it; other rows show the record's own value and unit. The
     * range bar is built from the comma-separated ranges string. Any exception while building it
     * hides the bar and its labels, yet the row is still added.
     */
    private void addResultRow(ExceptionEntity.ExceptionResult exceptionResult) {
        exceptionResult.getMinRange();
        exceptionResult.getMaxRange();
        // Parsed later to place the marker; for blood pressure rows it is the record's own value,
        // not the combined text.
        String defaultText = exceptionResult.getResult();
        String unit = exceptionResult.getUnit();
        String result = exceptionResult.getResult();
        String ranges = exceptionResult.getRanges();
        String itemCode = exceptionResult.getItemCode();

        RelativeLayout healthIndicationItemView = (RelativeLayout) getLayoutInflater().inflate(R.layout.medicalrecord_data_analyze_item, null);
        LinearLayout pressureTitleLayout = (LinearLayout) healthIndicationItemView.findViewById(R.id.data_analyze_txt_title);
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lparams.setMargins(0, (int) getResources().getDimension(R.dimen.health_indication_image_topmargin), 0, (int) getResources().getDimension(R.dimen.health_indication_image_bottommargin));

        TextView rivalCapacityTxt = (TextView) healthIndicationItemView.findViewById(R.id.risk_item_value);
        TextView rivalCapacityUnitTxt = (TextView) healthIndicationItemView.findViewById(R.id.risk_item_unit);
        TextView anchorTagTxt = (TextView) healthIndicationItemView.findViewById(R.id.anchor_tag);
        TextView pressureTitleTxt = (TextView) healthIndicationItemView.findViewById(R.id.pressure_title);
        if (shrinkBloodCode.equalsIgnoreCase(exceptionResult.getItemCode()) || expandBloodCode.equalsIgnoreCase(exceptionResult.getItemCode())) {
            anchorTagTxt.setVisibility(View.VISIBLE);
            if (expandBloodCode.equalsIgnoreCase(exceptionResult.getItemCode())) {
                anchorTagTxt.setText(getString(R.string.medical_excep_expand));
                pressureTitleLayout.setVisibility(View.GONE);
            } else {
                anchorTagTxt.setText(getString(R.string.medical_excep_shrink));
                pressureTitleLayout.setVisibility(View.VISIBLE);
            }
            rivalCapacityTxt.setText(combinedResultText);
            rivalCapacityUnitTxt.setVisibility(View.GONE);
            pressureTitleTxt.setVisibility(View.VISIBLE);
        } else {
            rivalCapacityUnitTxt.setText(unit);
            rivalCapacityTxt.setText(result);
            anchorTagTxt.setVisibility(View.GONE);
            pressureTitleTxt.setVisibility(View.GONE);
        }

        final RelativeLayout linearLayout = (RelativeLayout) healthIndicationItemView.findViewById(R.id.data_analyze_img);
        final RelativeLayout textNumbers = (RelativeLayout) healthIndicationItemView.findViewById(R.id.text_numbers);

        try {
            linearLayout.setVisibility(View.VISIBLE);
            textNumbers.setVisibility(View.VISIBLE);
            final ImageView imge = (ImageView) healthIndicationItemView.findViewById(R.id.data_range_bg);
            // a non-numeric item code aborts the range display
            Integer.valueOf(itemCode).intValue();

            if (ranges == null) {
                linearLayout.setVisibility(View.GONE);
                textNumbers.setVisibility(View.GONE);
            } else {
                // Each comma-separated level becomes one label, and the level count selects the
                // template and the offset table. Example: three levels look up key 3 in
                // mappedCodes; a result of 2 picks templateResIds entry 2 and percentileTables[1],
                // while 0 or less picks percentileTables[0].
                String[] levels = ranges.split(",");
                int[] curveTable;
                int tableIndex = AppUtils.mappedCodes.get(levels.length);
                imge.setImageResource(AppUtils.templateResIds.get(tableIndex).intValue());
                if (tableIndex <= 0) {
                    curveTable = AppUtils.percentileTables[0];
                } else {
                    curveTable = AppUtils.percentileTables[--tableIndex];
                }

                for (int i = 0; i < levels.length; i++) {
                    RelativeLayout.LayoutParams layout_params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    final TextView text = new TextView(this);
                    text.setText(levels[i]);
                    text.setTextColor(getResources().getColor(R.color.health_house_text_color));
                    // Labels are placed by a left margin taken from the offset table plus 1 dp. A
                    // table shorter than the level count throws and hides the bar.
                    int margin = AppUtils.dpToPx(curveTable[i] + 1);
                    layout_params.setMargins(margin, AppUtils.dpToPx(3.0f), 0, 0);
                    text.setGravity(Gravity.CENTER);
                    textNumbers.addView(text, layout_params);
                }

                anchorImage = (ImageView) healthIndicationItemView.findViewById(R.id.md_report_anchor);
                // The marker sits 10 dp left of the interpolated position; a non-numeric value
                // throws here and hides the bar.
                float anchorAt = AppUtils.interpolateCurveValue(levels, Float.valueOf(defaultText), curveTable);
                RelativeLayout.LayoutParams imgLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                imgLayoutParams.setMargins(AppUtils.dpToPx(anchorAt - 10), 0, 0, AppUtils.dpToPx(3.0f));
                anchorImage.setLayoutParams(imgLayoutParams);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            linearLayout.setVisibility(View.GONE);
            textNumbers.setVisibility(View.GONE);
        }

        // The row is appended whether or not the range bar succeeded.
        mMedicalRecordLayout.addView(healthIndicationItemView, lparams);
    }

    /**
     * Draws the shrink and expand series over the same month labels, each with its own dot
     * drawable. It then shades the ranges with two paints and sets the axis from minVal to maxVal
     * in steps of divisor. Unlike drawSeriesChart, no rescaling by 100 happens here.
     */
    private void drawBloodPressureChart(String[] dataVals, int minVal, int maxVal, int divisor, float[] realShrinkVals, float[] realExpandVals, float[] ranges) {
        initPaints();

        AnnualLineChartViewEx.ChartDataSet shrinkDataSet = new AnnualLineChartViewEx.ChartDataSet();
        // The two value lists are gathered separately, so either may differ in length from the
        // labels; both series are still set to span every label.
        shrinkDataSet.setValues(dataVals, realShrinkVals);
        shrinkDataSet.setSmooth(true).setColor(getResources().getColor(R.color.dividing_line_main)).setThickness((float) AppUtils.dpToPx(1.5f))
                .beginAt(0).endAt(dataVals.length).setDashed(false).setDotsDrawable(getResources().getDrawable(R.drawable.medical_record_exception_shrink));
        bsItemsLinechart.addData(shrinkDataSet);

        AnnualLineChartViewEx.ChartDataSet expandDataSet = new AnnualLineChartViewEx.ChartDataSet();
        expandDataSet.setValues(dataVals, realExpandVals);
        expandDataSet.setSmooth(true).setColor(getResources().getColor(R.color.dividing_line_main)).setThickness((float) AppUtils.dpToPx(1.5f))
                .beginAt(0).endAt(dataVals.length).setDashed(false).setDotsDrawable(getResources().getDrawable(R.drawable.medical_record_exception_expand));
        bsItemsLinechart.addData(expandDataSet);
        lowerRangePaint.setColor(0xffccf0fc);
        Paint[] highlightPaints = {upperRangePaint, lowerRangePaint};
        bsItemsLinechart.setRangePaints(highlightPaints, ranges);
        bsItemsLinechart.setDrawPoint(false);
        bsItemsLinechart.setBorderSpacing((float) AppUtils.dpToPx(strokeWidthDp)).setGrid(AnnualChartViewEx.GridType.FULL, gridPaint).setXAxis(true).setYAxis(true)
                .setYLabels(ChartAxis.AxisLabelPosition.OUTSIDE).setLabelsEnabled(true).setBorderEnabled(true)
                .setXLabels(ChartAxis.AxisLabelPosition.OUTSIDE).setAxisBorderValues(minVal, maxVal, divisor).setValuesEnabled(true).setLabelsFormat(new DecimalFormat("##''")).show();
    }

    /**
     * When the step is under 10, the chart switches to a value scale of 100, and values, range
     * bounds, limits and step are all multiplied by 100 in place, so the caller's arrays come back
     * scaled. Example: top 8.8 and step 2.2 become 880 and 220, and the axis step passed is 221.
     */
    private void drawSeriesChart(String[] dataVals, float minVal, float maxVal, float divisor, float[] displayData, float[] ranges) {
        initPaints();

        AnnualLineChartViewEx.ChartDataSet dataSet = new AnnualLineChartViewEx.ChartDataSet();
        // small steps are drawn at a scale of 100
        if (divisor < 10.0F) {
            bsItemsLinechart.setValueScale(100);
            for (int i = 0; i < displayData.length; i++) {
                displayData[i] *= 100;
            }
            for (int i = 0; i < ranges.length; i++) {
                ranges[i] *= 100;
            }
            minVal *= 100;
            maxVal *= 100;
            divisor *= 100;
            bsItemsLinechart.setAxisBorderValues((int) minVal, (int) maxVal, ((int) divisor) + 1);
        } else {
            // A step of 10 or more is truncated to int, so 38.5 gives 38.
            bsItemsLinechart.setAxisBorderValues((int) minVal, (int) maxVal, (int) divisor);
        }

        dataSet.setValues(dataVals, displayData);
        dataSet.setSmooth(true).setColor(getResources().getColor(R.color.dividing_line_main)).setThickness((float) AppUtils.dpToPx(1.5f))
                .beginAt(0).endAt(dataVals.length).setDashed(false).setDotsDrawable(getResources().getDrawable(R.drawable.medical_record_exception_shrink));
        bsItemsLinechart.addData(dataSet);
        // Overrides the color set by initPaints for the single shaded range.
        lowerRangePaint.setColor(0xffeff6d7);
        Paint[] highlightPaints = {lowerRangePaint};
        bsItemsLinechart.setRangePaints(highlightPaints, ranges);
        bsItemsLinechart.setDrawPoint(false);
        bsItemsLinechart.setBorderSpacing((float) AppUtils.dpToPx(strokeWidthDp)).setGrid(AnnualChartViewEx.GridType.FULL, gridPaint).setXAxis(true).setYAxis(true)
                .setYLabels(ChartAxis.AxisLabelPosition.OUTSIDE).setLabelsEnabled(true).setBorderEnabled(true)
                .setXLabels(ChartAxis.AxisLabelPosition.OUTSIDE).setValuesEnabled(true).setLabelsFormat(new DecimalFormat("##''")).show();
    }


    @Override
    protected void onDestroy() {
        // Clears the bound view fields through the generated binder before the base class runs its
        // own destruction.
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
