/*
 * Holds one Intent in a final field so it can be passed along as a single object.
 */
package com.brarilin.middleware.pay;

import android.content.Intent;

public class PayIntentHolder {
    public final Intent intent;

    public PayIntentHolder(Intent intent) {
        this.intent = intent;
    }
}
