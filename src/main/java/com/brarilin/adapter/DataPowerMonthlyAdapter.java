package com.brarilin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarilin.R;
import com.brarilin.entity.DataPowerEntity;
import com.brarilin.middleware.utils.DateUtils;

import java.util.List;

/**
 * 个人动力月报适配器
 *
 */
public class DataPowerMonthlyAdapter extends BaseAdapter
{
  Context context;
  private List<DataPowerEntity> items;
  private LayoutInflater inflater;

  public DataPowerMonthlyAdapter(Context context, List<DataPowerEntity> items)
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
      convertView = inflater.inflate(R.layout.item_dp_monthly, parent, false);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    }
    else
    {
      holder = (ViewHolder) convertView.getTag();
    }

    DataPowerEntity item = items.get(position);
    holder.bind(item);
    convertView.setOnClickListener(new DataPowerMonthlyClickListener(this, item));
    return convertView;
  }

  class ViewHolder
  {
    TextView tvTitle;
    TextView tvTime;
    TextView tvContent;

    public ViewHolder(View view)
    {
      tvTitle = (TextView) view.findViewById(R.id.tv_newest_title);
      tvTime = (TextView) view.findViewById(R.id.tv_newest_time);
      tvContent = (TextView) view.findViewById(R.id.tv_newest_content);
    }

    public void bind(DataPowerEntity item)
    {
      tvTitle.setText(item.getTitle());
      tvTime.setText(DateUtils.formatDateString(item.getCreateTime()));
      tvContent.setText(item.getSummary());
    }
  }
}
