/*
 * Menu screen that lets the user take a photo or choose one from the gallery, compresses the image
 * through ImageUtils, and returns its path to the caller under "key_return". Menu position 0
 * starts the camera with request code 2 and position 1 the picker with code 1; onActivityResult
 * dispatches on those codes. The camera target path lives in photoPath and is saved in the
 * instance state, because Android may destroy this activity while the camera app runs.
 */
package com.brarilin.ui.photo;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.brarilin.R;
import com.brarilin.middleware.utils.ImageUtils;
import com.brarilin.ui.common.JJKMenuBaseActivity;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class PhotoImgMenuActivity extends JJKMenuBaseActivity {

	/**
	 * File the camera writes into; set before launching the camera and read back when its result
	 * arrives.
	 */
	private String photoPath;

	@Override
	protected List<String> getMenuItems() {
		return Arrays.asList(getResources().getStringArray(R.array.photo_types));
	}

	@Override
	protected void onMenuItemSelected(int position, String name) {
		switch (position) {
			case 0:
				openCamera();
				break;
			case 1:
				pickImage();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any non-OK result is ignored and the menu stays open.
		if (resultCode != RESULT_OK) {
			return;
		}

		switch (requestCode) {
			case 1:
				handlePickedImage(data);
				break;
			case 2:
				// The image is read back from photoPath rather than from the returned Intent,
				// which is why photoPath must survive recreation.
				ImageUtils.compressImage(photoPath, new CameraResultCallback(this), true);
				break;
		}
	}

	/**
	 * Shared end point of both compress callbacks: packs the path under "key_return", sets
	 * RESULT_OK and closes the screen.
	 */
	final void returnResult(String returnStr) {
		Intent result = new Intent();
		result.putExtra("key_return", returnStr);
		setResult(RESULT_OK, result);
		finish();
	}

	/**
	 * 从相册返回后查出图片路径，压缩后作为结果返回
	 * @param data 相册返回的Intent
	 */
	private void handlePickedImage(Intent data) {
		try {
			Uri selectedImage = data.getData();
			String[] filePathColumn = { MediaStore.Images.Media.DATA };
			// Resolves the content Uri to a file path through the MediaStore DATA column; a null
			// cursor means nothing is returned and the menu stays.
			Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
			if (cursor != null) {
				String picturePath;
				try {
					cursor.moveToFirst();
					int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
					picturePath = cursor.getString(columnIndex);
				} finally {
					// Closing in finally releases the cursor even when reading the column throws;
					// the exception then reaches the outer catch and is only printed.
					cursor.close();
				}
				ImageUtils.compressImage(picturePath, new PickResultCallback(this), false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("key_saved", photoPath);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		photoPath = savedInstanceState.getString("key_saved");
	}

	/**
	 * 拍照
	 */
	private void openCamera() {
		// Without mounted external storage no path is built and a toast asks the user to check the
		// SD card.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			photoPath = buildPhotoPath();
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(photoPath)));
			intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
			startActivityForResult(intent, 2);
		} else {
			Toast.makeText(getApplicationContext(), "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
		}
	}

	private String buildPhotoPath() {
		return ImageUtils.buildOutputPath(null);
	}

	/**
	 * 选取相册
	 */
	private void pickImage() {
		Intent choicePhotoIntent = new Intent(Intent.ACTION_PICK);
		choicePhotoIntent.setType("image/*");
		startActivityForResult(choicePhotoIntent, 1);
	}
}
