/*
 * Lists push messages in three row layouts: a default title, content and time row, a like row with
 * the sender's avatar, and a step-ranking row. getItemViewType picks the layout from the message's
 * pushType and url. getView inflates or reuses the matching layout, with its holder kept in the
 * view's tag. Each holder's bind reads the message's JSON description through parseDesc and falls
 * back to the message's own fields when it does not parse. Every row's click goes to a
 * UserCenterMessageGroupClickListener holding that row's message.
 */
package com.brarilin.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.google.gson.Gson;
import com.brarilin.R;
import com.brarilin.entity.MessageEntity;
import com.brarilin.entity.MessageEntity.DescEntity;
import com.brarilin.middleware.image.ImageLoaderHelper;
import com.brarilin.middleware.utils.DateUtils;
import com.brarilin.middleware.utils.Logger;
import com.brarilin.middleware.widgets.RoundImageView;

import java.util.List;

public class UserCenterMessageGroupAdapter extends BaseAdapter {
	Context context;
	private LayoutInflater inflater;
	private List<MessageEntity> messages;
	/**
	 * View type ids must stay within 0 to getViewTypeCount() minus 1, so adding a type means
	 * raising that count.
	 */
	private final int TYPE_DEFAULT = 0;
	private final int TYPE_FAVOUR = 1;
	private final int TYPE_RANK=2;

