/*
 * Pages through a list of banner images and can loop without end. When looping, getCount reports
 * Integer.MAX_VALUE and toRealPosition folds each page index back into the banner list by modulo.
 * getView reuses one ImageView per page, stores the real banner index as the view's id, loads the
 * image and attaches an ImagePagerClickListener, which reads that id to open the banner's link
 * through openBannerLink. pageType chooses which analytics page name is logged on a click.
 */
package com.brarilin.middleware.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brarilin.R;
import com.brarilin.entity.BannerEntity;
import com.brarilin.middleware.image.ImageLoaderHelper;
import com.brarilin.middleware.utils.AnalyticsUtils;
import com.brarilin.middleware.utils.SchemeRouter;
import com.brarilin.middleware.pager.RecyclePagerAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ImagePagerAdapter extends RecyclePagerAdapter {
    List<BannerEntity> banners;
    private int pageType;

    private static class ImageViewHolder {
        ImageView imageView;
    }

    private Context context;
    /**
     * Banner count taken once in the constructor; toRealPosition divides by it, so the list must
     * not change size afterwards and must not be empty while looping.
     */
    private int count;
    private boolean looping;

    public ImagePagerAdapter(Context context, List<BannerEntity> banners,
                             int pageType) {
        this.context = context;
        this.banners = banners;
        count = banners.size();
        this.looping = false;
        this.pageType = pageType;

    }

    @Override
    public int getCount() {
        // When looping, Integer.MAX_VALUE pages let the pager keep scrolling forward, and
        // toRealPosition maps each page to a real banner.
        return looping ? Integer.MAX_VALUE : banners.size();

    }

    @Override
    public View getView(final int position, View view, ViewGroup container) {
        ImageViewHolder holder;
        if (view == null) {
            holder = new ImageViewHolder();
            holder.imageView = new ImageView(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            holder.imageView.setAdjustViewBounds(true);
            holder.imageView.setLayoutParams(lp);
            view = holder.imageView;
            view.setTag(holder);
        } else {
            holder = (ImageViewHolder) view.getTag();
        }
        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The real index doubles as the view id so the click listener can find the banner; with 3
        // banners and looping, page 7 gets id 1.
        holder.imageView.setId(toRealPosition(position));
        loadImage(banners.get(toRealPosition(position)).getUrl(),
                holder.imageView, position);
        // 点击进入广告页面
        holder.imageView.setOnClickListener(new ImagePagerClickListener(this));
        return view;
    }

    /**
     * Returns this so it can be chained after construction; the page count changes with it.
     */
    public ImagePagerAdapter setLooping(boolean looping) {
        this.looping = looping;
        return this;
    }


    /**
     * Does nothing for an empty url; otherwise it logs an ad click for page type 1 (store home) or
     * 2 (health home), logs nothing for other types, then opens the url with the given title.
     */
    final void openBannerLink(String url, String title) {
        if (!TextUtils.isEmpty(url)) {
            if (1 == pageType) {
                AnalyticsUtils.onEventKeyValue(context, "store_home", "link", "ad_click");
            } else if (2 == pageType) {
                AnalyticsUtils.onEventKeyValue(context, "health_home", "link", "ad_click");
            }
            SchemeRouter.openUrl(context, url, title);
        }
    }

    private void loadImage(String url, final ImageView mImageView, final int position) {
        // Shows the default banner first so a recycled view does not keep the previous page's
        // picture while the new one loads; with no image url a different placeholder is used.
        mImageView.setImageResource(R.drawable.homepage_bannar_default);
        if (!TextUtils.isEmpty(banners.get(toRealPosition(position)).getImgUrl())) {
            mImageView.setImageResource(R.drawable.homepage_bannar_default);
            DisplayImageOptions options = ImageLoaderHelper.buildOptions(true,
                    R.drawable.homepage_bannar_default);
            ImageLoader.getInstance().displayImage(
                    banners.get(toRealPosition(position)).getImgUrl(), mImageView,
                    options);
        } else {
            mImageView.setImageResource(R.drawable.homepage_bannar_main);
        }
    }

    /**
     * Maps a pager position to a banner index: when looping with 3 banners, 5 becomes 2; otherwise
     * the position is returned unchanged.
     */
    private int toRealPosition(int position) {
        if (looping) {
            int realPosition = position % count;
            return realPosition;
        } else {
            return position;
        }
    }

}
