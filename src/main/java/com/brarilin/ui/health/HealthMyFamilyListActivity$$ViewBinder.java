/*
 * Generated ButterKnife binder for HealthMyFamilyListActivity. bind puts the list, the title and
 * the add icon into the activity's fields and wires a click on the add icon to the activity's add
 * method. unbind nulls the three fields.
 */
package com.brarilin.ui.health;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;

public class HealthMyFamilyListActivity$$ViewBinder<T extends com.brarilin.ui.health.HealthMyFamilyListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_topview_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_topview_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_more_infor, "field 'ivAdd' and method 'add'");
    target.ivAdd = finder.castView(view, R.id.iv_more_infor, "field 'ivAdd'");
    // A DebouncingOnClickListener passes only the first of rapid repeated taps to add, so a quick
    // double tap opens the edit screen once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.add();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.tvTitle = null;
    target.ivAdd = null;
  }
}
