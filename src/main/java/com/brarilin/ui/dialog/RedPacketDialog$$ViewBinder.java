/*
 * Attaches RedPacketDialog's three views after inflation and detaches them in unbind: bind looks
 * up num_tv, button and close_iv in the source, casts each into the dialog's field, and gives
 * button and close_iv their own click listeners.
 */
package com.brarilin.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class RedPacketDialog$$ViewBinder<T extends com.brarilin.ui.dialog.RedPacketDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so the layout must
    // contain all three ids.
    view = finder.findRequiredView(source, R.id.num_tv, "field 'num_tv'");
    target.num_tv = finder.castView(view, R.id.num_tv, "field 'num_tv'");
    view = finder.findRequiredView(source, R.id.button, "field 'button' and method 'startActivity'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    view.setOnClickListener(
      new RedPacketStartListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.close_iv, "field 'close_iv' and method 'close'");
    target.close_iv = finder.castView(view, R.id.close_iv, "field 'close_iv'");
    view.setOnClickListener(
      new RedPacketCloseListener(this, target)
    );
  }

  @Override
  public void unbind(T target) {
    target.num_tv = null;
    target.button = null;
    target.close_iv = null;
  }
}
