package com.brarilin.adapter;

import android.content.Context;

import com.brarilin.entity.DataPowerEntity;

import java.util.List;

/**
 * 个人动力月报适配器: the monthly rows look and open like the daily ones.
 */
public class DataPowerMonthlyAdapter extends DataPowerDailyAdapter
{
  public DataPowerMonthlyAdapter(Context context, List<DataPowerEntity> items)
  {
    super(context, items);
  }
}
