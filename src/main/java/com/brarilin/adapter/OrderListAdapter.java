/*
 * Lists orders, each row showing a status, one product view per sub-order with thin dividers
 * between them, a product count and a total price. getView inflates item_order_list once per row
 * view and caches its views in an OrderViewHolder. The holder's bind rebuilds the product area
 * from the order every time.
 */
package com.brarilin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarilin.R;
import com.brarilin.entity.ProductEntity.OrderEntities;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.ui.customviews.OrderProductView;

import java.util.List;

/**
 * 订单列表Adapter
 */
public class OrderListAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<OrderEntities> orders;
	

	public OrderListAdapter(Context context, List<OrderEntities> orders) {
		this.context = context;
		this.orders = orders;
		inflater = LayoutInflater.from(context);
	}


	/**
	 * A null list is ignored and the current orders stay. Otherwise the list is replaced and the
	 * view is refreshed at once.
	 */
	public void setOrders(List<OrderEntities> orders) {
		if (orders != null) {
			this.orders = orders;
			notifyDataSetChanged();
		}
	}
	
	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderViewHolder holder;
		if (convertView==null) {
			holder = new OrderViewHolder();
			convertView = inflater.inflate(R.layout.item_order_list, null);
			holder.bindViews(context,convertView);
			convertView.setTag(holder);
		} else {
			holder = (OrderViewHolder) convertView.getTag();
		}
		holder.bind(orders.get(position));
		return convertView;
	}

	private static class OrderViewHolder {

		TextView statusText,countText,priceText;
		LinearLayout productLayout;
		Context context;

		/**
		 * Must run before bind, because it keeps the context that bind uses to create product and
		 * divider views.
		 */
		public void bindViews(Context context,View rootView){
			this.context = context;
			productLayout = (LinearLayout)rootView.findViewById(R.id.product_layout);
			statusText = (TextView)rootView.findViewById(R.id.tv_status_des);
			countText = (TextView)rootView.findViewById(R.id.tv_total_count);
			priceText = (TextView)rootView.findViewById(R.id.tv_total_price);
		}

		public void bind(OrderEntities order){
			statusText.setText(order.getOrderStatusString());
			// Clears the views from the previous order, so a recycled row does not stack
			// sub-orders from several orders.
			productLayout.removeAllViews();
			List<OrderEntities.SubOrdersEntity> subOrdersEntityList = order.getSubOrders();
			// With no sub-orders, whether null or empty, the product area stays empty while the
			// count and price still show.
			if(subOrdersEntityList != null){
				if(subOrdersEntityList.size() > 0){
					for (int i = 0; i < subOrdersEntityList.size(); i++) {
						OrderEntities.SubOrdersEntity subOrdersEntity = subOrdersEntityList.get(i);
						OrderProductView orderProductView = new OrderProductView(context);
						orderProductView.bindSubOrder(subOrdersEntity);
						productLayout.addView(orderProductView);
						//不是最后一个，就添加分割线
						if(i != (subOrdersEntityList.size() - 1)){
							View dividerView = createDivider(context);
							productLayout.addView(dividerView);
						}
					}
				}
			}

			// The values are concatenated as the entity returns them: 2 products at price 59.8
			// read 共2件 and 合计 ¥59.8.
			countText.setText("共"+order.getProductNum()+"件");
			priceText.setText("合计 ¥"+order.getPrice());
		}

		/**
		 * 创建分割线
		 */
		private View createDivider(Context context){
			ImageView imageView = new ImageView(context);
			// Full width and 0.5dp high, converted to pixels by AppUtils.dpToPx. The colour
			// resource is then set as the image that fills it.
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(0.5f));
			imageView.setLayoutParams(params);
			imageView.setImageResource(R.color.v6_primary_divider);
			return imageView;
		}
	}
	
}
