package com.brarilin.entity;

/**
 * Holder of the partner (zza) service reply, a bare JSON array of servers.
 */
public class ZZAEntity {

    public static class ZZAServerEntity {
        private String serviceUrl;

        public String getServiceUrl() {
            return serviceUrl;
        }
    }
}
