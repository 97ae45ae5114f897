/*
 * Shows a centred dialog with an upload success or failure message and a close button. The caller
 * picks the message with setUploadSuccess before showing it; onCreateView then inflates the
 * layout, binds the views and sets the text, and onStart sizes the window.
 */
package com.brarilin.ui.photo;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.middleware.utils.DialogUtils;
import com.brarilin.ui.order.BaseDialogFragment;

public class PhotoDialog extends BaseDialogFragment {

    private int mMessageResId;

    @Bind(R.id.tv_content)
    protected TextView mContentView;

    @Override
    public void onStart() {
        super.onStart();
        final Window win;
        // Falls back to the activity's window when the fragment has no dialog.
        if (getDialog() != null) {
            win = getDialog().getWindow();
        } else {
            win = getActivity().getWindow();
        }
        if (win != null) {
            // The window is 80% of DialogUtils.getDialogWidth() wide, e.g. 1000 px gives 800, and
            // only as tall as its content; the transparent background leaves the layout's own
            // shape visible.
            final int width = (int) (DialogUtils.getDialogWidth() * 0.8);
            final WindowManager.LayoutParams params = win.getAttributes();
            params.width = width;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            win.setAttributes(params);
            win.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public void setUploadSuccess(boolean success) {
        mMessageResId = success ? R.string.photo_upload_success : R.string.photo_upload_fail;
    }

    @OnClick(R.id.btn_close)
    protected void onCloseClick() {
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.photo_load_dialog, container, false);
        ButterKnife.bind(this, view);
        // mMessageResId must already have been set by setUploadSuccess, or it is still 0.
        mContentView.setText(mMessageResId);
        return view;
    }
}
