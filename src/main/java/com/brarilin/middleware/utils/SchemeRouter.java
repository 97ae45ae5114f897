package com.brarilin.middleware.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brarilin.JJKActivity;
import com.brarilin.R;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.ui.common.CommonWebviewActivity;
import com.brarilin.ui.jjkproduct.JJKProductActivity;
import com.brarilin.ui.jjkproduct.MidSaleModuleActivity;
import com.brarilin.ui.jjkproduct.UnitListActivity;
import com.brarilin.ui.order.OrderActivity;
import com.brarilin.ui.usercenter.UserCenterMessageGroupActivity;

import java.net.URI;

public class SchemeRouter {
    public static void openUrl(Context context, String url, String from) {
        if (!TextUtils.isEmpty(url)) {
            // The original casing is kept for web links, since URL paths and queries can be
            // case-sensitive. Only the prefix test uses the lower-cased copy.
            String originalUrl = new String(url);
            url = url.toLowerCase();
            if (url.startsWith("http://") || url.startsWith("https://")) {
                context.startActivity(CommonWebviewActivity.createHomePageBannerIntent(context, originalUrl, from));
            } else if (url.startsWith("jjk://")) {
                // This entry point passes source code 8. openUrlInNewTab passes 100,
                // createUrlIntent passes 4 and createWebOrSchemeIntent passes 6.
                startSchemeActivity(context, url, 8);
            }
        }
    }

    public static Intent createUrlIntent(Context context, String url, String from) {
        // Stays null for an empty url, an unrecognised prefix, or a scheme that resolves to no
        // screen, so callers must check it before starting it.
        Intent intent = null;
        if (!TextUtils.isEmpty(url)) {
            String originalUrl = new String(url);
            url = url.toLowerCase();
            if (url.startsWith("http://") || url.startsWith("https://")) {
                intent = CommonWebviewActivity.createImMessageIntent(context, originalUrl, from);
            } else if (url.startsWith("jjk://")) {
                intent = resolveSchemeIntent(context, url, 4);
            }
        }
        return intent;
    }

    public static Intent createWebOrSchemeIntent(Context context, String url, String from) {
        Intent intent = null;
        if (!TextUtils.isEmpty(url)) {
            String originalUrl = new String(url);
            url = url.toLowerCase();
            if (url.startsWith("http://") || url.startsWith("https://")) {
                intent = CommonWebviewActivity.createPushMessageIntent(context, originalUrl, from);
            } else if (url.startsWith("jjk://")) {
                intent = resolveSchemeIntent(context, url, 6);
            }
        }
        return intent;
    }

    public static void openUrlInNewTab(Context context, String url, String from) {
        if (!TextUtils.isEmpty(url)) {
            String originalUrl = new String(url);
            url = url.toLowerCase();
            if (url.startsWith("http://") || url.startsWith("https://")) {
                context.startActivity(CommonWebviewActivity.createCommonWebIntent(context, originalUrl, from));
            } else if (url.startsWith("jjk://")) {
                startSchemeActivity(context, url, 100);
            }
        }
    }

    public static void openScheme(Context context, String url, int from) {
        // Requires a non-null url, since it is lower-cased without an empty check. The source code
        // comes from the caller.
        url = url.toLowerCase();
        if (url.startsWith("jjk://")) {
            startSchemeActivity(context, url, from);
        }
    }

