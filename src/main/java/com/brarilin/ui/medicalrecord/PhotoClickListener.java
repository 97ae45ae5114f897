/*
 * Opens the gallery screen at the tapped report picture. It passes every picture URL of the stored
 * report so the user can page through them, with the delete button turned off.
 */
package com.brarilin.ui.medicalrecord;

import android.content.Intent;
import android.view.View;

import com.brarilin.middleware.utils.Logger;
import com.brarilin.ui.photo.GalleryActivity;

import java.util.ArrayList;

/**
 * Classname OtherMedicalRecordDetailActivity$1$1 <br/>
 */
class PhotoClickListener implements View.OnClickListener {
    final OtherReportDetailCallback outer;
    final String url;

    PhotoClickListener(OtherReportDetailCallback outer, String url) {
        this.outer = outer;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        Logger.info(outer.activity.TAG, "kbg, onClick");
        ArrayList<String> photo_list = new ArrayList<>();
        photo_list.clear();
        // The URL list is rebuilt from reportResult on every tap, so it always mirrors the report
        // that the callback parsed last.
        for (int i = 0; i < outer.activity.reportResult.pics.size(); i++) {
            photo_list.add(outer.activity.reportResult.pics.get(i).picurl);
        }
        Intent intent = new Intent();
        intent.setClass(outer.activity, GalleryActivity.class);
        // The tapped URL goes in as the selected entry, and the full list goes in under
        // photo_entities.
        intent.putExtra("Photo_entity_selected", url);
        intent.putExtra("show_delete_bt", false);
        intent.putStringArrayListExtra("photo_entities", photo_list);
        outer.activity.startActivity(intent);
    }

}
