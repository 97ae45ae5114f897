/*
 * Reads the history screen user's blood pressure rows on a worker thread. Then, on the main
 * thread, it copies them into the activity's records list and refreshes its adapter.
 */
package com.brarilin.ui.health;

import android.os.AsyncTask;

import com.brarilin.entity.BloodPressEntity;
import com.brarilin.middleware.database.BloodPressDao;

import java.util.List;

class BloodPressLoadTask extends AsyncTask<Void, Void, List<BloodPressEntity>> {
  final BloodPressHistoryActivity activity;

  BloodPressLoadTask(BloodPressHistoryActivity activity) {
    this.activity = activity;
  }

  @Override
  protected List<BloodPressEntity> doInBackground(Void... params) {
    List<BloodPressEntity> result = BloodPressDao.getInstance().queryByUser(this.activity.userId);
    return result;
  }

  @Override
  protected void onPostExecute(List<BloodPressEntity> result) {
    this.updateList(result);
  }

  protected void updateList(List<BloodPressEntity> result) {
    // Cleared and refilled in place, so the records field keeps the same list object; the notify
    // call then redraws from it.
    this.activity.records.clear();
    this.activity.records.addAll(result);
    this.activity.adapter.notifyDataSetChanged();
  }
}
