/*
 * Lays out a dropdown filter menu: a row of equal-width tabs with thin dividers between them, an
 * underline, and a frame stacking the caller's content view, a tinted mask and a container with
 * one popup view per tab. Because dividers sit between tabs, tabs occupy the even child indices of
 * tabContainer. Tab child i maps to popup i >> 1, and public 1-based positions map to child 2 *
 * pos - 2. selectedIndex holds the open tab's child index, or -1 when the menu is closed. Tab
 * clicks open, switch or close the popup; mask and list clicks close it. Tabs, mask and popups
 * exist only after setup.
 */
package com.brarilin.ui.customviews.filter;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.brarilin.R;

import java.util.List;

public class FilterMenuView extends LinearLayout {

    /**
     * Defaults used when the matching XML attribute is absent.
     */
    private static final int DIVIDER_COLOR = 0xFFcccccc;
    private static final int SELECTED_COLOR = 0xFF890c85;
    private static final int NORMAL_COLOR = 0xFF111111;
    private static final int MASK_COLOR = 0x88888888;
    private static final int TAB_TEXT_SIZE_SP = 14;

    //Tab上的标题的字体大小
    private int tabTextSize = TAB_TEXT_SIZE_SP;
    //选中的时候Tab图标的资源ID
    private int selectedDrawableRes;
    //没有选择的时候Tab图标的资源ID
    private int normalDrawableRes;
    //没有选择的时候的颜色
    private int normalTextColor = NORMAL_COLOR;
    //选中时的颜色
    private int selectedTextColor = SELECTED_COLOR;
    //分割线颜色
    private int dividerColor = DIVIDER_COLOR;
    //蒙板颜色
    private int maskColor = MASK_COLOR;
    //记录当前选择的item角标
    private int selectedIndex = -1;

    //Tab标题容器
    private LinearLayout tabContainer;

    //内容区域
    private FrameLayout contentContainer;

    //底部边界分割线
    private View dividerView;

    //弹出层容器
    private FrameLayout popupContainer;

    //蒙板
    private View maskView;

    public FilterMenuView(Context context) {
        super(context, null);
    }

