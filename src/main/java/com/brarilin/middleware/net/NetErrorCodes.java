/*
 * Holds the server's error codes in two forms. Public String constants are compared against
 * response codes, and two lookup tables are filled once, in static initializers, when the class
 * loads. errorMessages maps each code to a symbolic name. errorStringResIds maps codes to Android
 * string resources, which ErrorMessageResolver turns into user-facing text.
 * NetClient.checkLoginExpired compares response codes against the two token constants.
 */
package com.brarilin.middleware.net;

import com.brarilin.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 类名称：NetErrorCodes<br/>
 * 类描述：后台定义好的错误异常码
 */
public class NetErrorCodes {
	
	// 用户自定义错误异常码
	public static String ALREADY_REGISTERED_PHONE_NUMBER = "ALREADY_REGISTERED_PHONE_NUMBER";
	public static String TOO_FREQUENT_REQUEST = "TOO_FREQUENT_REQUEST";
	public static String WRONG_PHONE_NUMBER = "WRONG_PHONE_NUMBER";
	public static String NOT_REGISTERED_PHONE_NUMBER = "NOT_REGISTERED_PHONE_NUMBER";
	public static String WRONG_PASSWORD = "WRONG_PASSWORD";
	public static String PASSWORD_NOT_EQUAL = "PASSWORD_NOT_EQUAL";
	public static String NOT_BUSINESS_USER = "NOT_BUSINESS_USER";
	public static String NOT_REGISTERED_USER = "NOT_REGISTERED_USER";
	/**
	 * From here on the constants hold coded values that serve as keys in both maps, unlike the
	 * constants above, whose values match the symbolic names stored as errorMessages values.
	 */
	public static String ERROR_PASSWORD_FORMAT = "JJK3N1001";
	/**
	 * None of these fields is final, so reassigning ERROR_INVALID_TOKEN or ERROR_EXPIRED_TOKEN
	 * would change which codes checkLoginExpired treats as a lost login.
	 */
	public static String ERROR_INVALID_TOKEN = "JJK3N2002";
	public static String ERROR_EXPIRED_TOKEN = "JJK3N2003";
	public static String ERROR_WRONG_PASSWORD_CODE = "JJK3N3006";
	public static String ERROR_WRONG_VCODE = "JJK3N3007";
	public static String ERROR_VCODE_LENGTH = "JJK3N3011";
	public static String ERROR_VCODE_FORMAT = "vcode / 个数必须在6和6之间";
	public static String ALREADY_BIND_PHONE_NUMBER = "ALREADY_BIND_PHONE_NUMBER";
	

	/**
	 * A raw, untyped map from code to symbolic name. Its values are Strings, so reads need a cast.
	 */
	public static final Map errorMessages;

	static {
		errorMessages = new HashMap();
		// 未分类的错误异常码
		errorMessages.put("JJK3N1001", "password / 需要匹配正则表达式\"(.*[a-zA-Z0-9]).{6,10}\"");
		errorMessages.put("JJK3N1002", "WRONG_JSON_FORMAT");
		errorMessages.put("JJK3N1003", "INVALID_HEADER");
		errorMessages.put("JJK3N1004", "MISSING_HEADER");
		errorMessages.put("JJK3N1005", "HTTP_METHOD_NOT_SUPPORTED_EXCEPTION");

		// token相关错误异常码
		errorMessages.put("JJK3N2002", "INVALID_TOKEN"); // 无效的token 请尝试重新登录
		errorMessages.put("JJK3N2003", "EXPIRED_TOKEN"); // token已过期
		errorMessages.put("JJK3N2004", "TOO_FREQUENT_REQUEST"); // 请求过于频繁

		// 用户相关错误异常码
		errorMessages.put("JJK3N3001", "ALREADY_REGISTERED_PHONE_NUMBER"); // 此手机号码已经被注册了
		errorMessages.put("JJK3N3002", "NOT_REGISTERED_PHONE_NUMBER"); // 该用户尚未注册
		errorMessages.put("JJK3N3003", "PASSWORD_NOT_EQUAL"); // 密码不一致
		errorMessages.put("JJK3N2004", "TOO_FREQUENT_REQUEST"); // 请求过于频繁
		errorMessages.put("JJK3N3005", "WRONG_PHONE_NUMBER"); // 手机号码非法
		errorMessages.put("JJK3N3006", "WRONG_PASSWORD"); // 密码错误
		errorMessages.put("JJK3N3007", "WRONG_VCODE"); // 验证码错误
		errorMessages.put("JJK3N4003", "WEIXIN_ALREADY_BIND"); // 微信号已被绑定
	}
	
	/**
	 * Maps each code to a string resource id. A code missing from this map resolves to
	 * R.string.err_jjkunknow in ErrorMessageResolver, and lookups are case-sensitive, so a code
	 * must match exactly.
	 */
	public static final Map<String, Integer> errorStringResIds = new HashMap<String, Integer>();
	static {
		// 未分类的错误异常码
		errorStringResIds.put("JJK3N1001",R.string.err_jjk3n1001);
		errorStringResIds.put("JJK3N1002",R.string.err_jjk3n1002);
		errorStringResIds.put("JJK3N1003",R.string.err_jjk3n1003);
		errorStringResIds.put("JJK3N1004",R.string.err_jjk3n1004);
		errorStringResIds.put("JJK3N1005",R.string.err_jjk3n1005);
		errorStringResIds.put("JJK3N2002",R.string.err_jjk3n2002);
		errorStringResIds.put("JJK3N2003",R.string.err_jjk3n2003);
		errorStringResIds.put("JJK3N2004",R.string.err_jjk3n2004);
		errorStringResIds.put("JJK3N3001",R.string.err_jjk3n3001);
		errorStringResIds.put("JJK3N3002",R.string.err_jjk3n3002);
		errorStringResIds.put("JJK3N3003",R.string.err_jjk3n3003);
		errorStringResIds.put("JJK3N3004",R.string.err_jjk3n3004);
		errorStringResIds.put("JJK3N3005",R.string.err_jjk3n3005);
		errorStringResIds.put("JJK3N3006",R.string.err_jjk3n3006);
		errorStringResIds.put("JJK3N3007",R.string.err_jjk3n3007);
		errorStringResIds.put("JJK3N4003",R.string.err_jjk3n4002);
	}
}
