/*
 * Copies the views of a family member screen into the fragment's fields and clears them again. The
 * bind method looks up nine views in the given source by resource id, casts each one to its field
 * type and stores it on the target. The delete button's view is looked up once and used twice: it
 * is stored as a field and it gets a click listener. The unbind method sets every field that bind
 * filled back to null.
 */
package com.brarilin.ui.usercenterex;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.middleware.widgets.flowlayout.TagFlowLayout;

public class UCenterFamilyMemberInfoFg$$ViewBinder<T extends UCenterFamilyMemberInfoFg> implements ButterKnife.ViewBinder<T> {

    /**
     * The string passed with each lookup names the field, and ButterKnife puts that name in its
     * error when a required id is absent from the source, so the layout must contain all nine ids.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.llAge = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_age, "field 'llAge'"), R.id.ll_age, "field 'llAge'");

        target.llSex = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_sex, "field 'llSex'"), R.id.ll_sex, "field 'llSex'");

        target.llNation = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_nation, "field 'llNation'"), R.id.ll_nation, "field 'llNation'");

        target.llIdType = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_idtype, "field 'llIdType'"), R.id.ll_idtype, "field 'llIdType'");


        target.llPhoneNumber = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_phonenumber, "field 'llPhoneNumber'"), R.id.ll_phonenumber, "field 'llPhoneNumber'");


        target.idFlowlayoutSelected = (TagFlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.id_flowlayout_selected, "field 'idFlowlayoutSelected'"), R.id.id_flowlayout_selected, "field 'idFlowlayoutSelected'");

        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        // The view is found once here because it serves both as the tvDelete field and as the
        // target of the click listener set below.
        View view = (View) finder.findRequiredView(source, R.id.btn_delete, "field 'tvDelete' and method 'onDelete'");
        target.tvDelete = (TextView) finder.castView(view, R.id.btn_delete, "field 'tvDelete'");
        // The listener is built from this binder and the target.
        view.setOnClickListener(new FamilyMemberDeleteClickListener(this,target));
        target.ivHeader = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.header_img, "field 'ivHeader'"), R.id.header_img, "field 'ivHeader'");
    }

    /**
     * Clears exactly the nine fields that bind filled, so the target stops holding views once its
     * layout is gone.
     */
    @Override
    public void unbind(T target) {
        target.llAge = null;
        target.llSex = null;
        target.llNation = null;
        target.llIdType = null;
        target.llPhoneNumber = null;
        target.idFlowlayoutSelected = null;
        target.tvName = null;
        target.tvDelete = null;
        target.ivHeader = null;
    }
}
