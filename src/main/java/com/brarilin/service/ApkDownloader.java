/*
 * Lazily created singleton that fixes where the update APK is saved: downloadDir plus apkFileName.
 * Building it deletes any earlier APK at that path and creates the folder, so the cleanup happens
 * once per process. download hands the URL and callback to a new DownloadThread, which writes to
 * that folder.
 */
package com.brarilin.service;

import android.os.Environment;

import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

public class ApkDownloader{

	public static String downloadDir = Environment.getExternalStorageDirectory() + "/download/";
	
	public static String apkFileName = "penghengtijian.apk";
	
    private static ApkDownloader instance;

    public static ApkDownloader getInstance(){
    	if(instance==null)
    		instance=new ApkDownloader();
    	return instance;
    }
    
    private ApkDownloader(){
    	prepareDownloadDir();
    }

    File downloadFolder;
    private void prepareDownloadDir(){
    	File f = new File(downloadDir, apkFileName);
    	if (f.exists()) 
    		f.delete();
    	downloadFolder = new File(downloadDir);
		if (!downloadFolder.exists()) 
			downloadFolder.mkdirs();
    }
    
    public void download(String url, RequestCallBack<File> callback){
    	new DownloadThread(this, url, callback).start();
    }

	public File getDownloadFolder() {
		return downloadFolder;
	}
    
}
