/*
 * Shows a bottom-sliding list of text items over a transparent background, and leaves it to
 * subclasses to supply the items and handle a pick. onCreate inflates the layout, binds the views,
 * builds the slide animations and then the list. That order matters because setupList starts
 * slideInAnimation. Tapping cancel or the blank area calls closeMenu, and finish then slides the
 * container out; 300 ms later MenuFinishRunnable calls finishSuper, so the activity closes with no
 * window transition. Row taps go through MenuItemClickListener to onMenuItemSelected with that
 * row's text from items.
 */
package com.brarilin.ui.common;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class JJKMenuBaseActivity extends BaseActivity {

    @Bind(R.id.listview_menu) ListView listview_menu;

    @OnClick(R.id.tv_cancel) protected void onCancelClick() { closeMenu(true); }
    @Bind(R.id.tv_cancel) TextView tv_cancel;

    @OnClick(R.id.ll_root) protected void onBlankClick() { closeMenu(true); }
    @Bind(R.id.ll_root) RelativeLayout ll_root;

    @Bind(R.id.container_menu) RelativeLayout container_menu;

    private boolean animateFinish = true;
    private Animation slideInAnimation, slideOutAnimation;

    @Bind(R.id.ll_cancel) LinearLayout llCancel;



    /**
     * Called from MenuItemClickListener when a row is tapped; position indexes items and item is
     * that row's text.
     */
    protected abstract void onMenuItemSelected(int position, String item);
    /**
     * Read only once, in setupList during onCreate; a null result gives an empty menu.
     */
    protected abstract List<String> getMenuItems();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_menu);
        ButterKnife.bind(this);
        ll_root.setBackgroundResource(R.color.transparent_menu);
        // The animations must exist before setupList starts slideInAnimation, so swapping these
        // two calls would throw a NullPointerException.
        initAnimations();
        setupList();
    }

    private MenuAdapter adapter;
    List<String> items ;
    /**
     * Copies the subclass items into a fresh list that both the adapter and MenuItemClickListener
     * read, so later changes to the list returned by getMenuItems are not shown.
     */
    private void setupList() {
        items = new ArrayList<>();
        List<String> menuItems = getMenuItems();
        if (menuItems != null) {
            items.clear();
            items.addAll(menuItems);
        }

        adapter = new MenuAdapter(items);
        listview_menu.setAdapter(adapter);
        listview_menu.setOnItemClickListener(new MenuItemClickListener(this));
        container_menu.setVisibility(View.VISIBLE);
        container_menu.setAnimation(slideInAnimation);
        slideInAnimation.start();
    }

    private void initAnimations() {
        // Slides up from one full own height below its resting place (Y from 1 to 0) over 300 ms;
        // slideOutAnimation runs the same path in reverse.
        slideInAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f, TranslateAnimation.RELATIVE_TO_SELF, 0f);
        slideInAnimation.setDuration(300);
        slideOutAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 1f);
        slideOutAnimation.setDuration(300);
    }

    @Override protected void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }


    public void setCancelVisible(boolean cancelVisible){
        if(cancelVisible){
            llCancel.setVisibility(View.VISIBLE);
        }else{
            llCancel.setVisibility(View.GONE);
        }

    }

    /**
     * The flag is kept for finish, which closes with the slide-out when it is true and immediately
     * otherwise.
     */
    private void closeMenu(boolean isFinishImmediately) {
        animateFinish = isFinishImmediately;

        finish();
    }

    @Override
    public void finish() {
        // animateFinish starts true and closeMenu is only called with true, so every finish call
        // takes this branch. The 300 ms delay matches the slide-out duration.
        if (animateFinish) {
            container_menu.setVisibility(View.GONE);
            container_menu.setAnimation(slideOutAnimation);
            slideOutAnimation.start();
            new Handler().postDelayed(new MenuFinishRunnable(this), 300);
        } else {
            super.finish();
        }
    }

    // Finishes without the closing animation.
    void finishSuper() {
        super.finish();
    }
    public class MenuAdapter extends BaseAdapter {
        private List<String> items;

        public MenuAdapter(List<String> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position rather than the text, so MenuItemClickListener reads the text
            // from items instead.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Builds a new centered TextView on every call, ignoring convertView, with its height
            // taken from popup_item_height.
            TextView item = new TextView(JJKMenuBaseActivity.this);
            item.setHeight(getResources().getDimensionPixelOffset(R.dimen.popup_item_height));
            item.setText(items.get(position));
            item.setGravity(Gravity.CENTER);
            return item;
        }
    }
}
