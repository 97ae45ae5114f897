package com.brarilin.entity;

/**
 * A disease tag; the reply is a bare JSON array of these.
 */
public class SickResultEntity {
    private String tagValue;

    public String getTagValue() {
        return tagValue;
    }
}
