/*
 * Binds nine views of a ranking row by id onto ViewHolder2, from rank_first_iv through desc_tv,
 * and unbind nulls the same nine fields.
 */
package com.brarilin.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class UserCenterMessageGroupAdapter$ViewHolder2$$ViewBinder<T extends UserCenterMessageGroupAdapter.ViewHolder2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // rank_first_iv, rank_desc_tv, rank_tv, step_desc_tv, step_tv and desc_tv keep the id's name
    // as field name, while header_iv, tv_title and tv_time go to headerIv, tvTitle and vTime.
    view = finder.findRequiredView(source, R.id.rank_first_iv, "field 'rank_first_iv'");
    target.rank_first_iv = finder.castView(view, R.id.rank_first_iv, "field 'rank_first_iv'");
    // header_iv, desc_tv, tv_title and tv_time are also looked up by the other message group
    // holders; each binder reads whatever view has that id in the row it is given.
    view = finder.findRequiredView(source, R.id.header_iv, "field 'headerIv'");
    target.headerIv = finder.castView(view, R.id.header_iv, "field 'headerIv'");
    view = finder.findRequiredView(source, R.id.rank_desc_tv, "field 'rank_desc_tv'");
    target.rank_desc_tv = finder.castView(view, R.id.rank_desc_tv, "field 'rank_desc_tv'");
    view = finder.findRequiredView(source, R.id.rank_tv, "field 'rank_tv'");
    target.rank_tv = finder.castView(view, R.id.rank_tv, "field 'rank_tv'");
    view = finder.findRequiredView(source, R.id.step_desc_tv, "field 'step_desc_tv'");
    target.step_desc_tv = finder.castView(view, R.id.step_desc_tv, "field 'step_desc_tv'");
    view = finder.findRequiredView(source, R.id.step_tv, "field 'step_tv'");
    target.step_tv = finder.castView(view, R.id.step_tv, "field 'step_tv'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'vTime'");
    target.vTime = finder.castView(view, R.id.tv_time, "field 'vTime'");
    // A missing id fails binding here with the quoted field name; castView casts the view to the
    // field's type.
    view = finder.findRequiredView(source, R.id.desc_tv, "field 'desc_tv'");
    target.desc_tv = finder.castView(view, R.id.desc_tv, "field 'desc_tv'");
  }

  @Override
  public void unbind(T target) {
    target.rank_first_iv = null;
    target.headerIv = null;
    target.rank_desc_tv = null;
    target.rank_tv = null;
    target.step_desc_tv = null;
    target.step_tv = null;
    target.tvTitle = null;
    target.vTime = null;
    target.desc_tv = null;
  }
}
