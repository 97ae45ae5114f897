/*
 * Reads the history screen user's blood sugar rows on a worker thread. Then, on the main thread,
 * it copies them into the activity's records list and refreshes its adapter.
 */
package com.brarilin.ui.health;

import android.os.AsyncTask;

import com.brarilin.entity.BloodSugarEntity;
import com.brarilin.middleware.database.BloodSugarDao;

import java.util.List;

class BloodSugarLoadTask extends AsyncTask<Void, Void, List<BloodSugarEntity>> {
  final BloodSugarHistoryActivity activity;

  BloodSugarLoadTask(BloodSugarHistoryActivity activity) {
    this.activity = activity;
  }

  @Override
  protected List<BloodSugarEntity> doInBackground(Void... params) {
    List<BloodSugarEntity> result = BloodSugarDao.getInstance().queryByUser(this.activity.userId);
    return result;
  }

  @Override
  protected void onPostExecute(List<BloodSugarEntity> result) {
    this.updateList(result);
  }

  protected void updateList(List<BloodSugarEntity> result) {
    // Cleared and refilled in place, so the records field keeps the same list object; the notify
    // call then redraws from it.
    this.activity.records.clear();
    this.activity.records.addAll(result);
    this.activity.adapter.notifyDataSetChanged();
  }
}
