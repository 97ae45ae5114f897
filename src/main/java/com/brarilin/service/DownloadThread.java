/*
 * Background thread that runs one xUtils HttpUtils download of the URL into the manager's folder
 * under the fixed APK name. Progress and the result go to the given callback, and the two false
 * flags turn off resuming and automatic renaming.
 */
package com.brarilin.service;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.callback.RequestCallBack;

class DownloadThread extends Thread{
	
	final ApkDownloader manager;
	
	final String url;
	
	final RequestCallBack callback;
	
	DownloadThread(ApkDownloader manager, String url, RequestCallBack callback){
		this.manager = manager;
		this.url = url;
		this.callback = callback;
	}
	
	@Override
	public void run(){
		new HttpUtils().download(url, manager.downloadFolder + "/" + ApkDownloader.apkFileName, false, false, callback);
	}
}