    public FilterMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        // xml属性设置
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FilterMenuView);
        // Attributes are read by index, which must follow the declaration order of the
        // FilterMenuView styleable. Index 0 colors the underline below the tabs; index 1 colors
        // the dividers between them.
        int underlineColor = typedArray.getColor(0, DIVIDER_COLOR);
        dividerColor = typedArray.getColor(1, dividerColor);
        selectedTextColor = typedArray.getColor(2, selectedTextColor);
        normalTextColor = typedArray.getColor(3, normalTextColor);
        int backgroundColor = typedArray.getColor(4, 0xffffffff);
        maskColor = typedArray.getColor(5, maskColor);
        tabTextSize = typedArray.getDimensionPixelSize(6, tabTextSize);
        selectedDrawableRes = typedArray.getResourceId(7, selectedDrawableRes);
        normalDrawableRes = typedArray.getResourceId(8, normalDrawableRes);
        typedArray.recycle();


        //顶部容器
        tabContainer = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.setBackgroundColor(backgroundColor);
        tabContainer.setLayoutParams(params);
        addView(tabContainer, 0);

        //底部边界分割线
        dividerView = new View(getContext());
        // Half a dp, rounded: at density 2.0 this is 1.0 + 0.5, truncated to 1 pixel.
        dividerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(0.5f)));
        dividerView.setBackgroundColor(underlineColor);
        addView(dividerView, 1);

        //内容区域
        contentContainer = new FrameLayout(context);
        contentContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(contentContainer, 2);

    }

    /**
     * must invoke this method before use
     */
    public void setup(List<String> tabTexts, List<View> popupViews, View contentView) {
        // Throws IllegalArgumentException before adding anything when the counts differ. The
        // children of contentContainer are stacked as content, mask, popups, so popups draw above
        // the mask and the mask above the content. Each call adds another full set of tabs and
        // views.
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("params not match, tabTexts.size() should be equal popupViews.size()");
        }

        //添加tab
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts, i);
        }

        //添加内容
        contentContainer.addView(contentView, 0);

        //添加蒙板
        maskView = new View(getContext());
        maskView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        maskView.setBackgroundColor(maskColor);
        maskView.setOnClickListener(new MaskClickListener(this));
        contentContainer.addView(maskView, 1);
        // The mask and popup container stay hidden until a tab is opened.
        maskView.setVisibility(GONE);

        //添加弹出层
        popupContainer = new FrameLayout(getContext());
        popupContainer.setVisibility(GONE);
        contentContainer.addView(popupContainer, 2);

        for (int i = 0; i < popupViews.size(); i++) {
            // Full width with wrapped height, so each popup is only as tall as its content.
            popupViews.get(i).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            popupContainer.addView(popupViews.get(i), i);
        }
    }

    /**
     * add tab
     */
    private void addTab(List<String> tabTexts, int i) {
        FilterTabView tab = new FilterTabView(getContext());
        tab.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
        tab.setText(tabTexts.get(i));
        tab.setTextColor(normalTextColor);
        tab.setOnClickListener(new TabClickListener(this, tab));
        tabContainer.addView(tab);

        //add divider
        if (i < tabTexts.size() - 1) {
            View dividerView = new View(getContext());
            ViewGroup.LayoutParams dividerParams = new LayoutParams(dpToPx(0.5f), dpToPx(25));
            ((LayoutParams) dividerParams).gravity = Gravity.CENTER_VERTICAL;
            dividerView.setLayoutParams(dividerParams);
            dividerView.setBackgroundColor(dividerColor);
            tabContainer.addView(dividerView);
        }
    }

    /**
     * 设置当前选中的tab的文字
     *
     * @param text
     */
    public void setTabText(String text) {
        // Needs an open tab. Once closePopup sets selectedIndex to -1 this does nothing, so
        // callers set the text before closing.
        if (selectedIndex != -1) {
            ((FilterTabView) tabContainer.getChildAt(selectedIndex)).setText(text);
        }
    }

    public void setTabTextAt(String text, int pos) {
        // pos counts tabs from 1: pos 3 gives child 2 * 3 - 2 = 4. Values below 1 or past the last
        // tab are ignored.
        if(pos<1){
            return;
        }
        if((2*pos-2)<tabContainer.getChildCount()){
            ((FilterTabView) tabContainer.getChildAt((2*pos-2))).setText(text);
        }
    }

    public void setTabClickable(boolean isClFilterable) {
        // Steps by two so it touches only tabs and skips the dividers.
        for (int i = 0; i < tabContainer.getChildCount(); i = i + 2) {
            tabContainer.getChildAt(i).setClickable(isClFilterable);
        }
    }

    public void closePopup() {
        // Does nothing when no tab is open. Otherwise it resets the open tab's look, hides the
        // popup container and mask with their out animations, and marks the menu closed.
        if (selectedIndex != -1) {
            ((FilterTabView) tabContainer.getChildAt(selectedIndex)).setTextColor(normalTextColor);
            ((FilterTabView) tabContainer.getChildAt(selectedIndex)).setDrawable(getResources().getDrawable(normalDrawableRes));
            popupContainer.setVisibility(GONE);
            popupContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));
            maskView.setVisibility(GONE);
            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
            selectedIndex = -1;
        }
    }

    /**
     * Runs over every tab. The clicked tab closes the menu if it is already open; otherwise the
     * menu opens on it or switches to it. Each other tab is reset and its popup hidden. For
     * example, with child 2 open, a click on child 4 resets children 0 and 2, hides popups 0 and
     * 1, then shows popup 2 and sets selectedIndex to 4.
     */
    void onTabClicked(View view) {
        for (int i = 0; i < tabContainer.getChildCount(); i = i + 2) {
            if (view == tabContainer.getChildAt(i)) {
                if (selectedIndex == i) {
                    closePopup();
                } else {
                    if (selectedIndex == -1) {
                        //如果之前没有Tab被选中，需要先展开弹出层和蒙板
                        popupContainer.setVisibility(VISIBLE);
                        popupContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));
                        maskView.setVisibility(VISIBLE);
                        maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));
                        // Shifting right by one turns the tab child index into a popup index:
                        // child 4 gives popup 2.
                        popupContainer.getChildAt(i >> 1).setVisibility(VISIBLE);
                    } else {
                        //如果之前已经有一个tab被选中，只需要显示对应的视图，其他视图在最后一个else中隐藏
                        popupContainer.getChildAt(i >> 1).setVisibility(VISIBLE);
                    }
                    selectedIndex = i;
                    ((FilterTabView) tabContainer.getChildAt(i)).setTextColor(selectedTextColor);
                    ((FilterTabView) tabContainer.getChildAt(i)).setDrawable(getResources().getDrawable(selectedDrawableRes));
                }
            } else {
                ((FilterTabView) tabContainer.getChildAt(i)).setTextColor(normalTextColor);
                ((FilterTabView) tabContainer.getChildAt(i)).setDrawable(getResources().getDrawable(normalDrawableRes));
                popupContainer.getChildAt(i >> 1).setVisibility(GONE);
            }
        }
    }

    /**
     * Converts with the display density and rounds to nearest by adding 0.5 before truncating: 25
     * dp at density 1.5 is 37.5, giving 38.
     */
    public int dpToPx(float dp) {
        Resources r = getResources();
        DisplayMetrics metrics = r.getDisplayMetrics();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
        return (int) (px + 0.5);
    }

}
