/*
 * Shows one checkup booking, identified by the id passed through start, and lets the user change,
 * cancel or follow it. onCreate binds the views, starts loading the booking over the network under
 * a loading dialog, and hides the bottom action bar until data arrives. bindData then fills the
 * form, the product list and the status-dependent actions from checkupEntity. Cancelling goes
 * through a confirm dialog whose text depends on the cancelAgain flag, and cancelBooking sends the
 * request using the entity's record id. Click, dialog and network callbacks are separate classes
 * that receive this activity and call back into its package-level methods.
 */
package com.brarilin.ui.book;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.entity.BookCheckupEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.image.ImageLoaderHelper;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.widgets.FixedHighListView;
import com.brarilin.ui.BaseActivity;
import com.brarilin.ui.dialog.PopTipsDialog;

/**
 * 预约详情
 */
public class BookDetailActivity extends BaseActivity {

	@Bind(R.id.tv_topview_title)
	TextView tvTopviewTitle;
	@Bind(R.id.status_tv)
	TextView statusTv;
	@Bind(R.id.listView)
	FixedHighListView listView;
	@Bind(R.id.name_tv)
	TextView name_tv;
	@Bind(R.id.phone_tv)
	TextView phone_tv;
	@Bind(R.id.id_type_tv)
	TextView id_type_tv;
	@Bind(R.id.id_number_tv)
	TextView id_number_tv;
	@Bind(R.id.sex_tv)
	TextView sex_tv;
	@Bind(R.id.age_tv)
	TextView age_tv;
	@Bind(R.id.date_des_tv)
	TextView date_des_tv;
	@Bind(R.id.date_tv)
	TextView date_tv;
	@Bind(R.id.city_name_tv)
	TextView city_name_tv;
	@Bind(R.id.branch_tv)
	TextView branch_tv;
	@Bind(R.id.address_tv)
	TextView address_tv;
	@Bind(R.id.next_tv)
	TextView nextTv;
	@Bind(R.id.left_tv)
	TextView left_tv;

	@Bind(R.id.checkup_user_ll)
	LinearLayout checkup_user_ll;
	@Bind(R.id.bottom_layout)
	RelativeLayout bottom_layout;

	/**
	 * Booking id read from the launching intent; used only for the detail request, while
	 * cancelling uses the loaded record id.
	 */
	private String bookId;


	/**
	 * Set before bindData, goSelectDate or cancelBooking run; those methods read it without a null
	 * check.
	 */
	BookCheckupEntity checkupEntity;

	/**
	 * Chooses the dialog message: cancel() clears it and showAgainDialog() sets it just before the
	 * shared dialog is built.
	 */
	boolean cancelAgain = false;

