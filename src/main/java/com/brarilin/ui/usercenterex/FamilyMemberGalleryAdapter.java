/*
 * Supplies the cover-flow gallery with one view per family member. Each view shows the member's
 * head image and name, except an entry flagged by isFamilyAddHolder(), which shows the add
 * drawable and an empty name. The image gets a FamilyMemberClickListener built with this adapter
 * and the member. Every returned view is tagged with its position and sized to 252 by 175 dp.
 */
package com.brarilin.ui.usercenterex;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarilin.R;
import com.brarilin.entity.LoginEntity;
import com.brarilin.middleware.image.ImageLoaderHelper;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.widgets.RoundImageView;
import com.brarilin.middleware.widgets.fancycoverflow.FancyCoverFlow;
import com.brarilin.middleware.widgets.fancycoverflow.FancyCoverFlowAdapter;

import java.util.List;

public class FamilyMemberGalleryAdapter extends FancyCoverFlowAdapter {

    //============= variable definition start here

    // context of owner activity
    Context context;

    // family members
    private List<LoginEntity.MemberEntity> members;

    //============= variable definition end here

    public FamilyMemberGalleryAdapter(Context context, List<LoginEntity.MemberEntity> members) {
        this.context = context;
        this.members = members;
    }

    // Create view for the item
    @Override
    public View getCoverFlowItem(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with a null parent; the cover-flow layout params are set further down
            // instead.
            convertView = View.inflate(context, R.layout.ucenter_family_item, null);

            LoginEntity.MemberEntity member = members.get(position);
            RoundImageView imageView = (RoundImageView) convertView.findViewById(R.id.iv_familay_userimg);

            if (member.isFamilyAddHolder()) {
                imageView.setImageResource(R.drawable.add_img);
                TextView tv = (TextView) convertView.findViewById(R.id.tv_name);
                tv.setText("");
            } else {
                ImageLoaderHelper.displayImage(member.getHeadImg(), imageView);
                TextView tv = (TextView) convertView.findViewById(R.id.tv_name);
                tv.setText(member.getUserName());
            }

            imageView.setOnClickListener(new FamilyMemberClickListener(FamilyMemberGalleryAdapter.this, member));
        }

        // The tag is set on every call, recycled views included; position 3, for example, gets the
        // tag "3gallery".
        convertView.setTag(position + "gallery");

        // Both sizes are converted from dp to pixels, so the item keeps the same physical size on
        // any screen density.
        convertView.setLayoutParams(
                new FancyCoverFlow.LayoutParams(AppUtils.dpToPx(252.0F), AppUtils.dpToPx(175.0F)));

        return convertView;
    }

    @Override
    public int getCount() {
        return members.size();
    }

    @Override
    public Object getItem(int i) {
        return members.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are stable only while the list order stays the
        // same.
        return i;
    }
}
