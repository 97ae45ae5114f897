/*
 * Binds the title, finish button and nickname field of UsercenterChangeNickAct. It also wires the
 * finish button to onSaveClick and the clear icon to onClearClick through debounced listeners.
 */
package com.brarilin.ui.usercenter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;

public class UsercenterChangeNickAct$$ViewBinder<T extends com.brarilin.ui.usercenter.UsercenterChangeNickAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_topview_title, "field 'tvTopviewTitle'");
    target.tvTopviewTitle = finder.castView(view, R.id.tv_topview_title, "field 'tvTopviewTitle'");
    // The finish view is both stored as a field and given a click listener, so one lookup serves
    // both uses.
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onSaveClick'");
    target.tvFinish = finder.castView(view, R.id.tv_finish, "field 'tvFinish'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onSaveClick();
        }
      });
    view = finder.findRequiredView(source, R.id.et_nickname, "field 'etNickname'");
    target.etNickname = finder.castView(view, R.id.et_nickname, "field 'etNickname'");
    // The clear icon is looked up only to attach its listener and is not kept as a field.
    view = finder.findRequiredView(source, R.id.iv_clear, "method 'onClearClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClearClick();
        }
      });
  }

  /**
   * Only the three stored view fields are cleared. The anonymous listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.tvTopviewTitle = null;
    target.tvFinish = null;
    target.etNickname = null;
  }
}
