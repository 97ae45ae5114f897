/*
 * Lists family members with an avatar and a name, and tapping a row selects that member. getView
 * shows a default face, starts a head image load when the member has one, and attaches a
 * FamilyMemberClickListener that calls back through dispatchSelectMember. Selecting a member posts
 * a HealthRefreshEvent on the EventBus, finishes the host activity and then refreshes the list.
 */
package com.brarilin.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarilin.R;
import com.brarilin.entity.LoginEntity.MemberEntity;
import com.brarilin.middleware.image.ImageLoaderHelper;
import com.brarilin.middleware.widgets.RoundImageView;
import com.brarilin.ui.navifragment.HealthFragment;

import io.rong.eventbus.EventBus;

import java.util.List;

public class MyFamilyListAdapter extends BaseAdapter {

	private Activity activity;
	private List<MemberEntity> members;
	private MemberEntity currentMember;
	private static final String TAG = MyFamilyListAdapter.class.getSimpleName();

	// Lets the click listener reach the private selectMember
	static void dispatchSelectMember(MyFamilyListAdapter adapter, MemberEntity memberEntity) {
		adapter.selectMember(memberEntity);
	}

	@Override
	public Object getItem(int position) {
		return getMember(position);
	}

	public MyFamilyListAdapter(Activity activity,MemberEntity currentMember) {
		this.activity = activity;
		this.currentMember = currentMember;
	}

	public void setMembers(List<MemberEntity> members) {
		this.members = members;
	}

	@Override
	public int getCount() {
		// A null list and an empty list both give zero rows, so getMember is never reached before
		// setMembers.
		return members != null && members.size() > 0 ? members.size() : 0;
	}

	public MemberEntity getMember(int position) {
		return members.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final FamilyViewHolder holder;
		if (convertView==null) {
			holder = new FamilyViewHolder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_my_family, null);
			holder.avatar = (RoundImageView) convertView.findViewById(R.id.iv_header);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(holder);
		} else {
			holder = (FamilyViewHolder) convertView.getTag();
		}

		final MemberEntity memberEntity = getMember(position);
		holder.nameText.setText(memberEntity.getUserName());
		// The default face is set before the load, so a recycled row does not keep another
		// member's avatar while the new image loads or when the member has no image.
		holder.avatar.setImageResource(R.drawable.usercenter_setting_userface);
		if (!TextUtils.isEmpty(memberEntity.getHeadImg())) {
				ImageLoaderHelper.displayImageWithListener(memberEntity.getHeadImg(), holder.avatar, new FamilyAvatarLoadListener(this,holder));
		}
		// A new listener is made on each bind and captures this row's member, so a recycled row
		// selects the right member.
		convertView.setOnClickListener( new FamilyMemberClickListener(this,memberEntity));
		return convertView;
	}

	/**
	 * Subscribers get the member with showLoading true before the activity is closed, and
	 * notifyDataSetChanged runs after finish has been requested.
	 */
	private void selectMember(MemberEntity memberEntity) {
		HealthFragment.HealthRefreshEvent event = new HealthFragment.HealthRefreshEvent();
		event.member = memberEntity;
		event.showLoading = true;
		EventBus.getDefault().post(event);
		activity.finish();
		notifyDataSetChanged();
	}

	class FamilyViewHolder {
		RoundImageView avatar;
		TextView nameText;

		private FamilyViewHolder() {}
	}

}
