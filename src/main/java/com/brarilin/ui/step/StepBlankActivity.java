/*
 * Shows an activity with no content and closes it 50 ms after creation by posting a FinishRunnable
 * to a handler on the main thread's looper.
 */
package com.brarilin.ui.step;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.brarilin.middleware.utils.Logger;

public class StepBlankActivity extends Activity {

  private static final String TAG = "StepBlankActivity";

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Logger.verbose(TAG, "[ruidge] StepBlankActivity");
    new Handler().postDelayed(new FinishRunnable(this), 50);
  }
}
