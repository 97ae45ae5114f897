/*
 * Shows the "my collection" screen as a ViewPager holding a single CollectInformationFragment.
 * onCreate binds the views, then initPager builds the fragment list, wraps it in
 * CollectionPagerAdapter, registers this activity as the page change listener and sets the title.
 * Page selection goes back through showPage, which sets the current item to the first page. The
 * onClick and scroll handlers have empty bodies.
 */
package com.brarilin.ui.usercenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * "我的收藏"
 * 
 */
public class UserCenterMyCollectionActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, NetCallback {
    public static String TAG = "UserCenterMyCollectionActivity";

    @Bind(R.id.tv_topview_title)
    TextView tvTopTitle;

    @Bind(R.id.collect_vp)
    ViewPager collect_vp;
    PagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_center_my_collection);
        ButterKnife.bind(this);
        initPager();
    }

    /**
     * The list order fixes the page positions: the collection fragment is at position 0, and
     * getCount returns the list size, 1.
     */
    private void initPager() {
        List<Fragment> fragmentList = new ArrayList<>();
        CollectInformationFragment collectInformationFragment = new CollectInformationFragment();
        fragmentList.add(collectInformationFragment);

        pagerAdapter = new CollectionPagerAdapter(getSupportFragmentManager(), fragmentList);
        collect_vp.setAdapter(pagerAdapter);
        collect_vp.setOnPageChangeListener(this);
        showPage(0);
        tvTopTitle.setText(getString(R.string.usercenter_my_collection));
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
    }

    private void showPage(int pageIndex) {
        collect_vp.setCurrentItem(0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        showPage(position);
    }

    /**
     * FragmentPagerAdapter calls getItem only for positions whose fragment the FragmentManager
     * does not already hold, and it keeps fragments it has created. A position outside the list
     * makes get throw.
     */
    class CollectionPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;

        public CollectionPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
