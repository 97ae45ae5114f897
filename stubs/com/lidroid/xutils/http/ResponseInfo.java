// Stands in for xUtils 2 ResponseInfo (not served); the callers read nothing from it.
package com.lidroid.xutils.http;

public class ResponseInfo<T> {
}
