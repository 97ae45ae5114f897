/*
 * Result hook for the tips message ConversationActivity inserts. A successful result is cast to
 * Message and passed to onInserted, which does nothing, and errors are ignored.
 */
package com.brarilin.ui.im;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

class InsertMessageCallback extends RongIMClient.ResultCallback {

    final ConversationActivity activity;

    InsertMessageCallback(ConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        onInserted((Message) o);
    }

    public void onInserted(Message message) {

    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
    }
}
