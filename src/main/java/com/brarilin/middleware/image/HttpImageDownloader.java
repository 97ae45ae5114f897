/*
 * Supplies the image loader's network fetch. It opens an HTTPS or HTTP connection for the image
 * URI with the base downloader's connect and read timeouts and returns a buffered stream of the
 * response body for decoding.
 */
package com.brarilin.middleware.image;

import android.content.Context;

import com.brarilin.middleware.utils.Logger;
import com.nostra13.universalimageloader.core.assist.FlushedInputStream;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class HttpImageDownloader extends BaseImageDownloader{
	
	public static final String TAG = HttpImageDownloader.class.getName();
	
	public HttpImageDownloader(Context context, int connectTimeout, int readTimeout) {
		super(context, connectTimeout, readTimeout);
	}

	@Override
	protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
		HttpURLConnection conn = null;
		URL url = null;
		try {
			url = new URL(imageUri);
		} catch (MalformedURLException e) {
			Logger.error(TAG, e.getMessage());
		}
		// For https URIs the connection is cast to HttpsURLConnection and connected explicitly; a
		// plain http connection connects when getInputStream is called below.
		if(ImageDownloader.Scheme.ofUri(imageUri) == ImageDownloader.Scheme.HTTPS){
			conn = (HttpsURLConnection) url.openConnection();
			conn.setConnectTimeout(connectTimeout);
			conn.setReadTimeout(readTimeout);
			conn.connect();
		}else{
			conn = (HttpURLConnection) url.openConnection();
		}
		conn.setConnectTimeout(connectTimeout);
		conn.setReadTimeout(readTimeout);
		// The stream is wrapped in the loader library's FlushedInputStream; the caller owns the
		// stream, and the connection is not disconnected here.
		return new FlushedInputStream(new BufferedInputStream(conn.getInputStream()));
	}

}
