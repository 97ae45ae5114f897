package com.brarilin.entity;

/**
 * A sub-filter: key sent to the server, value shown.
 */
public class ProductSubjectItemEntity {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
