/*
 * Network callback for the sickness tag request on the detail screen. A successful response is
 * parsed with Gson as an array of SickResultEntity, and the fragment's allTags list is replaced
 * with each entry's tag value. The fragment is then told through onSickTagsLoaded. Failure and
 * network-error callbacks do nothing, so the earlier tags stay.
 */
package com.brarilin.ui.usercenterex;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.entity.SickResultEntity;
import com.brarilin.middleware.net.NetCallback;

class SickTagCallback implements NetCallback {
    final UCenterFamilyDetailActSickTagFg fragment;

    SickTagCallback(UCenterFamilyDetailActSickTagFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        if (!TextUtils.isEmpty(response)) {
            try {
                Gson gs = new Gson();
                SickResultEntity[] result = gs.fromJson(response, SickResultEntity[].class);
                if (result != null) {
                    // The list is cleared only after parsing has produced a non-null array, so
                    // malformed JSON leaves the old tags in place. An empty JSON array clears
                    // allTags and still triggers onSickTagsLoaded.
                    fragment.allTags.clear();
                    for (int i = 0; i < result.length; i++) {
                        fragment.allTags.add(result[i].getTagValue());
                    }

                    // If an entry throws partway through the loop, allTags is left partly filled
                    // and this call is skipped.
                    fragment.onSickTagsLoaded();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(String failInfo) {
    }

    @Override
    public void onNetworkError() {
    }
}
