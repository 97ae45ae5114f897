/*
 * Configures the shared Universal Image Loader instance and offers static shortcuts for showing
 * images in views. init must run before any display call, because it installs the configuration,
 * including HttpImageDownloader, on ImageLoader.getInstance(). The display methods then pass
 * either the shared defaultOptions or per-call options to that instance.
 */
package com.brarilin.middleware.image;

import android.content.Context;
import android.widget.ImageView;

import com.brarilin.R;
import com.brarilin.middleware.utils.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class ImageLoaderHelper {
	
	/**
	 * Built at class load with the default stub image, and rebuilt the same way in init.
	 */
	public static DisplayImageOptions defaultOptions = buildOptions(true,-1);
	
	public static void init(Context context,String directory){
		ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        config.threadPoolSize(4);
        config.threadPriority(5);
        config.memoryCache(new WeakMemoryCache());
        // Decoded images kept in memory are limited to 480 by 800 pixels, and disk cache files are
        // named from the hash code of the URI.
        config.memoryCacheExtraOptions(480, 800);
        config.diskCacheFileNameGenerator(new HashCodeFileNameGenerator());
        HttpImageDownloader imageDownloader = new HttpImageDownloader(context, ImageConfig.imageWidth,ImageConfig.imageHeight);
        config.imageDownloader(imageDownloader);
        //default options
        config.defaultDisplayImageOptions(buildOptions(true,-1));
        ImageLoader.getInstance().init(config.build());
        defaultOptions = buildOptions(true,-1);
	}
	
	/**
	 * A stubDrawableId of -1 selects the app's default user-face drawable for empty URIs, any
	 * other id is used directly, and showStub false sets no empty-URI image; memory and disk
	 * caching are always on.
	 */
	public static DisplayImageOptions buildOptions(boolean showStub,int stubDrawableId){
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		try {
			builder.imageScaleType(ImageConfig.scaleType);// 图片填充类型
			if(showStub){ //是否显示默认图片
				if(-1 == stubDrawableId){
					builder.showImageForEmptyUri(R.drawable.usercenter_setting_userface);
				}else{
					builder.showImageForEmptyUri(stubDrawableId);
				}
			}
			builder.cacheInMemory(true);
			builder.cacheOnDisk(true);
			builder.bitmapConfig(ImageConfig.bitmapConfig);// 像素类型
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return builder.build();
	}
	
	public static void displayImage(String url,ImageView imageView){
		if(defaultOptions!=null){
			ImageLoader.getInstance().displayImage(url, imageView, defaultOptions);
		}
	}
	
	public static void displayImageWithListener(String url,ImageView imageView,SimpleImageLoadingListener listener){
		if (defaultOptions != null) {
			ImageLoader.getInstance().displayImage(url, imageView, defaultOptions,listener);
		}
	}
	
	/**
	 * Builds fresh options on each call and does not use defaultOptions. It shows defaultImg while
	 * loading, for an empty URI and on failure, and draws the result with rounded corners of the
	 * given radius and margin.
	 */
	public static void displayRounded(String url,int radius,int margin,int defaultImg,ImageView imageView){
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(defaultImg)
				.showStubImage(defaultImg)
				.showImageForEmptyUri(defaultImg)
				.showImageOnFail(defaultImg)
				.cacheInMemory()
				.cacheOnDisc()
				.displayer(new RoundedBitmapDisplayer(radius,margin))
				.build();
		ImageLoader.getInstance().displayImage(url, imageView, options);
	}
}
