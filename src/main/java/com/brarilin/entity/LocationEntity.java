package com.brarilin.entity;

/**
 * A position handed to web pages as JSON; "-1" means unknown.
 */
public class LocationEntity {
    private String latitude;
    private String longitude;

    public LocationEntity(String latitude, String longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
