/*
 * Handles the order button on the booking detail screen, choosing between date selection and the
 * again dialog from the checkup entity's order type. Each click is wrapped in an AspectJ join
 * point. The join point is handed to the analytics click aspect in a finally block, so the click
 * is reported even if the handler throws.
 */
package com.brarilin.ui.book;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BookDetailOrderClickListener implements View.OnClickListener {
  final BookDetailActivity activity;

  BookDetailOrderClickListener(BookDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    try {
      JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
      try {
        // The comparison is made on the literal, so a null order type gives false and leads to the
        // dialog.
        if ("6".equalsIgnoreCase(activity.checkupEntity.getOrderType())){
          activity.goSelectDate();
        }else{
          activity.showAgainDialog();
        }
      } finally {
        ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
      }
    } catch (Throwable throwable) {
      // Any throwable, checked ones included, leaves onClick unwrapped through rethrow, since
      // onClick cannot declare any.
      throw rethrow(throwable);
    }
  }

  // Rethrows any throwable unchanged without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the original object is thrown as is; the return type
    // only lets callers write throw.
    throw (T) thrown;
  }

  /**
   * Built once by the static initializer before any instance exists, then shared by every click as
   * the join point's static part.
   */
  private static JoinPoint.StaticPart joinPoint = null;

  static {
      initJoinPoint();
   }

    private static void initJoinPoint() {
        Factory factory = new Factory("BookDetailActivity.java",BookDetailOrderClickListener.class);
        // The signature describes an onClick execution that takes one View named v and returns
        // void.
        joinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick",
                "com.brarilin.ui.book.BookDetailActivity$1","android.view.View","v","","void"),151);
    }
}
