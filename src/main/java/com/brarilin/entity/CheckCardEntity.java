/*
 * Holds one check card as read-only values; status is an int code, while date and score are kept
 * as text.
 */
package com.brarilin.entity;

/**
 * A TAP check card. status 1020 is left out of the records; 1030, 1040, 1110 and 1111 have their
 * own subtitles.
 */
public class CheckCardEntity {
    private int status;
    private String date;
    private String product;
    private String subcom;
    private String name;
    private String idType;
    private String idCard;
    private String checkerPhone;
    private String url;
    /**
     * Text, so it needs parsing before any arithmetic or comparison.
     */
    private String score;
    /**
     * Stored flag with no setter here; nothing in this class computes it from score.
     */
    private boolean valuted;

    public int getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }

    public String getProduct() {
        return product;
    }

    public String getSubcom() {
        return subcom;
    }

    public String getName() {
        return name;
    }

    public String getIdType() {
        return idType;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getCheckerPhone() {
        return checkerPhone;
    }

    public String getUrl() {
        return url;
    }

    public String getScore() {
        return score;
    }

    public boolean isValuted() {
        return valuted;
    }
}
