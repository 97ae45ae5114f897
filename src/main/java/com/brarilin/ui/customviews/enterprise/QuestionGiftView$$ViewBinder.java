/*
 * Binds two matching groups of views in QuestionGiftView, one for the question and one for the
 * gift, each with an image, a description, a red view and a clickable container. Both containers
 * are kept in fields and also get a click listener, each of a different listener class. unbind
 * clears all eight fields but leaves the listeners in place.
 */
package com.brarilin.ui.customviews.enterprise;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class QuestionGiftView$$ViewBinder<T extends QuestionGiftView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.enterprise_event_question_iv, "field 'enterpriseEventQuestionIv'");
    target.enterpriseEventQuestionIv = finder.castView(view, R.id.enterprise_event_question_iv, "field 'enterpriseEventQuestionIv'");
    view = finder.findRequiredView(source, R.id.question_desc, "field 'questionDesc'");
    target.questionDesc = finder.castView(view, R.id.question_desc, "field 'questionDesc'");
    view = finder.findRequiredView(source, R.id.enterprise_event_question_red_view, "field 'enterpriseEventQuestionRedView'");
    target.enterpriseEventQuestionRedView = finder.castView(view, R.id.enterprise_event_question_red_view, "field 'enterpriseEventQuestionRedView'");
    // One lookup serves both the field and the listener, so its description names both, while the
    // cast message names only the field.
    view = finder.findRequiredView(source, R.id.enterprise_event_question_ll, "field 'enterpriseEventQuestionLl' and method 'onClick'");
    target.enterpriseEventQuestionLl = finder.castView(view, R.id.enterprise_event_question_ll, "field 'enterpriseEventQuestionLl'");
    // The listener must be set before the next lookup reuses view; moving this line later would
    // put it on the gift image.
    view.setOnClickListener(new QuestionGiftClickListener(this, target));
    view = finder.findRequiredView(source, R.id.enterprise_event_gift_iv, "field 'enterpriseEventGiftIv'");
    target.enterpriseEventGiftIv = finder.castView(view, R.id.enterprise_event_gift_iv, "field 'enterpriseEventGiftIv'");
    view = finder.findRequiredView(source, R.id.gift_desc, "field 'giftDesc'");
    target.giftDesc = finder.castView(view, R.id.gift_desc, "field 'giftDesc'");
    view = finder.findRequiredView(source, R.id.enterprise_event_gift_red_view, "field 'enterpriseEventGiftRedView'");
    target.enterpriseEventGiftRedView = finder.castView(view, R.id.enterprise_event_gift_red_view, "field 'enterpriseEventGiftRedView'");
    view = finder.findRequiredView(source, R.id.enterprise_event_gift_ll, "field 'enterpriseEventGiftLl' and method 'onClick'");
    target.enterpriseEventGiftLl = finder.castView(view, R.id.enterprise_event_gift_ll, "field 'enterpriseEventGiftLl'");
    // The second listener class goes on the gift container.
    view.setOnClickListener(new QuestionGiftSecondClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.enterpriseEventQuestionIv = null;
    target.questionDesc = null;
    target.enterpriseEventQuestionRedView = null;
    target.enterpriseEventQuestionLl = null;
    target.enterpriseEventGiftIv = null;
    target.giftDesc = null;
    target.enterpriseEventGiftRedView = null;
    target.enterpriseEventGiftLl = null;
  }
}
