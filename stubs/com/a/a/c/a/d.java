// Stands in for xUtils 2 RequestCallBack (obfuscated name d): a(ResponseInfo) = onSuccess, a(HttpException, msg) = onFailure, a(total, current, isUploading) = onLoading.
package com.a.a.c.a;

import com.a.a.b.b_2;
import com.a.a.c.e;

public abstract class d<T> {

    public abstract void a(e<T> responseInfo);

    public abstract void a(b_2 error, String msg);

    public void a(long total, long current, boolean isUploading) {
    }
}
