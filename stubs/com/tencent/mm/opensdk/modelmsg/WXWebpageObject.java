// Stand-in for the WeChat OpenSDK's WXWebpageObject (not served by any registry): a shared web page.
package com.tencent.mm.opensdk.modelmsg;

public class WXWebpageObject {
    public String webpageUrl;
}
