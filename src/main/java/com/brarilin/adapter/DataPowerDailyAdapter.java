/*
 * Adapts a list of DataPowerEntity items to rows showing the title, the formatted creation time
 * and the summary. Views are reused through a ViewHolder stored as the view tag. Each bind sets a
 * new DataPowerDailyClickListener carrying this adapter and the item, so a recycled row always
 * reports the item it currently shows.
 */
package com.brarilin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.entity.DataPowerEntity;
import com.brarilin.middleware.utils.DateUtils;

import java.util.List;

/**
 * 个人动力日志最新资讯适配器
 *
 */
public class DataPowerDailyAdapter extends BaseAdapter
{
  Context context;
  private List<DataPowerEntity> items;
  private LayoutInflater inflater;

  /**
   * The list reference is stored as given, so later changes to that list show up once the adapter
   * is notified; a null list makes getCount throw.
   */
  public DataPowerDailyAdapter(Context context, List<DataPowerEntity> items)
  {
    this.context = context;
    this.items = items;
    this.inflater = LayoutInflater.from(context);
  }

  @Override
  public int getCount()
  {
    return items.size();
  }

  @Override
  public Object getItem(int i)
  {
    return items.get(i);
  }

  @Override
  public long getItemId(int i)
  {
    return i;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    ViewHolder holder;
    if (convertView == null)
    {
      // Inflating with the parent but without attaching gives the row the parent's layout
      // parameters while still returning a detached view, as an adapter must.
      convertView = inflater.inflate(R.layout.item_dp_daily,parent,false);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    }
    else
    {
      holder = (ViewHolder) convertView.getTag();
    }

    DataPowerEntity item = items.get(position);
    holder.bind(item);
    // The listener is replaced on every call, so it never refers to an item from an earlier
    // position.
    convertView.setOnClickListener(new DataPowerDailyClickListener(this, item));
    return convertView;
  }

  /**
   * 缓存 View的类
   */
  class ViewHolder
  {
    @Bind(R.id.tv_newest_title)
    TextView tvDPNewestTitle;

    @Bind(R.id.tv_newest_time)
    TextView tvDPNewestTime;

    @Bind(R.id.tv_newest_content)
    TextView tvDPNewestContent;

    public ViewHolder(View view)
    {
      ButterKnife.bind(this, view);
    }

    public void bind(DataPowerEntity item)
    {

      tvDPNewestTitle.setText(item.getTitle());
      tvDPNewestTime.setText(DateUtils.formatDateTimeString(item.getCreateTime()));
      tvDPNewestContent.setText(item.getSummary());

    }
  }
}
