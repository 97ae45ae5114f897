/*
 * Shows the home page health banner from the shared JJKActivity.bannerList. refreshBanner runs at
 * construction and again whenever a SectionTags event with the banner tag arrives. It picks the
 * first entry of type 3 and fills the image, title and subtitle, or hides the banner row if there
 * is no such entry. The chosen entry is kept so that a tap can open its URL through SchemeRouter.
 * Events only arrive while the view is attached, because it registers with the default EventBus on
 * attach and unregisters on detach.
 */
package com.brarilin.ui.customviews.health;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.JJKActivity;
import com.brarilin.R;
import com.brarilin.entity.BannerEntity;
import com.brarilin.middleware.image.ImageLoaderHelper;
import com.brarilin.middleware.utils.SchemeRouter;
import com.brarilin.middleware.utils.analytics.AnalyticsUtils;
import com.brarilin.ui.medicalrecord.SectionTags;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;

/**
 * 首页-健康管理底部条幅
 */
public class HealthBannerView extends FrameLayout {


    @Bind(R.id.rl_banner)
    RelativeLayout rlBanner;
    @Bind(R.id.iv_banner_photo)
    ImageView ivBannerPhoto;
    @Bind(R.id.tv_banner_title)
    TextView tvBannerTitle;
    @Bind(R.id.tv_banner_subtitle)
    TextView tvBannerSubtitle;

    private Context context;

    public HealthBannerView(Context context) {
        this(context, null);
    }

    public HealthBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }


    public HealthBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Context is stored before initView, which inflates with it and reads the banner list
        // straight away.
        this.context = context;
        initView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each posted SectionTags. The tag is compared
     * case-insensitively, and empty or other tags are ignored.
     */
    public void onEventMainThread(SectionTags tags) {
        if (!TextUtils.isEmpty(tags.getTag()) && SectionTags.HOME_PAGE_BANNER_TAG.equalsIgnoreCase(tags.getTag())) {
            refreshBanner();
        }
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.health_health_banner, this);
        // Binding must follow inflation so that the @Bind fields exist before refreshBanner
        // touches rlBanner.
        ButterKnife.bind(this);
        refreshBanner();

    }

    /**
     * Holds the banner last shown and is read by onBannerClick; it is null while the row is
     * hidden.
     */
    private BannerEntity banner = null;

    public void refreshBanner() {
        ArrayList<BannerEntity> banners = JJKActivity.bannerList;

        // Reset first so that an earlier banner is not kept when the new list has no type-3 entry;
        // for types [1, 3, 3] the first 3 is chosen.
        banner = null;
        // 取第一个类型为 3 的条幅
        for (BannerEntity entity : banners) {
            if (entity.getType() == 3) {
                banner = entity;
                break;
            }
        }
        if (banner == null) {
            rlBanner.setVisibility(GONE);
        } else {
            rlBanner.setVisibility(VISIBLE);
            // An empty field leaves the previous image or text in place rather than clearing it;
            // for example, a banner without a subtitle keeps the subtitle from the last refresh.
            if (!TextUtils.isEmpty(banner.getImgUrl())) {
                ImageLoaderHelper.displayImage(banner.getImgUrl(), ivBannerPhoto);
            }
            if (!TextUtils.isEmpty(banner.getName())) {
                tvBannerTitle.setText(banner.getName());
            }
            if (!TextUtils.isEmpty(banner.getSubtitle())) {
                tvBannerSubtitle.setText(banner.getSubtitle());
            }
        }
    }

    @OnClick(R.id.rl_banner)
    public void onBannerClick(View view) {
        // The click is tracked even when there is no banner or URL; navigation only happens with a
        // non-empty URL, passing the banner name along.
        AnalyticsUtils.trackHealthHome("operation");
        if (banner != null && !TextUtils.isEmpty(banner.getUrl())) {
            SchemeRouter.openUrl(context, banner.getUrl(), banner.getName());
        }
    }
}
