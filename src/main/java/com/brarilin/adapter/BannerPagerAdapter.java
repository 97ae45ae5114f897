/*
 * Shows banner images as swipeable pages, one ImageView per BannerItem, each loading its picture
 * by URL. The pager calls instantiateItem to build a page and add it to the container, and
 * destroyItem to remove it. The page object it tracks is the view itself. notifyDataSetChanged and
 * getItemPosition share refreshCount, so a data refresh makes the pager rebuild its live pages.
 */
package com.brarilin.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brarilin.R;
import com.brarilin.middleware.image.ImageLoaderHelper;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;

/**
 * notifyDataSetChanged 时将 refreshCount 设为页数，随后 getItemPosition 返回 POSITION_NONE，
 * 使已有页面被移除并重新调用 instantiateItem 创建。
 */
public class BannerPagerAdapter extends PagerAdapter {
	
	private Context context;
	private List<BannerItem> items;
	private int refreshCount = 0;

	public BannerPagerAdapter(Context context, List<BannerItem> items) {
		this.context = context;
		this.items = items;
	}
	
	@Override
    public int getCount() {
        return items.size();
	}

	/**
	 * The object returned by instantiateItem is the page view itself, so identity comparison is
	 * enough here and destroyItem can cast it straight back to View.
	 */
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		BannerItem itemData = items.get(position);
		View view = createImageView(itemData);
		container.addView(view);

		return view;
	}

	@Override
	public void notifyDataSetChanged() {
		refreshCount = getCount();
		super.notifyDataSetChanged();
	}

	@Override
	public int getItemPosition(Object object) {
		// Each call while the counter is positive uses up one unit. Any units the pager does not
		// use stay for later calls. Once the counter reaches zero, the superclass answer is
		// returned.
		if (refreshCount > 0) {
			refreshCount--;
			return POSITION_NONE;
		}
		return super.getItemPosition(object);
	}

	public View createImageView(BannerItem item) {
		final ImageView imageView = new ImageView(context);
		imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// The background drawable stays visible as a placeholder until the loader sets the bitmap,
		// or for good if loading fails.
		imageView.setBackgroundResource(R.drawable.bind_gene_default);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		ImageLoaderHelper.displayImageWithListener(item.imageUrl, imageView, new SimpleImageLoadingListener(){

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				// The bitmap is set only when the callback reports this same ImageView as its
				// target.
				if(view == imageView){
					imageView.setImageBitmap(loadedImage);
				}
			}
			
		});
		
		return imageView;
	}

	
	/**
	 * Plain data holder; only imageUrl is read by this adapter.
	 */
	public static class BannerItem {
		public String imageUrl;
		public String linkUrl;
	}

}
