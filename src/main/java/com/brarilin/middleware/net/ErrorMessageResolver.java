/*
 * Turns a server error, given either as a JSON body or as a bare result code, into a string
 * resource id through NetErrorCodes.errorStringResIds, with R.string.err_jjkunknow as the
 * fallback.
 */
package com.brarilin.middleware.net;

import android.text.TextUtils;

import com.brarilin.R;

import org.json.JSONObject;

/**
 * 类名称：ErrorMessageResolver<br/>
 * 类描述：把后台错误码解析为提示文字的资源id
 */
public class ErrorMessageResolver {

	public static int getErrorResIdFromJson(String json){
		int resErrId;
		try {
			JSONObject jsObj =  new JSONObject(json);
    		String resultCode = jsObj.optString("resultCode", "");
    		resErrId = getErrorResIdFromCode(resultCode);
		} catch (Exception e) {
			// Malformed or null JSON lands here and gets the fallback id.
			resErrId = getErrorResIdFromCode(null);
		}
		return resErrId;
	}
	
	public static int getErrorResIdFromCode(String errCode){
		if (!TextUtils.isEmpty(errCode) && NetErrorCodes.errorStringResIds.containsKey(errCode)) {
			return NetErrorCodes.errorStringResIds.get(errCode);
		}else {
			return R.string.err_jjkunknow;
		}
	}
}
