package com.brarilin.entity;

/**
 * What to share: from the share info reply or filled in by the screen.
 */
public class ShareEntity {
    public String title;
    public String description;
    public String url;
    public String imageUrl;
    public int drawableId;
}
