/*
 * Shows a centred, fixed-size dialog with one image and a close button. The caller sets the image
 * address before the dialog resumes. Each onResume sizes the window and, if the address is
 * non-empty, passes it to ImageLoaderHelper to load into the image view, and close dismisses the
 * dialog.
 */
package com.brarilin.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.middleware.image.ImageLoaderHelper;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.DialogUtils;

public class PopImageDialog extends DialogFragment {

    public static String TAG = "PopImageDialog";
    @Bind(R.id.pop_img)
    ImageView popImg;
    @Bind(R.id.image_close)
    ImageView imageClose;

    private String imageUrl;


    private int dialogWidth;
    private int dialogHeight;

    public void show(FragmentActivity activity) {
        DialogUtils.showDialog(activity.getSupportFragmentManager(), this, TAG);
    }

    /**
     * No arguments bundle is attached; setImageUrl is the only input.
     */
    public static PopImageDialog newInstance() {
        PopImageDialog fragment = new PopImageDialog();
        return fragment;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_image_layout, container, false);

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ButterKnife.bind(this, view);
        // Nothing else sets these sizes, so both start at zero and always become 250 by 300 dp
        // here; the check would keep any non-zero pair.
        if (dialogWidth == 0 || dialogHeight == 0) {
            dialogWidth = AppUtils.dpToPx(250.0f);
            dialogHeight = AppUtils.dpToPx(300.0f);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        window.setLayout(dialogWidth, dialogHeight);
        window.setGravity(Gravity.CENTER);

        // A null or empty address leaves the image view as the layout defines it. Because this
        // runs on every resume, the image is requested again each time the dialog resumes.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoaderHelper.displayImage(imageUrl, popImg);
        }
    }

    @OnClick(R.id.image_close)
    public void close() {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
