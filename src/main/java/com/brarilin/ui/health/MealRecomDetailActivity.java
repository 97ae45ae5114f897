/*
 * Shows a swipeable pager of recommended meals, with four text sections (effect, materials,
 * method, cautions) below it for a chosen meal. createIntent packs the meal list and a start
 * position into extras. onCreate binds the views, loadIntent reads the extras back into recomList
 * and startIndex, and setupViews labels the four section views before showMeals builds the pager.
 * showSections fills or hides the sections for one position in recomList, and joinLines turns each
 * section's list of lines into one text. The bound views and recomList are the state these methods
 * share, so views must be bound and the list loaded before anything is shown.
 */
package com.brarilin.ui.health;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.adapter.MealRecomAdapter;
import com.brarilin.entity.InfoRecommendEntity;
import com.brarilin.middleware.autoscrollviewpager.AutoScrollViewPager;
import com.brarilin.ui.BaseActivity;
import com.brarilin.ui.customviews.ImageIndexLayout;
import com.brarilin.ui.customviews.health.MealRecomDetailView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MealRecomDetailActivity extends BaseActivity {
    private final String className = this.getClass().getSimpleName();
    @Bind(R.id.image_page)
    AutoScrollViewPager vpMealRecom;
    @Bind(R.id.image_index_point)
    ImageIndexLayout imageIndexPoint;
    @Bind(R.id.tv_detail_meal)
    TextView tvDetailMeal;
    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.tv_topview_title_ex)
    TextView tvTopviewTitleEx;
    @Bind(R.id.img_title_indication)
    ImageView imgTitleIndication;
    @Bind(R.id.img_tv_ll)
    LinearLayout imgTvLl;
    @Bind(R.id.tv_finish)
    TextView tvFinish;
    @Bind(R.id.iv_share_button)
    ImageView ivShareButton;
    @Bind(R.id.iv_more_infor)
    ImageView ivMoreInfor;
    @Bind(R.id.iv_genes_filter)
    ImageView ivGenesFilter;
    @Bind(R.id.iv_collect_button)
    ImageView ivCollectButton;
    @Bind(R.id.imgs_rl)
    RelativeLayout imgsRl;
    @Bind(R.id.title_bar)
    RelativeLayout titleBar;
    @Bind(R.id.tv_topview_title)
    TextView tvTitle;
    @Bind(R.id.effect_view)
    MealRecomDetailView effectView;
    @Bind(R.id.material_view)
    MealRecomDetailView materialView;
    @Bind(R.id.practice_view)
    MealRecomDetailView practiceView;
    @Bind(R.id.attention_view)
    MealRecomDetailView attentionView;

    /**
     * Set once from the intent. showSections indexes into it, so it should stay the same list that
     * showMeals gives the adapter.
     */
    private List<InfoRecommendEntity> recomList;
    /**
     * This is the list position of the meal shown first. It falls back to 0 when the extra is
     * missing.
     */
    private int startIndex;

    /**
     * The list is cast to Serializable, so the caller must pass a serializable List such as an
     * ArrayList, or the cast throws ClassCastException. The keys "data_list" and "index" must
     * match the ones loadIntent reads.
     */
    public static Intent createIntent(Context context, List<InfoRecommendEntity> data, int index) {
        Intent intent = new Intent();
        intent.setClass(context, MealRecomDetailActivity.class);
        intent.putExtra("data_list", (Serializable) data);
        intent.putExtra("index", index);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal_recom_detail);
        // Binding must come before setupViews, which writes to the bound fields right away.
        ButterKnife.bind(this);

        loadIntent();
        setupViews();
    }

    private void loadIntent() {
        // This is an unchecked cast of the extra. Callers are expected to build the intent with
        // createIntent, because showMeals calls size() on this list without a null check.
        recomList = (List<InfoRecommendEntity>) getIntent().getSerializableExtra("data_list");
        startIndex = getIntent().getIntExtra("index", 0);
    }

    private void setupViews() {
        tvTitle.setText(R.string.health_meal_recom);
        effectView.setTitleSrc(R.drawable.effect_icon);
        materialView.setTitleSrc(R.drawable.material_icon);
        practiceView.setTitleSrc(R.drawable.practice_icon);
        attentionView.setTitleSrc(R.drawable.attention_icon);
        // The four section headings are fixed literal strings. Only each section's content changes
        // from meal to meal.
        effectView.setTitle("【功效】");
        materialView.setTitle("【材料】");
        practiceView.setTitle("【做法】");
        attentionView.setTitle("【注意事项】");
        showMeals(recomList);
    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    /**
     * show meals
     */
    public void showMeals(List<InfoRecommendEntity> data) {
        // This asks the pager to keep three pages on each side of the current one alive.
        vpMealRecom.setOffscreenPageLimit(3);
        // The indicator counts real meals, while pager positions run past that count. That is why
        // the indicator is set from startIndex and not from the pager position.
        imageIndexPoint.setTotalCount(data.size());
        int mealCount = data.size();
        MealRecomAdapter adapter = new MealRecomAdapter(this, data);
        adapter.setAutoScroll(false);
        vpMealRecom.setAdapter(adapter);
        // Each call adds a new listener and never removes the old ones. Calling showMeals again
        // therefore leaves more than one listener on the pager.
        vpMealRecom.addOnPageChangeListener(new MealPageChangeListener(this, mealCount, data));
        //设置中间位置
        vpMealRecom.setCurrentItem(mealCount * 5 + startIndex);
        imageIndexPoint.setCurrentIndex(startIndex);
    }

    /**
     * show sections of 功效材料做法注意事项
     */
    void showSections(int index) {
        // index must be a valid position in recomList. Each getter's result is cast to ArrayList,
        // which throws ClassCastException if the entity returns another List type.
        ArrayList<String> attention = (ArrayList<String>) recomList.get(index).getAttentionList();
        ArrayList<String> effect = (ArrayList<String>) recomList.get(index).getEffectList();
        ArrayList<String> material = (ArrayList<String>) recomList.get(index).getMaterialList();
        ArrayList<String> practice = (ArrayList<String>) recomList.get(index).getPracticeList();
        // Every call sets the visibility of all four sections. A section that was shown for the
        // previous meal is hidden when the new meal has a null or empty list for it.
        if (attention != null && attention.size() > 0) {
            String content = joinLines(attention);
            attentionView.setContent(content);
            attentionView.setVisibility(View.VISIBLE);
        } else {
            attentionView.setVisibility(View.GONE);
        }

        if (effect != null && effect.size() > 0) {
            String content = joinLines(effect);
            effectView.setContent(content);
            effectView.setVisibility(View.VISIBLE);
        } else {
            effectView.setVisibility(View.GONE);
        }

        if (material != null && material.size() > 0) {
            String content = joinLines(material);
            materialView.setContent(content);
            materialView.setVisibility(View.VISIBLE);
        } else {
            materialView.setVisibility(View.GONE);
        }

        if (practice != null && practice.size() > 0) {
            String content = joinLines(practice);
            practiceView.setContent(content);
            practiceView.setVisibility(View.VISIBLE);
        } else {
            practiceView.setVisibility(View.GONE);
        }
    }

    /**
     * Puts a newline between items but not after the last one. For example, ["a", "b", "c"]
     * becomes "a\nb\nc" and a single item comes back unchanged. An empty list gives an empty
     * string, though callers only pass non-empty lists.
     */
    private String joinLines(ArrayList<String> data) {
        String result = "";
        for (int i = 0; i < data.size(); i++) {
            result += data.get(i);
            if (i != data.size() - 1) {
                result += "\n";
            }
        }
        return result;
    }

}