	public UserCenterMessageGroupAdapter(Context context, List<MessageEntity> messages) {
		this.context = context;
		this.messages = messages;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Only swaps the list reference; the adapter does not notify itself.
	 */
	public void setMessages(List<MessageEntity> messages) {
		this.messages = messages;
	}

	@Override public int getCount() {
		return messages.size();
	}

	@Override public Object getItem(int position) {
		return messages.get(position);
	}

	@Override public long getItemId(int position) {
		return position;
	}

	@Override public int getViewTypeCount() {
		return 3;
	}

	@Override public int getItemViewType(int position) {
		MessageEntity message = messages.get(position);

		if (message.getPushType().equalsIgnoreCase("6") && !TextUtils.isEmpty(message.getUrl())) {
			//点赞
			if (message.getUrl().contains("jjk://activityHeart")) {
				return TYPE_FAVOUR;
			}
			//排行
			if(message.getUrl().contains("jjk://activitySteps")){
				return TYPE_RANK;
			}
			return TYPE_DEFAULT;
		} else {
			return TYPE_DEFAULT;
		}
	}

	@Override public View getView(int position, View convertView, ViewGroup parent) {
		// Exactly one of the three holders is set below, the one matching viewType.
		ViewHolder viewHolder = null;
		ViewHolder1 viewHolder1 = null;
		ViewHolder2 viewHolder2 = null;
		int viewType = getItemViewType(position);

		if (convertView == null) {
			switch (viewType) {
				case TYPE_DEFAULT:
					convertView = inflater.inflate(R.layout.item_user_center_message_group, parent, false);
					viewHolder = new ViewHolder(convertView);
					convertView.setTag(viewHolder);
					break;
				case TYPE_FAVOUR:
					convertView = inflater.inflate(R.layout.item_user_center_message_group_favout, parent, false);
					viewHolder1 = new ViewHolder1(convertView);
					convertView.setTag(viewHolder1);
					break;
				case TYPE_RANK:
					convertView = inflater.inflate(R.layout.item_user_center_message_group_rank, parent, false);
					viewHolder2 = new ViewHolder2(convertView);
					convertView.setTag(viewHolder2);
					break;
			}
		} else {
			// The cast holds because getViewTypeCount lets the list hand back only a view of the
			// same type as this position.
			switch (viewType) {
				case TYPE_DEFAULT:
					viewHolder = (ViewHolder) convertView.getTag();
					break;
				case TYPE_FAVOUR:
					viewHolder1 = (ViewHolder1) convertView.getTag();
					break;
				case TYPE_RANK:
					viewHolder2 = (ViewHolder2) convertView.getTag();
					break;
			}
		}

		MessageEntity message = messages.get(position);

		switch (viewType) {
			case TYPE_DEFAULT:
				viewHolder.bind(message);
				break;
			case TYPE_FAVOUR:
				viewHolder1.bind(message);
				break;
			case TYPE_RANK:
				viewHolder2.bind(message);
				break;
		}

		// A new listener per call keeps a recycled row tied to its current message.
		convertView.setOnClickListener(new UserCenterMessageGroupClickListener(this, message));

		return convertView;
	}

	private String formatTime(long timeMillis) {
		// formatDateTimeString takes the time as text, so the millis are converted by string
		// concatenation.
		return DateUtils.formatDateTimeString(timeMillis + "");
	}

	/**
	 * 解析desc
	 */
	DescEntity parseDesc(MessageEntity message) {
		// Returns null when the description does not parse, after logging the exception message,
		// and with Gson also when the description is null. The holders use null to fall back to
		// the message's own fields.
		DescEntity thumbDesEntity = null;
		try {
			String desc = message.getDescription();
			Gson gson = new Gson();
			thumbDesEntity = gson.fromJson(desc, DescEntity.class);
		} catch (Exception e) {
			Logger.debug("UserCenterMessageGroupAdapter", e.getMessage());
		}
		return thumbDesEntity;
	}

	class ViewHolder {

		@Bind(R.id.tv_content) TextView tvContent;
		@Bind(R.id.tv_title) TextView tvTitle;
		@Bind(R.id.tv_time) TextView vTime;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

		public void bind(MessageEntity message) {
			String title = message.getTitle();
			String content = message.getContent();
			// When the description parses, its title and content replace the message's, even if
			// they are null.
			DescEntity desEntity = parseDesc(message);
			if (desEntity != null) {
				title = desEntity.title;
				content = desEntity.content;
			}

			tvTitle.setText(title);

			// Empty or null content hides the content line.
			if (!TextUtils.isEmpty(content)) {
				tvContent.setText(content);
				tvContent.setVisibility(View.VISIBLE);
			} else {
				tvContent.setVisibility(View.GONE);
			}

			vTime.setText(formatTime(message.getTime()));
		}
	}

	class ViewHolder1 {
		final UserCenterMessageGroupAdapter adapter = UserCenterMessageGroupAdapter.this;
		@Bind(R.id.header_iv) RoundImageView headerIv;
		@Bind(R.id.desc_tv) TextView descTv;
		@Bind(R.id.tv_time) TextView vTime;
		@Bind(R.id.like_rl) RelativeLayout likeRl;

		public ViewHolder1(View view) {
			ButterKnife.bind(this, view);
		}

		/**
		 * When the description does not parse, the default face and the message's own content are
		 * shown.
		 */
		public void bind(MessageEntity message) {
			DescEntity desEntity = parseDesc(message);
			// The default face is set before the asynchronous load so a recycled row does not show
			// the previous sender's image while the new one loads.
			headerIv.setImageResource(R.drawable.usercenter_setting_userface);
			if (desEntity != null) {
				DisplayImageOptions options = ImageLoaderHelper.buildOptions(true, R.drawable.usercenter_setting_userface);
				ImageLoader.getInstance().displayImage(desEntity.userLogo, headerIv, options);
				descTv.setText(desEntity.content);
			} else {
				descTv.setText(message.getContent());
			}
			vTime.setText(formatTime(message.getTime()));
			// The like area's listener gets this holder, whose adapter field gives it a path back
			// to the adapter.
			likeRl.setOnClickListener(new UserCenterHealthClickListener(this));
		}
	}


	class ViewHolder2{
		@Bind(R.id.rank_first_iv) ImageView rank_first_iv;
		@Bind(R.id.header_iv) RoundImageView headerIv;
		@Bind(R.id.rank_desc_tv)TextView rank_desc_tv;
		@Bind(R.id.rank_tv) TextView rank_tv;
		@Bind(R.id.step_desc_tv)TextView step_desc_tv;
		@Bind(R.id.step_tv)TextView step_tv;
		@Bind(R.id.tv_title)TextView tvTitle;
		@Bind(R.id.tv_time)TextView vTime;
		@Bind(R.id.desc_tv)TextView desc_tv;

		public ViewHolder2(View view) {
			ButterKnife.bind(this, view);
		}

		public void bind(MessageEntity message) {
			DescEntity desEntity = parseDesc(message);
			if (desEntity == null) {
				rank_first_iv.setVisibility(View.INVISIBLE);
				headerIv.setVisibility(View.VISIBLE);
				headerIv.setImageResource(R.drawable.usercenter_setting_userface);
				// Rank and step counts are cleared so a recycled row does not keep numbers from an
				// earlier message.
				rank_tv.setText(null);
				step_tv.setText(null);
				tvTitle.setText(message.getTitle());
				vTime.setText(formatTime(message.getTime()));
				desc_tv.setText(message.getContent());
				return;
			}
			// stepType 1 shows the sender's avatar; any other value hides it and shows the
			// first-place icon instead.
			if(desEntity.stepType.equalsIgnoreCase("1")){
				rank_first_iv.setVisibility(View.INVISIBLE);
				headerIv.setVisibility(View.VISIBLE);
				headerIv.setImageResource(R.drawable.usercenter_setting_userface);
				DisplayImageOptions options = ImageLoaderHelper.buildOptions(true, R.drawable.usercenter_setting_userface);
				ImageLoader.getInstance().displayImage(desEntity.userLogo, headerIv, options);
			}else {
				rank_first_iv.setVisibility(View.VISIBLE);
				headerIv.setVisibility(View.INVISIBLE);
			}

			// Rank, steps, title and description all come from the parsed description here; only
			// the time is taken from the message.
			rank_tv.setText(desEntity.rank);
			step_tv.setText(desEntity.stepNumber);
			tvTitle.setText(desEntity.title);
			vTime.setText(formatTime(message.getTime()));
			desc_tv.setText(desEntity.content);
		}
	}
}
