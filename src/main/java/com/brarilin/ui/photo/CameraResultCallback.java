/*
 * Receives the compressed camera photo's path from ImageUtils and passes it to
 * PhotoImgMenuActivity.returnResult, which sets it as the result and finishes.
 */
package com.brarilin.ui.photo;

import com.brarilin.middleware.utils.ImageUtils;

class CameraResultCallback implements ImageUtils.OnCompressListener {
	final PhotoImgMenuActivity activity;

	CameraResultCallback(PhotoImgMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompressed(String photoPath) {
		activity.returnResult(photoPath);
	}
}
