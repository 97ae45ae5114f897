/*
 * Binds the views of BindGeneCompletedFg by id. Three views go into fields. The phone-number view
 * and the guide_finish view each get a click listener built with this binder and the target.
 * unbind nulls only the three fields, because guide_finish gets a listener but no field.
 */
package com.brarilin.ui.bindgeneivd;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;

public class BindGeneCompletedFg$$ViewBinder<T extends BindGeneCompletedFg>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.expressName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.express_name, "field 'expressName'"), R.id.express_name, "field 'expressName'"));
    // One lookup serves both the expressPhonenumber field and its click listener, and the
    // description names both for the failure message.
    View view = (View)finder.findRequiredView(source, R.id.express_phonenumber, "field 'expressPhonenumber' and method 'dialExpress'");
    target.expressPhonenumber = ((TextView)finder.castView(view, R.id.express_phonenumber, "field 'expressPhonenumber'"));
    view.setOnClickListener(new CompletedDialClickListener(this, target));
    target.dialLayout = ((ViewGroup)finder.castView((View)finder.findRequiredView(source, R.id.dial_layout, "field 'dialLayout'"), R.id.dial_layout, "field 'dialLayout'"));
    ((View)finder.findRequiredView(source, R.id.guide_finish, "method 'close'")).setOnClickListener(new CompletedCloseClickListener(this, target));
  }

  @Override
  public void unbind(T target)
  {
    target.expressName = null;
    target.expressPhonenumber = null;
    target.dialLayout = null;
  }
}
