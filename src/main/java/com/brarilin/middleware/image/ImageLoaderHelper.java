package com.brarilin.middleware.image;

import android.content.Context;
import android.widget.ImageView;

import com.c.a.b.d_2;
import com.c.a.b.e_2;
import com.brarilin.R;
import com.brarilin.middleware.utils.RoundedBitmapDisplayer;

public class ImageLoaderHelper {
	
	/**
	 * Built at class load so displayImage has options even before init, and init rebuilds it the
	 * same way.
	 */
	public static com.c.a.b.c_2 defaultOptions = buildOptions(true,-1);
	
	public static void init(Context context,String directory){
		e_2.a_2 config = new e_2.a_2(context);
        config.a(4);
        config.b(5);
        config.a(new com.c.a.a.b.a.c_2());
        config.a(480, 800);
        config.a(new com.c.a.a.a.b.b_2());
        // The width and height constants are used here as the downloader's connect and read
        // timeouts.
        HttpImageDownloader imageDownloader = new HttpImageDownloader(context, ImageConfig.imageWidth,ImageConfig.imageHeight);
        config.a(imageDownloader);
        //default options
        config.a(buildOptions(true,-1));
        d_2.a().a(config.a());
        defaultOptions = buildOptions(true,-1);
	}
	
	/**
	 * A stubDrawableId of -1 selects usercenter_setting_userface as the stub. A showStub of false
	 * sets no stub at all.
	 */
	public static com.c.a.b.c_2 buildOptions(boolean showStub,int stubDrawableId){
		com.c.a.b.c_2.a_2 builder = new com.c.a.b.c_2.a_2();
		try {
			builder.a(ImageConfig.scaleType);// 图片填充类型
			if(showStub){ //是否显示默认图片
				if(-1 == stubDrawableId){
					builder.c(R.drawable.usercenter_setting_userface);
				}else{
					builder.c(stubDrawableId);
				}
			}
			builder.a(true);
			builder.b(true);
			builder.a(ImageConfig.bitmapConfig);// 像素类型
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return builder.c();
	}
	
	public static void displayImage(String url,ImageView imageView){
		if(defaultOptions!=null){
			d_2.a().a(url, imageView, defaultOptions);
		}
	}
	
	public static void displayImageWithListener(String url,ImageView imageView,com.c.a.b.f.c_2 listener){
		if (defaultOptions != null) {
			d_2.a().a(url, imageView, defaultOptions,listener);
		}
	}
	
	/**
	 * Builds fresh options on every call instead of using defaultOptions.
	 */
	public static void displayRounded(String url,int radius,int margin,int defaultImg,ImageView imageView){
		com.c.a.b.c_2 options = new com.c.a.b.c_2.a_2()
				.b(defaultImg)
				.a(defaultImg)
				.c(defaultImg)
				.d(defaultImg)
				.a()
				.b()
				.a(new RoundedBitmapDisplayer(radius,margin))
				.c();
		d_2.a().a(url, imageView, options);
	}
}
