/*
 * Delete callback for PhotoActivity's adapter: when a row's delete icon is tapped it builds a
 * confirmation dialog from a layout, wires its confirm and dismiss controls to their listeners,
 * and stores the dialog in the activity's mDialog so those listeners can close it.
 */
package com.brarilin.ui.photo;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarilin.R;

class PhotoItemDeleteCallback implements PhotoListAdapter.PhotoDeleteCallback {
  final PhotoActivity activity;

  PhotoItemDeleteCallback(PhotoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPhotoDelete(String path, View view) {
    View removeView = LayoutInflater.from(activity).inflate(R.layout.other_record_delete_dialog, null);
    TextView title = (TextView)removeView.findViewById(R.id.delete_title);
    title.setText(R.string.photo_report_pic_delete_confim);
    // The path is captured per dialog, so confirming removes exactly the photo whose icon was
    // tapped.
    removeView.findViewById(R.id.confirm_delete_tv).setOnClickListener(new PhotoDeleteConfirmClickListener(this, path));
    removeView.findViewById(R.id.dismiss_dialog_iv).setOnClickListener(new PhotoDialogDismissClickListener(this));

    // Assigning mDialog before show lets both listeners find it; any dialog already held in the
    // field is replaced.
    activity.mDialog = new Dialog(activity, R.style.MyDialog);
    activity.mDialog.setCanceledOnTouchOutside(true);
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    activity.mDialog.setContentView(removeView, params);
    activity.mDialog.show();
  }
}
