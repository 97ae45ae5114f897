/*
 * Groups the shop's reply types: products priced in int fen with their coupons, the id of a
 * created order, and orders with their sub-orders, each wrapped as the jjk_result of a
 * BaseCommonResult reply. OrderEntities turns numeric status codes into labels, parses its stored
 * invoice JSON with Gson on each access, and replaces two absent sub-order lists with empty ones
 * so callers can loop over them without null checks.
 */
package com.brarilin.entity;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holder of the product and order types of the shop.
 */
public class ProductEntity {

    /**
     * A product. Prices are in fen.
     */
    public static class ProductListEntity implements Serializable {
        private String id;
        private String productCode;
        private String name;
        private String summary;
        private String description;
        private String imgUrl;
        private String url;
        /**
         * Selling price in int fen, so 12800 means 128.00 yuan and no fraction of a fen can be
         * held.
         */
        private int price;
        /**
         * Price before any offer, also int fen, meant to be shown beside price.
         */
        private int originPrice;
        /** "1" for a limited-time offer. */
        private String isTiming;
        private String startTime;
        private String endTime;
        /** Services left to the user, for service products. */
        private int serviceCount;
        /**
         * Coupons that apply to this product; no default is set, so it stays null when the reply
         * carries none.
         */
        private List<CouponEntity> couponList;

