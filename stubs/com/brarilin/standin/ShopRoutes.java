package com.brarilin.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;
import java.util.Map;

import static com.brarilin.standin.ApiStandInServer.*;

/**
 * Stand-in for the app's REST server, for tests and the start command: shop home, products,
 * cart, orders, payment and coupons. Orders stay unpaid: payOrder only hands out the signing
 * data that the (stand-in) payment SDKs would take.
 */
class ShopRoutes {

    static void register(ApiStandInServer s) {
        s.on("product/v9/index", c -> {
            JsonObject home = expand(s, s.seed.get("shopHome"), false).getAsJsonObject();
            home.getAsJsonObject("limtBuy").addProperty("stopTime", System.currentTimeMillis() + 86400000L);
            return ok(home);
        });
        s.on("product/v9/one", c -> ok(product(s, c.p("productId"))));
        s.on("product/v9/searchColumnContent", c -> ok(s.seed.get("productSubjects")));
        s.on("product/v9/list", c -> {
            JsonArray of = new JsonArray();
            for (JsonElement e : s.seedList("products")) {
                JsonObject p = e.getAsJsonObject();
                if ((c.p("productType").isEmpty() || c.p("productType").equals(p.get("productType").getAsString()))
                        && (c.p("applicablePeople").isEmpty()
                        || c.p("applicablePeople").equals(p.get("applicablePeople").getAsString()))
                        && (c.p("couponId").isEmpty() || find(p.getAsJsonArray("couponList"), "id", c.p("couponId")) != null)) {
                    of.add(p);
                }
            }
            // The app sends the row of its sort menu: 0 any, 1 high to low, 2 low to high.
            if (c.p("priceSort").equals("1") || c.p("priceSort").equals("2")) {
                java.util.List<JsonElement> sorted = of.asList();
                sorted.sort((a, b) -> Integer.compare(a.getAsJsonObject().get("price").getAsInt(),
                        b.getAsJsonObject().get("price").getAsInt()) * ("2".equals(c.p("priceSort")) ? 1 : -1));
            }
            return ok(pageOf(of, c.i("page", 1), c.i("size", 20)));
        });
        s.on("review/recommend", c -> {
            JsonObject review = s.seed.getAsJsonObject("reviewRecommend").getAsJsonObject(c.p("recommendId"));
            return review == null ? refused("没有该复查推荐") : ok(review);
        });

        // cart
        s.on("cart/v9/list", c -> ok(held(s, c, c.list("cart"))));
        s.on("cart/v9/add", c -> {
            int n = c.i("productNum", 1) * ("del".equals(c.p("action")) ? -1 : 1);
            addToCart(s, c, c.p("productId"), n, c.p("source"), null);
            return ok(held(s, c, c.list("cart")));
        });
        s.on("cart/v9/add/patch", c -> {
            JsonArray added = new JsonArray();
            for (JsonElement e : c.body.getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                added.add(addToCart(s, c, item.get("productId").getAsString(), num(item.get("productNum")),
                        item.has("source") ? item.get("source").getAsString() : "",
                        item.has("recommendId") ? item.get("recommendId").getAsString() : null));
            }
            return ok(held(s, c, added));
        });
        s.on("cart/v9/del", c -> {
            for (String id : c.p("productId").split(",")) {
                JsonObject item = find(c.list("cart"), "productId", id);
                if (item != null) {
                    c.list("cart").remove(item);
                }
            }
            return ok(held(s, c, c.list("cart")));
        });

        // orders
        s.on("order/v9/create", c -> {
            JsonObject sent = c.body.getAsJsonObject();
            String orderId = s.nextId();
            JsonArray subOrders = new JsonArray();
            JsonArray barcodes = new JsonArray();
            JsonArray checkups = new JsonArray();
            // Items that share a coupon are one group; the coupon's cut is taken from the group's sum.
            Map<String, Float> groups = new java.util.LinkedHashMap<>();
            float price = 0;
            int count = 0;
            for (JsonElement e : sent.getAsJsonArray("products")) {
                JsonObject item = e.getAsJsonObject();
                String productId = item.get("productId").getAsString();
                JsonObject p = product(s, productId);
                int n = num(item.get("productNum"));
                float sum = p.get("price").getAsInt() * n;
                String couponId = item.has("couponId") ? item.get("couponId").getAsString() : "";
                groups.put(couponId, groups.getOrDefault(couponId, 0f) + sum);
                price += sum;
                count += n;
                JsonObject subOrder = obj("name", p.get("name"), "productId", productId, "imgUrl", p.get("imgUrl"),
                        "price", p.get("price").getAsInt() / 100f, "productNum", n);
                subOrders.add(subOrder);
                // a checkup ordered can be booked, and each one comes with a booking code
                if ("1".equals(p.get("productType").getAsString())) {
                    checkups.add(subOrder);
                    for (int k = 0; k < n; k++) {
                        barcodes.add(obj("code", s.newCode() + s.newCode(), "name", p.get("name"), "productId", productId,
                                "codeStatus", 0, "reservaCodeExpDate", LocalDate.now().plusYears(1).toString()));
                    }
                }
                JsonObject inCart = find(c.list("cart"), "productId", productId);
                if (inCart != null) {
                    c.list("cart").remove(inCart);
                }
            }
            float cutAll = 0;
            for (Map.Entry<String, Float> group : groups.entrySet()) {
                cutAll += useCoupon(c, group.getKey(), group.getValue());
            }
            // The order's own coupon comes as orderNo and is taken from what is left.
            cutAll += useCoupon(c, sent.has("orderNo") ? sent.get("orderNo").getAsString() : "", price - cutAll);
            price = (price - cutAll) / 100f;
            // The app sends the delivery address as JSON in channel.
            JsonElement address = sent.has("channel") ? sent.get("channel") : null;
            JsonObject order = obj("orderId", orderId, "status", 1, "price", price, "couponValue", cutAll / 100f, "productNum", count,
                    "subOrders", subOrders, "checkupBookSuborders", checkups,
                    "barcodesSuborders", barcodes, "remark", sent.has("remark") ? sent.get("remark") : "",
                    "address", address, "orderType", "1",
                    "createdTimestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            c.list("orders").add(order);
            return ok(obj("orderId", orderId, "price", price));
        });
        s.on("newpayment/v6/payOrder", c -> {
            JsonObject order = order(c, c.p("orderId"));
            if (order.get("status").getAsInt() != 1) {
                return refused("订单状态不可支付");
            }
            order.addProperty("payType", c.p("payType"));
            String nonce = s.newCode();
            // Alipay takes an order string, WeChat the fields of its pay request.
            return ok(obj("tradeNo", c.p("orderId"), "result", "wxpay".equals(c.p("payType"))
                    ? obj("appId", "standin", "partnerId", "standin", "prepayId", "prepay" + c.p("orderId"),
                    "packageName", "Sign=WXPay", "noncestr", nonce,
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", nonce)
                    : "out_trade_no=\"" + c.p("orderId") + "\"&total_fee=\"" + order.get("price") + "\"&nonce=\"" + nonce + "\""));
        });
        s.on("order/v9/detail", c -> ok(order(c, c.p("orderId"))));
        s.on("m/order/orderList", c -> {
            JsonArray of = new JsonArray();
            for (int k = c.list("orders").size() - 1; k >= 0; k--) {
                JsonObject o = c.list("orders").get(k).getAsJsonObject();
                if (c.p("status").isEmpty() || c.p("status").equals(o.get("status").getAsString())) {
                    of.add(o);
                }
            }
            return ok(page(of, c.i("startIndex", 0), c.i("itemCount", 20)));
        });
        s.on("m/order/refund/", c -> {
            JsonObject order = order(c, c.tail);
            if (order.get("status").getAsInt() != 2) {
                return refused("订单未支付");
            }
            order.addProperty("status", 3);
            order.addProperty("refundReason", c.p("reasonCode"));
            return ok(null);
        });

        // coupons
        s.on("coupon/v9/list", c -> ok(pageOf(AccountRoutes.byKey(c.list("coupons"), "couponStatus",
                c.p("couponStatus")), c.i("page", 1), c.i("size", 20))));
        s.on("coupon/v9/use/all", c -> {
            float total = Float.parseFloat(c.p("totalPrice").isEmpty() ? "0" : c.p("totalPrice"));
            JsonArray usable = new JsonArray();
            for (JsonElement e : AccountRoutes.byKey(c.list("coupons"), "couponStatus", "1")) {
                if (e.getAsJsonObject().get("plena").getAsInt() <= total) {
                    usable.add(e);
                }
            }
            return ok(usable);
        });
        s.on("coupon/v9/create", c -> {
            JsonObject coupon = find(s.seedList("exchangeCoupons"), "exchangeCode", c.p("exchangeCode"));
            if (coupon == null || find(c.list("coupons"), "exchangeCode", c.p("exchangeCode")) != null) {
                return obj("result", "false", "message", "兑换码无效或已使用");
            }
            coupon = coupon.deepCopy();
            coupon.addProperty("id", s.nextId());
            coupon.addProperty("couponStatus", "1");
            c.list("coupons").add(coupon);
            return obj("result", "true", "message", coupon.get("name"));
        });
    }

    static JsonObject product(ApiStandInServer s, String id) throws Fail {
        JsonObject p = find(s.seedList("products"), "id", id);
        if (p == null) {
            throw new Fail(400, "JJK3N1002", "no such product: " + id);
        }
        return p;
    }

    private static JsonObject order(Call c, String orderId) throws Fail {
        JsonObject order = find(c.list("orders"), "orderId", orderId);
        if (order == null) {
            throw new Fail(400, "JJK3N1002", "no such order: " + orderId);
        }
        return order;
    }

    /** Adds n of a product to the cart (n below 0 takes away); the item is dropped at 0. */
    private static JsonObject addToCart(ApiStandInServer s, Call c, String productId, int n, String source,
                                        String recommendId) throws Fail {
        JsonObject item = find(c.list("cart"), "productId", productId);
        if (item == null) {
            item = product(s, productId).deepCopy();
            item.add("productId", item.get("id"));
            item.add("title", item.get("name"));
            item.add("subTitle", item.get("summary"));
            item.addProperty("carId", s.nextId());
            item.addProperty("productNum", "0");
            c.list("cart").add(item);
        }
        item.addProperty("productNum", String.valueOf(num(item.get("productNum")) + n));
        item.addProperty("source", source);
        if (recommendId != null) {
            item.addProperty("recommendId", recommendId);
        }
        if (num(item.get("productNum")) <= 0) {
            c.list("cart").remove(item);
        }
        return item;
    }

    /** The cart items, each listing the product's coupons that the user holds unused. */
    private static JsonArray held(ApiStandInServer s, Call c, JsonArray items) throws Fail {
        JsonArray unused = AccountRoutes.byKey(c.list("coupons"), "couponStatus", "1");
        for (JsonElement e : items) {
            JsonArray usable = new JsonArray();
            for (JsonElement k : product(s, e.getAsJsonObject().get("productId").getAsString()).getAsJsonArray("couponList")) {
                if (find(unused, "id", k.getAsJsonObject().get("id").getAsString()) != null) {
                    usable.add(k);
                }
            }
            e.getAsJsonObject().add("couponList", usable);
        }
        return items;
    }

    /** Marks a usable coupon used and returns what it takes off a sum (fen), as the app reckons it. */
    private static float useCoupon(Call c, String couponId, float sum) {
        JsonObject coupon = couponId.isEmpty() ? null : find(c.list("coupons"), "id", couponId);
        if (coupon == null || !"1".equals(coupon.get("couponStatus").getAsString())) {
            return 0;
        }
        coupon.addProperty("couponStatus", "3");
        switch (coupon.get("category").getAsString()) {
            case "1":
                return Math.round(sum * (1 - coupon.get("discount").getAsFloat()));
            case "2":
                return (int) (sum / coupon.get("plena").getAsInt()) * coupon.get("derate").getAsInt();
            default:
                return coupon.get("amount").getAsInt();
        }
    }

    static int num(JsonElement e) {
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 1 : (int) Float.parseFloat(e.getAsString());
    }

    /** Page counted from 1 (0 also gives the first page). */
    static JsonArray pageOf(JsonArray list, int page, int size) {
        return page(list, Math.max(page - 1, 0) * size, size);
    }

    /** Replaces product ids in the seed's "product" values and "products" lists with the products. */
    private static JsonElement expand(ApiStandInServer s, JsonElement e, boolean ids) throws Fail {
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) {
                out.add(ids && item.isJsonPrimitive() ? product(s, item.getAsString()) : expand(s, item, false));
            }
            return out;
        }
        if (!e.isJsonObject()) {
            return e;
        }
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
            out.add(m.getKey(), m.getKey().equals("product") ? product(s, m.getValue().getAsString())
                    : expand(s, m.getValue(), m.getKey().equals("products")));
        }
        return out;
    }
}
