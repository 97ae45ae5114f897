/*
 * Turns each app action into one HTTP call to the backend. The URL is AppConstants.apiServerUrl
 * plus a path, sometimes with an id or query string on the end. The payload is built in one of
 * several ways: form-style RequestParams, a JSON string from RequestParams.toJsonString, a Gson
 * JsonObject, a Gson-serialized entity, or multipart params. It is then passed to a NetClient send
 * method along with the caller's NetCallback. The request methods return nothing, so results reach
 * the caller only through that callback; a few early-return or swallowed-exception paths never
 * send, and then the callback never fires. The class holds no per-request state: callers use the
 * one eager instance, and the Context comes from the caller or from JJKApplication.getContext().
 */
package com.brarilin.middleware.net;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.MultipartRequestParams;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarilin.JJKApplication;
import com.brarilin.config.AppConstants;
import com.brarilin.entity.BookInfoEntity;
import com.brarilin.entity.BookWriteGroupEntity;
import com.brarilin.entity.PushEntity;
import com.brarilin.entity.ReqRecommendData;
import com.brarilin.entity.UserEntity;
import com.brarilin.entity.health.ReqHealthSaleItem;
import com.brarilin.middleware.pay.PayOrderInfo;
import com.brarilin.middleware.utils.CollectionUtils;
import com.brarilin.middleware.utils.DeviceUtils;
import com.brarilin.middleware.utils.Logger;
import com.brarilin.middleware.utils.Md5Util;
import com.brarilin.ui.photo.PhotoInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * Stateless request builder; each public method builds and fires exactly one request at most, so
 * calls can be made in any order and repeated without affecting each other here.
 */
public class ApiSender {
    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    public static ApiSender instance = new ApiSender();
    /**
     * Tag passed to Logger.warn for the diagnostic lines written by a few methods below.
     */
    private static final String TAG = "JJKNetClientSender";

    /**
     * Private so that the instance field above is the only way to obtain an ApiSender.
     */
    private ApiSender() {

    }

    public static ApiSender getInstance() {
        return instance;
    }

    /**
     * 获取验证码
     *
     * @param context
     * @param phoneNumber
     * @param scenario
     * @param netCallback
     */
    public void sendVerifyCode(Context context, String phoneNumber, String scenario, NetCallback netCallback) {
        //发送请求对象
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/account/vcode";
        // The body goes out as a JSON string, and testFlag is always sent as the string "true"
        // whatever the caller does.
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("phoneNumber", phoneNumber);
        requestParams.addParam("scenario", scenario);
        requestParams.addParam("testFlag", "true");
        String sendJson = requestParams.toJsonString();
        // The log line contains the whole JSON body, including the phone number, at warn level.
        Logger.warn(TAG, "+++++++++getVerifyCode" + sendJson);
        // Uses the caller's Context, unlike updateNickName, which takes the application context.
        NetClient.sendJsonRequest(context, sendUrl, sendJson, netCallback);
    }

    /**
     * Sends only nickName as a JSON body; the user it applies to is not in the payload, and the
     * application context is used, so it can be called from places without an Activity.
     */
    public void updateNickName(String nickName, NetCallback netCallback) {
        //发送请求对象
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/account/update";
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("nickName", nickName);
        String sendJson = requestParams.toJsonString();
        Logger.warn(TAG, "+++++++++UserCenterUpdateNickName" + sendJson);
        NetClient.sendJsonRequest(JJKApplication.getContext(), sendUrl, sendJson, netCallback);
    }

    /**
     * 绑定身份信息
     *
     * @param context
     * @param idNumber
     * @param sidType
     * @param phoneNumber
     * @param userName
     * @param netCallback
     */
    public void bindIdentity(Context context, String sidType, String idNumber, String phoneNumber, String userName, NetCallback netCallback) {
        //发送请求对象
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/account/identity/bind";
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("idNumber", idNumber);
        // Concatenating with "" leaves a String unchanged, except that a null sidType becomes the
        // literal text "null" rather than a missing value.
        requestParams.addParam("idType", sidType + "");
        requestParams.addParam("phoneNumber", phoneNumber);
        //默认绑定者
        requestParams.addParam("role", "owner");
        requestParams.addParam("userName", userName);
        NetClient.sendJsonRequest(context, sendUrl, requestParams.toJsonString(), netCallback);
    }

    /**
     * Sends the same identity fields as bindIdentity but as form params through sendRequest, not
     * as a JSON body, and without a role field.
     */
    public void submitTimedReport(Context context, String idType, String idNumber, String phoneNumber, String userName, NetCallback netCallback) {
        //发送请求对象
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/reports/withtime";
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("idNumber", idNumber);
        // As in bindIdentity, a null idType turns into the text "null" here.
        requestParams.addParam("idType", idType + "");
        requestParams.addParam("phoneNumber", phoneNumber);
        requestParams.addParam("userName", userName);
        NetClient.sendRequest(context, sendUrl, requestParams, netCallback);
    }

    /**
     * @param context
     * @param reserved    未使用
     * @param changeId
     * @param netCallback
     */
    public void getDefinedReport(Context context, String reserved, String changeId, NetCallback netCallback) {
        //发送请求对象
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/definedreport/get/" + changeId;
        // The only data is changeId in the URL path, so an empty params object is passed; a null
        // changeId ends the path with "null".
        RequestParams requestParams = new RequestParams();
        NetClient.sendRequest(context, sendUrl, requestParams, netCallback);
    }

    /**
     * 同步推送token到服务器
     *
     * @param registrationID
     * @param netCallback
     */
    public void uploadJPushRegistrationId(String registrationID, NetCallback netCallback) {
        // Logs the registration id before sending, so it shows in logs even if the request fails.
        Logger.warn(TAG, "uploadJPushRegistrationID, registrationId = " + registrationID);
        Context context = JJKApplication.getContext();
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/notification/init";
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("notificationToken", registrationID);
        // deviceOs and serviceProvider are fixed strings; only the token, app version and device
        // model vary between calls.
        requestParams.addParam("deviceOs", "Android");
        requestParams.addParam("serviceProvider", "JPush");
        // The app version is looked up by AppConstants.packageName at call time, and the device
        // model comes from DeviceUtils.
        requestParams.addParam("appVersion", DeviceUtils.getAppVersion(AppConstants.packageName));
        requestParams.addParam("deviceModel", DeviceUtils.getDeviceModel());
        // Sent as a JSON body with the application context, so it works from background code that
        // has no Activity.
        NetClient.sendJsonRequest(context, sendUrl, requestParams.toJsonString(), netCallback);
    }

