/*
 * Binds the views of a BookByIdNumActivity to its fields by resource ID, and sends taps on its
 * picker rows, submit button, exit button and family-member icon to the activity's single onClick.
 * bind does the lookups and listener setup after the layout is inflated, and unbind drops the
 * field references again; the activity drives both through ButterKnife.bind in onCreate and
 * ButterKnife.unbind in onDestroy.
 */
package com.brarilin.ui.book;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarilin.R;

/**
 * The type bound covers BookByIdNumActivity and its subclasses, so the fields it writes must stay
 * at least package-visible in the activity.
 */
public class BookByIdNumActivity$$ViewBinder<T extends BookByIdNumActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: ButterKnife's Finder throws, using the quoted description in its
   * message, if the ID is absent from the inflated layout, so removing any of these views from the
   * layout breaks bind at startup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument only labels the field in the error message; renaming the field does not
    // change the lookup, which goes by R.id alone.
    view = finder.findRequiredView(source, R.id.tv_topview_title, "field 'tvTopviewTitle'");
    target.tvTopviewTitle = finder.castView(view, R.id.tv_topview_title, "field 'tvTopviewTitle'");
    // When the exit button is found, the same view is given both the field and a click listener,
    // which is why the description names the method too.
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'onClick'");
    target.tv_finish = finder.castView(view, R.id.tv_finish, "field 'tv_finish'");
    // DebouncingOnClickListener ignores a second tap that comes in before the first has been
    // handled, so a quick double tap cannot start the same picker screen twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          // Every listener forwards to the same onClick, which tells the views apart by getId, so
          // a new clickable view also needs a case there.
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.name_et, "field 'nameEt'");
    target.nameEt = finder.castView(view, R.id.name_et, "field 'nameEt'");
    view = finder.findRequiredView(source, R.id.idcard_et, "field 'idcardEt'");
    target.idcardEt = finder.castView(view, R.id.idcard_et, "field 'idcardEt'");
    view = finder.findRequiredView(source, R.id.mobile_et, "field 'mobileEt'");
    target.mobileEt = finder.castView(view, R.id.mobile_et, "field 'mobileEt'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    // Only llCity gets the click handler here; initViews clears it for order type "3".
    view = finder.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onClick'");
    target.llCity = finder.castView(view, R.id.ll_city, "field 'llCity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    // The birthday row's text view is only bound as a field; only the row layout beneath it
    // receives taps.
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
    target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
    view = finder.findRequiredView(source, R.id.ll_birthday, "field 'llBirthday' and method 'onClick'");
    target.llBirthday = finder.castView(view, R.id.ll_birthday, "field 'llBirthday'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onClick'");
    target.llSex = finder.castView(view, R.id.ll_sex, "field 'llSex'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_ismarry, "field 'tvIsmarry'");
    target.tvIsmarry = finder.castView(view, R.id.tv_ismarry, "field 'tvIsmarry'");
    view = finder.findRequiredView(source, R.id.ll_ismarry, "field 'llIsmarry' and method 'onClick'");
    target.llIsmarry = finder.castView(view, R.id.ll_ismarry, "field 'llIsmarry'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_race, "field 'tvRace'");
    target.tvRace = finder.castView(view, R.id.tv_race, "field 'tvRace'");
    view = finder.findRequiredView(source, R.id.ll_race, "field 'llRace' and method 'onClick'");
    target.llRace = finder.castView(view, R.id.ll_race, "field 'llRace'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    // Debouncing matters most here, since each accepted tap on submit can start a network request.
    view = finder.findRequiredView(source, R.id.sumbit_tv, "field 'sumbitTv' and method 'onClick'");
    target.sumbitTv = finder.castView(view, R.id.sumbit_tv, "field 'sumbitTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_idType, "field 'tvIdType'");
    target.tvIdType = finder.castView(view, R.id.tv_idType, "field 'tvIdType'");
    view = finder.findRequiredView(source, R.id.ll_idType, "field 'llIdType' and method 'onClick'");
    target.llIdType = finder.castView(view, R.id.ll_idType, "field 'llIdType'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    // The field name starts with a capital letter as declared in the activity; the binder must use
    // the exact name to assign it.
    view = finder.findRequiredView(source, R.id.select_family_member_iv, "field 'IvSelectFamilyMember' and method 'onClick'");
    target.IvSelectFamilyMember = finder.castView(view, R.id.select_family_member_iv, "field 'IvSelectFamilyMember'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay on the views, which go
   * away with the activity.
   */
  @Override public void unbind(T target) {
    target.tvTopviewTitle = null;
    target.tv_finish = null;
    target.nameEt = null;
    target.idcardEt = null;
    target.mobileEt = null;
    target.tvCity = null;
    target.llCity = null;
    target.tvBirthday = null;
    target.llBirthday = null;
    target.tvSex = null;
    target.llSex = null;
    target.tvIsmarry = null;
    target.llIsmarry = null;
    target.tvRace = null;
    target.llRace = null;
    target.sumbitTv = null;
    target.tvIdType = null;
    target.llIdType = null;
    target.IvSelectFamilyMember = null;
  }
}
