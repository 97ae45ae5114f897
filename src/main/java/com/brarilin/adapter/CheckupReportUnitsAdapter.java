/*
 * Shows one row per checkup report unit, each with an icon, a count badge, a title and summary
 * text. Rows are reused through a ViewHolder kept in the view's tag. Each bind attaches a
 * CheckupReportUnitsClickListener that carries this adapter and the unit. ViewHolder.bind chooses
 * a case from the unit: the exception summary unit (found by name), a numeric unit with or without
 * exceptions, or a non-numeric unit.
 */
package com.brarilin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.entity.CheckupReportEntity;
import com.brarilin.entity.CheckupReportEntity.CheckupReportUnitsEntity;
import com.brarilin.entity.health.HealthAbnormalSaleData;

import java.util.ArrayList;

public class CheckupReportUnitsAdapter extends BaseAdapter
{

	Context context;
	CheckupReportEntity report;
	HealthAbnormalSaleData saleData;
	private ArrayList<CheckupReportUnitsEntity> units;
	private int exceptionColor;
	private int normalColor;
	private String exceptionFormat;
	String summaryItemTitle;
	String extraInfo;
	String extraText;

	public CheckupReportUnitsAdapter(Context context, ArrayList<CheckupReportUnitsEntity> units, CheckupReportEntity report, HealthAbnormalSaleData saleData, String info,
			String text)
	{
		this.context = context;
		this.units = units;
		this.report = report;
		this.saleData = saleData;
		this.extraInfo = info;
		this.extraText = text;

		// The colors and format strings are read once here; exceptionFormat gets the count as a
		// string in both the summary and numeric cases.
		exceptionColor = context.getResources().getColor(R.color.v6_red_ee);
		normalColor = context.getResources().getColor(R.color.v6_font_grey_63);
		exceptionFormat = context.getString(R.string.some_exception_format);
		summaryItemTitle = context.getString(R.string.exception_summary_item_title);
	}

	@Override
	public int getCount()
	{
		return units.size();
	}

	@Override
	public Object getItem(int position)
	{
		return units.get(position);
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
			convertView = View.inflate(context, R.layout.item_checkup_report_units, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}

		CheckupReportUnitsEntity unit = units.get(position);
		holder.bind(unit);
		// A fresh listener on each bind keeps recycled views tied to the unit they currently
		// display.
		convertView.setOnClickListener(new CheckupReportUnitsClickListener(this, unit));

		return convertView;
	}

	class ViewHolder
	{
		@Bind(R.id.iv_item_icon)
		ImageView ivIcon;

		@Bind(R.id.tv_item_icon_num)
		TextView tvIconNum;

		@Bind(R.id.tv_item_title)
		TextView tvTitle;

		@Bind(R.id.tv_item_content)
		TextView tvContent;

		ViewHolder(View view)
		{
			ButterKnife.bind(this, view);
		}

		public void bind(CheckupReportUnitsEntity unit)
		{
			// The summary row is recognised by its name equalling the exception_summary_item_title
			// string; its count is the number of items it holds, so 4 items fill exceptionFormat
			// with "4".
			if (summaryItemTitle.equals(unit.getUnitName()))
			{
				tvTitle.setText(unit.getUnitName());
				ivIcon.setImageResource(R.drawable.checkup_body_item_exception_mark);
				ivIcon.setBackgroundResource(R.drawable.circle_red_bg);
				tvIconNum.setText("");
				tvContent.setTextColor(exceptionColor);
				tvContent.setText(String.format(exceptionFormat, unit.getCheckUpItems().size() + ""));
			}
			else
			{
				tvTitle.setText(unit.getUnitName());
				ivIcon.setImageResource(R.drawable.circle_green_bg);
				if (unit.isTypeNumber())
				{
					// Numeric units use the unit's own exception count. A count of 0 shows empty
					// grey text and no badge; any other count fills the format in red and puts the
					// number in the badge, so 2 shows "2".
					int exceptionCount = unit.getExceptionCount();
					if (exceptionCount == 0)
					{
						ivIcon.setImageResource(R.drawable.checkup_body_item_good);
						ivIcon.setBackgroundResource(R.drawable.circle_green_bg);
						tvContent.setText("");
						tvContent.setTextColor(normalColor);
						tvIconNum.setText("");
					}
					else
					{
						ivIcon.setImageResource(R.drawable.circle_red_bg);
						ivIcon.setBackgroundResource(R.drawable.circle_red_bg);
						tvContent.setText(String.format(exceptionFormat, exceptionCount + ""));
						tvContent.setTextColor(exceptionColor);
						tvIconNum.setText(exceptionCount + "");
					}
				}
				else
				{
					// Non-numeric units get no summary text and no badge number.
					tvContent.setText("");
					ivIcon.setImageResource(R.drawable.checkup_body_item_normal);
					ivIcon.setBackgroundResource(R.drawable.circle_blue_bg);
					tvIconNum.setText("");
				}
			}

			// These three calls run after every branch and set the final icon: report_item on a
			// transparent background. The icon image and background chosen above therefore do not
			// remain; only the text, text color and badge set above stay.
			ivIcon.setVisibility(View.VISIBLE);
			ivIcon.setBackgroundResource(R.color.transparent);
			ivIcon.setImageResource(R.drawable.report_item);
		}
	}
}
