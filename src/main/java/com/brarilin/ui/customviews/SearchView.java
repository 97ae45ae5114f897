package com.brarilin.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.ui.jjkproduct.ProductListActivity;

/**
 * Search bar of the shop; a tap opens the full product list with its type filter.
 */
public class SearchView extends FrameLayout {

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_search, this);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.ll_search)
    public void onClick() {
        getContext().startActivity(ProductListActivity.createIntent(getContext(), true, null));
    }
}
