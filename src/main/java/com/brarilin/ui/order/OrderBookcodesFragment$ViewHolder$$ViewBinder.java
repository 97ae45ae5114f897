/*
 * Fills a book code row holder's status, value and time texts, its bottom layout and its two
 * action views from the row passed as source, and nulls all six on unbind.
 */
package com.brarilin.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class OrderBookcodesFragment$ViewHolder$$ViewBinder<T extends OrderBookcodesFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each row holder is bound separately against its own row, so these ids resolve only inside that
   * row.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bookcode_status, "field 'bookcodeStatus'");
    target.bookcodeStatus = finder.castView(view, R.id.tv_bookcode_status, "field 'bookcodeStatus'");
    view = finder.findRequiredView(source, R.id.tv_bookcode_value, "field 'bookcodeValue'");
    target.bookcodeValue = finder.castView(view, R.id.tv_bookcode_value, "field 'bookcodeValue'");
    view = finder.findRequiredView(source, R.id.tv_bookcode_time, "field 'bookcodeTime'");
    target.bookcodeTime = finder.castView(view, R.id.tv_bookcode_time, "field 'bookcodeTime'");
    // All six ids are required, including the bottom layout and both action views; a row layout
    // lacking any of them makes bind throw.
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.bottom_layout, "field 'bottomLayout'");
    view = finder.findRequiredView(source, R.id.tv_to_friend, "field 'toFriend'");
    target.toFriend = finder.castView(view, R.id.tv_to_friend, "field 'toFriend'");
    view = finder.findRequiredView(source, R.id.tv_to_book, "field 'toBook'");
    target.toBook = finder.castView(view, R.id.tv_to_book, "field 'toBook'");
  }

  @Override
  public void unbind(T target) {
    target.bookcodeStatus = null;
    target.bookcodeValue = null;
    target.bookcodeTime = null;
    target.bottomLayout = null;
    target.toFriend = null;
    target.toBook = null;
  }
}
