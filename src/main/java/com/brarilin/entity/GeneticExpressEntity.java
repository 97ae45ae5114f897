/*
 * A serializable courier entry with an id, zhName and enName labels and a phone number, read only
 * through getters.
 */
package com.brarilin.entity;

import java.io.Serializable;

/**
 * A courier; id "1000" stands for any other courier.
 */
public class GeneticExpressEntity implements Serializable {
    /**
     * A String, so the special value is the text "1000" and must be compared with equals.
     */
    private String id;
    private String zhName;
    private String enName;
    private String phoneNumber;

    public String getId() {
        return id;
    }

    public String getZhName() {
        return zhName;
    }

    public String getEnName() {
        return enName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
