package com.brarilin.ui.book;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.brarilin.entity.BookCheckupEntity;
import com.brarilin.entity.BookCheckupItem;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;

import java.util.ArrayList;

/**
 * Fills the checkup list of BookCheckupFragment from a network reply. On a successful reply the
 * parsed list replaces fragment.checkups and goes to the adapter; an unsuccessful reply empties
 * the list instead. The failure and network-error paths leave the data as it was, show a short
 * load-failed toast, and attach the empty view when the adapter has nothing to show.
 */
class BookCheckupFragmentCallback implements NetCallback {
    final BookCheckupFragment fragment;

    BookCheckupFragmentCallback(BookCheckupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String data) {
        AppUtils.dismissLoadingDialog();
        if (!TextUtils.isEmpty(data)) {

            Gson gson = new Gson();
            BookCheckupItem.BookCheckupItemResult pkgResult = gson.fromJson(data, BookCheckupItem.BookCheckupItemResult.class);
            if (pkgResult.isSuccess() && pkgResult.getJjk_result() != null) {
                // The old list object is emptied before the field is repointed at the reply's
                // list.
                fragment.checkups.clear();
                fragment.checkups = (ArrayList<BookCheckupEntity>)pkgResult.getJjk_result();
            } else {
               fragment.checkups.clear();
            }

            // The list is made visible and refreshed in both branches, so an unsuccessful reply
            // shows zero rows.
            fragment.mListView.setVisibility(View.VISIBLE);
            fragment.adapter.setItems(fragment.checkups);
            fragment.adapter.notifyDataSetChanged();

            // With no rows, setEmptyView lets the ListView show mEmptyView in place of a blank
            // area.
            if(fragment.adapter == null || fragment.adapter.isEmpty()) {
                fragment.mListView.setVisibility(View.VISIBLE);
                fragment.mListView.setEmptyView(fragment.mEmptyView);
            }

        }
    }

    @Override
    public void onFailure(String data) {
        AppUtils.dismissLoadingDialog();
        // Existing rows stay on screen after a failed reload; the empty view is only attached when
        // there are none.
        if(fragment.adapter == null || fragment.adapter.isEmpty()) {
            fragment.mListView.setVisibility(View.VISIBLE);
            fragment.mListView.setEmptyView(fragment.mEmptyView);
        }
        Toast.makeText(fragment.getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetworkError() {
        AppUtils.dismissLoadingDialog();
        if(fragment.adapter == null || fragment.adapter.isEmpty()) {
            fragment.mListView.setVisibility(View.VISIBLE);
            fragment.mListView.setEmptyView(fragment.mEmptyView);
        }
        Toast.makeText(fragment.getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
    }
}
