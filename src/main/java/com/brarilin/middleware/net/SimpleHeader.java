/*
 * A minimal Apache Header carrying a fixed name and value, as passed to NetClient.sendRequest for
 * per-request headers.
 */
package com.brarilin.middleware.net;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.ParseException;

/**
 * 类名称：SimpleHeader<br/>
 * 类描述：信息头
 */
public class SimpleHeader implements Header {

    private String name;

    private String value;

    public SimpleHeader() {
        super();
    }

    public SimpleHeader(String name, String value) {
        super();
        this.name = name;
        this.value = value;
    }

    @Override
    public String getName() {

        return name;
    }

    @Override
    public String getValue() {

        return value;
    }

    @Override
    public HeaderElement[] getElements() throws ParseException {

        // The value is never parsed into elements, so an empty array is returned. The no-argument
        // constructor leaves both name and value null.
        return new HeaderElement[0];
    }

}
