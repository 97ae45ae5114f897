package com.brarilin.service;

class DownloadThread extends Thread{
	
	final ApkDownloader manager;
	
	final String url;
	
	final com.a.a.c.a.d callback;
	
	DownloadThread(ApkDownloader manager, String url, com.a.a.c.a.d callback){
		this.manager = manager;
		this.url = url;
		this.callback = callback;
	}
	
	@Override
	public void run(){
		new com.a.a.a_2().a(url, manager.downloadFolder + "/" + ApkDownloader.apkFileName, false, false, callback);
	}
}