	/**
	 * The extra key "id" must match the one read in onCreate, or bookId comes back null.
	 */
	public static void start(Context context, String id) {
		Intent intent = new Intent(context, BookDetailActivity.class);
		intent.putExtra("id", id);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_book_detail);
		// Binding must precede setupViews and bindData, which touch the bound fields.
		ButterKnife.bind(this);
		bookId = getIntent().getStringExtra("id");
		loadDetail();
		setupViews();

	}
	private void loadDetail() {
		AppUtils.showLoadingDialog(this, getString(R.string.book_detail_loading));
		// The request is asynchronous, so setupViews below runs before any result reaches the
		// callback.
		ApiSender.getInstance().getBookDetail(UserEntity.getInstance().getUserId(), bookId, loadCallback);
	}

	private NetCallback loadCallback = new BookCheckupCallback(this);

	private void setupViews() {
		tvTopviewTitle.setText(getString(R.string.book_detail));
		bottom_layout.setVisibility(View.GONE);
	}

	/**
	 * Fills every view from checkupEntity and picks actions by status string. A status other than
	 * "0" to "3" leaves labels and the bottom bar as setupViews left them.
	 */
	final void bindData() {
		// With no checkup user name the whole user block is hidden; the text views below are still
		// set.
		if(TextUtils.isEmpty(checkupEntity.getCheckUserName())){
			checkup_user_ll.setVisibility(View.GONE);
		}
		listView.setAdapter(new ProductAdapter());
		name_tv.setText(checkupEntity.getCheckUserName());
		phone_tv.setText(checkupEntity.getCheckUserMobile());
		id_number_tv.setText(checkupEntity.getCheckUserIdNo());
		// A null type gives empty text because switching on a null string would throw inside
		// getIdTypeName.
		id_type_tv.setText(checkupEntity.getCheckUserIdType() == null ? "" : getIdTypeName(checkupEntity.getCheckUserIdType()));


		address_tv.setText(checkupEntity.getCheckUnitAddress());
		branch_tv.setText(checkupEntity.getCheckUnitName());
		city_name_tv.setText(checkupEntity.getCheckCityName());
		sex_tv.setText(checkupEntity.getCheckUserSex());
		age_tv.setText(checkupEntity.getCheckUserAge());
		String status = checkupEntity.getStatus();
		// Status "0" sets the button label and shows the purchase date but attaches no click
		// listener, and the bottom bar stays hidden.
		if ("0".equals(status)) {
			statusTv.setText(getString(R.string.book_status_no));
			nextTv.setText("去预约");
			date_des_tv.setText("购买时间:");
			date_tv.setText(checkupEntity.getOrderDate());
		} else if ("1".equals(status)) {
			// Only status "1" reveals the left cancel button alongside the change-booking action.
			bottom_layout.setVisibility(View.VISIBLE);
			statusTv.setText(getString(R.string.book_status_booked));
			nextTv.setText("修改预约");
			date_des_tv.setText("预约时间:");
			date_tv.setText(checkupEntity.getBookDate());
			nextTv.setOnClickListener(new BookDetailOrderClickListener(this));
			left_tv.setVisibility(View.VISIBLE);
		}else if ("2".equals(status)) {
			bottom_layout.setVisibility(View.GONE);
			statusTv.setText(getString(R.string.book_status_checkuped));
			nextTv.setText("查看详情");
			date_des_tv.setText("体检时间:");
			date_tv.setText(checkupEntity.getCheckDate());
			// For a completed checkup both the bar and the button are hidden, so the label set
			// above is never shown.
			nextTv.setVisibility(View.GONE);
		}else if ("3".equals(status)) {
			bottom_layout.setVisibility(View.VISIBLE);
			statusTv.setText(getString(R.string.book_status_report));
			nextTv.setText(getString(R.string.check_report));
			date_des_tv.setText("体检时间:");
			date_tv.setText(checkupEntity.getCheckDate());
			nextTv.setOnClickListener(new BookDetailReportsClickListener(this));
		}
	}

	/**
	 * Caches a row's child views in its tag so recycled rows skip findViewById.
	 */
	public static class ViewHolder {
		ImageView photoIv;
		TextView nameTv;
		TextView priceTv;
		TextView countTv;
	}

	private class ProductAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// A null product list counts as empty, so getView is never asked for a row.
			return checkupEntity.getProductList() == null ? 0 : checkupEntity.getProductList().size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// convertView is null only for a new row; inflation with a null parent means the
			// root's layout parameters are not applied, and the 10dp top and bottom padding is
			// added by hand.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(BookDetailActivity.this).inflate(R.layout.block_product_info, null);
				convertView.setPadding(0, AppUtils.dpToPx(10.0F), 0, AppUtils.dpToPx(10.0F));
				holder.priceTv = (TextView) convertView.findViewById(R.id.tv_product_price);
				holder.countTv = (TextView) convertView.findViewById(R.id.tv_product_count);
				holder.nameTv = (TextView) convertView.findViewById(R.id.tv_product_name);
				holder.photoIv = (ImageView) convertView.findViewById(R.id.product_photo);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			BookCheckupEntity.Product product = checkupEntity.getProductList().get(position);
			holder.countTv.setText(product.getProductNum());
			holder.priceTv.setText(product.getPrice());
			// Price and count are filled but made INVISIBLE, which keeps their space in the row
			// while hiding them.
			holder.priceTv.setVisibility(View.INVISIBLE);
			holder.countTv.setVisibility(View.INVISIBLE);
			holder.nameTv.setText(product.getProductName());
			ImageLoaderHelper.displayImage(product.getLogo(), holder.photoIv);
			return convertView;
		}
	}

	final void showAgainDialog() {
		cancelAgain = true;
		showCancelDialog();
	}

	@OnClick(R.id.left_tv)
	public void cancel(View view) {
		cancelAgain = false;
		showCancelDialog();
	}

	/**
	 * Builds a new yes/no dialog on each call; confirmation is handed to BookDetailPopTipsListener
	 * along with this activity.
	 */
	private void showCancelDialog() {
		PopTipsDialog dialog = PopTipsDialog.newConfirmDialog();
		dialog.setConfirmText("是");
		dialog.setCancelText("否");
		if (cancelAgain) {
			dialog.setMessage(getString(R.string.book_again));
		} else {
			dialog.setMessage(getString(R.string.book_cancel_alert));
		}
		dialog.setConfirmListener(new BookDetailPopTipsListener(this));
		dialog.show(this);
	}

	final void goSelectDate() {
		// The new screen receives the whole loaded entity rather than just the id.
		startActivity(BookSelectDateActivity.createIntentWithCheckup(this, checkupEntity));
	}

	@Override
	protected void onDestroy() {
		// Unbinding before super clears all view fields while the activity is still valid.
		ButterKnife.unbind(this);
		super.onDestroy();
	}

	final void cancelBooking() {
		AppUtils.showLoadingDialog(this, "取消中");
		// The cancel request is keyed by the entity's record id and the current user id; its
		// result goes to BookCancelCallback.
		ApiSender.getInstance().cancelBook(UserEntity.getInstance().getUserId(), checkupEntity.getRecordId(), new BookCancelCallback(this));
	}

	/**
	 * Maps a two-digit code to an entry of report_id_types: "01" to "04" pick indexes 0 to 3,
	 * while "05" and any unknown code pick index 4; for example "03" returns idTypes[2]. The array
	 * must hold at least five entries.
	 */
	private String getIdTypeName(String idType) {
		CharSequence[] idTypes = getResources().getTextArray(R.array.report_id_types);
		switch (idType) {
			case "01":
				return String.valueOf(idTypes[0]);
			case "02":
				return String.valueOf(idTypes[1]);
			case "03":
				return String.valueOf(idTypes[2]);
			case "04":
				return String.valueOf(idTypes[3]);
			case "05":
			default:
				return String.valueOf(idTypes[4]);
		}
	}

}