    private static void startSchemeActivity(Context context, String scheme, int from) {
        // Nothing starts when the resolver returns null, for example for an unknown path or for
        // the lecture route.
        Intent intent = resolveSchemeIntent(context, scheme, from);
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    private static Intent resolveSchemeIntent(Context context, String scheme, int from) {
        Intent intent = null;
        URI schemeUri;
        try {
            // A string that is not a valid URI, such as one containing a space, makes URI.create
            // throw, and the resolver returns null.
            schemeUri = URI.create(scheme);
        } catch (IllegalArgumentException e) {
            return null;
        }
        //判断是否为jjk协议的url
        if ("jjk".equals(schemeUri.getScheme().toLowerCase())) {
            //去掉scheme://得到首页、公版、订单、活动、课程的参数小写字符串
            String argString = scheme.toLowerCase().substring("jjk://".length());
            //首页或产品详情
            if (argString.startsWith("product")) {
                // Exactly "product" opens the home activity, clearing the activities above it,
                // with open_activity_key set to 1. "product/ab12" opens the detail for key ab12.
                // Other product-prefixed strings, such as "products", give null.
                if ("product".equals(argString)) {
                    //跳转到首页
                    intent = new Intent(context, JJKActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("open_activity_key", 1);
                } else if (argString.startsWith("product/")) {
                    String key = argString.substring("product/".length());
                    if (!TextUtils.isEmpty(key)) {
                        intent = JJKProductActivity.createIntroduceByIdIntent(context, key, from);
                    }
                }
            } else if (argString.startsWith("orderlist")) {
                String status = "";
                //订单列表
                if ("orderlist".equals(argString)) {
                    status = "";
                }
                //订单状态列表
                else if (argString.startsWith("orderlist")) {
                    //得到orderlist后面？的查询参数
                    String query = schemeUri.getQuery();
                    if (!TextUtils.isEmpty(query)) {
                        //得到状态参数
                        String[] array = query.split("=");
                        if (array.length == 2 && "status".equalsIgnoreCase(array[0])) {
                            status = array[1];
                        }
                    }
                }
                intent = OrderActivity.createListIntent(context, status);
            } else if (argString.startsWith("salemodule")) {
                String status = "";
                if ("salemodule".equals(argString)) {
                    status = "";
                }
                else if (argString.startsWith("salemodule")) {
                    //得到salemodule后面？的查询参数
                    String query = schemeUri.getQuery();
                    if (!TextUtils.isEmpty(query)) {
                        //得到id参数
                        String[] array = query.split("=");
                        if (array.length == 2 && "id".equalsIgnoreCase(array[0])) {
                            status = array[1];
                        }
                    }
                }
                intent = MidSaleModuleActivity.createIntent(context, status, from);
            } else if (argString.startsWith("location")) {
                // Everything after "location?" is split on commas. Two values call newIntent,
                // three call newIntentWithCity, and any other count gives null. The length guard
                // avoids a substring exception on a bare "location".
                String[] array = argString.length() < "location?".length() ? null : argString.substring("location?".length()).split(",");
                if (array != null) {
                    if (array.length == 2) {
                        intent = UnitListActivity.newIntent(context, array[0], array[1]);
                    } else if (array.length == 3) {
                        intent = UnitListActivity.newIntentWithCity(context, array[0], array[1], array[2]);
                    }
                }
            } else if (argString.startsWith("lecture")) {
                // Reads id from the query in the same way as salemodule. Instead of building an
                // Intent, it fires the lecture request, so intent stays null and callers start or
                // return nothing for this route.
                String status = "";
                //得到lecture后面？的查询参数
                String query = schemeUri.getQuery();
                if (!TextUtils.isEmpty(query)) {
                    //得到id参数
                    String[] array = query.split("=");
                    if (array.length == 2 && "id".equalsIgnoreCase(array[0])) {
                        status = array[1];
                    }
                }
                if (!TextUtils.isEmpty(status)) {
                    openLectureDetail(context, status);
                }
            } else if (argString.startsWith("activityHeart".toLowerCase())) {
                // The literal is lower-cased because argString is already lower case. This screen
                // does not receive the source code.
                intent = UserCenterMessageGroupActivity.newIntent(context, "6", context.getResources().getString(R.string.enterprise_event_message), null);
            }
        }
        return intent;
    }

    private static void openLectureDetail(Context context, String status) {
        // The response goes to LectureCallback, which opens the player when the lecture loads
        // successfully.
        ApiSender.getInstance().getHealthLecture(status, new LectureCallback(context));
    }
}
