package com.brarilin.entity;

import com.brarilin.entity.health.HealthSaleItem;

import java.io.Serializable;
import java.util.List;

/**
 * A product as the cart, sale and payment screens handle it, made from a cart line, a sale item
 * or a recommended product. price and number are text; source tells where it was picked.
 */
public class ShopCartWrapEntity implements Serializable {
    public boolean bchecked = true;
    public String cardId;
    public String productId;
    /** A product that has to be bought with this one. */
    public String preProductId;
    /** The product that recommended this one. */
    public String recommendId;
    public int source;
    public String number = "1";
    public String title;
    public String subTitle;
    public String price;
    public String oriPrice;
    public String imageurl;
    public boolean needAddress;
    public CouponEntity selectedCoupon;
    public List<CouponEntity> couponList;

    public boolean hasNoCoupons() {
        return couponList == null || couponList.size() == 0;
    }

    public static ShopCartWrapEntity convertShopCart(ShopCartEntity.ShopCartItemEntity item) {
        ShopCartWrapEntity wrap = new ShopCartWrapEntity();
        wrap.cardId = item.getCarId();
        wrap.productId = item.productId;
        wrap.number = item.getProductNum();
        wrap.title = item.title;
        wrap.subTitle = item.subTitle;
        wrap.price = String.valueOf(item.price);
        wrap.oriPrice = String.valueOf(item.originPrice);
        wrap.imageurl = item.imgUrl;
        wrap.needAddress = item.needAddress;
        wrap.couponList = item.couponList;
        return wrap;
    }

    public static ShopCartWrapEntity convertHealthSale(HealthSaleItem item, int source, String recommendId) {
        ShopCartWrapEntity wrap = new ShopCartWrapEntity();
        wrap.productId = item.productId;
        wrap.preProductId = item.preProductId;
        wrap.recommendId = recommendId;
        wrap.source = source;
        wrap.title = item.title;
        wrap.subTitle = item.subTitle;
        wrap.price = item.price;
        wrap.oriPrice = item.oriPrice;
        wrap.imageurl = item.imageurl;
        return wrap;
    }

    public static ShopCartWrapEntity convertRecommendProduct(RecommendProductEntity product, int source) {
        ShopCartWrapEntity wrap = new ShopCartWrapEntity();
        wrap.productId = product.productId;
        wrap.source = source;
        wrap.title = product.title;
        wrap.subTitle = product.subTitle;
        wrap.price = product.price;
        wrap.oriPrice = product.oriPrice;
        wrap.imageurl = product.imageurl;
        return wrap;
    }
}
