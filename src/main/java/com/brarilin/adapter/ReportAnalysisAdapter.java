/*
 * Shows a list of products, each with a round portrait image, a name and a purchase prompt. Row
 * views are reused through a ViewHolder kept in the view's tag. A non-empty image URL is loaded
 * through ImageLoaderHelper with a ConsultPortraitLoadListener that receives this holder; a row
 * without a URL has its image cleared.
 */
package com.brarilin.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.entity.ProductEntity.ProductListEntity;
import com.brarilin.middleware.image.ImageLoaderHelper;
import com.brarilin.middleware.widgets.RoundImageView;

import java.util.List;

public class ReportAnalysisAdapter extends BaseAdapter
{
  private Context context;
  private List<ProductListEntity> items;

  LayoutInflater inflater;

  public ReportAnalysisAdapter(Context context, List<ProductListEntity> items)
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
    ViewHolder holder;

    if (convertView == null)
    {
      convertView = inflater.inflate(R.layout.item_report_analysis, parent, false);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    }
    else
    {
      holder = (ViewHolder) convertView.getTag();
    }

    holder.bind(items.get(position));
    return convertView;
  }

  class ViewHolder
  {
    @Bind(R.id.iv_consult_portrait)
    RoundImageView mIvConsultPortrait;

    @Bind(R.id.tv_consult_frequency)
    TextView mTvConsultFrequency;

    @Bind(R.id.tv_consult_type)
    TextView mTvConsultType;

    ViewHolder(View view)
    {
      ButterKnife.bind(this, view);
    }

    public void bind(ProductListEntity item)
    {
      // A null item changes nothing, so a recycled row keeps whatever content it showed before.
      if (item != null)
      {
        if (!TextUtils.isEmpty(item.getImgUrl()))
        {
          ImageLoaderHelper.displayImageWithListener(
              item.getImgUrl(), mIvConsultPortrait, new ConsultPortraitLoadListener(this));
        }
        else
        {
          // Clearing the drawable keeps a recycled view from showing another product's portrait.
          mIvConsultPortrait.setImageDrawable(null);
        }

        mTvConsultType.setText(item.getName());
        // Any positive service count blanks the frequency text; zero or a negative count shows the
        // to_buy string, so a count of 0 shows the buy prompt.
        if (item.getServiceCount() > 0)
        {
          mTvConsultFrequency.setText("");
        }
        else
        {
          mTvConsultFrequency.setText(R.string.to_buy);
        }
      }
    }
  }
}
