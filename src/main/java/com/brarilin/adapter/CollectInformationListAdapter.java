/*
 * Lists collected information items, each with a title, subtitle, author and icon. Rows are reused
 * through a ButterKnife-bound ViewHolder kept in the view's tag. An icon whose URL starts with
 * http is loaded by ImageLoaderHelper over a default placeholder; any other icon shows only the
 * placeholder.
 */
package com.brarilin.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.entity.InformationListItem;
import com.brarilin.middleware.image.ImageLoaderHelper;

import java.util.ArrayList;

/**
 * 收藏的资讯列表适配器
 */
public class CollectInformationListAdapter extends BaseAdapter
{
	private Activity activity;
	private ArrayList<InformationListItem> items;
	private LayoutInflater inflater;

	/**
	 * @param items 内容
	 */
	public CollectInformationListAdapter(Activity activity, ArrayList<InformationListItem> items)
	{
		this.activity = activity;
		this.items = items;
		inflater = LayoutInflater.from(this.activity);
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder viewHolder;

		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.information_collect_item, parent, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder); // 设置 viewHolder 对象为 tag
		}
		else
		{
			viewHolder = (ViewHolder) convertView.getTag(); // 重新获取 viewHolder 对象
		}

		InformationListItem item = items.get(position);

		if (item != null)
		{
			try
			{
				// A null subtitle makes length() throw NullPointerException; the catch turns that
				// into blank text, the same result as an empty subtitle.
				if (!"".equalsIgnoreCase(item.getSubTitle()) && item.getSubTitle().length() > 0)
				{
					viewHolder.subtitle.setText(item.getSubTitle());
				}
				else
				{
					viewHolder.subtitle.setText("");
				}
			}
			catch (Exception e)
			{
				viewHolder.subtitle.setText("");
				e.printStackTrace();
			}
		}
		viewHolder.title.setText(item.getTitle());
		// The holder keeps the bound item, so the item of the row currently shown can be reached
		// from the view's tag.
		viewHolder.item = item;

		// The prefix check also accepts https URLs, since they start with http.
		if (!TextUtils.isEmpty(item.getIcon()) && item.getIcon().startsWith("http"))
		{
			// The placeholder is set before loading starts, so a recycled row does not keep the
			// previous row's image while the new one loads.
			viewHolder.icon.setImageResource(R.drawable.info_default_image);
			viewHolder.icon.setVisibility(View.VISIBLE);
			ImageLoaderHelper.displayImage(item.getIcon(), viewHolder.icon);
		}
		else
		{
			viewHolder.icon.setImageResource(R.drawable.info_default_image);
		}

		// The author is shown in the source field.
		viewHolder.source.setText(item.getAuthor());
		return convertView;
	}

	static class ViewHolder // 自定义控件集合
	{
		@Bind(R.id.title)
		TextView title;
		@Bind(R.id.subtitle)
		TextView subtitle;
		@Bind(R.id.source)
		TextView source;
		@Bind(R.id.icon)
		ImageView icon;

		InformationListItem item;

		ViewHolder(View view)
		{
			ButterKnife.bind(this, view);
		}
	}
}
