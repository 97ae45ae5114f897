/*
 * Shows the abnormal-result page of a checkup. Sale modules passed in the intent are turned into
 * ShopCartWrapEntity rows and drawn into llSale, and the checkup status picks the heading, the
 * confirm button and whether the booked date and place appear. In recheck mode the user ticks
 * rows, and confirm sends them as cart items; for status 0 confirm opens booking. A row can name a
 * pre-product: productMap and checkedIds, rebuilt on each render, link a row to the row it needs
 * and set that row's check flag from the checked rows that need it. A CloseEvent on the EventBus
 * finishes the page between onCreate and onDestroy.
 */
package com.brarilin.ui.health;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.entity.ShopCartWrapEntity;
import com.brarilin.entity.health.HealthAbnormalSaleData;
import com.brarilin.entity.health.HealthSaleItem;
import com.brarilin.entity.health.ReqHealthSaleItem;
import com.brarilin.middleware.database.CheckupReportCache;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.ui.BaseActivity;
import com.brarilin.ui.book.BookActivity;
import com.brarilin.ui.medicalrecord.CheckupReportActivity;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class HealthAbnormalActivity extends BaseActivity {

	private final String TAG = getClass().getSimpleName();
	
	@Bind(R.id.tv_topview_title)
	TextView tvTitle;
	@Bind(R.id.ll_sale)
	LinearLayout llSale;
	@Bind(R.id.tv_abnormal_content)
	TextView tvAbnormalContent;
	@Bind(R.id.tv_recheck_area)
	TextView tvRecheckArea;
	@Bind(R.id.tv_recheck_title)
	TextView tvRecheckTitle;
	@Bind(R.id.tv_confirm)
	TextView tvConfirm;
	@Bind(R.id.rl_recheck_info)
	RelativeLayout rlRecheckInfo;
	@Bind(R.id.tv_date)
	TextView tvDate;
	@Bind(R.id.tv_place)
	TextView tvPlace;
	@Bind(R.id.ll_report_entry)
	LinearLayout llReportEntry;
	@Bind(R.id.ll_sale_layout)
	LinearLayout llSaleLayout;

	/**
	 * Rows in display order; the bchecked flag on each entity is the selection that submitRecheck
	 * reads.
	 */
	ArrayList<ShopCartWrapEntity> saleItems = new ArrayList<>();
	// 当前展开的项, 保存product_id
	HashSet<String> expandedIds = new HashSet<>();

	// 作为前置产品的项, key: product_id, value : 对应的实体
	HashMap<String, ShopCartWrapEntity> productMap = new HashMap<>();
	// 已勾选项所需的前置产品, 保存product_id
	HashSet<String> checkedIds = new HashSet<>();

	/**
	 * Read from the intent in bindData; its status decides onConfirm and its check id feeds the
	 * report links.
	 */
	HealthAbnormalSaleData saleData;
	String userId, familyId;
	boolean reportEntry;

	/**
	 * Short form that passes reportEntry true, so the report links are shown.
	 */
	public static Intent newIntent(Context context, HealthAbnormalSaleData saleData, String userId, String familyId) {
		return newIntent(context, saleData, userId, familyId, true);
	}

	public static Intent newIntent(Context context, HealthAbnormalSaleData saleData, String userId, String familyId, boolean reportEntry) {
		Intent i = new Intent();
		i.setClass(context, HealthAbnormalActivity.class);
		i.putExtra("key_data", saleData);
		i.putExtra("key_userid", userId);
		i.putExtra("key_familyid", familyId);
		i.putExtra("key_reportentry", reportEntry);
		return i;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_health_abnormal);
		ButterKnife.bind(this);
		EventBus.getDefault().register(this);
		// Must be set before bindData, because bindData calls renderSaleItems, which uses
		// inflater.
		inflater = LayoutInflater.from(HealthAbnormalActivity.this);

		bindData();
	}

	// 是否是复查。
	boolean isRecheck;

	/**
	 * Status mapping: -1, 4, 5 and any unlisted value give recheck mode with a "start recheck"
	 * button; 0 gives bought with a "start appoint" button; 1, 2 and 3 give bought with date and
	 * place shown and no button.
	 */
	private void bindData() {
		tvTitle.setText(R.string.health_abnormal);
		saleData = (HealthAbnormalSaleData) getIntent().getSerializableExtra("key_data");
		userId = getIntent().getStringExtra("key_userid");
		familyId = getIntent().getStringExtra("key_familyid");
		reportEntry = getIntent().getBooleanExtra("key_reportentry", true);

		if (saleData != null) {

			// 转换一下，把传过来的实体转换成通用的实体。

			if (saleData.getSaleModules() != null) {
				for (HealthSaleItem item : saleData.getSaleModules()) {
					// Every item is converted with the same fixed extra arguments.
					ShopCartWrapEntity wrap = ShopCartWrapEntity.convertHealthSale(item, 5, "");
					saleItems.add(wrap);
				}
			}

		}

		// The section is hidden when there are no rows, e.g. when saleData or its module list is
		// null.
		llSaleLayout.setVisibility(View.VISIBLE);
		if (saleItems.size() == 0) {
			llSaleLayout.setVisibility(View.GONE);
		}

		// The intent default is true, so the report links are shown unless the caller turns them
		// off.
		if (reportEntry) {
			llReportEntry.setVisibility(View.VISIBLE);
		} else {
			llReportEntry.setVisibility(View.GONE);
		}

		// 默认显示复查地
		tvRecheckArea.setVisibility(View.VISIBLE);
		String cityName = saleData.getCheckCityName();

		tvRecheckArea.setText(getResources().getString(R.string.health_abnormal_recheck_area, cityName));

		// isRecheck is set before renderSaleItems in each branch, because every row's bind
		// receives it.
		if (-1 == saleData.getStatus() || 4 == saleData.getStatus() || 5 == saleData.getStatus()) {
			tvRecheckTitle.setText(R.string.health_abnormal_recheck_title);
			isRecheck = true;
			renderSaleItems(saleItems);
			tvConfirm.setVisibility(View.VISIBLE);
			tvConfirm.setText(R.string.start_recheck);
			rlRecheckInfo.setVisibility(View.GONE);
		} else if (saleData.getStatus() == 0) {// 已购买
			tvRecheckTitle.setText(R.string.health_abnormal_buy_success);
			isRecheck = false;
			renderSaleItems(saleItems);
			tvConfirm.setVisibility(View.VISIBLE);
			tvConfirm.setText(R.string.start_appoint);
			rlRecheckInfo.setVisibility(View.GONE);
		} else if (1 == saleData.getStatus() || 2 == saleData.getStatus() || 3 == saleData.getStatus()) {
			tvRecheckTitle.setText(R.string.health_abnormal_buy_success);
			isRecheck = false;
			renderSaleItems(saleItems);
			tvConfirm.setVisibility(View.GONE);
			tvConfirm.setText("");
			rlRecheckInfo.setVisibility(View.VISIBLE);
			tvDate.setText(saleData.getBookDate());
			tvPlace.setText(saleData.getCheckUnitName());
		} else {
			tvRecheckTitle.setText(R.string.health_abnormal_recheck_title);
			isRecheck = true;
			renderSaleItems(saleItems);
			tvConfirm.setVisibility(View.VISIBLE);
			tvConfirm.setText(R.string.start_recheck);
			rlRecheckInfo.setVisibility(View.GONE);
		}

	}

	// 收到此事件时关闭本页
	public static class CloseEvent {

	}

	/**
	 * Finishes this page whenever a CloseEvent is posted to the default bus while it is
	 * registered.
	 */
	public void onEventMainThread(HealthAbnormalActivity.CloseEvent event) {
		this.finish();
	}
	
	/**
	 * 状态为 -1、4、5 时提交勾选的复查项目，状态为 0 时进入预约页。
	 */
	
	@OnClick(R.id.tv_confirm)
	public void onConfirm() {
		// These checks mirror the status branches in bindData. Recheck mode submits, and only 0
		// goes to booking. Any other status does nothing here.
		if (isRecheck) {
			submitRecheck();
		} else if (saleData.getStatus() == 0) {
			goToBook();
		}
	}

	LayoutInflater inflater;

	/**
	 * Pass one adds each row's pre-product id to productMap as a key with a null value, and to
	 * checkedIds if that row is checked. Pass two fills each key with the row whose productId
	 * matches. Example: checked row A ("a") needs "b", and row B is "b": productMap becomes
	 * {"b"→B} and checkedIds {"b"}, so B is bound as checked. A needed id with no matching row
	 * keeps a null value.
	 */
	void renderSaleItems(List<ShopCartWrapEntity> saleItems) {
		// Old views and links are dropped first, so a repeat render leaves no stale rows or
		// mappings.
		llSale.removeAllViews();
		// 清空预处理的数据。
		productMap.clear();
		checkedIds.clear();
		// A null list leaves an empty section with cleared maps.
		if (saleItems == null) {
			return;
		}
		// 预处理一下，记录各项需要的前置产品id。
		for (ShopCartWrapEntity wrapEntity : saleItems) {
			if (!TextUtils.isEmpty(wrapEntity.preProductId)) {
				productMap.put(wrapEntity.preProductId, null);

				// 记录已勾选项的前置产品id
				if (wrapEntity.bchecked) {
					checkedIds.add(wrapEntity.preProductId);
				}
			}
		}

		// 缓存作为前置产品的wrap实体的引用。
		for (ShopCartWrapEntity wrap : saleItems) {
			if (productMap.containsKey(wrap.productId)) {
				productMap.put(wrap.productId, wrap);
			}
		}

		for (ShopCartWrapEntity wrapEntity : saleItems) {
			SaleItemHolder holder = new SaleItemHolder();
			View view = inflater.inflate(R.layout.item_health_sale, null);
			holder.bindViews(view);
			// The holder is stored as the view's tag, so it can be found again from the row view.
			view.setTag(holder);

			holder.bind(wrapEntity, isRecheck);
			llSale.addView(view);
		}
	}

	// 复查时提交勾选的项目
	private void submitRecheck() {
		// Only checked rows become request items, each with the row's productId and source and a
		// quantity of "1".
		List<ReqHealthSaleItem> list = new ArrayList<>();
		for (ShopCartWrapEntity entity : saleItems) {
			if (entity.bchecked) {
				ReqHealthSaleItem reqItem = new ReqHealthSaleItem();
				reqItem.productId = entity.productId;
				// 这里默认是1个。
				reqItem.productNum = "1";
				reqItem.source = entity.source;
				list.add(reqItem);
			}
		}

		// With nothing checked the user gets a toast and no request is sent.
		if (list.size() == 0) {
			AppUtils.showToast(HealthAbnormalActivity.this, getString(R.string.no_select_recheck));
		} else {
			AppUtils.showLoadingDialog(HealthAbnormalActivity.this, getString(R.string.jjk_dialogue_loading_str));
			ApiSender.getInstance().addCartItems(list, new RecheckPayCallback(this));
		}
	}

	private void goToBook() {
		BookActivity.startCheckupBooking(HealthAbnormalActivity.this);
		// Finishing after starting booking keeps this page out of the back stack.
		finish();
	}

	/**
	 * Both report links look up the cached report by the sale data's check id. This one passes 1
	 * as the last argument, and toSeeReportAbnormal passes 2.
	 */
	@OnClick(R.id.tv_abnormal_see_summary)
	public void toSeeReportSummary() {
		startActivity(CheckupReportActivity.newIntent(HealthAbnormalActivity.this,
			CheckupReportCache.getInstance(HealthAbnormalActivity.this).findBySglCheckId(saleData.getSglcheckId()), userId, familyId, 1));
	}

	@OnClick(R.id.tv_abnormal_see_abnormal)
	public void toSeeReportAbnormal() {
		startActivity(CheckupReportActivity.newIntent(HealthAbnormalActivity.this,
			CheckupReportCache.getInstance(HealthAbnormalActivity.this).findBySglCheckId(saleData.getSglcheckId()), userId, familyId, 2));
	}

	/**
	 * Holds one row's views and entity. As an inner class it reads the activity's productMap,
	 * checkedIds and expandedIds directly.
	 */
	class SaleItemHolder {
		final HealthAbnormalActivity activity = HealthAbnormalActivity.this;
		ImageView selectIcon;
		ImageView unselectIcon;
		ImageView arrowIcon;
		TextView titleText;
		TextView subtitleText;
		TextView descText;
		TextView priceText;
		TextView oriPriceText;
		RelativeLayout descLayout;
		RelativeLayout saleRoot;

		ShopCartWrapEntity item;

		public void bindViews(View v) {
			selectIcon = (ImageView) v.findViewById(R.id.iv_select);
			unselectIcon = (ImageView) v.findViewById(R.id.iv_no_select);
			arrowIcon = (ImageView) v.findViewById(R.id.iv_func_arrow);
			titleText = (TextView) v.findViewById(R.id.tv_title);
			subtitleText = (TextView) v.findViewById(R.id.tv_subtitle);
			descText = (TextView) v.findViewById(R.id.tv_desc);
			priceText = (TextView) v.findViewById(R.id.tv_price);
			oriPriceText = (TextView) v.findViewById(R.id.tv_ori_price);
			descLayout = (RelativeLayout) v.findViewById(R.id.rl_desc);
			saleRoot = (RelativeLayout) v.findViewById(R.id.rl_sale_root);
		}

		/**
		 * bChecked receives the activity's isRecheck, not the row's check state. True shows prices
		 * and the select icon and makes the row clickable; false hides prices and shows the other
		 * icon. The expand state is applied in both cases.
		 */
		public void bind(ShopCartWrapEntity item, boolean bChecked) {
			this.item = item;
			titleText.setText(this.item.title);
			descText.setText(this.item.subTitle);

			if (bChecked) {
				// 处理价格显示。
				priceText.setVisibility(View.VISIBLE);
				oriPriceText.setVisibility(View.VISIBLE);
				selectIcon.setVisibility(View.VISIBLE);
				unselectIcon.setVisibility(View.GONE);

				priceText.setText(String.format("¥%s", this.item.price + ""));
				// When present, the original price is struck through across the whole string, e.g.
				// "¥199".
				if (!TextUtils.isEmpty(this.item.oriPrice)) {
					String price = String.format("¥%s", this.item.oriPrice + "");
					SpannableString spannableString = new SpannableString(price);
					StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
					spannableString.setSpan(strikethroughSpan, 0, price.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					oriPriceText.setText(spannableString);
				} else {
					oriPriceText.setText("");
				}

				// 处理前置文本显示
				if (!TextUtils.isEmpty(this.item.preProductId) && productMap.containsKey(this.item.preProductId)) {
					ShopCartWrapEntity wrapEntity = productMap.get(this.item.preProductId);
					if (null != wrapEntity) {
						subtitleText.setVisibility(View.VISIBLE);
						subtitleText.setText("该项需" + wrapEntity.title);
					} else {
						subtitleText.setText("");
						subtitleText.setVisibility(View.GONE);
					}
				}

				if (productMap.containsKey(this.item.productId)) {
					// A row others depend on gets its flag overwritten: it is checked exactly when
					// some checked row needs it.
					this.item.bchecked = checkedIds.contains(this.item.productId);
				}

				// The entity is kept as the row root's tag, next to the click listener set below.
				saleRoot.setTag(this.item);
				// 按选中状态显示图标。
				if (this.item.bchecked) {
					selectIcon.setImageResource(R.drawable.blue_checked_icon);
				} else {
					selectIcon.setImageResource(R.drawable.grey_uncheck_icon);
				}

				// 选择事件
				saleRoot.setOnClickListener(new ProductSelectClickListener(this));

			} else {
				priceText.setVisibility(View.GONE);
				oriPriceText.setVisibility(View.GONE);
				selectIcon.setVisibility(View.GONE);
				unselectIcon.setVisibility(View.VISIBLE);
			}

			// renderSaleItems never clears expandedIds, so expanded rows stay expanded after a
			// re-render. The arrow's tag holds the current expanded flag.
			if (expandedIds.contains(item.productId)) {
				Boolean aBoolean = true;
				arrowIcon.setTag(aBoolean);
				arrowIcon.setImageResource(R.drawable.grey_up_arrow);
				descLayout.setVisibility(View.VISIBLE);
			} else {
				Boolean aBoolean = false;
				arrowIcon.setTag(aBoolean);
				arrowIcon.setImageResource(R.drawable.grey_down_arrow);
				descLayout.setVisibility(View.GONE);
			}

			arrowIcon.setOnClickListener(new ExpandToggleClickListener(this, item));
		}
	}

	@Override
	protected void onDestroy() {
		// Unbinding nulls the bound views, and unregistering stops CloseEvent delivery, both
		// before the activity is torn down.
		ButterKnife.unbind(this);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
}
