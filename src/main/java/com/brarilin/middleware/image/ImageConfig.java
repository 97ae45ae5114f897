/*
 * Holds constants for the image loading setup: the scale type and pixel format feed buildOptions,
 * and ImageLoaderHelper passes imageWidth and imageHeight to HttpImageDownloader as its connect
 * and read timeouts.
 */
package com.brarilin.middleware.image;

import android.graphics.Bitmap;

import com.brarilin.config.AppConstants;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class ImageConfig {

	/**
	 * 图片填充类型
	 */
	public static final ImageScaleType scaleType = ImageScaleType.EXACTLY; 
	
	/**
	 * 像素类型
	 */
	public static final Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565; 
	public static final int imageWidth = AppConstants.connectTimeout;
	public static final int imageHeight = AppConstants.retryDelay;
}
