/*
 * An information article's id, link, title, subtitle, icon and author, all Strings read through
 * getters only; the class is not Serializable.
 */
package com.brarilin.entity;

/**
 * An information article.
 */
public class InformationListItem {
    /**
     * Null until filled, because no constructor or setter sets it.
     */
    private String id;
    private String url;
    private String title;
    private String subTitle;
    private String icon;
    private String author;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getIcon() {
        return icon;
    }

    public String getAuthor() {
        return author;
    }
}
