/*
 * Shows the shopping cart: entries are kept as wrapped items in cartItems and regrouped by coupon
 * for a list view. Normal mode shows a checkout bar and edit mode shows a delete bar. On creation
 * it binds views, registers for events, fills the list from ShopCartManager's cached items and
 * then asks the server for the cart, and each ShopCartEvent triggers another request. Select-all,
 * checkout, delete and activity results here all end in updateSelectionAndPrice, which syncs the
 * two select-all boxes and the price labels.
 */
package com.brarilin.ui.jjkproduct;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.config.AppConstants;
import com.brarilin.entity.CouponEntity;
import com.brarilin.entity.ShopCartEntity;
import com.brarilin.entity.ShopCartGroup;
import com.brarilin.entity.ShopCartPrice;
import com.brarilin.entity.ShopCartWrapEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.utils.AnalyticsUtils;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.PriceFormatter;
import com.brarilin.ui.BaseFragment;
import com.brarilin.ui.customviews.EmptyView;
import com.brarilin.ui.customviews.shop.ShopCartItemView;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ShopCartFragment extends BaseFragment {

    /**
     * Carries no data; receiving one in onEventMainThread is enough to request the cart again.
     */
    public static class ShopCartEvent {
    }

    @Bind(R.id.lv_cart_list)
    ListView lvCartList;
    @Bind(R.id.cbselectall)
    CheckBox cbselectall;
    @Bind(R.id.tv_balance)
    TextView tvBalance;

    @Bind(R.id.empty_view)
    EmptyView emptyView;

    @Bind(R.id.lvbottom_rl)
    RelativeLayout lvbottomRl;
    @Bind(R.id.xl_ll)
    LinearLayout xlLl;
    @Bind(R.id.delte_cbselectall)
    CheckBox delteCbselectall;
    @Bind(R.id.tv_delete)
    TextView tvDelete;
    @Bind(R.id.lvdelete_rl)
    RelativeLayout lvdeleteRl;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_price_total)
    TextView tvPriceTotal;
    @Bind(R.id.tv_price_cut)
    TextView tvPriceCut;

    /**
     * The adapter holds this same list object, so it is only cleared and refilled in place, never
     * replaced.
     */
    ArrayList<ShopCartWrapEntity> cartItems = new ArrayList<ShopCartWrapEntity>();
    /**
     * Also shared with the adapter, which rebuilds it from cartItems on every getCount call.
     */
    private ArrayList<ShopCartGroup> groups = new ArrayList<ShopCartGroup>();
    CartAdapter adapter;
    /**
     * Lives in the parent of the container rather than in this fragment's layout, and is looked up
     * in setupView.
     */
    TextView tvFinish;
    /**
     * 0 shows the checkout bar with the edit label; any other value shows the delete bar with the
     * finish label.
     */
    int editMode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_shopcart, container, false);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so event delivery matches the
        // lifetime of the view.
        EventBus.getDefault().register(this);
        setupView(container);
        return view;
    }

    /**
     * Order matters here. updateEditMode runs before the adapter exists but only reads cartItems,
     * which is still empty, so both select-all boxes end up checked (0 of 0). The adapter then
     * shares cartItems and groups, the cached items give an immediate list, and loadCartData asks
     * the server through ShopCartLoadCallback.
     */
    private void setupView(ViewGroup container) {
        lvdeleteRl.setVisibility(View.GONE);
        lvbottomRl.setVisibility(View.GONE);

        emptyView.showEmpty(EmptyView.EmptyType.ShopCart);
        emptyView.findViewById(R.id.tv_jump).setOnClickListener(new OpenJjkClickListener(this));

        // Requires the container's parent to contain a tv_finish TextView; the lookup and
        // setVisibility fail otherwise.
        tvFinish = (TextView) ((View) container.getParent()).findViewById(R.id.tv_finish);
        tvFinish.setVisibility(View.VISIBLE);
        editMode = 0;
        updateEditMode();
        tvFinish.setOnClickListener(new ToggleSelectClickListener(this));

        adapter = new CartAdapter(getActivity(), cartItems, groups);
        lvCartList.setAdapter(adapter);
        setCartItems(ShopCartManager.getInstance().getItems());
        refreshList();
        loadCartData();
    }

    /**
     * Flips the box by hand and pushes the new state to every item, so the box and the items agree
     * before setAllChecked recomputes prices.
     */
    private void toggleCheckBox(CheckBox cb) {
        if (cb.isChecked()) {
            cb.setChecked(false);
            setAllChecked(false);
        } else {
            cb.setChecked(true);
            setAllChecked(true);
        }
    }

    final void updateEditMode() {
        if (editMode == 0) {
            tvFinish.setText(R.string.edit);
            lvbottomRl.setVisibility(View.VISIBLE);
            lvdeleteRl.setVisibility(View.GONE);
        } else {
            tvFinish.setText(R.string.usercenter_finish);
            lvbottomRl.setVisibility(View.GONE);
            lvdeleteRl.setVisibility(View.VISIBLE);
        }
        updateSelectionAndPrice(cartItems);
    }

    /**
     * Only the empty branch hides lvdeleteRl; the non-empty branch shows lvbottomRl and leaves
     * lvdeleteRl as it was.
     */
    private void showEmptyState(boolean bEmpty) {
        if (bEmpty) {
            emptyView.setVisibility(View.VISIBLE);
            xlLl.setVisibility(View.GONE);
            lvbottomRl.setVisibility(View.GONE);
            lvdeleteRl.setVisibility(View.GONE);
            tvFinish.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            xlLl.setVisibility(View.VISIBLE);
            lvbottomRl.setVisibility(View.VISIBLE);
            tvFinish.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadCartData() {
        ApiSender.getInstance().getCartList(new ShopCartLoadCallback(this));
    }

    /**
     * With no items the adapter is not notified; only the empty state is shown.
     */
    final void refreshList() {
        if (cartItems.size() == 0) {
            showEmptyState(true);
        } else {
            showEmptyState(false);
            adapter.notifyDataSetChanged();
            updateSelectionAndPrice(cartItems);
        }
    }

    /**
     * Each item is converted with ShopCartWrapEntity.convertShopCart in list order; an empty list
     * leaves cartItems empty.
     */
    final void setCartItems(List<ShopCartEntity.ShopCartItemEntity> tempList) {
        cartItems.clear();
        for (ShopCartEntity.ShopCartItemEntity tmp : tempList) {
            ShopCartWrapEntity info = ShopCartWrapEntity.convertShopCart(tmp);
            cartItems.add(info);
        }
    }


    /**
     * EventBus calls this on the main thread for each ShopCartEvent while the fragment is
     * registered.
     */
    public void onEventMainThread(ShopCartEvent event) {
        loadCartData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * Checked items keep their cartItems order. With none checked only a toast appears, and no
     * analytics event is sent.
     */
    @OnClick(R.id.tv_balance)
    public void onCreateOrder() {
        ArrayList<ShopCartWrapEntity> billItem = new ArrayList<ShopCartWrapEntity>();
        for (ShopCartWrapEntity item : cartItems) {
            if (item.bchecked) {
                billItem.add(item);
            }
        }

        if (billItem.size() == 0) {
            AppUtils.showToast(getActivity(), "未选择任何商品");
        } else {
            AnalyticsUtils.onEventKeyValue(getActivity(), "shop_cart", "action", "buy");
            JJKProductPayActivity.start(getActivity(), billItem, null, "type_normal");
        }
    }


    @OnClick(R.id.lvbottom_rl)
    public void onSelectAll() {
        toggleCheckBox(cbselectall);
    }

    @OnClick(R.id.lvdelete_rl)
    public void onSelectDeleteAll() {
        toggleCheckBox(delteCbselectall);
    }

    /**
     * For two checked items with productIds a and b, sIds becomes a, separator, b, separator, so
     * it ends in a separator. The loading dialog is shown before the request, and the checked
     * entries are handed to ShopCartRemoveCallback rather than removed here.
     */
    @OnClick(R.id.tv_delete)
    public void onDelete() {
        int nChecked = 0;
        String sIds = "";
        ArrayList<ShopCartWrapEntity> needDeleteIds = new ArrayList<ShopCartWrapEntity>();
        for (ShopCartWrapEntity it : cartItems) {
            if (it.bchecked) {
                nChecked++;
                sIds = sIds + it.productId + AppConstants.valueSeparator;
                needDeleteIds.add(it);
            }
        }
        if (nChecked == 0) {
            AppUtils.showToast(getActivity(), "请选择删除项");
        } else {
            AppUtils.showLoadingDialog(getActivity(), "操作中");
            ApiSender.getInstance().removeCartItem(sIds, new ShopCartRemoveCallback(this, needDeleteIds));
        }
    }

    /**
     * Sets bchecked on every entry, redraws the rows and recomputes totals; with an empty list
     * only the recomputation has an effect.
     */
    private void setAllChecked(boolean isChecked) {
        for (ShopCartWrapEntity it : cartItems) {
            it.bchecked = isChecked;
        }
        adapter.notifyDataSetChanged();
        updateSelectionAndPrice(cartItems);
    }

    /**
     * Both select-all boxes are checked only when every item is checked, which includes an empty
     * list (0 of 0). Prices are divided by 100 for display. With priceTotal 5000 and priceCut 500,
     * the total and cut rows show 50 and 5, and tvPrice gets PriceFormatter.format(45.0f). When
     * priceCut is 0 or less, those two rows are hidden and tvPrice shows priceTotal / 100.
     */
    final void updateSelectionAndPrice(ArrayList<ShopCartWrapEntity> tmpCartItems) {
        int nChecked = 0;
        int nTotal = 0;
        ArrayList<ShopCartWrapEntity> checkedItems = new ArrayList<ShopCartWrapEntity>();
        for (ShopCartWrapEntity cartEntity : tmpCartItems) {
            if (cartEntity.bchecked) {
                nChecked++;
                checkedItems.add(cartEntity);
            }
            nTotal++;
        }
        if (nChecked == nTotal) {
            cbselectall.setChecked(true);
            delteCbselectall.setChecked(true);
        } else {
            cbselectall.setChecked(false);
            delteCbselectall.setChecked(false);
        }

        ShopCartPrice sp = ShopCartManager.calculatePrice(checkedItems);
        if (sp.priceCut > 0) {
            tvPriceTotal.setVisibility(View.VISIBLE);
            tvPriceCut.setVisibility(View.VISIBLE);
            tvPriceTotal.setText(getString(R.string.cart_price_total, "¥" + PriceFormatter.format(sp.priceTotal / 100f)));
            tvPriceCut.setText(getString(R.string.cart_price_cut, "¥" + PriceFormatter.format(sp.priceCut / 100f)));
        } else {
            tvPriceTotal.setVisibility(View.GONE);
            tvPriceCut.setVisibility(View.GONE);
        }

        tvPrice.setText("¥" + PriceFormatter.format((sp.priceTotal - sp.priceCut) / 100f));
    }

    /**
     * Holds the coupon header views and the item container of one group row; one holder is kept
     * per recycled row view.
     */
    class ViewHolder {
        final ShopCartFragment fragment = ShopCartFragment.this;
        @Bind(R.id.rl_nosel_coupon)
        RelativeLayout rlNoselCoupon;
        @Bind(R.id.tv_nosel_coupon)
        TextView tvNoselCoupon;
        @Bind(R.id.ll_nosel_coupon)
        LinearLayout llNoselCoupon;

        @Bind(R.id.rl_sel_coupon)
        RelativeLayout rlSelCoupon;
        @Bind(R.id.tv_coupon_type)
        TextView tvCouponType;
        @Bind(R.id.tv_coupon_name)
        TextView tvCouponNname;
        @Bind(R.id.ll_sel_coupon)
        LinearLayout llSelCoupon;

        @Bind(R.id.ll_container)
        LinearLayout llContainer;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * The groupId marker picks the header. KEY_NO_COUPON_ shows no coupon row,
         * KEY_NO_SEL_COUPON_ shows how many coupons the first item lists, and any other id shows
         * the first item's selected coupon. Both coupon branches read cartItemList.get(0), so
         * those groups must be non-empty, and in the last branch the first item must have a
         * selectedCoupon.
         */
        public void bindGroup(ShopCartGroup cartGroup, Context context) {
            if (cartGroup.groupId.contains("KEY_NO_COUPON_")) {
                rlNoselCoupon.setVisibility(View.GONE);
                rlSelCoupon.setVisibility(View.GONE);
            } else if (cartGroup.groupId.contains("KEY_NO_SEL_COUPON_")) {
                rlNoselCoupon.setVisibility(View.VISIBLE);
                rlSelCoupon.setVisibility(View.GONE);
                ShopCartWrapEntity item = cartGroup.cartItemList.get(0);
                tvNoselCoupon.setText(context.getString(R.string.cart_can_use_coupon, "" + item.couponList.size()));

                llNoselCoupon.setOnClickListener(new ViewHolderCouponClickListener(this, context, item));
            } else {
                rlNoselCoupon.setVisibility(View.GONE);
                rlSelCoupon.setVisibility(View.VISIBLE);

                CouponEntity selectedCoupon = cartGroup.cartItemList.get(0).selectedCoupon;

                llSelCoupon.setOnClickListener(new ViewHolderProductClickListener(this, context, selectedCoupon));
                tvCouponType.setText(selectedCoupon.getCategoryTypeTitle());
                String couponName = context.getString(R.string.cart_has_choose, selectedCoupon.getCutInfo());

                ShopCartPrice cartPrice = cartGroup.getCartGroupPrice();

                // For a group cut of 350, (float) 350 / 100 gives 3.5, and formatPriceText
                // receives the text 3.5.
                if (cartPrice.priceCut > 0) {
                    couponName += ",已减" +
                            PriceFormatter.formatPriceText("" + ((float) cartPrice.priceCut / 100)) +
                            "元";
                }
                tvCouponNname.setText(couponName);
            }

            // Recycled row views still hold the previous group's item views, so those are removed
            // before a fresh ShopCartItemView is added for each item.
            llContainer.removeAllViews();
            for (ShopCartWrapEntity item : cartGroup.cartItemList) {
                ShopCartItemView itemView = new ShopCartItemView(context);
                itemView.bind(item);
                bindItemListeners(context, itemView, item);
                llContainer.addView(itemView);
            }
        }
    }

    /**
     * Receives the fragment's own cartItems and groups lists, so changes the fragment makes show
     * up on the next notifyDataSetChanged.
     */
    class CartAdapter extends BaseAdapter {
        private Context context;
        private LayoutInflater inflater;
        private List<ShopCartWrapEntity> cartItems;
        private ArrayList<ShopCartGroup> groups;

        public CartAdapter(Context context, List<ShopCartWrapEntity> cartItems, ArrayList<ShopCartGroup> tmpGroups) {
            this.context = context;
            this.cartItems = cartItems;
            this.groups = tmpGroups;
            this.inflater = LayoutInflater.from(context);
        }

        /**
         * Rebuilds groups from cartItems through ShopCartManager.sortByCoupon and groupByCoupon;
         * it refills the list object the fragment also holds.
         */
        private void reloadGroups() {
            groups.clear();
            ShopCartManager.sortByCoupon(cartItems);
            groups.addAll(ShopCartManager.groupByCoupon(cartItems));
        }

        /**
         * Regroups on each call, so the count and the positions used by getItem and getView follow
         * the latest cartItems after any notifyDataSetChanged.
         */
        @Override
        public int getCount() {
            reloadGroups();
            return groups.size();
        }

        @Override
        public Object getItem(int i) {
            return groups.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Inflates a row and tags a new holder only when no view is recycled; otherwise the holder
         * comes from the tag and is rebound to the group at this position.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view == null) {
                view = inflater.inflate(R.layout.item_product_shopcart_group, viewGroup, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            holder.bindGroup(groups.get(i), context);
            return view;
        }
    }

    /**
     * The item is stored as a tag on cbSel, ivMinus and ivPlus, and each listener also gets the
     * row view, so it can reach the entry it acts on.
     */
    private void bindItemListeners(Context context, ShopCartItemView view, ShopCartWrapEntity item) {
        view.cbSel.setTag(item);
        view.ivMinus.setTag(item);
        view.ivPlus.setTag(item);

        view.cbSel.setOnCheckedChangeListener(new ItemCheckedListener(this, view));
        view.ivMinus.setOnClickListener(new MinusClickListener(this, view));
        view.ivPlus.setOnClickListener(new PlusClickListener(this, view));
        view.tvCouponMore.setOnClickListener(new CouponClickListener(this, context, item));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 100 with RESULT_OK is handled. data must carry the updated entity
        // under shop_cart_wrap_entity, and it is matched to an entry by cardId.
        if (requestCode == 100
                && resultCode == Activity.RESULT_OK) {
            ShopCartWrapEntity cart = (ShopCartWrapEntity) data.getSerializableExtra("shop_cart_wrap_entity");
            // Replace the matching cart entry; nothing is replaced when no id matches
            int focus = -1;
            for (int i = 0, len = cartItems.size(); i < len; i++) {
                if (cartItems.get(i).cardId.equals(cart.cardId)) {
                    focus = i;
                    break;
                }
            }
            // The entry's position is kept, and regrouping places it again.
            if (focus >= 0) {
                cartItems.set(focus, cart);
            }
            // Runs whether or not an entry matched, so rows and prices are redrawn either way.
            adapter.notifyDataSetChanged();
            updateSelectionAndPrice(cartItems);
        }
    }
}
