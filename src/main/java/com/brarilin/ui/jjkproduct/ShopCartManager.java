/*
 * Holds the cart items in one process-wide instance and offers static helpers that group checkout
 * entries by coupon and total their prices. updateItems replaces the stored items and posts a
 * ShopCartChangedEvent, while getItems and getTotalNum read from the stored map. calculatePrice
 * groups entries with groupByCoupon and passes the groups to calculateGroupsPrice, which adds up
 * each group's price, cut and payable amount.
 */
package com.brarilin.ui.jjkproduct;

import com.brarilin.entity.ShopCartEntity;
import com.brarilin.entity.ShopCartGroup;
import com.brarilin.entity.ShopCartPrice;
import com.brarilin.entity.ShopCartWrapEntity;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车管理类
 */
public class ShopCartManager {

    public static class ShopCartChangedEvent {

    }

    private static ShopCartManager instance = null;
    /**
     * Keyed by cart id in insertion order, a repeated cart id keeps its first position but takes
     * the later entity.
     */
    private LinkedHashMap<String, ShopCartEntity.ShopCartItemEntity> items = new LinkedHashMap<String, ShopCartEntity.ShopCartItemEntity>();


    private ShopCartManager() {
    }


    /**
     * Created on the first call and kept for the life of the process.
     */
    public static ShopCartManager getInstance() {
        if (instance == null) {
            instance = new ShopCartManager();
        }
        return instance;
    }

    /**
     * A null list clears the cart, and the change event is posted in both cases so listeners can
     * refresh.
     */
    public void updateItems(List<ShopCartEntity.ShopCartItemEntity> cartItems) {
        items.clear();

        if (cartItems != null) {
            for (ShopCartEntity.ShopCartItemEntity entity : cartItems) {
                items.put(entity.getCarId(), entity);
            }
        }

        EventBus.getDefault().post(new ShopCartChangedEvent());
    }

    /**
     * Returns a new list in insertion order, so callers can change it without touching the stored
     * map.
     */
    public List<ShopCartEntity.ShopCartItemEntity> getItems() {
        List<ShopCartEntity.ShopCartItemEntity> itemList = new ArrayList<ShopCartEntity.ShopCartItemEntity>();

        for (Map.Entry<String, ShopCartEntity.ShopCartItemEntity> entry : items.entrySet()) {
            itemList.add(entry.getValue());
        }

        return itemList;
    }

    /**
     * 获取购物车商品总数量
     */
    public int getTotalNum() {
        int totalNum = 0;
        List<ShopCartEntity.ShopCartItemEntity> entities = getItems();
        for (ShopCartEntity.ShopCartItemEntity entity : entities) {
            try {
                // Quantities that fail to parse are skipped, so "2", "x" and "3" give a total of
                // 5.
                int num = Integer.parseInt(entity.getProductNum());
                totalNum += num;
            } catch (Exception ex) {
                // 数量格式错误时忽略该商品
            }
        }

        return totalNum;
    }



    /**
     * Entries without coupons, and entries with coupons but no selection, each get their own
     * group. Entries whose selected coupons share an id go into one group, and groups keep the
     * order in which their key first appeared.
     */
    public static ArrayList<ShopCartGroup> groupByCoupon(List<ShopCartWrapEntity> carts) {
        ArrayList<ShopCartGroup> groups = new ArrayList<ShopCartGroup>();

        LinkedHashMap<String, ArrayList<ShopCartWrapEntity>> groupMap = new LinkedHashMap<String, ArrayList<ShopCartWrapEntity>>();
        ArrayList<ShopCartWrapEntity> sublist = null;

        for (ShopCartWrapEntity entity : carts) {
            if (entity.hasNoCoupons()) {
                String key = "KEY_NO_COUPON_" + entity.cardId;
                sublist = new ArrayList<ShopCartWrapEntity>();
                sublist.add(entity);
                groupMap.put(key, sublist);
            } else {
                if (entity.selectedCoupon == null) {
                    String key = "KEY_NO_SEL_COUPON_" + entity.cardId;
                    sublist = new ArrayList<ShopCartWrapEntity>();
                    sublist.add(entity);
                    groupMap.put(key, sublist);
                } else {
                    String key = entity.selectedCoupon.getId();
                    if (groupMap.containsKey(key)) {
                        sublist = groupMap.get(key);
                    } else {
                        sublist = new ArrayList<ShopCartWrapEntity>();
                    }

                    sublist.add(entity);
                    groupMap.put(key, sublist);
                }
            }
        }

        for (Map.Entry<String, ArrayList<ShopCartWrapEntity>> entry : groupMap.entrySet()) {
            ShopCartGroup group = new ShopCartGroup();
            group.groupId = entry.getKey();
            group.cartItemList = entry.getValue();
            // The group's coupon comes from its first entry, and it is null for the single-entry
            // groups without a selection.
            group.coupon = entry.getValue().get(0).selectedCoupon;
            groups.add(group);
        }

        return groups;
    }

    /**
     * Sorts the list in place with CouponSortComparator.
     */
    public static void sortByCoupon(List<ShopCartWrapEntity> carts) {
        CouponSortComparator comp = new CouponSortComparator();
        Collections.sort(carts, comp);
    }


    /**
     * 计算支付价格
     */
    public static ShopCartPrice calculatePrice(List<ShopCartWrapEntity> carts) {
        ArrayList<ShopCartGroup> groups = ShopCartManager.groupByCoupon(carts);
        return calculateGroupsPrice(groups);
    }

    public static ShopCartPrice calculateGroupsPrice(ArrayList<ShopCartGroup> groups) {
        ShopCartPrice totalPrice = new ShopCartPrice();

        for (ShopCartGroup group : groups) {
            ShopCartPrice groupPrice = group.getCartGroupPrice();

            totalPrice.priceTotal += groupPrice.priceTotal;
            totalPrice.priceCut += groupPrice.priceCut;
            // priceForOrderCoupon collects what is left to pay after each group's discount.
            totalPrice.priceForOrderCoupon += getGroupPayableAmount(group);

        }

        return totalPrice;
    }

    /**
     * 某个组的应付金额(优惠以后)
     */
    private static float getGroupPayableAmount(ShopCartGroup group) {
        float payableAmount = 0.0f;
        // A group whose coupon has exchange flag "1" owes nothing, and that flag must be non-null.
        // Any other group owes its total minus its cut, so 100 with a cut of 20 owes 80.
        if (group.coupon != null && group.coupon.getIsExchange().equalsIgnoreCase("1")) {
            payableAmount = 0;
            return payableAmount;
        }

        ShopCartPrice groupPrice = group.getCartGroupPrice();

        payableAmount = groupPrice.priceTotal - groupPrice.priceCut;
        return payableAmount;
    }
}
