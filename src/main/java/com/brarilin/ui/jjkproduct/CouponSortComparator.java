/*
 * Orders cart entries by coupon state: entries with coupons come before those without, and
 * selected before unselected. Among selected ones, category "2" comes before "1", which comes
 * before any other. Equal ranks return 0, and since Collections.sort is stable those entries keep
 * their input order.
 */
package com.brarilin.ui.jjkproduct;

import com.brarilin.entity.ShopCartWrapEntity;

import java.util.Comparator;

final class CouponSortComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        return compareCoupons((ShopCartWrapEntity)o1, (ShopCartWrapEntity)o2);
    }

    public int compareCoupons(ShopCartWrapEntity first, ShopCartWrapEntity second) {
        int result = 0;
        if (first.hasNoCoupons() && second.hasNoCoupons()) {
            return 0;
        }

        if (first.hasNoCoupons()) {
            return 1;
        }

        if (second.hasNoCoupons()) {
            return -1;
        }

        // When neither entry has a selection, three coupons against one gives 1 - 3 = -2, so the
        // entry with more coupons comes first.
        if (first.selectedCoupon == null && second.selectedCoupon == null) {
            //优惠券数量降序
            return second.couponList.size() - first.couponList.size();
        }

        if (first.selectedCoupon == null) {
            return 1;
        }

        if (second.selectedCoupon == null) {
            return -1;
        }

        String firstCategory = first.selectedCoupon.getCategory();
        String secondCategory = second.selectedCoupon.getCategory();


        // This block is skipped when both are category "2". Pairs in the same category, and pairs
        // of two other categories, fall through to 0.
        if (!"2".equals(firstCategory) || !"2".equals(secondCategory)) {
            if ("2".equals(firstCategory)) {
                return -1;
            }

            if ("2".equals(secondCategory)) {
                return 1;
            }

            if (!"1".equals(firstCategory) || !"1".equals(secondCategory)) {
                if ("1".equals(firstCategory)) {
                    return -1;
                }

                if ("1".equals(secondCategory)) {
                    return 1;
                }

            }

        }

        return result;
    }
}
