package com.brarilin.entity;

import java.io.Serializable;

/**
 * A product recommended with a checkup recommendation; prices as shown.
 */
public class RecommendProductEntity implements Serializable {
    public String productId;
    public String title;
    public String subTitle;
    public String price;
    public String oriPrice;
    public String imageurl;
}
