/*
 * Receive listener that takes no action and returns false for every incoming message.
 */
package com.brarilin.ui.im;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

final class ReceiveMessageListenerImpl implements RongIMClient.OnReceiveMessageListener {
    @Override
    public boolean onReceived(Message message, int i) {

        return false;
    }
}
