package com.brarilin.ui.js;

/**
 * Values a page reads through the JS bridge (jjk.getParams), sent as JSON.
 */
public class JJKJsParams {
    public String token;
    public String sid;
    public String sBarcode;
    public String sdata;
    public int iflag;
}
