/*
 * Run 300 ms after the slide-out starts, it finishes the menu activity for real and replaces the
 * exit transition with none.
 */
package com.brarilin.ui.common;

class MenuFinishRunnable implements Runnable {
    final JJKMenuBaseActivity activity;

    MenuFinishRunnable(JJKMenuBaseActivity target) {
      this.activity = target;
    }

    @Override
    public void run() {
      activity.finishSuper();
      activity.overridePendingTransition(0, 0);
    }
  }
