/*
 * One row of a checkup report. It inflates its own layout into itself, binds the icon, name and
 * value views, and fills them from a report item.
 */
package com.brarilin.ui.customviews;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.entity.CheckupReportEntity;
import com.brarilin.middleware.utils.Logger;

public class CheckupBodyItemView extends RelativeLayout {
	@Bind(R.id.checkup_body_item_icon) ImageView itemIcon;
	@Bind(R.id.checkup_body_item_name) TextView itemName;
	@Bind(R.id.checkup_body_item_value) TextView itemValue;
	
	private Context context;

	public CheckupBodyItemView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.view_checkup_body_item,
				this);
		ButterKnife.bind(this);
	}
	
	/**
	 * A null item leaves the row untouched. The value is the result with the unit appended when
	 * the unit is non-empty, so "5.2" with "mmol/L" gives "5.2mmol/L". Status "1" shows red, "0"
	 * green and "-1" grey. A null or other status leaves the icon as it was.
	 */
	public void showItem(CheckupReportEntity.CheckupReportUnitItemEntity item){
		if (item != null){
			try {
				itemName.setText(item.getItemName());
				
				String result = item.getItemResult();
				if (!TextUtils.isEmpty(item.getItemUnit())){
					result += item.getItemUnit();
				}
				itemValue.setText(result);
				
				if (item.getStatus() != null){
					switch(item.getStatus()){
					case "1":
						itemIcon.setImageResource(R.drawable.red_dot_34);
						break;
					case "0":
						itemIcon.setImageResource(R.drawable.green_dot_34);
						break;
					case "-1":
						itemIcon.setImageResource(R.drawable.grey_dot_34);
						break;
					}
				}
			} catch(Exception ex){
				// Any exception ends filling at that point and is only logged, so fields already
				// set keep their new values.
				Logger.warn("CheckupBodyItemView", ex.getMessage());
			}
		}
		
	}
}
