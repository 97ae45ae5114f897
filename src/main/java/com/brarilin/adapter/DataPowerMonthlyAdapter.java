package com.brarilin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brarilin.entity.DataPowerEntity;

import java.util.List;

/**
 * 个人动力月报适配器: the monthly rows look like the daily ones; a tap goes through the monthly
 * listener, so it is reported as a monthly click.
 */
public class DataPowerMonthlyAdapter extends DataPowerDailyAdapter
{
  public DataPowerMonthlyAdapter(Context context, List<DataPowerEntity> items)
  {
    super(context, items);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    View row = super.getView(position, convertView, parent);
    row.setOnClickListener(new DataPowerMonthlyClickListener(this, (DataPowerEntity) getItem(position)));
    return row;
  }
}
