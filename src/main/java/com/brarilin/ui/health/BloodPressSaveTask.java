package com.brarilin.ui.health;

import android.os.AsyncTask;

import com.brarilin.middleware.database.BloodPressDao;

import java.util.List;

/**
 * Replaces the screen user's stored blood pressure rows with the given list, off the main thread.
 */
class BloodPressSaveTask extends AsyncTask<Void, Void, Void> {
  final BloodPressHistoryActivity activity;
  final List records;

  BloodPressSaveTask(BloodPressHistoryActivity activity, List records) {
    this.activity = activity;
    this.records = records;
  }

  @Override
  protected Void doInBackground(Void... params) {
    // Only this screen's user's rows are replaced, the same rows queryByUser in the load task
    // reads; deleteAll runs before insertAll.
    BloodPressDao.getInstance().deleteAll(this.activity.userId);
    BloodPressDao.getInstance().insertAll(this.records);
    return null;
  }
}
