// Stand-in for the WeChat OpenSDK's WXImageObject (not served by any registry): a shared image file.
package com.tencent.mm.opensdk.modelmsg;

public class WXImageObject {
    public String imagePath;
}
