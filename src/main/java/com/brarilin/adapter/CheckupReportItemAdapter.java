/*
 * Flattens a checkup report's units into one list of item rows for a sticky-header list view. The
 * constructor walks each unit's items, making one ItemRow per item and adding the unit's
 * SectionHeader alongside it, so headers and rows share indices. getHeaderView and getHeaderId can
 * therefore look up a header by row position. With section headers off, every row reports the same
 * header id and gets an invisible zero-height header view. Clicking a row hands it, together with
 * this adapter, to CheckupReportItemClickListener.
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
import com.brarilin.entity.CheckupReportEntity;
import com.brarilin.entity.CheckupReportEntity.CheckupReportUnitItemEntity;
import com.brarilin.entity.CheckupReportEntity.CheckupReportUnitsEntity;
import com.brarilin.middleware.widgets.stickylistheaders.StickyListHeadersAdapter;

import java.util.ArrayList;
import java.util.List;

public class CheckupReportItemAdapter extends BaseAdapter implements StickyListHeadersAdapter
{

	final Context context;

	/**
	 * The same SectionHeader object appears repeatedly, once per row of its unit; a unit with 3
	 * items adds its header 3 times at the same indices as its 3 rows.
	 */
	private List<SectionHeader> headers = new ArrayList<SectionHeader>();
	private List<ItemRow> rows = new ArrayList<ItemRow>();
	private LayoutInflater inflater;
	/**
	 * This flag decides whether the fakeunitid unit is skipped, whether headers are drawn, and
	 * which dividers each row shows.
	 */
	private boolean showSectionHeaders;
	private final int normalColor;
	private final int greenColor;
	private final int blueColor;
	private final String exceptionTip;
	private final String noExceptionTip;
	private final String exceptionFormat;
	private CheckupReportEntity report;

	public CheckupReportItemAdapter(Context context, ArrayList<CheckupReportUnitsEntity> checkUpUnits, boolean showSectionHeaders, CheckupReportEntity report)
	{
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.showSectionHeaders = showSectionHeaders;
		this.report = report;

		// Colors and strings are read from resources once here rather than on every bind.
		normalColor = context.getResources().getColor(R.color.v6_red_ee);
		greenColor = context.getResources().getColor(R.color.v6_green_5a);
		blueColor = context.getResources().getColor(R.color.v6_blue_63);
		exceptionTip = context.getResources().getString(R.string.exception_tip);
		noExceptionTip = context.getResources().getString(R.string.none_exception_tip);
		exceptionFormat = context.getResources().getString(R.string.some_exception_format);

		for (CheckupReportUnitsEntity unit : checkUpUnits)
		{
		    // Only when headers are shown is a unit whose id equals fakeunitid skipped; without
		    // headers, its items are listed like any other unit's.
		    if(showSectionHeaders && "fakeunitid".equals(unit.getUnitId())) {
              continue;
            }

			SectionHeader header = new SectionHeader();
			header.title = unit.getUnitName();
			// The id is the hash of the unit id, so units with equal ids, or ids whose hashes
			// collide, get the same header id.
			header.headerId = unit.getUnitId().hashCode();
			header.isNumeric = unit.isTypeNumber();
			// A unit whose item list is null or empty adds neither rows nor headers, so it does
			// not appear at all.
			if (null != unit.getCheckUpItems() && unit.getCheckUpItems().size() > 0)
			{
				int unitItemsSize = unit.getCheckUpItems().size();
				for (int i = 0; i < unitItemsSize; i++)
				{
					CheckupReportUnitItemEntity unitItem = unit.getCheckUpItems().get(i);
					// exceptionCount grows while the rows are being added, so it reaches its final
					// value only when this unit's loop ends; non-numeric units keep 0.
					if (header.isNumeric && unitItem.isStatusException())
					{
						header.exceptionCount++;
					}

					// one header entry per row, so header positions line up with row positions
					headers.add(header);

					ItemRow row = new ItemRow();
					row.item = unitItem;
					// The report's sex is written into each item entity itself, not into a copy
					// held by the row.
					row.item.setSex(report.getSex());
					row.unitId = unit.getUnitId();
					// The last item of a unit is flagged so ViewHolder.bind can show the bottom
					// divider after it; for 3 items, only i == 2 is flagged.
					if(i == unitItemsSize - 1) {
                      row.isLastInUnit = true;
                    } else{
                      row.isLastInUnit = false;
                    }
					rows.add(row);
				}
			}
		}

	}

	@Override
	public int getCount()
	{
		return rows.size();
	}

	@Override
	public Object getItem(int position)
	{
		return rows.get(position);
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
			convertView = inflater.inflate(R.layout.item_checkup_item, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		ItemRow row = rows.get(position);
		holder.bind(row);
		// A new listener is attached on every bind, so a recycled view reports the row it shows
		// now, not the one it first showed.
		convertView.setOnClickListener(new CheckupReportItemClickListener(this, row));

		return convertView;
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent)
	{
		// Without headers, convertView is ignored and a new transparent, zero-height TextView with
		// visibility GONE is returned on each call.
		if (!showSectionHeaders)
		{
			TextView tv = new TextView(context);
			tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
			tv.setBackgroundColor(0x00000000);
			tv.setVisibility(View.GONE);
			convertView = tv;
		}
		else
		{
			HeaderViewHolder holder;

			if (convertView == null)
			{
				convertView = inflater.inflate(R.layout.item_checkup_item_title, parent, false);
				holder = new HeaderViewHolder(convertView);
				convertView.setTag(holder);
			}
			else
			{
				holder = (HeaderViewHolder) convertView.getTag();
			}

			SectionHeader header = headers.get(position);
			holder.bind(header);
		}

		return convertView;
	}

	@Override
	public long getHeaderId(int position)
	{
		if (showSectionHeaders)
		{
			SectionHeader header = headers.get(position);
			return header.headerId;
		}
		else
		{
			// A constant id puts all rows under one header, which getHeaderView renders invisible
			// when headers are off.
			return 1;
		}

	}

	/**
	 * One list entry: the item, the id of its unit, and whether it closes that unit.
	 */
	class ItemRow
	{
		CheckupReportUnitItemEntity item;
		String unitId;
		boolean isLastInUnit = false;
	}

	/**
	 * Shared by all rows of one unit; exceptionCount counts only exception-status items, and only
	 * in numeric units.
	 */
	class SectionHeader
	{
		String title;
		long headerId;
		boolean isNumeric;
		int exceptionCount = 0;
	}

	class HeaderViewHolder
	{
		@Bind(R.id.tv_item_title)
		TextView tvTitle;
		@Bind(R.id.tv_item_subtitle)
		TextView tvSubTitle;

		HeaderViewHolder(View view)
		{
			ButterKnife.bind(this, view);
		}

		public void bind(SectionHeader header)
		{
			tvTitle.setText(header.title);
			// Only the title is filled; the subtitle is hidden for every header.
			tvSubTitle.setVisibility(View.GONE);
		}
	}

	class ViewHolder
	{
		@Bind(R.id.tv_title)
		TextView tvTitle;

		@Bind(R.id.tv_content)
		TextView tvContent;

		@Bind(R.id.tv_right)
		TextView tvRight;
		
		@Bind(R.id.v_bottom)
		View vBottom;
		
		@Bind(R.id.v_top)
		View vTop;
		
		@Bind(R.id.v_left)
		View vLeft;

		@Bind(R.id.v_right)
		View vRight;

		@Bind(R.id.iv_item_arrow)
		View vArrow;

		ViewHolder(View view)
		{
			ButterKnife.bind(this, view);
		}

		public void bind(ItemRow row)
		{
		    // The top divider is always visible; the bottom divider appears only with headers on
		    // and only under the last row of a unit.
		    if(!showSectionHeaders) {
              vTop.setVisibility(View.VISIBLE);
              vBottom.setVisibility(View.GONE);
            }else {

              vTop.setVisibility(View.VISIBLE);
              if(row.isLastInUnit) {
                vBottom.setVisibility(View.VISIBLE);
              } else {
                vBottom.setVisibility(View.GONE);
              }
            }

			CheckupReportUnitItemEntity item = row.item;
			tvTitle.setText(item.getItemName());
			String itemResult = item.getItemResult();
			
			// The unit is appended without a space, so result 5.6 with unit mmol/L shows as
			// 5.6mmol/L.
			if (!TextUtils.isEmpty(item.getItemUnit()))
			{
				itemResult += item.getItemUnit();
			}
			tvContent.setText(itemResult);
			vArrow.setVisibility(View.VISIBLE);
			
			// The right-side views are hidden and the left bar is always blue, whatever the item's
			// status.
			vRight.setVisibility(View.GONE);
			tvRight.setVisibility(View.GONE);
			vLeft.setBackgroundColor(blueColor);

		}

	}

}
