/*
 * Shows a family member's avatar and name, plus a family count, in the home health header.
 * initView takes the owner member from the UserEntity singleton, and updateFamily can later swap
 * in another owner and set the count. Both paths end in refreshMember, which redraws from the
 * stored member. Tapping the family row opens the family list for that member.
 */
package com.brarilin.ui.customviews.health;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.entity.BannerEntity;
import com.brarilin.entity.LoginEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.image.ImageLoaderHelper;
import com.brarilin.middleware.utils.analytics.AnalyticsUtils;
import com.brarilin.ui.health.HealthMyFamilyListActivity;

import java.util.List;

/**
 * 首页-健康管理 master
 */
public class HealthHeaderView extends FrameLayout {


    @Bind(R.id.iv_photo)
    ImageView ivPhoto;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_family)
    TextView tvFamily;

    private LoginEntity.MemberEntity member;

    private Context context;

    public HealthHeaderView(Context context) {
        this(context, null);
    }

    public HealthHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }


    public HealthHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private BannerEntity banner = null;

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.health_header, this);
        ButterKnife.bind(this);

        // The member must be set here, before refreshMember, which dereferences it.
        member = UserEntity.getInstance().getLoginEntity().getOwnerOrLocalOwnerMenber();
        // Shows the label without a count until updateFamily supplies a list.
        tvFamily.setText("我的家庭: ");
        refreshMember();
    }

    /**
     * A null argument leaves the current count or member untouched; a list of 4 members sets the
     * label to "我的家庭: 4", while a null owner keeps the stored member.
     */
    public void updateFamily(LoginEntity.MemberEntity mOwner, List<LoginEntity.MemberEntity> members) {

        if (members != null) {
            tvFamily.setText("我的家庭: " + members.size());
        }
        if (mOwner != null) {
            this.member = mOwner;
        }

        refreshMember();
    }

    /**
     * Falls back to a default avatar drawable when there is no head image URL, and to the phone
     * number when the user name is empty.
     */
    public void refreshMember() {
        // master
        if (!TextUtils.isEmpty(member.getHeadImg())) {
            ImageLoaderHelper.displayImage(member.getHeadImg(), ivPhoto);
        } else {
            ivPhoto.setImageResource(R.drawable.usercenter_setting_userface);
        }
        if (!TextUtils.isEmpty(member.getUserName())) {
            tvName.setText(member.getUserName());
        } else {
            tvName.setText(member.getPhoneNumber());
        }
    }

    @OnClick(R.id.my_family_rl)
    public void onMyFamily(View view) {
        AnalyticsUtils.trackHealthHome("family");
        // The intent carries the currently stored member, so the result depends on any earlier
        // updateFamily call.
        Intent intent = HealthMyFamilyListActivity.createIntent(context, member);
        context.startActivity(intent);
    }
}
