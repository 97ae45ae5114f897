package com.brarilin.entity;

/**
 * A banner of the home pages. Type 1 and 2 go to the top pagers, 3 to the health banner.
 */
public class BannerEntity {
    private String name;
    private String subtitle;
    private String imgUrl;
    private String url;
    private int type;

    public String getName() {
        return name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }
}
