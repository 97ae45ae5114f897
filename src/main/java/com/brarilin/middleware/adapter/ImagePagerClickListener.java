/*
 * Handles clicks on banner images: uses the clicked view's id as an index into the owning
 * adapter's banners and opens that banner's url with its name as the title.
 */
package com.brarilin.middleware.adapter;

import android.view.View;

import com.brarilin.entity.BannerEntity;

class ImagePagerClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
                // the view id holds the banner's real position
                BannerEntity bannerEntity = owner.banners.get(v.getId());
                owner.openBannerLink(bannerEntity.getUrl(), bannerEntity.getName());
        }
        final ImagePagerAdapter owner;
        ImagePagerClickListener(ImagePagerAdapter owner) {
            this.owner = owner;
        }

}
