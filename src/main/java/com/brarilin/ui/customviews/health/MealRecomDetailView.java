/*
 * Inflates view_meal_recom_detail into this FrameLayout and exposes setters for its icon, title
 * and content.
 */
package com.brarilin.ui.customviews.health;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarilin.R;

/**
 * One section of a meal recommendation (effect, material, practice or attention): an icon, a title
 * and the section's text.
 */
public class MealRecomDetailView extends FrameLayout {
    private ImageView ivIcon;
    private TextView tvTitle;
    private TextView tvContent;

    public MealRecomDetailView(Context context) {
        this(context, null);
    }

    public MealRecomDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the root attaches the inflated views as children, so the findViewById
        // calls below find them at once.
        LayoutInflater.from(context).inflate(R.layout.view_meal_recom_detail, this);
        // These casts fail if the layout gives the ids other view types.
        ivIcon = (ImageView) findViewById(R.id.iv_icon);
        tvTitle = (TextView) findViewById(R.id.title_tv);
        tvContent = (TextView) findViewById(R.id.content_tv);
    }

    /**
     * resId is a drawable resource id, shown in the icon.
     */
    public void setTitleSrc(int resId) {
        ivIcon.setImageResource(resId);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }
}
