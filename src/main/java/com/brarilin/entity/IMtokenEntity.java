package com.brarilin.entity;

/**
 * The IM token reply; the token sits at the top level of the body.
 */
public class IMtokenEntity {
    private String token;

    public String getToken() {
        return token;
    }
}
