/*
 * Lists the booking codes of one order's sub-orders and acts on the share choice made for one
 * code. newInstance puts the order into the fragment arguments. onCreateView reads it back, copies
 * its barcode sub-orders into subOrders, restores the selected sub-order by its saved index, then
 * builds the list and adapter. Rows show each code's status, value and expiry, and give actions
 * only for codes that can still be used. onActivityResult copies, texts or shares the code of the
 * sub-order held in subOrder.
 */
package com.brarilin.ui.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.entity.ProductEntity;
import com.brarilin.entity.ShareEntity;
import com.brarilin.middleware.utils.ShareHelper;
import com.brarilin.middleware.widgets.xlistview.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderBookcodesFragment extends HostFragment implements XListView.XListViewListener {

    @Bind(R.id.lv_bookcode)
    XListView mListView;

    private BookcodeAdapter adapter;
    /**
     * Backs the adapter and gives the positions used to save and restore subOrder; its contents
     * are replaced, not the list object.
     */
    private List<ProductEntity.OrderEntities.SubOrdersEntity> subOrders = new ArrayList<>();
    private ProductEntity.OrderEntities orderEntities;


    /**
     * The order travels as a Serializable under "orderentity", the key onCreateView reads, so it
     * is kept when the system recreates the fragment.
     */
    public static OrderBookcodesFragment newInstance(ProductEntity.OrderEntities entities) {
        OrderBookcodesFragment fragment = new OrderBookcodesFragment();
        Bundle b = new Bundle();
        b.putSerializable("orderentity", entities);
        fragment.setArguments(b);
        return fragment;
    }

    private LayoutInflater layoutInflater;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_order_barcodes, container, false);
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            orderEntities = (ProductEntity.OrderEntities) getArguments().getSerializable("orderentity");
            if (orderEntities != null && orderEntities.getBarcodesSuborders() != null) {
                // Clearing first stops a second view creation on the same instance from adding
                // every row twice.
                subOrders.clear();
                subOrders.addAll(orderEntities.getBarcodesSuborders());
            }
        }
        if (bundle != null) {
            // A stored -1 means nothing was selected; the bounds check ignores an index that no
            // longer fits the list, leaving subOrder as it was.
            int index = bundle.getInt("suborder_index", -1);
            if (index >= 0 && index < subOrders.size()) {
                subOrder = subOrders.get(index);
            }
        }

        // This must come after ButterKnife.bind, because it uses mListView.
        setAsCurrent();
        return view;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // indexOf gives -1 when subOrder is null or not in the list, which restores as no
        // selection; the third row saves as 2.
        outState.putInt("suborder_index", subOrders.indexOf(subOrder));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound view references so the fragment does not keep a destroyed view.
        ButterKnife.unbind(this);
    }

    private void setAsCurrent() {
        showMessageById(R.string.booking_code);
        // The adapter inflates rows with this inflater, so it is set before the adapter is
        // attached.
        layoutInflater = LayoutInflater.from(getActivity());
        // Pull-to-load and pull-to-refresh are both off, so the listener callbacks below have
        // little to act on.
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(false);
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setXListViewListener(this);

        adapter = new BookcodeAdapter();
        mListView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        mListView.stopRefresh();
        // Marks the refresh with the current hour and minute, for example "14:05".
        SimpleDateFormat mDateFormat = new SimpleDateFormat("HH:mm");
        mListView.setRefreshTime(mDateFormat.format(new Date()));
    }

    @Override
    public void onLoadMore() {

    }

    class ViewHolder {
        /**
         * Gives click listeners that receive the holder a way to reach the fragment.
         */
        final OrderBookcodesFragment fragment = OrderBookcodesFragment.this;
        @Bind(R.id.tv_bookcode_status)
        TextView bookcodeStatus;
        @Bind(R.id.tv_bookcode_value)
        TextView bookcodeValue;
        @Bind(R.id.tv_bookcode_time)
        TextView bookcodeTime;
        @Bind(R.id.bottom_layout)
        RelativeLayout bottomLayout;
        @Bind(R.id.tv_to_friend)
        TextView toFriend;
        @Bind(R.id.tv_to_book)
        TextView toBook;


        public void bindViews(View view) {
            ButterKnife.bind(this, view);
        }

        public void bindData(ProductEntity.OrderEntities.SubOrdersEntity entity) {
            if (entity != null) {

                // Only usable codes show the bottom actions; for other codes the row hides them
                // entirely.
                if (entity.canCodeUse()) {
                    bottomLayout.setVisibility(View.VISIBLE);
                    // New listeners are made on every bind, so a recycled row acts on its current
                    // entity and not on an earlier one.
                    toFriend.setOnClickListener(new OrderBookcodeMenuClickListener(this, entity));
                    toBook.setOnClickListener(new OrderBookcodeProductClickListener(this, entity));
                } else {
                    bottomLayout.setVisibility(View.GONE);
                }

                bookcodeStatus.setText(entity.getCodeStatusString());
                bookcodeValue.setText(entity.getCode());
                // The expiry date is put into the coupon_expire string resource.
                bookcodeTime.setText(getString(R.string.coupon_expire, entity.getReservaCodeExpDate()));

            }
        }

    }


    class BookcodeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return subOrders.size();
        }

        @Override
        public Object getItem(int i) {
            return subOrders.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position doubles as its id, because the entities give none here.
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ProductEntity.OrderEntities.SubOrdersEntity entity = subOrders.get(position);
            ViewHolder holder;
            // A new row is inflated and tagged with its holder only when no recycled view is
            // supplied; recycled rows reuse the tagged holder.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_order_bookcode_item, viewGroup, false);
                holder = new ViewHolder();
                holder.bindViews(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.bindData(entity);
            return convertView;
        }

    }

    /**
     * The sub-order whose code the share result acts on; it is saved and restored only as its
     * index in subOrders.
     */
    ProductEntity.OrderEntities.SubOrdersEntity subOrder;

    // Handles the chosen share type: copy the code, send it by SMS, or share it.
    @SuppressWarnings("deprecation")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled menu, or one that returns no data, does nothing.
        if (resultCode == Activity.RESULT_OK && data != null) {
            String result = data.getStringExtra(OrderMenuActivity.EXTRA_VALUE);
            String[] orderShareTypeArray = getResources().getStringArray(R.array.order_share_types);

            // The result is compared, ignoring case, with the first two share types from the
            // resource array; any other value falls through to the general share.
            if (orderShareTypeArray[0].equalsIgnoreCase(result)) {
                // This is the older android.text ClipboardManager, which is why the method
                // suppresses deprecation warnings.
                ClipboardManager clip = (ClipboardManager) getActivity()
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                clip.setText(subOrder.getCode());
            } else if (orderShareTypeArray[1].equalsIgnoreCase(result)) {
                sendSms(subOrder.getCode());
            } else {
                // The shared description joins the code with its reservation expiry date; the
                // title is the sub-order's name.
                String text = subOrder.getCode() + "，凭预约码在“示例应用”APP上进行预约、报告查询和专家解读,预约有效期截止至" + subOrder.getReservaCodeExpDate() + ",咨询电话 4000000000";
                String wapImageUrl = "http://share.example/bookcode";
                ShareEntity shareEntity = new ShareEntity();
                shareEntity.description = text;
                shareEntity.url = wapImageUrl;
                shareEntity.title = subOrder.getName();
                shareEntity.drawableId = R.drawable.launcher_logo;
                ShareHelper.share(getActivity(), shareEntity);
            }
        }
    }

    private void sendSms(String content) {
        // An smsto URI with no recipient leaves the user to choose one; the code goes in through
        // the sms_body extra.
        Uri smsToUri = Uri.parse("smsto:");
        Intent mIntent = new Intent(android.content.Intent.ACTION_VIEW, smsToUri);
        mIntent.putExtra("sms_body", content);
        mIntent.setType("vnd.android-dir/mms-sms");
        startActivity(mIntent);
    }

}
