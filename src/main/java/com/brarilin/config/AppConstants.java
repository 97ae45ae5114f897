/*
 * Holds app-wide settings as static fields: server addresses, network timeouts, page size, storage
 * keys, server error codes and similar values. The final URL fields are computed once, when the
 * class loads, by calling the ServerUrls methods. The API server address can be overridden by the
 * jjk.apiServerUrl system property, which is read at that moment.
 */
package com.brarilin.config;

import com.brarilin.middleware.utils.DeviceUtils;

public class AppConstants {

    //服务器设置
    public static final class ServerUrls {

        public static String zzaServerUrl = "https://app.health-app.example:8080/";

        public static String apiServerUrl() {

            String oldVersion = DeviceUtils.getAppVersion("com.pingheng.tijian");

            if (oldVersion != null && oldVersion.startsWith("5.2")) {
            }
            // System.getProperty returns the second argument when the property is not set.
            return System.getProperty("jjk.apiServerUrl", "https://apiserver.health-app.example");

        }

        public static String testServerUrl = "http://10.2.5.42:48080/";

        public static String passwordServerUrl() {

              return "https://passwd.health-app.example";
        }

        public static String partnerServerUrl() {
               return "http://partner.health-app.example:8090";
        }

        public static String getZzaServerUrl() {

            return zzaServerUrl;
        }
    }

    /**
     * These are evaluated once at class load, so later changes to the system property or to
     * ServerUrls.zzaServerUrl do not reach them.
     */
    public final static String apiServerUrl = ServerUrls.apiServerUrl();
    public final static String passwordServerUrl = ServerUrls.passwordServerUrl();
    public final static String partnerServerUrl = ServerUrls.partnerServerUrl();

    /**
     * The URL ends with the token parameter name, so callers append the token value directly.
     */
    public static String zzaLoadBooksUrl = ServerUrls.getZzaServerUrl() + "zzaClient/loadMyBooksDetails.html?token=";
    public final static String checkAllChipsUrl = ServerUrls.getZzaServerUrl() + "zzaClient/toCheckAllTheChips.html";
    public final static String checkAllChipsUrlAlias = checkAllChipsUrl;


    /**
     * Each timing value is written as seconds times 1000, so 10 * 1000 is 10000 and 60 * 1000 is
     * 60000.
     */
    public static int connectTimeout = 10 * 1000;
    public static int readTimeout = 60 * 1000;

    public static int writeTimeout = 20 * 1000;
    public static int retryDelay = 10 * 1000;
    public static int pageSize = 20; // 分页

    public static String packageName = "com.pingheng.tijian";

    public static String listSeparator = ";";
    public static String valueSeparator = ",";

    public static String registerKey = "register";// 注册标记
    public static String registeredKey = "registered";// 注册成功的标记
    public static String nameKey = "Name";// 姓名的key
    public static String passwordKey = "PassWord";// 密码的key
    public static String valueKey = "Value";// 其它数据的key

    /**
     * These codes are compared as exact strings, including any trailing characters.
     */
    public static String notRegisteredErrorCode = "NOT_REGISTERED_PHONE_NUMBER";// 未被注册的错误码
    public static String wrongPasswordErrorCode = "WRONG_PASSWORD ";// 密码错误
    public static String notBusinessUserErrorCode = "NOT_BUSINESS_USER";// 非法用户

    public static String aboutUsUrl = "http://static.health-app.example/aboutus/gsjs.html";
    public static String agreementUrl = "http://static.health-app.example/agreement/xkxy.html";

    public static int statusOk = 0;
    public static int statusSuccess = 1;
    public static String infoKey = "info";

    /**
     * 30 * 3 gives 90.
     */
    public static int expireDays = 30 * 3;




}
