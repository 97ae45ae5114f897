/*
 * Lists the user-centre message entries. Items that are Strings become a doctor-message entry row,
 * and all others are treated as MessageItemEntity rows. The doctor row takes its time from
 * MessageManager under JJKActivity.doctorMessageKey and its unread count from
 * JJKActivity.unreadDoctorCount; both are static state read at bind time. Other rows take title,
 * icon, unread count and time from their entity. Every row gets a new click listener on each
 * getView.
 */
package com.brarilin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilin.JJKActivity;
import com.brarilin.R;
import com.brarilin.entity.MessageItemEntity;
import com.brarilin.middleware.utils.DateUtils;
import com.brarilin.middleware.utils.MessageManager;

import java.util.HashMap;
import java.util.List;

public class UserCenterMessageAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<Object> items;
	Context context;
	private HashMap<String, Integer> unreadCounts;

	public UserCenterMessageAdapter(Context context, List<Object> items) {
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
		// Takes the manager's map reference once, at construction.
		unreadCounts = MessageManager.getInstance().unreadCountByType;
	}

	/**
	 * Must match the two values getItemViewType returns, 0 and 1, so the list recycles views only
	 * within one type.
	 */
	@Override public int getViewTypeCount() {
		return 2;
	}

	// String 条目对应医生消息入口，其余为普通消息条目
	@Override public int getItemViewType(int position) {
		return items.get(position) instanceof String ? 0 : 1;
	}

	@Override public int getCount() {
		return items.size();
	}

	@Override public Object getItem(int position) {
		return items.get(position);
	}

	@Override public long getItemId(int position) {
		return position;
	}

	@Override public View getView(int position, View convertView, ViewGroup parent) {
		Object obj = items.get(position);
		int type = getItemViewType(position);
		if (type == 0) {
			// The doctor row is inflated anew on every call; convertView is not reused for this
			// type.
			convertView = inflater.inflate(R.layout.item_user_center_message_doctor, parent, false);
			TextView tv_content = (TextView) convertView.findViewById(R.id.tv_content);
			TextView tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			TextView tv_num = (TextView) convertView.findViewById(R.id.tv_num);
			long update_time = MessageManager.getMessageTime(JJKActivity.doctorMessageKey);
			// A stored time of 0 means none is recorded, so the time label is hidden.
			if (update_time == 0L) {
				tv_time.setVisibility(View.GONE);
			} else {
				tv_time.setVisibility(View.VISIBLE);
				tv_time.setText(formatTime(update_time));
			}
			if (JJKActivity.unreadDoctorCount > 0) {
				tv_num.setVisibility(View.VISIBLE);
				tv_num.setText("" + JJKActivity.unreadDoctorCount);
			} else {
				tv_num.setVisibility(View.GONE);
				tv_num.setText("");
			}
			convertView.setOnClickListener(new UserCenterConsultClickListener(this));
		} else if (type == 1) {
			// Any non-String item is cast here, so it must be a MessageItemEntity.
			MessageItemEntity item = (MessageItemEntity) items.get(position);
			ViewHolder viewHolder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_user_center_message, parent, false);
				viewHolder = new ViewHolder(convertView);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			viewHolder.bind(item);

			convertView.setOnClickListener(new UserCenterMessageItemClickListener(this, item));
		}

		return convertView;
	}

	private String formatTime(long timeMillis) {
		String time = timeMillis + "";
		// isSameDay takes the millis as a string. A message from today shows only its time; an
		// older one shows its ISO date.
		if (DateUtils.isSameDay(time)) {
			return DateUtils.formatTime(timeMillis);
		} else {
			return DateUtils.formatIsoDate(timeMillis);
		}
	}

	class ViewHolder {

		@Bind(R.id.iv_icon) ImageView ivIcon;
		@Bind(R.id.rl_root) RelativeLayout rlRoot;
		@Bind(R.id.tv_content) TextView tvContent;
		@Bind(R.id.tv_title) TextView tvTitle;
		@Bind(R.id.tv_num) TextView tvUnread;
		@Bind(R.id.tv_time) TextView vTime;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

		public void bind(MessageItemEntity item) {
			tvTitle.setText(item.getTitle());

			tvContent.setVisibility(View.GONE);

			ivIcon.setImageResource(item.getMessageIcon());

			// A count of 0 or less hides the badge; otherwise it shows the number, e.g. 3.
			if (item.getUnReadMessageNum() > 0) {
				tvUnread.setText("" + item.getUnReadMessageNum());
				tvUnread.setVisibility(View.VISIBLE);
			} else {
				tvUnread.setVisibility(View.GONE);
			}

			// Times of 0 or less mean no time and hide the label.
			if (item.getTime() > 0) {
				vTime.setVisibility(View.VISIBLE);
				vTime.setText(formatTime(item.getTime()));
			} else {
				vTime.setVisibility(View.GONE);
			}
		}
	}
}
