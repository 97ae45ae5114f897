/*
 * Wires the BookScanCodeActivity layout to its fields. bind looks up each required view by
 * resource id in source through the ButterKnife finder. It casts each view to the field's type and
 * stores it on the target. For the eight clickable views it also attaches a click listener built
 * from this binder and the target. unbind clears the same fields so the target no longer holds the
 * views. bind must run after the target's layout is set, and unbind pairs with it when the target
 * is torn down.
 */
package com.brarilin.ui.book;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;

/**
 * The bound T lets one binder serve BookScanCodeActivity or any subclass, with every assignment
 * made on that target instance.
 */
public class BookScanCodeActivity$$ViewBinder<T extends BookScanCodeActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup passes a description naming the field, and the method for clickable views,
        // which the finder uses when it reports a missing view or a view that does not cast to the
        // field's type.
        target.tvTopviewTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_topview_title, "field 'tvTopviewTitle'"), R.id.tv_topview_title, "field 'tvTopviewTitle'");
        // For clickable views the found View is kept in a local so the same instance gets both the
        // field assignment and the listener; the local is reused for each later clickable view.
        View view = (View) finder.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'onClick'");
        target.tv_finish = (TextView) finder.castView(view, R.id.tv_finish, "field 'tv_finish'");
        // The listener comes after the field assignment; each clickable id gets its own listener
        // class, numbered in the order the views are bound here.
        view.setOnClickListener(new ScanCodeClickListener1(this, target));
        target.guideScancodeTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.guide_scancode_tv, "field 'guideScancodeTv'"), R.id.guide_scancode_tv, "field 'guideScancodeTv'");
        view = (View) finder.findRequiredView(source, R.id.img_startscan, "field 'imgStartscan' and method 'onClick'");
        target.imgStartscan = (ImageView) finder.castView(view, R.id.img_startscan, "field 'imgStartscan'");
        view.setOnClickListener(new ScanCodeClickListener2(this, target));
        // Non-clickable views are looked up, cast and stored in one expression, with no local
        // kept.
        target.edScancode = (EditText) finder.castView(finder.findRequiredView(source, R.id.ed_scancode, "field 'edScancode'"), R.id.ed_scancode, "field 'edScancode'");
        target.inputLl = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.input_ll, "field 'inputLl'"), R.id.input_ll, "field 'inputLl'");
        target.nameEt = (EditText) finder.castView(finder.findRequiredView(source, R.id.name_et, "field 'nameEt'"), R.id.name_et, "field 'nameEt'");
        target.wrongTxt = (TextView) finder.castView(finder.findRequiredView(source, R.id.wrong_txt, "field 'wrongTxt'"), R.id.wrong_txt, "field 'wrongTxt'");
        target.name2Et = (EditText) finder.castView(finder.findRequiredView(source, R.id.name2_et, "field 'name2Et'"), R.id.name2_et, "field 'name2Et'");
        target.idcardEt = (EditText) finder.castView(finder.findRequiredView(source, R.id.idcard_et, "field 'idcardEt'"), R.id.idcard_et, "field 'idcardEt'");
        target.wrong2Txt = (TextView) finder.castView(finder.findRequiredView(source, R.id.wrong2_txt, "field 'wrong2Txt'"), R.id.wrong2_txt, "field 'wrong2Txt'");
        target.selectLl = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.select_ll, "field 'selectLl'"), R.id.select_ll, "field 'selectLl'");
        target.idLl = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.id_ll, "field 'idLl'"), R.id.id_ll, "field 'idLl'");
        target.mobile_et = (EditText) finder.castView(finder.findRequiredView(source, R.id.mobile_et, "field 'mobile_et'"), R.id.mobile_et, "field 'mobile_et'");
        target.codeLl = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.code_ll, "field 'codeLl'"), R.id.code_ll, "field 'codeLl'");
        view = (View) finder.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
        target.tvCode = (TextView) finder.castView(view, R.id.tv_code, "field 'tvCode'");
        view.setOnClickListener(new ScanCodeClickListener3(this, target));
        target.id_type_tv = (TextView) finder.castView(finder.findRequiredView(source, R.id.id_type_tv, "field 'id_type_tv'"), R.id.id_type_tv, "field 'id_type_tv'");
        target.city_name_tv = (TextView) finder.castView(finder.findRequiredView(source, R.id.city_name_tv, "field 'city_name_tv'"), R.id.city_name_tv, "field 'city_name_tv'");
        view = (View) finder.findRequiredView(source, R.id.id_type_rl, "field 'id_type_rl' and method 'onClick'");
        target.id_type_rl = (RelativeLayout) finder.castView(view, R.id.id_type_rl, "field 'id_type_rl'");
        view.setOnClickListener(new ScanCodeClickListener4(this, target));
        view = (View) finder.findRequiredView(source, R.id.tv_idcard, "field 'tvIdcard' and method 'onClick'");
        target.tvIdcard = (TextView) finder.castView(view, R.id.tv_idcard, "field 'tvIdcard'");
        view.setOnClickListener(new ScanCodeClickListener5(this, target));
        view = (View) finder.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onClick'");
        target.nextTv = (TextView) finder.castView(view, R.id.next_tv, "field 'nextTv'");
        view.setOnClickListener(new ScanCodeClickListener6(this, target));
        view = (View) finder.findRequiredView(source, R.id.select_city_rl, "field 'select_city_rl' and method 'onClick'");
        target.select_city_rl = (RelativeLayout) finder.castView(view, R.id.select_city_rl, "field 'select_city_rl'");
        view.setOnClickListener(new ScanCodeClickListener7(this, target));
        // The description uses the field name IvSelectFamilyMember rather than the id
        // select_family_member_iv, so a lookup failure names the field.
        view = (View) finder.findRequiredView(source, R.id.select_family_member_iv, "field 'IvSelectFamilyMember' and method 'onClick'");
        target.IvSelectFamilyMember = (ImageView) finder.castView(view, R.id.select_family_member_iv, "field 'IvSelectFamilyMember'");
        view.setOnClickListener(new ScanCodeClickListener8(this, target));
    }

    @Override
    public void unbind(T target) {
        // Clears each of the 23 fields set in bind, in the same order, so the target keeps no
        // reference to the views after unbinding.
        target.tvTopviewTitle = null;
        target.tv_finish = null;
        target.guideScancodeTv = null;
        target.imgStartscan = null;
        target.edScancode = null;
        target.inputLl = null;
        target.nameEt = null;
        target.wrongTxt = null;
        target.name2Et = null;
        target.idcardEt = null;
        target.wrong2Txt = null;
        target.selectLl = null;
        target.idLl = null;
        target.mobile_et = null;
        target.codeLl = null;
        target.tvCode = null;
        target.id_type_tv = null;
        target.city_name_tv = null;
        target.id_type_rl = null;
        target.tvIdcard = null;
        target.nextTv = null;
        target.select_city_rl = null;
        target.IvSelectFamilyMember = null;
    }
}
