// Stand-in for the WeChat OpenSDK's WXMediaMessage (not served by any registry): what a share carries.
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {
    /** A WXWebpageObject or a WXImageObject. */
    public Object mediaObject;
    public String title;
    public String description;
    public byte[] thumbData;
}
