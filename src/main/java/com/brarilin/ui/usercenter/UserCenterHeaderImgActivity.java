/*
 * Lets the user pick a new avatar from the camera or the gallery, crops it to a square, then
 * either uploads it or returns to the caller. Menu position 0 starts the camera with request 1 and
 * position 1 starts the image picker with request 2. Either result goes to cropImage, which asks a
 * crop activity (request 3) to write a 512-pixel JPEG to cache.jpg on external storage. After the
 * crop, the opentype extra decides the next step: 0 uploads the file through ApiSender with this
 * activity as the NetCallback, and 1 sets RESULT_OK and finishes. The static cacheFile is shared
 * by all these steps and by setCacheFile and setupList.
 */
package com.brarilin.ui.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import com.google.gson.Gson;
import com.brarilin.R;
import com.brarilin.entity.NetResultEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.event.HeaderChangedEvent;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.Logger;
import com.brarilin.ui.common.JJKMenuBaseActivity;
import com.brarilin.ui.navifragment.UserCenterFragment;

import io.rong.eventbus.EventBus;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class UserCenterHeaderImgActivity extends JJKMenuBaseActivity implements NetCallback {

    public static String logTag2 = "UserCenterHeaderImgActivity";
    private static File cacheFile;
    /**
     * Width and height in pixels requested from the crop activity; with a 1:1 aspect this gives a
     * 512 by 512 square.
     */
    private static int cropSize = 512;
    private static String successResultCode = "1";
    public static int openTypeUpload = 0;  // 上传头像，直接上传
    public static int openTypeReturn = 1;  // 设置头像， 返回上一层
    public static String extraOpenType = "opentype";
    /**
     * Holds openTypeUpload or openTypeReturn; stays 0 when the intent has no opentype extra.
     */
    private int openType = 0; // 默认上传头像，直接上传

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getIntent() != null) {
            openType = getIntent().getIntExtra(extraOpenType, openTypeUpload);
        }
    }

    @Override
    protected List<String> getMenuItems() {
        // Positions follow the order of the photo_types array, so entry 0 must be the camera
        // choice and entry 1 the gallery choice.
        return Arrays.asList(getResources().getStringArray(R.array.photo_types));
    }

    @Override
    protected void onMenuItemSelected(int position, String title) {
        switch (position) {
            case 0:
                initAnimations();
                break;
            case 1:
                initJoinPoints();
                break;
            default:
                break;
        }
    }

    /**
     * Starts the camera with request code 1 and asks it to save the photo to cache.jpg, so
     * onActivityResult finds it by path instead of in the result intent.
     */
    private void initAnimations() {
        Intent intentFromGallery = new Intent("android.media.action.IMAGE_CAPTURE");
        cacheFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/cache.jpg");
        intentFromGallery.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cacheFile));
        startActivityForResult(intentFromGallery, 1);
    }

    /**
     * Opens an image picker with request code 2; the chosen image comes back as a Uri in the
     * result intent.
     */
    private void initJoinPoints() {
        Intent pickImage = new Intent(Intent.ACTION_PICK);
        pickImage.setType("image/*");
        startActivityForResult(pickImage, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1: //拍照
                // A successful capture with no file on disk does nothing and leaves this screen
                // open; a cancelled capture finishes it.
                if (resultCode == Activity.RESULT_OK && cacheFile != null) {
                    if(cacheFile.exists()) {
                        cropImage(Uri.fromFile(cacheFile));
                    }
                } else {
                    finish();
                }
                break;
            case 2: //相册
                // A successful pick with null data also leaves the screen open; an exception while
                // starting the crop finishes it.
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        try {
                            cropImage(data.getData());
                        } catch (Exception e) {
                            e.printStackTrace();
                            finish();
                        }
                    }
                } else {
                    finish();
                }
                break;
            case 3:
                if (data != null) {
                    if(openType == 0) { // 选择完成后，直接上传到网络
                        AppUtils.showLoadingDialog(this, getString(R.string.user_center_uploading_header_img));
                        // cacheFile is static, so it can be null here once the process has been
                        // recreated; the path is rebuilt to the same cache.jpg the crop was told
                        // to write.
                        if (cacheFile == null) {
                            cacheFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/cache.jpg");
                        }
                        ApiSender.getInstance().uploadHeadImage(this, cacheFile.toString(),
                                UserCenterHeaderImgActivity.this);
                    } else { // 直接return 到头像设置页面
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * Requests a square crop of uri and points the output at cache.jpg, replacing cacheFile, so a
     * gallery image ends up at the same path a camera photo uses; the result arrives as request
     * code 3.
     */
    private void cropImage(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", cropSize);
        intent.putExtra("outputY", cropSize);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra("noFaceDetection", true); // no face detection
        cacheFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/cache.jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cacheFile));
        startActivityForResult(intent, 3);
    }

    @Override
    public void onSuccess(String response) {
        AppUtils.dismissLoadingDialog();
        try {
            if (response != null) {
                Gson gson = new Gson();
                NetResultEntity.UploadResultEntity ret =
                        gson.fromJson(response, NetResultEntity.UploadResultEntity.class);
                if (ret != null) {
                    Logger.warn(logTag2, ret.toString());
                    // On success, ret.getMessage() carries the new image URL. It is stored on
                    // UserEntity before the cache file is deleted, and other screens are told
                    // through HeaderChangedEvent.
                    if (ret.getResult().equalsIgnoreCase(successResultCode)) {
                        Intent intent = new Intent(this, UserCenterFragment.class);
                        // update local info
                        UserEntity.getInstance().setUserImgUrl(ret.getMessage());
                        // delete cache file
                        if (cacheFile.exists()) cacheFile.delete();

                        setResult(Activity.RESULT_OK, intent);
                        // 发送通知，更新头像
                        EventBus.getDefault().post(new HeaderChangedEvent());
                        finish();
                    } else {
                        AppUtils.showToast(this, getString(R.string.user_center_upload_fail));
                        finish();
                    }
                }
            } else {
                // A null response shows the failure toast but does not finish; a response that
                // parses to null does neither.
                AppUtils.showToast(this, getString(R.string.user_center_upload_fail));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String response) {
        // Both failure callbacks close the loading dialog opened before the upload, show a failure
        // toast and finish without setting a result.
        AppUtils.dismissLoadingDialog();
        if (response != null) Logger.warn(logTag2, response);
        AppUtils.showToast(this, getString(R.string.user_center_upload_fail));
        finish();
    }

    @Override
    public void onNetworkError() {
        AppUtils.dismissLoadingDialog();
        AppUtils.showToast(this, getString(R.string.user_center_upload_fail));
        finish();
    }

    /**
     * Replaces the shared static cacheFile; the next capture or crop sets it back to cache.jpg.
     */
    public static void setCacheFile(File file) {
        UserCenterHeaderImgActivity.cacheFile = file;
    }

    /**
     * Returns the shared cacheFile, which is null until some step or setCacheFile has set it.
     */
    public static File setupList() {
        return cacheFile;
    }

}
