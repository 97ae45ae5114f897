/*
 * Body summary panel: a figure, weight, height, a list of report item rows and an optional date. A
 * colour scheme is chosen by bgStyle, which is read from the XML attribute at construction or set
 * later through setBgStyle. applyStyle restyles the fixed views. showReport fills them and
 * rebuilds the item rows, colouring each row's value for the scheme in force at that moment.
 */
package com.brarilin.ui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.entity.CheckupReportEntity;
import com.brarilin.middleware.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class CheckupBodyView extends RelativeLayout {
	@Bind(R.id.checkup_body_rl) RelativeLayout rlRoot;
	@Bind(R.id.iv_checkup_body) ImageView ivCheckupBody;
	@Bind(R.id.img_weight) ImageView imgWeight;
	@Bind(R.id.tv_checkup_body_weight) TextView tvBodyWeight;
	@Bind(R.id.img_height) ImageView imgHeight;
	@Bind(R.id.tv_checkup_body_height) TextView tvBodyHeight;
	@Bind(R.id.ll_items) LinearLayout llItems;
	@Bind(R.id.tv_regisdate) TextView tvDate;
	@Bind(R.id.img_weight_hook) ImageView imgWeightHook;
	
	private Context context;
	/**
	 * 1 selects the light scheme (white background, dark text and icons). Any other value,
	 * including the default 0, selects the dark scheme.
	 */
	private int bgStyle = 0;
	/**
	 * Holds the item list from the last showReport call that had items, and is used to build the
	 * rows.
	 */
	private List<CheckupReportEntity.CheckupReportUnitItemEntity> items =
			new ArrayList<CheckupReportEntity.CheckupReportUnitItemEntity>();
	
	private Handler handler = new Handler();

	public CheckupBodyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}
	
	public CheckupBodyView(Context context) {
		super(context);
		init(context, null);
	}
	
	public CheckupBodyView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}
	
	private void init(Context context, AttributeSet attrs) {
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.view_checkup_body,
				this);
		// Binding has to follow inflation so the ids resolve. applyStyle at the end relies on
		// these bound views.
		ButterKnife.bind(this);
		
		TypedArray a = null;
		try {
			// The single-argument constructor passes null attrs, which still yields an array, so
			// the default of 0 applies. Index 0 is the first attribute of the CheckupBodyView
			// styleable. The finally block recycles the array even if reading it throws.
			a = context.obtainStyledAttributes(attrs, R.styleable.CheckupBodyView);
			bgStyle = a.getInteger(0, 0);
		} finally {
			if (a != null)
				a.recycle();
		}
		applyStyle();
	}
	
	private void applyStyle(){
		if (bgStyle == 1){
			rlRoot.setBackgroundResource(R.color.white);
			tvBodyWeight.setTextColor(getResources().getColor(R.color.gray_66));
			tvBodyHeight.setTextColor(getResources().getColor(R.color.gray_66));
			imgWeight.setImageResource(R.drawable.checkup_body_weight_black);
			imgHeight.setImageResource(R.drawable.checkup_body_height_black);
			imgWeightHook.setImageResource(R.drawable.checkup_body_weight_spring);
		} else {
			rlRoot.setBackgroundResource(R.color.v6_primary_black);
			tvBodyWeight.setTextColor(getResources().getColor(R.color.white));
			tvBodyHeight.setTextColor(getResources().getColor(R.color.white));
			imgWeight.setImageResource(R.drawable.checkup_body_weight);
			imgHeight.setImageResource(R.drawable.checkup_body_height);
			imgWeightHook.setImageResource(R.drawable.checkup_body_hook);
		}
	}
	
	/**
	 * A null info only hides the figure (INVISIBLE keeps its space). Weight, height, rows and date
	 * keep what an earlier call showed.
	 */
	public void showReport(CheckupReportEntity.CheckupReportBasicInfoEntity info, String sex, String dateString){
		if (info == null){
			ivCheckupBody.setVisibility(View.INVISIBLE);
		} else {
			//体重或身高为"00"时，显示灰色的人
          if ("00".equals(info.getWeight()) || "00".equals(info.getHeight())) {
				ivCheckupBody.setVisibility(View.VISIBLE);
				ivCheckupBody.setImageResource(R.drawable.checkpu_grey_body);
			}else if (!AppUtils.isMaleCode(sex)) {
				ivCheckupBody.setVisibility(View.VISIBLE);
				ivCheckupBody.setImageResource(R.drawable.checkup_body_women);
			} else {
				ivCheckupBody.setVisibility(View.VISIBLE);
				ivCheckupBody.setImageResource(R.drawable.checkup_body_men);
			}
			
			// Empty values leave the previous text in place. "65" is shown as "65kg", and height
			// gets "cm" the same way.
			if (!TextUtils.isEmpty(info.getWeight())){
				tvBodyWeight.setText(info.getWeight() + "kg");
			}
			
			if (!TextUtils.isEmpty(info.getHeight())){
				tvBodyHeight.setText(info.getHeight() + "cm");
			}
			
			// A null or empty list keeps the rows already shown. Otherwise the rows are rebuilt
			// from scratch, so repeated calls do not stack up rows.
			if (info.getCheckUpItems() != null && info.getCheckUpItems().size() > 0){
				items.clear();
				items.addAll(info.getCheckUpItems());
				llItems.removeAllViews();
				for (int i = 0; i < items.size(); i++){
					CheckupReportEntity.CheckupReportUnitItemEntity item = items.get(i);
					CheckupBodyItemView itemView = new CheckupBodyItemView(context);
					itemView.showItem(item);
					// The value colour is set per row after showItem and follows bgStyle at this
					// moment. A later setBgStyle does not recolour rows already added, since
					// applyStyle never touches llItems.
					if (bgStyle == 1){
						TextView tvValue = (TextView) itemView.findViewById(R.id.checkup_body_item_value);
						tvValue.setTextColor(getResources().getColor(R.color.black));
					} else {
						TextView tvValue = (TextView) itemView.findViewById(R.id.checkup_body_item_value);
						tvValue.setTextColor(getResources().getColor(R.color.v6_font_grey_93));
					}
					llItems.addView(itemView);
				}
			}
			
			// An empty or null date removes the date view from layout (GONE), unlike the figure,
			// which only turns invisible.
			if (!TextUtils.isEmpty(dateString)){
				tvDate.setVisibility(View.VISIBLE);
				tvDate.setText(dateString);
			} else {
				tvDate.setVisibility(View.GONE);
			}
		} 
		
	}
	
	/**
	 * Restyles the fixed views right away and requests a redraw. Item rows keep their colours
	 * until the next showReport that has items.
	 */
	public void setBgStyle(int style){
		bgStyle = style;
		applyStyle();
		invalidate();
	}
}
