package com.brarilin.middleware.image;

import android.content.Context;

import com.brarilin.middleware.utils.Logger;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class HttpImageDownloader extends com.c.a.b.d.a_2{
	
	public static final String TAG = HttpImageDownloader.class.getName();
	
	/**
	 * Both timeouts go straight to the superclass. ImageLoaderHelper passes ImageConfig.imageWidth
	 * and imageHeight here.
	 */
	public HttpImageDownloader(Context context, int connectTimeout, int readTimeout) {
		super(context, connectTimeout, readTimeout);
	}

	@Override
	protected InputStream a_(String imageUri, Object extra) throws IOException {
		HttpURLConnection conn = null;
		URL url = null;
		try {
			url = new URL(imageUri);
		} catch (MalformedURLException e) {
			Logger.error(TAG, e.getMessage());
		}
		if(com.c.a.b.d.b_2.a_2.a(imageUri) == com.c.a.b.d.b_2.a_2.HTTPS){
			conn = (HttpsURLConnection) url.openConnection();
			conn.setConnectTimeout(d);
			conn.setReadTimeout(e);
			conn.connect();
		}else{
			// This branch does not call connect(). The connection is made when getInputStream is
			// called.
			conn = (HttpURLConnection) url.openConnection();
		}
		conn.setConnectTimeout(d);
		conn.setReadTimeout(e);
		return new com.c.a.b.a.c_2(new BufferedInputStream(conn.getInputStream()));
	}

}
