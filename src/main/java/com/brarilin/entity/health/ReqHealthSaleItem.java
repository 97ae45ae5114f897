package com.brarilin.entity.health;

/**
 * A product to put into the cart; a list of these is the JSON body.
 */
public class ReqHealthSaleItem {
    public String productId;
    public String productNum;
    public int source;
    public String recommendId;
}