        public String getId() {
            return id;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getName() {
            return name;
        }

        public String getSummary() {
            return summary;
        }

        public String getDescription() {
            return description;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getUrl() {
            return url;
        }

        public int getPrice() {
            return price;
        }

        public int getOriginPrice() {
            return originPrice;
        }

        public String getIsTiming() {
            return isTiming;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getServiceCount() {
            return serviceCount;
        }

        public List<CouponEntity> getCouponList() {
            return couponList;
        }
    }

    /**
     * Reply carrying a single product as jjk_result.
     */
    public static class ProductListItemResultEntity extends BaseCommonResult {
        private ProductListEntity jjk_result;

        public ProductListEntity getJjk_result() {
            return jjk_result;
        }
    }

    /**
     * Reply carrying a product list; getJjk_result passes null through when the reply has none.
     */
    public static class ProductListResultEntity extends BaseCommonResult {
        private List<ProductListEntity> jjk_result;

        public List<ProductListEntity> getJjk_result() {
            return jjk_result;
        }
    }

    /**
     * The order just created.
     */
    public static class OrderCreateEntity {
        /**
         * Id of the order just created, the only value read from this reply.
         */
        private String orderId;

        public String getOrderId() {
            return orderId;
        }
    }

    /**
     * An order. status 1 unpaid, 2 paid, 3 refunding, 4 refunded; price (paid, after
     * couponValue) in yuan. address and invoice are the UserAddressEntity and InvoiceInfoEntity
     * JSON the order was created with.
     */
    public static class OrderEntities implements Serializable {
        private String orderId;
        private int status;
        private String orderType;
        /**
         * Yuan as a float, whereas ProductListEntity prices are int fen; comparing the two needs a
         * factor of 100, and a float cannot hold every yuan-and-fen amount exactly.
         */
        private float price;
        private float couponValue;
        private int productNum;
        private String payType;
        /** yyyy-MM-dd HH:mm:ss. */
        private String createdTimestamp;
        /**
         * Kept as raw JSON text and returned unparsed by getAddress.
         */
        private String address;
        /**
         * Raw JSON text, turned into an InvoiceInfoEntity only inside getInvoice.
         */
        private String invoice;
        private List<SubOrdersEntity> subOrders;
        private List<SubOrdersEntity> checkupBookSuborders;
        /**
         * Like checkupBookSuborders, has no default and stays null when the reply leaves it out;
         * the getters below cover that case.
         */
        private List<SubOrdersEntity> barcodesSuborders;

        public String getOrderId() {
            return orderId;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Codes 1 to 4 map to pending payment, paid, refunding and refunded; any other code,
         * including the int default 0 when status was never set, falls to the closed label.
         */
        public String getOrderStatusString() {
            switch (status) {
                case 1:
                    return "待支付";
                case 2:
                    return "已支付";
                case 3:
                    return "退款中";
                case 4:
                    return "已退款";
                default:
                    return "已关闭";
            }
        }

        public String getOrderType() {
            return orderType;
        }

        public float getPrice() {
            return price;
        }

        public float getCouponValue() {
            return couponValue;
        }

        public int getProductNum() {
            return productNum;
        }

        /** "wxpay" or "alipay". */
        public String getPayType() {
            return payType;
        }

        public String getCreatedTimestamp() {
            return createdTimestamp;
        }

        public String getAddress() {
            return address;
        }

        public boolean hasInvoice() {
            // Triggers a full Gson parse on every call; null invoice text gives false without any
            // parsing.
            return getInvoice() != null;
        }

        public String getInvoiceStr() {
            InvoiceInfoEntity info = getInvoice();
            // Returns the invoice title, or an empty string rather than null when the order has no
            // invoice text.
            return info == null ? "" : info.getInvoiceTitle();
        }

        private InvoiceInfoEntity getInvoice() {
            // Creates a new Gson and a new InvoiceInfoEntity on each call; nothing is cached, so
            // two calls return two separate objects.
            return invoice == null ? null : new Gson().fromJson(invoice, InvoiceInfoEntity.class);
        }

        /**
         * Unlike the two getters below, this one can return null.
         */
        public List<SubOrdersEntity> getSubOrders() {
            return subOrders;
        }

        /** Checkups of the order still to be booked; never null. */
        public List<SubOrdersEntity> getCheckupBookSuborders() {
            // The substitute list is new on each call and never stored, so adding to it leaves the
            // order unchanged.
            return checkupBookSuborders == null ? new ArrayList<SubOrdersEntity>() : checkupBookSuborders;
        }

        /** Sub-orders that come with a booking code; never null. */
        public List<SubOrdersEntity> getBarcodesSuborders() {
            // Same fallback as getCheckupBookSuborders: a fresh, unstored empty list when the
            // field is null.
            return barcodesSuborders == null ? new ArrayList<SubOrdersEntity>() : barcodesSuborders;
        }

        /**
         * One product of an order, with its booking code. codeStatus 0 unused, 1 used, 2 expired.
         */
        public static class SubOrdersEntity implements Serializable {
            private String name;
            private String code;
            private int codeStatus;
            private String reservaCodeExpDate;
            private String imgUrl;
            /**
             * Float price, in the same unit as the order's price.
             */
            private float price;
            private int productNum;

            public String getName() {
                return name;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public float getPrice() {
                return price;
            }

            public int getProductNum() {
                return productNum;
            }

            public String getCode() {
                return code;
            }

            public boolean canCodeUse() {
                // Only code 0 counts as usable; 1, 2 and any other value do not.
                return codeStatus == 0;
            }

            public String getCodeStatusString() {
                // Any code other than 0 and 1, not only 2, reads as expired.
                switch (codeStatus) {
                    case 0:
                        return "未使用";
                    case 1:
                        return "已使用";
                    default:
                        return "已过期";
                }
            }

            public String getReservaCodeExpDate() {
                return reservaCodeExpDate;
            }
        }
    }

    /**
     * Reply carrying a single order as jjk_result.
     */
    public static class OrderEntitiesResult extends BaseCommonResult {
        private OrderEntities jjk_result;

        public OrderEntities getJjk_result() {
            return jjk_result;
        }
    }

    /**
     * Reply carrying a list of orders; the list may be null when the reply has none.
     */
    public static class OrderEntitiesListResult extends BaseCommonResult {
        private List<OrderEntities> jjk_result;

        public List<OrderEntities> getJjk_result() {
            return jjk_result;
        }
    }
}
