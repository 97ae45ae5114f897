/*
 * Carries one mutable tag string, empty by default, alongside shared tag-name constants. setTag
 * returns this so that calls can be chained.
 */
package com.brarilin.ui.medicalrecord;

public class SectionTags {
    public static String PUBLIC_SICK_TAG = "public_sick_tag";
    public static String HOME_PAGE_BANNER_TAG = "home_page_banner";
    public static String DISCOVER_DOCTOR_SECTION_TAG = "DISCOVER_DOCTOR_SECTION";
    public static String DISCOVER_STAR_DOCTOR_TAG = "DISCOVER_STAR_DOCTOR";
    private String tag;

    public SectionTags() {
        super();
        this.tag = "";
    }

    public String getTag() {
        return this.tag;
    }

    public SectionTags setTag(String tag) {
        this.tag = tag;
        return this;
    }
}
