/*
 * Receives the compressed gallery image's path from ImageUtils and passes it to
 * PhotoImgMenuActivity.returnResult to finish with it.
 */
package com.brarilin.ui.photo;

import com.brarilin.middleware.utils.ImageUtils;

class PickResultCallback implements ImageUtils.OnCompressListener {
	final PhotoImgMenuActivity activity;

	PickResultCallback(PhotoImgMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompressed(String photoPath) {
		activity.returnResult(photoPath);
	}
}
