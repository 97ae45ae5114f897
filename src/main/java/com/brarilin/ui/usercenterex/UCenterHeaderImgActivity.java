/*
 * Lets the user pick a new header image from the camera or the gallery, crops it to a square, and
 * then either uploads it or returns it to the caller. The menu position starts the camera (request
 * 1) or the gallery picker (request 2). Either result is passed to the system crop activity
 * (request 3), which writes into the shared captureFile. In the default open type the cropped file
 * is uploaded, and this activity receives the outcome through its NetCallback methods. In the edit
 * open type it returns RESULT_OK without uploading. The calls must come in that order, because
 * each step reads the file the step before it wrote.
 */
package com.brarilin.ui.usercenterex;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import com.google.gson.Gson;
import com.brarilin.R;
import com.brarilin.event.HeaderChangedEvent;
import com.brarilin.entity.NetResultEntity;
import com.brarilin.entity.UserEntity;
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

 /**
 * <p>
 * 选择相册App界面
 */
public class UCenterHeaderImgActivity extends JJKMenuBaseActivity implements NetCallback {

    public static String tag = "UserCenterHeaderImgActivity";
    /**
     * Static and shared by both flows. Camera output and crop output both go to the same cache.jpg
     * on external storage, and the upload sends this path, also after the process was restarted.
     */
    private static File captureFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "/cache.jpg");
    /**
     * Crop output width and height in pixels; together with aspect 1:1 the result is a 512 by 512
     * image.
     */
    private static int outputSize = 512;
    /**
     * Compared case-insensitively with the upload result field.
     */
    private static String successCode = "1";
    
    /**
     * Callers pass openTypeKey with one of these values. Default means upload after cropping; edit
     * means return RESULT_OK so that the caller reads captureFile itself.
     */
    public static int openTypeDefault = 0;
    public static int openTypeEdit = 1;
    public static String openTypeKey = "opentype";

    private int openType = openTypeDefault;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(this.getIntent() != null) {
            // Without the extra, the open type stays default and the image is uploaded.
            openType = this.getIntent().getIntExtra(openTypeKey, openTypeDefault);
        }
    }

    @Override
    protected List<String> getMenuItems() {
        // The order of photo_types must match onMenuItemSelected: position 0 starts the camera and
        // position 1 the gallery.
        String[] items = getResources().getStringArray(R.array.photo_types);
        return Arrays.asList(items);
    }

    @Override
    protected void onMenuItemSelected(int position, String item) {
        // Any other position does nothing and the menu stays open.
        switch (position) {
            case 0:
                setupList();
                break;
            case 1:
                initAnimations();
                break;
        }

    }

    /**
     * Asks the camera to write its photo to captureFile, then waits for request code 1.
     */
    private void setupList() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "/cache.jpg");
        Uri uri = Uri.fromFile(captureFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, 1);
    }

    /**
     * Starts an image picker whose chosen Uri comes back in the result data under request code 2.
     */
    private void initAnimations() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        // 相片
        pickIntent.setType("image/*");
        startActivityForResult(pickIntent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if(resultCode == RESULT_OK){
                    // If the camera reported success but the file is missing, nothing happens and
                    // the screen stays open.
                    if(captureFile.exists()){
                        Uri imgUrl = Uri.fromFile(captureFile);
                        cropImage(imgUrl);
                    }
                }else{
                    // A cancelled or failed camera or gallery step closes the screen without a
                    // result.
                    finish();
                }
                break;
            case 2:
                if(resultCode == RESULT_OK){
                    // A success result with no data returns and leaves the screen open.
                    if (data == null) {
                        return;
                    }
                    try{
                        Uri imgUrl = data.getData();
                        cropImage(imgUrl);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else{
                    finish();
                }
                break;
            //裁剪取框
            case 3:
                // Only the presence of data is checked here; the image itself is read from
                // captureFile, where the crop intent was told to write.
                if (data != null) {
                    if(openType == openTypeDefault) {
                        AppUtils.showLoadingDialog(UCenterHeaderImgActivity.this, getString(R.string.user_center_uploading_header_img));
                        //上传
                        ApiSender.getInstance().uploadHeadImage(UCenterHeaderImgActivity.this, captureFile.toString(), this);
                    }else{
                        // In edit mode no upload happens, so no loading dialog is shown and the
                        // caller gets RESULT_OK with no extras.
                        setResult(RESULT_OK);
                        finish();
                    }
                }else{
                    finish();
                }
                break;
        }
    }

    /**
     * Sends the image to the system crop action with a 1:1 aspect ratio, a 512 pixel output size
     * and JPEG format. The output goes to captureFile, so after a camera shot the crop overwrites
     * its own input file.
     */
    private void cropImage(Uri uri){
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");

        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", outputSize);
        intent.putExtra("outputY", outputSize);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra("noFaceDetection", true); // no face detection
        captureFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "/cache.jpg");
        Uri outUri = Uri.fromFile(captureFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        startActivityForResult(intent,3);
    }

    @Override
    public void onSuccess(String result) {
        AppUtils.dismissLoadingDialog();
        try{
            if (result != null) {
                Gson gson = new Gson();
                NetResultEntity.UploadResultEntity uploadResultEntity = gson.fromJson(result,
                        NetResultEntity.UploadResultEntity.class);
                if(uploadResultEntity != null){
                    Logger.warn(tag, uploadResultEntity.toString());
                    // Only the success code closes the screen; any other result shows a
                    // failure message.
                    if(uploadResultEntity.getResult().equalsIgnoreCase(successCode)){
                        // The intent only carries the result back to the caller; it is never
                        // started.
                        Intent intent = new Intent(UCenterHeaderImgActivity.this, UserCenterFragment.class);
                        UserEntity.getInstance().setUserImgUrl(uploadResultEntity.getMessage());
                        if(captureFile.exists()){
                            captureFile.delete();//删除原始本地头像剪裁文件：cache.jpg
                        }
                        setResult(RESULT_OK, intent);
                        // Posted after the new URL is stored in UserEntity, so subscribers that
                        // reload the header read the updated value.
                        EventBus.getDefault().post(new HeaderChangedEvent());
                        finish();
                    }else{
                        // Unlike onFailure and onNetworkError, a non-success result keeps the
                        // screen open so the user can pick again.
                        AppUtils.showToast(UCenterHeaderImgActivity.this, getString(R.string.user_center_upload_fail));
                    }
                }

            }else {
                AppUtils.showToast(UCenterHeaderImgActivity.this, getString(R.string.user_center_upload_fail));
            }
        }catch (Exception e){
            // Also reached when the JSON cannot be parsed or the result field is null, both of
            // which end in the failure toast.
            e.printStackTrace();
            AppUtils.showToast(UCenterHeaderImgActivity.this, getString(R.string.user_center_upload_fail));
        }
    }

    @Override
    public void onFailure(String code) {
        AppUtils.dismissLoadingDialog();
        if (code != null) {
            Logger.warn(tag, code);
        }
        AppUtils.showToast(UCenterHeaderImgActivity.this, getString(R.string.user_center_upload_fail));
        this.finish();
    }

    @Override
    public void onNetworkError() {
        AppUtils.dismissLoadingDialog();
        AppUtils.showToast(UCenterHeaderImgActivity.this, getString(R.string.user_center_upload_fail));
        this.finish();
    }

}
