package com.brarilin.entity;

/**
 * One service configuration entry (a bare JSON array of these), grouped by its provider.
 */
public class ServiceConfigItemEntity {
    private String serviceProvider;
    private String serviceUrl;
    private String serviceDesc;

    public String getServiceProvider() {
        return serviceProvider;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public String getServiceDesc() {
        return serviceDesc;
    }
}
