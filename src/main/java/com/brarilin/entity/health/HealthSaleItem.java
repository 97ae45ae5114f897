package com.brarilin.entity.health;

import java.io.Serializable;

/**
 * A product offered with a checkup or an abnormal result; prices as shown.
 */
public class HealthSaleItem implements Serializable {
    public String productId;
    /** A product that has to be bought with this one. */
    public String preProductId;
    public String title;
    public String subTitle;
    public String price;
    public String oriPrice;
    public String imageurl;
}
