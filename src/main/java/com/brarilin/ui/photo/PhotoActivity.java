/*
 * Runs the screen for taking or editing a photo report: the user picks a report type, adds up to
 * nine photos, enters a title and content, and submits. onCreate binds views, fills the sample
 * image lists and the photo strip, then loads an existing report from the intent extra into
 * mPicPaths, mPicMap and the form. Three child screens return through onActivityResult by request
 * code: 1000 adds a local photo, 2000 sets the type and its samples, and 3 replaces the list after
 * the gallery. On finish, removed server photos are deleted first if there are any; otherwise
 * uploadReport sends the form, and the NetCallback methods close the progress dialog and show a
 * result dialog.
 */
package com.brarilin.ui.photo;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.entity.PhotoReportPicResult;
import com.brarilin.entity.PhotoReportResult;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.ui.StatusBarActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class PhotoActivity extends StatusBarActivity implements NetCallback {
    @Bind(R.id.photo_listview)
    protected HorizontalListView mListView;

    @Bind(R.id.tv_photo_type)
    protected TextView mPhotoTypeView;

    @Bind(R.id.btn_add_photo)
    protected View mAddPhotoView;

    @Bind(R.id.et_title)
    protected EditText mTitleView;

    @Bind(R.id.et_content)
    protected EditText mContentView;

    @Bind(R.id.rl_sample)
    protected RelativeLayout mRlSample;

    @Bind(R.id.iv_sample_a)
    protected ImageView mIvSampleA;

    @Bind(R.id.iv_sample_b)
    protected ImageView mIvSampleB;

    ArrayList<String> mPicPaths = new ArrayList<>();

	private ProgressDialog mProgressDialog;

	@Bind(R.id.tv_topview_title)
	protected TextView tv_topview_title;

	@Bind(R.id.tv_finish)
	protected View tv_finish;

    /**
     * Maps each server photo URL from the loaded report to its entry, which is how removed photos
     * are told apart from local ones.
     */
    Map<String, PhotoReportPicResult> mPicMap = new HashMap<>();
    /**
     * Server photos the user has removed, keyed by URL so removing the same one twice keeps a
     * single entry; their ids are sent for deletion in onCompleteClick.
     */
    Map<String, PhotoReportPicResult> mSelectedPics = new HashMap<>();

    /**
     * After onCreate, mReport is read only for its id in uploadReport; the form is filled from the
     * clone in mReportCopy.
     */
    private PhotoReportResult mReport;
    private PhotoReportResult mReportCopy;
    PhotoListAdapter mAdapter;

	Dialog mDialog;

    /**
     * The extra key must match the one onCreate reads; a null report opens an empty form with the
     * sample area hidden.
     */
    public static Intent createIntent(Context context, PhotoReportResult report) {
        Intent intent = new Intent();
        intent.setClass(context, PhotoActivity.class);
        intent.putExtra("key_report_result", report);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        setContentView(R.layout.activity_photo);

		ButterKnife.bind(this);

        initSampleImages();
        // setupListView must run after binding and before the report is loaded, because the
        // loading code below calls mAdapter.
        setupListView();

		tv_topview_title.setText("拍报告");
		tv_finish.setVisibility(View.VISIBLE);

        mReport = (PhotoReportResult)getIntent().getSerializableExtra("key_report_result");
        if (null != mReport) {
            mReportCopy = copyReport(mReport);
            // Pictures lacking a URL or an id are skipped; type, title and content are filled in
            // only when the report has at least one picture.
            if (null != mReportCopy.pics && mReportCopy.pics.size() > 0) {
                for (PhotoReportPicResult pic : mReportCopy.pics) {
                    if (!TextUtils.isEmpty(pic.picurl) && !TextUtils.isEmpty(pic.id)) {
                        mPicMap.put(pic.picurl, pic);
                        mPicPaths.add(pic.picurl);
                    }
                }
                mAdapter.notifyDataSetChanged();
                // Report types 1, 2 and 3 map to the three labels that uploadReport maps back to
                // "1", "2" and "3"; any other value leaves the label unchanged.
                switch(mReportCopy.type) {
                    case 1: {
                        mPhotoTypeView.setText("检验检查");
                        break;
                    }
                    case 2: {
                        mPhotoTypeView.setText("病历");
                        break;
                    }
                    case 3: {
                        mPhotoTypeView.setText("处方");
                        break;
                    }
                }
                showSample(mReportCopy.type);
                mTitleView.setText(mReportCopy.title);
                mContentView.setText(mReportCopy.content);
            }
        }
        else {
            showSample(-1);
        }
    }


    /**
     * Returns whatever the report's clone method produces, cast back to PhotoReportResult.
     */
    private PhotoReportResult copyReport(PhotoReportResult report) {
        return (PhotoReportResult)report.clone();
    }

    private void initSampleImages() {
        mCheckSamples.add(getSampleUri(R.drawable.photo_report_sample_check_result));
        mDealSamples.add(getSampleUri(R.drawable.photo_report_sample_deal_result));
        mHistorySamples.add(getSampleUri(R.drawable.photo_report_sample_sick_history_a));
        mHistorySamples.add(getSampleUri(R.drawable.photo_report_sample_sick_history_b));
    }

    private String getSampleUri(int id) {
        Resources r = getResources();
        return "drawable://" +
                r.getIdentifier(r.getResourceEntryName(id), "drawable", getPackageName());
    }


    private void setupListView() {
        mAdapter = new PhotoListAdapter(this);
        mAdapter.setPhotos(mPicPaths);
        mAdapter.setOnDeleteCallback(new PhotoItemDeleteCallback(this));

        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new PhotoItemClickListener(this));

    }

    /**
     * Opens the gallery on selectUri over the current list; the result comes back under request
     * code 3.
     */
    public void openGallery(String selectUri) {
        Intent intent = GalleryActivity.createIntent(this, selectUri, mPicPaths);
        startActivityForResult(intent, 3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch(requestCode) {
                case 1000: {
                    String filePath = data.getStringExtra("key_return");
                    if (!TextUtils.isEmpty(filePath) && !isPhotoAdded(filePath)) {
                        addPhoto(filePath);
                    }
                    break;
                }
                case 2000: {
                    String retValue = data.getStringExtra("key_return");
                    mPhotoTypeView.setText(retValue);
                    int type = -1;
                    // The label is shown first, then turned into an index 0 to 2, and the second
                    // switch shows samples for type index+1, e.g. "病历" gives 1 and showSample(2).
                    // An unknown label leaves the samples as they were.
                    switch(retValue) {
                        case "检验检查": {
                            type = 0;
                            break;
                        }
                        case "病历": {
                            type = 1;
                            break;
                        }
                        case "处方": {
                            type = 2;
                            break;
                        }
                    }
                    switch(type) {
                        case 0: {
                            showSample(1);
                            break;
                        }
                        case 1: {
                            showSample(2);
                            break;
                        }
                        case 2: {
                            showSample(3);
                            break;
                        }
                    }
                    break;
                }
                case 3 : {
                    try {
                        // Server photos deleted in the gallery are recorded for deletion, as the
                        // X button does. If the extra is missing, the list stays as it was.
                        ArrayList<String> kept = data.getStringArrayListExtra("photo_entities");
                        // Example: the strip is [A, B, c], with A and B from the server, and the
                        // gallery kept [A, c]; B goes into mSelectedPics, then the strip becomes
                        // [A, c].
                        for (String path : mPicPaths) {
                            if (!kept.contains(path) && mPicMap.containsKey(path))
                                mSelectedPics.put(path, mPicMap.get(path));
                        }
                        mPicPaths.clear();
                        mPicPaths.addAll(kept);
                        mAdapter.notifyDataSetChanged();
                    } catch(Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                }
            }
        }
    }


    private boolean isPhotoAdded(String filePath) {
        String fullPath = "file://" + filePath;
        for (String item : mAdapter.getPhotos()) {
            if (fullPath.equals(item)) {
                Toast.makeText(this, "这张图片已经添加", Toast.LENGTH_SHORT).show();
                return true;
            }
        }
        return false;
    }

    private void addPhoto(String path) {
        mPicPaths.add("file://" + path);
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_add_photo)
    protected void onAddPhotoClick() {
        // With nine or more photos in the strip the picker is not opened; below that, the menu
        // screen returns a path under request code 1000.
        if (mAdapter.getCount() >= 9) {
            Toast.makeText(this, "最多选择9张照片.", Toast.LENGTH_LONG).show();
        }
        else {
            Intent intent = new Intent(this, PhotoImgMenuActivity.class);
            startActivityForResult(intent, 1000);
        }
    }

    @OnClick(R.id.tv_photo_type)
    protected void onChoicePhotoType() {
        Intent intent = new Intent(this, PhotoTypeMenuActivity.class);
        startActivityForResult(intent, 2000);
    }

    @OnClick(R.id.tv_finish)
    protected void onCompleteClick() {
        if (validateInput()) {
            // Removed server photos are deleted first, through PhotoDeleteResultCallback;
            // uploadReport runs here directly only when there is nothing to delete.
            if (mSelectedPics.size() > 0) {
                List<String> selectedPicIds = new ArrayList<>();
                for (PhotoReportPicResult pic : mSelectedPics.values()) {
                    selectedPicIds.add(pic.id);
                }
                ApiSender.getInstance().deleteReportPics(this, selectedPicIds, new PhotoDeleteResultCallback(this));
            }
            else {
                uploadReport();
            }
        }
    }

    /**
     * Reads the form into a PhotoInfo and sends it with addDefinedReport, with this activity as
     * the NetCallback that receives the outcome.
     */
    final void uploadReport() {
        PhotoInfo info = new PhotoInfo();
		info.setName(mContentView.getText().toString());
        info.setPath(mTitleView.getText().toString());

        // A label other than the three known ones leaves the type unset.
        switch(mPhotoTypeView.getText().toString()) {
            case "检验检查": {
                info.setType("1");
                break;
            }
            case "病历": {
                info.setType("2");
                break;
            }
            case "处方": {
                info.setType("3");
                break;
            }
        }

        // An existing report keeps its id; a new one gets a random UUID with its dashes stripped,
        // which leaves 32 hex characters.
        if (mReport != null && !TextUtils.isEmpty(mReport.id)) {
            info.setRemark(mReport.id);
        }
        else {
            info.setRemark(UUID.randomUUID().toString().replace("-", ""));
        }
        List<File> files = new ArrayList<>();

        // Only local photos are uploaded; server URLs are skipped, as are files that no longer
        // exist or are empty.
        for(String path : mAdapter.getPhotos()) {
            if (path.startsWith("file://")) {
                File file = new File(path.replace("file://", ""));
                if (file.exists() && file.length() > 0) {
                    files.add(file);
                }
            }
        }

        File[] fileArray = new File[files.size()];
        for(int i = 0; i < fileArray.length; i++) {
            fileArray[i] = files.get(i);
        }

        info.setFiles(fileArray);

        ApiSender.getInstance().addDefinedReport(info, this);

		// The dialog is shown after the request starts and the user cannot cancel it; each
		// NetCallback method closes it through dismissProgress.
		mProgressDialog = ProgressDialog.show(this, "拍报告", "正在上传报告图片...", true, false);
    }

    /**
     * Needs at least one photo and a non-empty type label; each failure shows its own toast and
     * returns false. Title and content are not checked.
     */
    private boolean validateInput() {
        if (mAdapter.getPhotos().size() == 0) {
            Toast.makeText(this, "没有选择上传图片", Toast.LENGTH_SHORT).show();
            return false;
        }
        String type = mPhotoTypeView.getText().toString();
        if (TextUtils.isEmpty(type)) {
            Toast.makeText(this, "请选择报告类型", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Types 1 and 3 show one landscape sample and type 2 shows two portrait samples. Any other
     * value, such as -1, hides the area but keeps its space.
     */
    private void showSample(int type) {
        switch(type) {
            case 1: {
                // 检验检查样本
                mRlSample.setVisibility(View.VISIBLE);
                mIvSampleA.setVisibility(View.VISIBLE);
                mIvSampleA.setImageResource(R.drawable.photo_report_sample_check_result);
                mIvSampleB.setVisibility(View.GONE);
                setSampleSize(false);
                mIvSampleA.setOnClickListener(new SamplePicClickListener(type, 0));
                break;
            }
            case 2: {
                // 病历样本
                mRlSample.setVisibility(View.VISIBLE);
                mIvSampleA.setVisibility(View.VISIBLE);
                mIvSampleA.setImageResource(R.drawable.photo_report_sample_sick_history_a);
                mIvSampleB.setVisibility(View.VISIBLE);
                mIvSampleB.setImageResource(R.drawable.photo_report_sample_sick_history_b);
                setSampleSize(true);
                mIvSampleA.setOnClickListener(new SamplePicClickListener(type, 0));
                mIvSampleB.setOnClickListener(new SamplePicClickListener(type, 1));
                break;
            }
            case 3: {
                // 处方样本
                mRlSample.setVisibility(View.VISIBLE);
                mIvSampleA.setVisibility(View.VISIBLE);
                mIvSampleA.setImageResource(R.drawable.photo_report_sample_deal_result);
                mIvSampleB.setVisibility(View.GONE);
                setSampleSize(false);
                mIvSampleA.setOnClickListener(new SamplePicClickListener(type, 0));
                break;
            }
            default: {
                mRlSample.setVisibility(View.INVISIBLE);
                break;
            }
        }
    }

    /**
     * With vertical set, each sample is 68dp wide and 81dp high; otherwise the sizes swap. Both
     * views are sized even when the second one is hidden.
     */
    private void setSampleSize(boolean vertical) {
        if (vertical) {
            ViewGroup.LayoutParams params = mIvSampleA.getLayoutParams();
            params.width = mSampleShortPx;
            params.height = mSampleLongPx;
            mIvSampleA.setLayoutParams(params);

            params = mIvSampleB.getLayoutParams();
            params.width = mSampleShortPx;
            params.height = mSampleLongPx;
            mIvSampleB.setLayoutParams(params);
        }
        else {
            ViewGroup.LayoutParams params = mIvSampleA.getLayoutParams();
            params.width = mSampleLongPx;
            params.height = mSampleShortPx;
            mIvSampleA.setLayoutParams(params);

            params = mIvSampleB.getLayoutParams();
            params.width = mSampleLongPx;
            params.height = mSampleShortPx;
            mIvSampleB.setLayoutParams(params);
        }
    }

    /**
     * Opens the gallery on one sample, passing all the samples of the same type.
     */
    private class SamplePicClickListener implements View.OnClickListener {
        private String mCurrentUri;
        private ArrayList<String> mSampleUris;
        private int mSampleType;

        public SamplePicClickListener(int type, int index) {
            mSampleType = type;
            switch (type) {
                case 1: {
                    // 检验检查样本
                    mSampleUris = mCheckSamples;
                    break;
                }
                case 2: {
                    // 病历样本
                    mSampleUris = mHistorySamples;
                    break;
                }
                case 3: {
                    // 处方样本
                    mSampleUris = mDealSamples;
                    break;
                }
                default: {
                    mSampleUris = mHistorySamples;
                    break;
                }
            }
            // index must be in range for the chosen list: the check and prescription lists hold
            // one URI and the history list holds two, so only type 2 is given index 1.
            mCurrentUri = mSampleUris.get(index);
        }

        @Override
        public void onClick(View v) {
            Intent intent = GalleryActivity.createIntent(PhotoActivity.this, mCurrentUri, mSampleUris, false);
            startActivity(intent);
        }
    }

    @OnClick(R.id.iv_back)
    protected void onBackClick() {
        finish();
    }

	/**
	 * Errors from dismiss, including a dialog that was never shown, are printed and ignored.
	 */
	private void dismissProgress() {
		try {
			mProgressDialog.dismiss();
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}

    @Override
    public void onSuccess(String content) {
        Log.i(PhotoActivity.class.getSimpleName(), content);
		dismissProgress();
        try {
            // Success needs both the top-level result and picResult.result to equal "1"; a missing
            // key or non-JSON content throws and counts as failure.
            JSONObject json = new JSONObject(content);
            JSONObject picObj = json.getJSONObject("picResult");
            String picResult = picObj.getString("result");
            String result = json.getString("result");
            if (result.equals("1") && picResult.equals("1")) {
                showResultDialog(true);
            }
            else {
                showResultDialog(false);
            }
        }
        catch(Exception ex) {
            showResultDialog(false);
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        dismissProgress();
        showResultDialog(false);
    }

    @Override
    public void onNetworkError() {
        dismissProgress();
        showResultDialog(false);
    }

    @SuppressLint("ValidFragment")
    private void showResultDialog(boolean success) {
        // setUploadSuccess must come before show, since the dialog reads its message when its view
        // is created.
        PhotoDialog dialog = new ClosablePhotoDialog(this);
        dialog.setUploadSuccess(success);
        dialog.show(getFragmentManager(), "upload_result");
    }


    /**
     * Sample image URIs for each report type, filled once in onCreate by initSampleImages and read
     * by the sample listeners.
     */
    private final ArrayList<String> mCheckSamples = new ArrayList<>();
    private final ArrayList<String> mDealSamples = new ArrayList<>();
    private final ArrayList<String> mHistorySamples = new ArrayList<>();

    /**
     * Sample sizes in pixels: 81dp is the long side and 68dp the short one, used by setSampleSize.
     */
    private int mSampleLongPx = AppUtils.dpToPx(81.0F);
    private int mSampleShortPx = AppUtils.dpToPx(68.0F);
}
