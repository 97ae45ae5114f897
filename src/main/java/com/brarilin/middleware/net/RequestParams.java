/*
 * Collects string key/value parameters in a HashMap, where a repeated key replaces the earlier
 * value and ints are stored as decimal text. getParams exposes the live map, and toJsonString
 * renders it as a JSON object.
 */
package com.brarilin.middleware.net;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 类名称：RequestParams<br/>
 * 类描述：用户请求参数
 */
public class RequestParams {
	private Map<String, String> params = new HashMap<String, String>();

	public void addParam(String key, String value) {
		params.put(key, value);
	}

	public void addParam(String key, int value) {
		params.put(key, String.valueOf(value));
	}

	public Map<String, String> getParams() {
		return params;
	}

	public String toJsonString() {
		Gson gson = new Gson();
		String jstring = gson.toJson(params);
		return jstring;
	}
}
