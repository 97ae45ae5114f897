/*
 * Opens the owner reports screen from the booking detail page, using the same AspectJ wrapping as
 * the order button listener. A join point is made from the static part and this click's view, and
 * then the new activity is started. The finally block passes the join point to the analytics click
 * aspect whether or not the start succeeded.
 */
package com.brarilin.ui.book;

import android.content.Intent;
import android.view.View;

import com.brarilin.ui.usercenterex.UCenterOwnerReportsActivity;
import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 订单详情点击
 */
class BookDetailReportsClickListener implements View.OnClickListener {
  final BookDetailActivity activity;

  BookDetailReportsClickListener(BookDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    try {
      JoinPoint point = Factory.makeJP(joinPoint$1, this, this, v);
      try {
        // The intent carries no extras; the detail activity serves as its context.
        Intent intent = new Intent(activity,UCenterOwnerReportsActivity.class);
        activity.startActivity(intent);
      } finally {
        ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
      }
    } catch (Throwable throwable) {
      // Throwables escape through rethrow without being wrapped, so callers see the original
      // exception type.
      throw rethrow(throwable);
    }
  }

  // Rethrows any throwable unchanged without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * makeJP reads this on every click; class initialization sets it before the first click can
   * happen.
   */
  private static JoinPoint.StaticPart joinPoint$1 = null;

  static {
    initJoinPoint();
  }

  private static void initJoinPoint() {
    Factory factory = new Factory("BookDetailActivity.java",BookDetailReportsClickListener.class);
    joinPoint$1 = factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick",
            "com.brarilin.ui.book.BookDetailActivity$2","android.view.View","v","","void"),185);
  }
}
