package com.brarilin.ui.health;

import android.os.AsyncTask;

import com.brarilin.middleware.database.BloodSugarDao;

import java.util.List;

/**
 * Replaces the screen user's stored blood sugar rows with the given list, off the main thread.
 */
class BloodSugarSaveTask extends AsyncTask<Void, Void, Void> {
  final BloodSugarHistoryActivity activity;
  final List records;

  BloodSugarSaveTask(BloodSugarHistoryActivity activity, List records) {
    this.activity = activity;
    this.records = records;
  }

  @Override
  protected Void doInBackground(Void... params) {
    // Only this screen's user's rows are replaced, the same rows queryByUser in the load task
    // reads; deleteAll runs before insertAll.
    BloodSugarDao.getInstance().deleteAll(this.activity.userId);
    BloodSugarDao.getInstance().insertAll(this.records);
    return null;
  }
}