    /**
     * 获取融云IM的token
     *
     * @param idNumber
     * @param netCallback
     */
    public void getImToken(Context context, String idType, String idNumber, NetCallback netCallback) {
        //发送请求对象
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/account/im/token";
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("idType", idType + "");
        // Both values go through + "", so null idType or idNumber is sent as the text "null".
        requestParams.addParam("idNumber", idNumber + "");
        NetClient.sendRequest(context, sendUrl, requestParams, netCallback);

    }

    /**
     * 根据id获取医生信息
     *
     * @param id
     * @param netCallback
     */
    public void getDoctorById(String id, NetCallback netCallback) {
        // The params object is built even when nothing is sent.
        RequestParams requestParams = new RequestParams();
        // Only ids with the "d_" prefix lead to a request; any other id returns without calling
        // NetClient, so netCallback is never invoked. A null id throws NullPointerException here.
        if (id.startsWith("d_")) {
            String sendUrl = AppConstants.apiServerUrl + "/api-rest/account/doctors";
            // The two-character prefix is stripped before sending, e.g. "d_1024" is sent as id
            // "1024".
            requestParams.addParam("id", id.substring(2));
            NetClient.sendRequest(JJKApplication.getContext(), sendUrl, requestParams, netCallback);
        }
    }

    /**
     * 根据融云IM的群组的ID
     *
     * @param rongyunId
     * @param netCallback
     */
    public void getServiceByRongyunId(String rongyunId, NetCallback netCallback) {
        // Same group id as getRongyunGroup, but sent under the key rongyunId to a different
        // endpoint.
        RequestParams requestParams = new RequestParams();
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/service/getbyRongyunId";
        requestParams.addParam("rongyunId", rongyunId);
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, requestParams, netCallback);
    }

    /**
     * 根据融云IM的群组的ID
     *
     * @param rongyunId
     * @param netCallback
     */
    public void getRongyunGroup(String rongyunId, NetCallback netCallback) {
        RequestParams requestParams = new RequestParams();
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/service/getRongyunGroupByGroupId";
        // Here the same id travels under the key groupId.
        requestParams.addParam("groupId", rongyunId);
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, requestParams, netCallback);
    }

    public void getProductIndex(Context context, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/product/v9/index";
        // Uses the NetClient overload without params, since the endpoint needs no arguments.
        NetClient.sendRequest(context, sendUrl, netCallback);
    }

    public void getProductDetail(Context context, String productId, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/product/v9/one";
        RequestParams requestParams = new RequestParams();
        // The user id is read from the UserEntity singleton at call time, so a call made before
        // login sends whatever that singleton holds then.
        requestParams.addParam("userId", UserEntity.getInstance().getUserId());
        requestParams.addParam("productId", productId);
        NetClient.sendRequest(context, sendUrl, requestParams, netCallback);
    }

    /**
     * 创建订单
     *
     * @param orderEntity
     * @param netCallback
     */
    public void createOrder(PayOrderInfo orderEntity, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/order/v9/create";
        // A new Gson is made per call; the JSON body mirrors the fields of PayOrderInfo by their
        // Java names, so renaming a field there changes the request.
        Gson gson = new Gson();
        String orderJsonStr = gson.toJson(orderEntity);
        NetClient.sendJsonRequest(JJKApplication.getContext(), sendUrl, orderJsonStr, netCallback);
    }

    /**
     * 订单支付
     *
     * @param orderNumber
     * @param payType
     * @param netCallback
     */
    public void payOrder(String orderNumber, String payType, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/newpayment/v6/payOrder";
        RequestParams requestParams = new RequestParams();
        // orderId and payType are appended to the query string as-is, without URL encoding, so
        // values containing & or = would change the query.
        sendUrl = sendUrl + "?orderId=" + orderNumber;
        sendUrl = sendUrl + "&payType=" + payType;
        // The JSON body is what toJsonString gives for a params object with no entries; all data
        // is in the URL.
        NetClient.sendJsonRequest(JJKApplication.getContext(), sendUrl, requestParams.toJsonString(), netCallback);
    }

    public void getOrderDetail(String orderId, NetCallback netCallback) {
        // orderId is placed in the query string without encoding.
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/order/v9/detail?orderId=" + orderId;
        // Writes the order id to the warn log before each detail request.
        Logger.warn(TAG, "+++++checkZZAMultiOrderStatus++++the order id is" + orderId);
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, netCallback);
    }

    /**
     * 订单退款申请
     *
     * @param context
     * @param orderId
     * @param reasonType
     * @param refundType
     * @param orderType
     * @param netCallback
     */
    public void refundOrder(Context context, String orderId, int reasonType, int refundType, String orderType, NetCallback netCallback) {
        // orderId goes into the URL path, and the other values are form params.
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/m/order/refund/" + orderId;
        RequestParams requestParams = new RequestParams();
        // The int codes are turned into strings; refundType goes out under the key ext.
        requestParams.addParam("reasonCode", reasonType + "");
        requestParams.addParam("ext", refundType + "");
        requestParams.addParam("orderType", orderType);
        NetClient.sendRequest(context, sendUrl, requestParams, netCallback);
    }


    /**
     * 获取订单列表
     *
     * @param page
     * @param pageSize
     * @param netCallback
     */
    public void getOrderList(int page, int pageSize, String status, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/m/order/orderList";
        RequestParams requestParams = new RequestParams();
        // Converts a zero-based page into an item offset, e.g. page 2 with pageSize 10 gives
        // startIndex "20" and itemCount "10", and page 0 gives "0". The int product wraps to a
        // negative number if it exceeds Integer.MAX_VALUE.
        requestParams.addParam("startIndex", page * pageSize + "");
        requestParams.addParam("itemCount", pageSize + "");
        // status is left out entirely when it is null or empty, rather than sent empty.
        if (!TextUtils.isEmpty(status)) {
            requestParams.addParam("status", status);
        }
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, requestParams, netCallback);
    }

    /**
     * 上传图片
     *
     * @param context
     * @param paramPath
     * @param netCallback
     */
    public void uploadHeadImage(Context context, String paramPath, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/uploadheadimg";
        // paramPath must not be null, or the File constructor throws before any check.
        File uploadFile = new File(paramPath);
        // A missing or empty file ends the call silently; no request is made and netCallback is
        // never called.
        if (!uploadFile.exists() || uploadFile.length() <= 0) {
            return;
        }
        //设置multipartParams值
        MultipartRequestParams multipartParams = new MultipartRequestParams();
        try {
            //设置头像
            multipartParams.put("imgfile", uploadFile, "image/jpg");
            NetClient.sendMultipartRequest(context, sendUrl, multipartParams, netCallback);
        } catch (FileNotFoundException e) {
            // If the file disappears between the check and the put, the exception is only printed,
            // and the callback is not invoked.
            e.printStackTrace();
        }
    }

    /**
     * 兑换优惠券请求
     *
     * @param exchangeCode
     * @param netCallback
     */
    public void redeemCoupon(CharSequence exchangeCode, NetCallback netCallback) {
        // The trailing ? is part of the base, so the code is joined right after it.
        String url = AppConstants.apiServerUrl + "/api-rest/coupon/v9/create?";
        // exchangeCode is appended without URL encoding; a null CharSequence throws
        // NullPointerException.
        url = url + "exchangeCode=" + exchangeCode.toString();
        // The body is an empty string; the server gets the code only from the query.
        NetClient.sendJsonRequest(JJKApplication.getContext(), url, "", netCallback);
    }

    /**
     * 获取可推送信息
     *
     * @param context
     * @param startIndex
     * @param itemCount
     * @param netCallback
     */
    public void getUserInformationList(Context context, int startIndex, int itemCount, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/information/user/list";
        RequestParams requestParams = new RequestParams();
        // Passed as ints, unlike getOrderList, which converts its paging values to strings first.
        requestParams.addParam("startIndex", startIndex);
        requestParams.addParam("itemCount", itemCount);
        NetClient.sendRequest(context, sendUrl, requestParams, netCallback);
    }

    /**
     * 根据id获取可推送信息
     *
     * @param id
     * @param netCallback
     */
    public void getUserInformation(String id, NetCallback netCallback) {
        // The id is part of the path, so it must not contain path separators.
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/information/user/get/" + id;
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, netCallback);
    }

    /**
     * 添加收藏
     *
     * @param id
     * @param netCallback
     */
    public void addUserInformation(String id, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/information/user/add";
        // Built with JsonObject, so the body is exactly {"informationId": ...} and nothing else.
        JsonObject rootObj = new JsonObject();
        rootObj.addProperty("informationId", id);
        NetClient.sendJsonRequest(JJKApplication.getContext(), sendUrl, rootObj.toString(), netCallback);
    }

    /**
     * 确认推送用户id是否合法
     *
     * @param context
     * @param ids
     * @param netCallback
     */
    public void validateInformationIds(Context context, String[] ids, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/information/user/valid";
        RequestParams requestParams = new RequestParams();
        // A null or empty array leaves out the ids param but still sends the request.
        if (ids != null && ids.length > 0) {
            StringBuilder sb = new StringBuilder();
            for (String id : ids) {
                // Commas go only between entries, e.g. {"a","b","c"} becomes "a,b,c". An empty
                // first id leaves the builder empty, so {"", "b"} becomes "b"; a null entry is
                // added as "null".
                if (sb.length() != 0) {
                    sb.append(",");
                }
                sb.append(id);
            }
            requestParams.addParam("ids", sb.toString());
        }
        NetClient.sendRequest(context, sendUrl, requestParams, netCallback);
    }

    /**
     * 绑定家庭成员请求
     *
     * @param familyId
     * @param idNumber
     * @param idType
     * @param phoneNumber
     * @param vcode
     * @param sex
     * @param age
     * @param userName
     * @param picPath
     * @param netCallback
     */
    public void bindFamilyImage(String familyId, String idNumber, String idType, String phoneNumber, String vcode, int sex, String age, String userName, String picPath, String diseaseHistory, String userNation, NetCallback netCallback) {
        // Sends the member fields as a JSON string in a multipart part named member, with an
        // optional image part, to the bind endpoint.
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/bindfamilyimg";
        MultipartRequestParams multipartParams = new MultipartRequestParams();
        try {
            //请求参数设置
            RequestParams requestParams = new RequestParams();
            // familyId is left out when null; an empty string is still sent.
            if (familyId != null) {
                requestParams.addParam("familyId", familyId);
            }
            requestParams.addParam("idNumber", idNumber);
            requestParams.addParam("idType", idType);
            requestParams.addParam("phoneNumber", phoneNumber);
            // sex is added as an int, while age stays the String the caller passed.
            requestParams.addParam("sex", sex);
            requestParams.addParam("age", age);
            requestParams.addParam("vcode", vcode);
            // Runs outside the inner try. The encoding step turns non-ASCII text into percent
            // escapes and spaces into +, and the server receives this encoded form inside the
            // JSON.
            requestParams.addParam("userNation", URLEncoder.encode(userNation, "UTF-8"));

            /**
             * userName和diseaseHistory需要URL编码后传送
             */
            try {
                if (diseaseHistory != null) {
                    // diseaseHistory is skipped when null, then joined with commas and URL-encoded
                    // before it is stored.
                    requestParams.addParam("diseaseHistory", URLEncoder.encode(CollectionUtils.join(diseaseHistory, ","), "UTF-8"));
                }
                requestParams.addParam("userName", URLEncoder.encode(userName, "UTF-8"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            //set头像
            if (picPath != null) {
                // A non-null path whose file is missing or empty adds no image part and does not
                // set the force flag either.
                File uploadFile = new File(picPath);
                if (uploadFile.exists() && uploadFile.length() > 0) {
                    multipartParams.put("imgfile", uploadFile, "image/jpg");
                }
            } else {
                // The force flag is set only when no picture path is given at all, so the request
                // stays multipart with just the member part.
                multipartParams.setForceMultipartEntityContentType(true);
            }
            //添加请求参数
            multipartParams.put("member", requestParams.toJsonString());
            NetClient.sendMultipartRequest(JJKApplication.getContext(), sendUrl, multipartParams, netCallback);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解绑身份
     */
    public void unbindIdentity(String familyId, String idNumber, String idType, String phoneNumber, String sex, String userName, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/account/identity/unbind";
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("familyId", familyId);
        requestParams.addParam("idNumber", idNumber);
        // An empty idType is replaced by "0", while null and every other value pass through
        // unchanged; e.g. "" becomes "0" and "1" stays "1".
        requestParams.addParam("idType", (idType != null && "".equalsIgnoreCase(idType)) ? "0" : idType);
        requestParams.addParam("phoneNumber", phoneNumber);
        // sex is a String here, whereas bindFamilyImage takes an int.
        requestParams.addParam("sex", sex);
        requestParams.addParam("userName", userName);
        NetClient.sendJsonRequest(JJKApplication.getContext(), sendUrl, requestParams.toJsonString(), netCallback);
    }

    /**
     * 删除报告图片
     *
     * @param context
     * @param rids
     * @param netCallback
     */
    public void deleteReportPics(Context context, List<String> rids, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/reportpic/delete";
        RequestParams requestParams = new RequestParams();
        // Joins ids the same way as validateInformationIds: null or empty lists send no ids param,
        // and ["7","9"] becomes "7,9".
        if (rids != null && rids.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (String id : rids) {
                if (sb.length() != 0) {
                    sb.append(",");
                }
                sb.append(id);
            }
            requestParams.addParam("ids", sb.toString());
        }
        NetClient.sendRequest(context, sendUrl, requestParams, netCallback);
    }

    /**
     * 增加个人自定义的图片和信息
     *
     * @param photoInfo
     * @param netCallback
     */
    public void addDefinedReport(PhotoInfo photoInfo, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/definedreport/add";
        MultipartRequestParams multipartParams = new MultipartRequestParams();
        try {
            // The PhotoInfo fields map onto request keys as follows: the file list becomes images,
            // remark becomes reportId, name becomes content and path becomes title.
            multipartParams.put("images", photoInfo.getFiles());
            multipartParams.put("reportId", photoInfo.getRemark());
            // content and title are URL-encoded before upload, so the server receives
            // percent-escaped text.
            multipartParams.put("content", URLEncoder.encode(photoInfo.getName(), "UTF-8"));
            multipartParams.put("title", URLEncoder.encode(photoInfo.getPath(), "UTF-8"));
            multipartParams.put("type", photoInfo.getType());
            NetClient.sendMultipartRequest(JJKApplication.getContext(), sendUrl, multipartParams, netCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加导入标记
     *
     * @param familyId
     * @param idType
     * @param idNumber
     * @param phoneNumber
     * @param userName
     * @param netCallback
     */
    public void importFlag(Context context, String familyId, String idType, String idNumber, String phoneNumber, String userName, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/v5_2/importflag";
        RequestParams requestParams = new RequestParams();
        // familyId is only included when it is non-empty, which marks the import for the family
        // member rather than for the account itself.
        if (!TextUtils.isEmpty(familyId)) {
            requestParams.addParam("familyId", familyId);
        }
        requestParams.addParam("idType", idType);
        requestParams.addParam("idNumber", idNumber);
        requestParams.addParam("phoneNumber", phoneNumber);
        requestParams.addParam("userName", userName);
        NetClient.sendJsonRequest(context, sendUrl, requestParams.toJsonString(), netCallback);
    }

    /**
     * 获取客户端服务信息
     *
     * @param context
     * @param type
     * @param netCallback
     */
    public void getConfigService(Context context, String type, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/config/getService";
        RequestParams requestParams = new RequestParams();
        // The type argument is sent under the key provider.
        requestParams.addParam("provider", type);
        NetClient.sendRequest(context, sendUrl, requestParams, netCallback);
    }

    /**
     * 获取热门搜索
     *
     * @param context
     * @param searchType
     * @param netCallback
     */
    public void getTag(Context context, int searchType, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/tag/get";
        // The timestamp is the current time in milliseconds as a decimal string; the same string
        // goes into both the sign input and the timestamp header.
        String timeStamp = System.currentTimeMillis() + "";
        // The sign input is a fixed prefix followed directly by the timestamp, with no separator.
        String sign = "SIGN_SECRET_PLACEHOLDER" + timeStamp;
        String signMd5 = null;
        try {
            // Md5Util hashes the UTF-8 bytes; if the charset were unsupported, signMd5 would stay
            // null and a null sign header would still be sent.
            signMd5 = Md5Util.md5(sign.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Both headers come from the same timestamp value.
        SimpleHeader[] headers = {
                new SimpleHeader("timestamp", timeStamp),
                new SimpleHeader("sign", signMd5)
        };

        RequestParams params = new RequestParams();
        params.addParam("type", searchType);

        // Uses the NetClient overload that takes extra headers; only this method uses it in this
        // class.
        NetClient.sendRequest(context, sendUrl, headers, params, netCallback);
    }

    public void getUserAbnormalItem(Context context, String phoneNumber, String sidType, String sidNumber, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/report/getuserabnormalitem";
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("phoneNumber", phoneNumber);
        // Parameters named sidType and sidNumber are sent as idType and idNumber.
        requestParams.addParam("idType", sidType);
        requestParams.addParam("idNumber", sidNumber);
        NetClient.sendRequest(context, sendUrl, requestParams, netCallback);
    }

    /**
     * 快速登陆
     */
    public void fastLogin(Context context, String phoneNumber, String verifyCode, NetCallback netCallback) {

        String sendUrl = AppConstants.apiServerUrl + "/api-rest/account/fastlogin";
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("phoneNumber", phoneNumber);
        requestParams.addParam("vcode", verifyCode);

        String sendJson = requestParams.toJsonString();
        // Unlike sendVerifyCode, only a marker is logged here; the JSON with the verify code is
        // not written to the log.
        Logger.warn(TAG, "+++++++++UserCenterFastLogin");
        NetClient.sendJsonRequest(context, sendUrl, sendJson, netCallback);

    }

    public void getShare(Context context, String id, String type, String channel, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/share/getshare";
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("typeId", id);
        requestParams.addParam("type", type);
        // channel is optional and left out when null or empty.
        if (!TextUtils.isEmpty(channel)) {
            requestParams.addParam("channel", channel);
        }
        NetClient.sendRequest(context, sendUrl, requestParams, netCallback);
    }

    public void getTap(NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/tap/get";
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, netCallback);
    }

    public void checkVersion(NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/version/check";
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, netCallback);
    }

    public void getUserGens(NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/gens/getusergens";
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, netCallback);
    }

    /**
     * The callback comes first in this signature; getGensBindInfoById below sends the same key to
     * the same endpoint with the arguments in the usual order.
     */
    public void getGensBindInfo(NetCallback netCallback, String gensBindId) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/gens/getgensbindinfo";
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("gensBindId", gensBindId);
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, requestParams, netCallback);
    }

    public void getGensBindInfoById(String gensBindId, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/gens/getgensbindinfo";
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("gensBindId", gensBindId);
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, requestParams, netCallback);
    }

    public void getReportByEmail(String code, String emailaddr, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/gens/getreportbyemail";
        RequestParams requestParams = new RequestParams();
        // The code travels as gensCode and the address as email, both as form params.
        requestParams.addParam("gensCode", code);
        requestParams.addParam("email", emailaddr);
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, requestParams, netCallback);
    }

    public void verifyGensCode(String code, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/gens/verifycode";
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("code", code);
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, requestParams, netCallback);
    }

    /**
     * @param id          绑定信息id
     * @param userName
     * @param userSex
     * @param userNation
     * @param userAge
     * @param idType
     * @param idNo
     * @param phoneNumber
     * @param code        基因检测盒子码
     * @param netCallback
     */
    public void confirmGensBind(String id, String userName, int userSex, String userNation, String userAge, String idType, String idNo, String phoneNumber, String code, String logisticsCode, String logisticsComp, int isOwner, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/gens/confirmbind";
        // Built directly as a JsonObject so that numeric fields stay JSON numbers instead of
        // strings.
        JsonObject requestParams = new JsonObject();
        // The record id and both logistics fields are sent only when id is non-empty; for a new
        // binding none of the three appear.
        if (!TextUtils.isEmpty(id)) {
            requestParams.addProperty("id", id);//基因信息id
            requestParams.addProperty("logisticsCode", logisticsCode);//物流id
            requestParams.addProperty("logisticsComp", logisticsComp);//物流公司
        }
        requestParams.addProperty("userName", userName);
        requestParams.addProperty("idType", idType);
        requestParams.addProperty("idNo", idNo);
        requestParams.addProperty("phoneNumber", phoneNumber);
        requestParams.addProperty("gensCode", code);
        // Only 0 and 1 are sent; any other value, such as -1, leaves userSex out of the body.
        if (userSex == 0 || userSex == 1) {
            requestParams.addProperty("userSex", userSex);
        }
        // Nation and age are optional and are dropped when null or empty.
        if (!TextUtils.isEmpty(userNation)) {
            requestParams.addProperty("userNation", userNation);
        }
        if (!TextUtils.isEmpty(userAge)) {
            requestParams.addProperty("userAge", userAge);
        }
        // isOwner is always included, with the caller's int value.
        requestParams.addProperty("isOwner", isOwner);
        NetClient.sendJsonRequest(JJKApplication.getContext(), sendUrl, requestParams.toString(), netCallback);
    }

    public void getLogisticsList(NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/logistics/list";
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, netCallback);
    }

    public void getAllServices(NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/config/getAllService";
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, netCallback);
    }

    /**
     * 更新基因检测绑定记录状态
     *
     * @param id          检测记录id
     * @param status      4 取消
     * @param netCallback
     */
    private void updateGensStatus(String id, int status, NetCallback netCallback) {
        // Only reachable through markGensCancelled in this class.
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/gens/updatestatusinfo";
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("id", id);
        requestParams.addParam("status", status);
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, requestParams, netCallback);
    }

    public void markGensCancelled(String id, NetCallback netCallback) {
        // Status 4 is the cancel value named in the javadoc of updateGensStatus.
        updateGensStatus(id, 4, netCallback);
    }

    /**
     * 获取地址信息列表
     *
     * @param netCallback
     */
    public void getAddressList(NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/account/address/get";
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, netCallback);
    }

    /**
     * 新建地址信息
     *
     * @param name        名字
     * @param phone       电话
     * @param provinceStr 省份
     * @param cityStr     城市
     * @param street      街道
     * @param isDefault   是否是默认地址
     * @param netCallback
     */
    public void createAddress(String name, String phone, String provinceStr, String cityStr, String street, int isDefault, NetCallback netCallback) {
        // City is sent under the key city1; isDefault is a JSON number.
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/account/address/create";
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("contactName", name);
        requestParams.addProperty("contactPhone", phone);
        requestParams.addProperty("province", provinceStr);
        requestParams.addProperty("city1", cityStr);
        requestParams.addProperty("address", street);
        requestParams.addProperty("isDefault", isDefault);
        NetClient.sendJsonRequest(JJKApplication.getContext(), sendUrl, requestParams.toString(), netCallback);
    }


    public void deleteAddress(String id, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/account/address/delete";
        // The body is just {"id": ...}.
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("id", id);
        NetClient.sendJsonRequest(JJKApplication.getContext(), sendUrl, requestParams.toString(), netCallback);

    }

    public void updateAddress(String id, String name, String phone, String provinceStr, String cityStr, String street, int isDefault, NetCallback netCallback) {

        // Same keys as createAddress plus the id of the record to update.
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/account/address/update";
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("id", id);
        requestParams.addProperty("contactName", name);
        requestParams.addProperty("contactPhone", phone);
        requestParams.addProperty("province", provinceStr);
        requestParams.addProperty("city1", cityStr);
        requestParams.addProperty("address", street);
        requestParams.addProperty("isDefault", isDefault);
        NetClient.sendJsonRequest(JJKApplication.getContext(), sendUrl, requestParams.toString(), netCallback);
    }

    /**
     * 添加血压记录
     *
     * @param userId
     * @param hVal
     * @param lVal
     * @param netCallback
     */
    public void addXueyaRecord(String userId, String hVal, String lVal, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/service/xueya/add";
        // Readings are Strings, so they go out as JSON strings, e.g. "120" gives "hVal":"120", not
        // a number.
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("userId", userId);
        requestParams.addProperty("hVal", hVal);
        requestParams.addProperty("lVal", lVal);
        NetClient.sendJsonRequest(JJKApplication.getContext(), sendUrl, requestParams.toString(), netCallback);
    }

    /**
     * 添加血糖记录
     *
     * @param userId
     * @param val
     * @param period
     * @param netCallback
     */
    public void addXuetangRecord(String userId, String val, String period, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/service/xuetang/add";
        // The period argument is sent as recordPeriod.
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("userId", userId);
        requestParams.addProperty("val", val);
        requestParams.addProperty("recordPeriod", period);
        NetClient.sendJsonRequest(JJKApplication.getContext(), sendUrl, requestParams.toString(), netCallback);
    }

    /**
     * 获取血压记录列表
     *
     * @param userId
     * @param startIndex
     * @param itemsCount
     * @param netCallback
     */
    public void getXueyaRecords(String userId, int startIndex, int itemsCount, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/service/xueya/getall";
        RequestParams requestParams = new RequestParams();
        // These record lists page by item offset and count, not by page number.
        requestParams.addParam("startIndex", startIndex);
        requestParams.addParam("itemCount", itemsCount);
        requestParams.addParam("userId", userId);
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, requestParams, netCallback);
    }

    /**
     * 获取血糖记录列表
     *
     * @param userId
     * @param startIndex
     * @param itemsCount
     * @param netCallback
     */
    public void getXuetangRecords(String userId, int startIndex, int itemsCount, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/service/xuetang/getall";
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("startIndex", startIndex);
        requestParams.addParam("itemCount", itemsCount);
        requestParams.addParam("userId", userId);
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, requestParams, netCallback);
    }

    /**
     * 获取血压概况
     *
     * @param userId
     * @param startTime
     * @param endTime
     * @param netCallback
     */
    public void getXueyaSummary(String userId, String startTime, String endTime, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/service/xueya/getsummary";
        RequestParams requestParams = new RequestParams();
        // The time bounds are passed through exactly as the caller formats them; no parsing or
        // checking happens here.
        requestParams.addParam("startTime", startTime);
        requestParams.addParam("endTime", endTime);
        requestParams.addParam("userId", userId);
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, requestParams, netCallback);
    }

    /**
     * 获取血糖概况
     *
     * @param userId
     * @param startTime
     * @param endTime
     * @param netCallback
     */
    public void getXuetangSummary(String userId, String startTime, String endTime, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/service/xuetang/getsummary";
        RequestParams requestParams = new RequestParams();
        // Same request shape as getXueyaSummary, sent to the xuetang endpoint.
        requestParams.addParam("startTime", startTime);
        requestParams.addParam("endTime", endTime);
        requestParams.addParam("userId", userId);
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, requestParams, netCallback);
    }

    /**
     * 处理push，当前为空实现
     */
    public void handlePush(PushEntity pushData) {
    }

    public void callHealthService(String serviceId, String phoneNo, NetCallback netCallback) {
        // serviceId and phoneNo are appended to the query without URL encoding.
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/service/userhealthservice/call" + "?serviceId=" + serviceId + "&phoneNumber=" + phoneNo;
        // The body is empty; all data is in the query string.
        NetClient.sendJsonRequest(JJKApplication.getContext(), sendUrl, "", netCallback);
    }

    public void getUserHealthServices(int startIndex, int itemsCount, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/service/m/userhealthservice/get";
        RequestParams requestParams = new RequestParams();
        // Paged by offset and count, like the information list.
        requestParams.addParam("startIndex", startIndex);
        requestParams.addParam("itemCount", itemsCount);
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, requestParams, netCallback);
    }

    public void getDoctorAidCard(NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/doctor/aid/card";
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, netCallback);
    }

    public void addCartItem(String productId, String num, String userId, int source, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/cart/v9/add";
        RequestParams requestParams = new RequestParams();
        // num is sent as productNum and source as an int.
        requestParams.addParam("productId", productId);
        requestParams.addParam("productNum", num);
        // The userId argument is sent under the key action.
        requestParams.addParam("action", userId);
        requestParams.addParam("source", source);
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, requestParams, netCallback);
    }

    /**
     * 一次请求添加多个项目到购物车
     *
     * @param healItems   params
     * @param netCallback callback
     */
    public void addCartItems(List<ReqHealthSaleItem> healItems, NetCallback netCallback) {
        // Posts several cart items in one call instead of one addCartItem call per item.
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/cart/v9/add/patch";
        Gson gson = new Gson();
        // The list becomes a JSON array of ReqHealthSaleItem objects; an empty list gives "[]" and
        // still sends.
        String requestBody = gson.toJson(healItems);
        NetClient.sendJsonRequest(JJKApplication.getContext(), sendUrl, requestBody, netCallback);
    }

    /**
     * 获取医生最新回复
     *
     * @param recommendId
     * @param netCallback
     */
    public void getRecommendReview(String recommendId, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/review/recommend";
        RequestParams requestParams = new RequestParams();
        // recommendId is left out when null or empty, so the endpoint is queried with no id.
        if (!TextUtils.isEmpty(recommendId)) {
            requestParams.addParam("recommendId", recommendId);
        }
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, requestParams, netCallback);
    }

    public void getNewestDataPower(String type, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/service/dataPower/newest";
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("itemType", type);
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, requestParams, netCallback);
    }


    public void getDataPowerList(String time, String type, int startIndex, int count, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/service/dataPower/list";
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("timeType", time);
        requestParams.addParam("itemType", type);
        // startIndex is sent as page and count as size, so the value has to be a page number, not
        // an item offset.
        requestParams.addParam("page", startIndex);
        requestParams.addParam("size", count);
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, requestParams, netCallback);
    }


    public void getCartList(NetCallback netCallback) {
        // The user id is read from UserEntity at call time and placed in the query unencoded.
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/cart/v9/list?userId=" + UserEntity.getInstance().getUserId();
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, netCallback);
    }

    public void removeCartItem(String productId, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/cart/v9/del";
        RequestParams requestParams = new RequestParams();
        // Removes by product id only; no user id is sent in the params.
        requestParams.addParam("productId", productId);
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, requestParams, netCallback);
    }


    public void getActivityInfo(String userId, NetCallback netCallback) {
        // userId is placed in the query string without encoding.
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/service/activity/info?userId=" + userId;
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, netCallback);
    }

    public void getActivityGroupHomePage(NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/service/activityGroupHomePage";
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, netCallback);
    }


    public void getDoctorInfo(String patId, String familyId, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/doctor/v7/get";
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("userId", patId);
        // A null or empty familyId is sent as "0".
        requestParams.addParam("familyId", TextUtils.isEmpty(familyId) ? "0" : familyId);
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, requestParams, netCallback);
    }

    public void getHealthLectureList(NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/service/healthLectureList";
        RequestParams requestParams = new RequestParams();
        // Fixed to the first page of 1000 items, so the caller gets the whole list in a single
        // request.
        requestParams.addParam("page", 1);
        requestParams.addParam("size", 1000);
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, requestParams, netCallback);
    }

    public void getHealthLecture(String id, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/service/healthLecture";
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("id", id);
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, requestParams, netCallback);
    }


    public void getTracedAbnormality(String patId, String familyId, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/abnormality/traced";
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("userId", patId);
        // A missing familyId becomes "0", the same rule as in getDoctorInfo.
        requestParams.addParam("familyId", TextUtils.isEmpty(familyId) ? "0" : familyId);
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, requestParams, netCallback);
    }

    public void checkXiaomiAuth(String patId, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/service/checkXiaoMiAuth";
        RequestParams requestParams = new RequestParams();
        // patId is sent under the key userId.
        requestParams.addParam("userId", patId);
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, requestParams, netCallback);
    }

    public void unbindXiaomi(String patId, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/service/xiaomi/unbind";
        RequestParams requestParams = new RequestParams();
        // Same userId key as checkXiaomiAuth, sent to the unbind endpoint.
        requestParams.addParam("userId", patId);
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, requestParams, netCallback);
    }

    public void getDoctorList(String patId, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/doctor/v7/list";
        RequestParams requestParams = new RequestParams();
        // patId is sent as userId.
        requestParams.addParam("userId", patId);
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, requestParams, netCallback);
    }

    /**
     * Shared by the three upload*Steps methods below, which only choose the device id, device type
     * code and data.
     */
    private void uploadStepData(String userId, String activityId, String deviceId, String deviceType, String data, NetCallback netCallback) {
        Context context = JJKApplication.getContext();

        String sendUrl = AppConstants.apiServerUrl + "/api-rest/service/data/upload";
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("userId", userId);
        requestParams.addParam("activityId", activityId);
        requestParams.addParam("deviceId", deviceId);
        requestParams.addParam("deviceType", deviceType);
        // data is sent as a string under pedometers, inside a JSON body.
        requestParams.addParam("pedometers", data);
        NetClient.sendJsonRequest(context, sendUrl, requestParams.toJsonString(), netCallback);
    }

    public void uploadAndroidSteps(String userId, String activityId, String data, NetCallback netCallback) {
        // Device type code "3" with device id "Android".
        uploadStepData(userId, activityId, "Android", "3", data, netCallback);
    }

    public void uploadXiaomiSteps(String userId, String activityId, NetCallback netCallback) {
        // Device type code "2" with a fixed device id; pedometers is always the empty array text
        // "[]".
        uploadStepData(userId, activityId, "XIAOMI", "2", "[]", netCallback);
    }

    public void uploadPedometerSteps(String userId, String activityId, String data, NetCallback netCallback) {
        // Device type code "1"; the device id is the pedometer name held in UserEntity at call
        // time.
        uploadStepData(userId, activityId, UserEntity.getInstance().getPedometerName(), "1", data, netCallback);
    }

    public void getRankDetail(String patId, String activityId, int page, int size, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/service/rank/detail";
        RequestParams requestParams = new RequestParams();
        // Pages by page and size, with patId sent as userId.
        requestParams.addParam("userId", patId);
        requestParams.addParam("page", page);
        requestParams.addParam("activityId", activityId);
        requestParams.addParam("size", size);
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, requestParams, netCallback);
    }

    public void getGroupRankList(String activityId, int page, int size, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/service/groupRankList";
        RequestParams requestParams = new RequestParams();
        // Same page, size and activityId keys as the other rank requests.
        requestParams.addParam("page", page);
        requestParams.addParam("activityId", activityId);
        requestParams.addParam("size", size);
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, requestParams, netCallback);
    }


    public void getGroupMemberRank(String activityId, String groupId, int page, int size, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/service/groupMemberRank";
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("page", page);
        requestParams.addParam("activityId", activityId);
        requestParams.addParam("size", size);
        // groupId selects the group whose members are ranked.
        requestParams.addParam("groupId", groupId);
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, requestParams, netCallback);
    }

    public void getGroupAverageStepRank(String activityId, int page, int size, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/service/groupAverageStepRank";
        RequestParams requestParams = new RequestParams();
        // Same keys as getGroupRankList, sent to the average-step endpoint.
        requestParams.addParam("page", page);
        requestParams.addParam("activityId", activityId);
        requestParams.addParam("size", size);
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, requestParams, netCallback);
    }

    public void saveActivityQuestion(String userId, String activityId,String deviceName,String deviceType, String result, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/service/save/activity/question";
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("userId", userId);
        // deviceName is sent as deviceType and deviceType as deviceId; getActivityGift maps them
        // the same way.
        requestParams.addParam("deviceType", deviceName);
        requestParams.addParam("activityId", activityId);
        requestParams.addParam("deviceId", deviceType);
        requestParams.addParam("result", result);
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, requestParams, netCallback);
    }

    public void getActivityGift(String userId, String activityId,String deviceName,String deviceType, String result, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/service/get/gift";
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("userId", userId);
        requestParams.addParam("deviceType", deviceName);
        requestParams.addParam("activityId", activityId);
        requestParams.addParam("deviceId", deviceType);
        // The result argument is sent as giftId.
        requestParams.addParam("giftId", result);
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, requestParams, netCallback);
    }


    public void getBookCityList(String userId, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/tijian/book/cityList";
        RequestParams requestParams = new RequestParams();
        // Only userId is sent to the city list endpoint.
        requestParams.addParam("userId", userId);
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, requestParams, netCallback);
    }

    public void getBookList(String userId, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/tijian/book/bookList";
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("userId", userId);
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, requestParams, netCallback);
    }

    public void getBookDetail(String userId, String recordId, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/tijian/book/bookDetail";
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("userId", userId);
        // recordId picks the booking within the user's records.
        requestParams.addParam("recordId", recordId);
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, requestParams, netCallback);
    }

    public void getParentsRecommend(NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/tijian/book/parentsRecommend";
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, netCallback);
    }

    public void cancelBook(String userId, String recordId, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/tijian/book/cancel";
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("userId", userId);
        // Same userId and recordId pair as getBookDetail, sent to the cancel endpoint.
        requestParams.addParam("recordId", recordId);
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, requestParams, netCallback);
    }

    public void getPersonBySglcheckIdName(String userId, String sglcheckId, String checkUserName, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/tijian/book/getPersonBySglcheckIdName";
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("userId", userId);
        requestParams.addParam("sglcheckId", sglcheckId);
        // Looks up the person by sglcheckId and checkUserName.
        requestParams.addParam("checkUserName", checkUserName);
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, requestParams, netCallback);
    }

    public void getPersonByPhoneIdCard(String userId, String idType, String name, String id, String checkCityId, String checkCityName, String phone, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/tijian/book/getPersonByPhoneIdCardV2";
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("userId", userId);
        // Arguments are renamed for the server: idType becomes checkUserIdType, id becomes
        // checkUserIdNo, name becomes checkUserName and phone becomes checkUserMobile.
        requestParams.addParam("checkUserIdType", idType);
        requestParams.addParam("checkUserName", name);
        requestParams.addParam("checkUserIdNo", id);
        requestParams.addParam("checkCityId", checkCityId);
        requestParams.addParam("checkUserMobile", phone);
        requestParams.addParam("checkCityName", checkCityName);
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, requestParams, netCallback);
    }

    public void writePersonInfo(String userId, String orderType, String orderId, String sglcheckId, String name, String idCard, String id, String sex, String birthDate, String isMarry, String phone, String checkCityId, String Nation, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/tijian/book/writePersonInfo";
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("userId", userId);
        requestParams.addParam("orderType", orderType);
        requestParams.addParam("sglcheckId", sglcheckId);
        requestParams.addParam("checkUserName", name);
        // idCard fills checkUserIdType and id fills checkUserIdNo; further down, Nation becomes
        // ethnic and orderId becomes orderCode.
        requestParams.addParam("checkUserIdType", idCard);
        requestParams.addParam("checkUserIdNo", id);
        requestParams.addParam("checkUserBirthdate", birthDate);
        requestParams.addParam("isMarry", isMarry);
        requestParams.addParam("checkUserSex", sex);
        requestParams.addParam("checkUserMobile", phone);
        requestParams.addParam("checkCityId", checkCityId);
        requestParams.addParam("ethnic", Nation);
        requestParams.addParam("orderCode", orderId);
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, requestParams, netCallback);
    }


    public void writeGroupBook(Context context, BookWriteGroupEntity entity, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/tijian/book/writeGroup";
        // The body is the Gson form of BookWriteGroupEntity, so its field names decide the JSON
        // keys.
        Gson gson = new Gson();
        String json = gson.toJson(entity);
        String json1 = gson.toJson(entity);
        NetClient.sendJsonRequest(context, sendUrl, json1, netCallback);
    }


    public void saveBook(Context context, BookInfoEntity entity, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/tijian/book/save";
        // As in writeGroupBook, the entity's field names become the JSON keys.
        Gson gson = new Gson();
        String json = gson.toJson(entity);
        String json1 = gson.toJson(entity);
        NetClient.sendJsonRequest(context, sendUrl, json1, netCallback);
    }


    public void getBranchInfo(String userId, String sglCheckId, String CityId, String unitId, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/tijian/book/getBranchInfo";
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("userId", userId);
        requestParams.addParam("sglcheckId", sglCheckId);
        // CityId and unitId are sent as checkCityId and checkUnitId.
        requestParams.addParam("checkCityId", CityId);
        requestParams.addParam("checkUnitId", unitId);
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, requestParams, netCallback);
    }

    public void getUnitList(String userId, String unitId, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/tijian/book/unitList";
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("userId", userId);
        // The unitId argument is sent under checkCityId.
        requestParams.addParam("checkCityId", unitId);
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, requestParams, netCallback);
    }

    public void getUserRecommendBook(ReqRecommendData entity, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/tijian/book/userRecommend";
        RequestParams requestParams = new RequestParams();
        // Reads the entity's public fields directly; updateFLag is turned into a string, so an
        // Integer null would become "null".
        requestParams.addParam("userId", entity.userId);
        requestParams.addParam("name", entity.name);
        requestParams.addParam("sex", entity.sex);
        requestParams.addParam("isMarry", entity.isMarry);
        requestParams.addParam("birthday", entity.birthday);
        requestParams.addParam("checkCityId", entity.checkCityId);
        requestParams.addParam("updateFLag", entity.updateFLag + "");
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, requestParams, netCallback);
    }

    public void getCjOption(Context context, BookInfoEntity entity, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/v6/tijian/book/cjOption";
        // Sends the same BookInfoEntity JSON shape as saveBook, to the cjOption endpoint.
        Gson gson = new Gson();
        String json = gson.toJson(entity);
        String json1 = gson.toJson(entity);
        NetClient.sendJsonRequest(context, sendUrl, json1, netCallback);
    }

    public void changeBook(Context context, String userId, String cityId, String cityName, String unitId, String unitName, String recordId, String sglcheckId, String enterDate, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/tijian/book/change";
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("userId", userId);
        requestParams.addParam("checkCityId", cityId);
        requestParams.addParam("checkCityName", cityName);
        // enterDate goes out as bookDate further down, while cityName and unitName travel next to
        // their ids.
        requestParams.addParam("checkUnitName", unitName);
        requestParams.addParam("recordId", recordId);
        requestParams.addParam("sglcheckId", sglcheckId);
        requestParams.addParam("bookDate", enterDate);
        requestParams.addParam("checkUnitId", unitId);
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, requestParams, netCallback);
    }

    public void getDeptListByDistance(String longitude, String latitude, String cityId, int page, int size, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/tijian/book/getDeptListSortByDistance";
        RequestParams requestParams = new RequestParams();
        // Coordinates are passed as strings, exactly as given.
        requestParams.addParam("longitude", longitude);
        requestParams.addParam("latitude", latitude);
        // cityId is optional; without it only the coordinates and paging are sent.
        if (!TextUtils.isEmpty(cityId)) {
            requestParams.addParam("cityId", cityId);
        }
        requestParams.addParam("page", page);
        requestParams.addParam("size", size);
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, requestParams, netCallback);
    }

    public void getHealthPlanList(String userId, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/doctor/listHealthPlan";
        RequestParams requestParams = new RequestParams();
        // Only userId is sent.
        requestParams.addParam("userId", userId);
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, requestParams, netCallback);
    }

    public void getMessageCenter(NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/v6/message/center";
        // An empty params object; the endpoint takes no arguments.
        RequestParams requestParams = new RequestParams();
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, requestParams, netCallback);
    }

    public void getMessageByType(String type, int page, int psize, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/v6/message/type";
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("type", type);
        requestParams.addParam("page", page);
        // This endpoint pages with page and psize rather than page and size.
        requestParams.addParam("psize", psize);
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, requestParams, netCallback);
    }

    public void likeActivity(int type, String userId, String activityId, String rankId, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/activity/like";
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("type", type);//点赞类型
        requestParams.addParam("likedId", userId);//被赞者ID
        requestParams.addParam("activityId", activityId);
        // rankId is sent as enterpriseId.
        requestParams.addParam("enterpriseId", rankId);
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, requestParams, netCallback);
    }

    public void getDailyNews(NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/news/dailyNews";
        // No arguments are sent.
        RequestParams requestParams = new RequestParams();
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, requestParams, netCallback);
    }

    public void searchProductColumnContent(NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/product/v9/searchColumnContent";
        // No arguments are sent.
        RequestParams requestParams = new RequestParams();
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, requestParams, netCallback);
    }

    public void getProductList(String productType, String applicablePeople, String priceSort, int page, int size, String couponId, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/product/v9/list";
        RequestParams requestParams = new RequestParams();
        // Each filter is optional and left out when null or empty, so calling with all nulls lists
        // products with paging only.
        if (!TextUtils.isEmpty(productType)) {
            requestParams.addParam("productType", productType);//筛选产品类型
        }
        if (!TextUtils.isEmpty(applicablePeople)) {
            requestParams.addParam("applicablePeople", applicablePeople);//筛选产品适用人群
        }
        if (!TextUtils.isEmpty(priceSort)) {
            requestParams.addParam("priceSort", priceSort);//产品价格显示顺序
        }
        if (!TextUtils.isEmpty(couponId)) {
            requestParams.addParam("couponId", couponId);//筛选可应用优惠券
        }
        requestParams.addParam("page", page);//分页页码
        requestParams.addParam("size", size);//数据条数
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, requestParams, netCallback);
    }

    public void getAvailableCoupons(NetCallback netCallback, int page, int size) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/coupon/v9/list";
        RequestParams requestParams = new RequestParams();
        // Same endpoint as getUsedCoupons; only couponStatus differs, "1" here.
        requestParams.addParam("couponStatus", "1");
        requestParams.addParam("page",page);
        requestParams.addParam("size",size);
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, requestParams, netCallback);
    }

    public void getUsedCoupons(NetCallback netCallback, int page, int size) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/coupon/v9/list";
        RequestParams requestParams = new RequestParams();
        // couponStatus "3" picks the used list from the shared coupon list endpoint.
        requestParams.addParam("couponStatus", "3");
        requestParams.addParam("page",page);
        requestParams.addParam("size",size);
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, requestParams, netCallback);
    }

    public void getCouponUsage(String totalPrice, NetCallback netCallback) {
        String sendUrl = AppConstants.apiServerUrl + "/api-rest/coupon/v9/use/all";
        RequestParams requestParams = new RequestParams();
        // totalPrice is passed through as the caller's string, without parsing or rounding.
        requestParams.addParam("totalPrice", totalPrice);
        NetClient.sendRequest(JJKApplication.getContext(), sendUrl, requestParams, netCallback);
    }

}
