/*
 * Connects a PhotoActivity to the views in its layout. bind finds each view by id in source
 * through the finder. Where the field has a narrower type, it casts the view. It stores the result
 * in the matching field of target and attaches click listeners to the type label, the add button,
 * the finish button and the back icon. The text passed with each lookup names the field or method
 * that needs the view, and it is used in the error when a required view is absent. unbind clears
 * the same fields so the activity no longer holds the views.
 */
package com.brarilin.ui.photo;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class PhotoActivity$$ViewBinder<T extends com.brarilin.ui.photo.PhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.photo_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.photo_listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_photo_type, "field 'mPhotoTypeView' and method 'onChoicePhotoType'");
    target.mPhotoTypeView = finder.castView(view, R.id.tv_photo_type, "field 'mPhotoTypeView'");
    // The same view is stored in mPhotoTypeView and also given a listener built from this binder
    // and target.
    view.setOnClickListener(new PhotoChoiceTypeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_add_photo, "field 'mAddPhotoView' and method 'onAddPhotoClick'");
    // mAddPhotoView is a plain View, so no cast is needed; tv_finish below is handled the same
    // way.
    target.mAddPhotoView = view;
    view.setOnClickListener(new PhotoAddClickListener(this, target));
    view = finder.findRequiredView(source, R.id.et_title, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.et_title, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'mContentView'");
    target.mContentView = finder.castView(view, R.id.et_content, "field 'mContentView'");
    view = finder.findRequiredView(source, R.id.rl_sample, "field 'mRlSample'");
    target.mRlSample = finder.castView(view, R.id.rl_sample, "field 'mRlSample'");
    view = finder.findRequiredView(source, R.id.iv_sample_a, "field 'mIvSampleA'");
    target.mIvSampleA = finder.castView(view, R.id.iv_sample_a, "field 'mIvSampleA'");
    view = finder.findRequiredView(source, R.id.iv_sample_b, "field 'mIvSampleB'");
    target.mIvSampleB = finder.castView(view, R.id.iv_sample_b, "field 'mIvSampleB'");
    view = finder.findRequiredView(source, R.id.tv_topview_title, "field 'tv_topview_title'");
    target.tv_topview_title = finder.castView(view, R.id.tv_topview_title, "field 'tv_topview_title'");
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'onCompleteClick'");
    target.tv_finish = view;
    view.setOnClickListener(new PhotoCompleteClickListener(this, target));
    // The back icon only gets a listener; no field receives it, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    view.setOnClickListener(new PhotoBackClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
    target.mPhotoTypeView = null;
    target.mAddPhotoView = null;
    target.mTitleView = null;
    target.mContentView = null;
    target.mRlSample = null;
    target.mIvSampleA = null;
    target.mIvSampleB = null;
    target.tv_topview_title = null;
    target.tv_finish = null;
  }
}
