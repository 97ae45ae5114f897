/*
 * Callback for the like request sent by TodayMyGroupDataView; onSuccess only runs
 * EmptyNetCallback's own handling and leaves the view untouched.
 */
package com.brarilin.ui.customviews.enterprise;

import com.brarilin.middleware.net.EmptyNetCallback;

class TodayMyGroupDataNetCallback extends EmptyNetCallback {
  final TodayMyGroupDataView view;

  TodayMyGroupDataNetCallback(TodayMyGroupDataView view) {
    this.view = view;
  }

  @Override public void onSuccess(String response) {
    super.onSuccess(response);
  }
}
