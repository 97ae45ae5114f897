package com.brarilin.middleware.net;

/**
 * Gson body {"result": true|false} of the simple information and photo calls.
 */
public class CommonResult {
    public boolean result;
}
