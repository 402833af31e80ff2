/*
 * Rong IM send hook that logs the target id under IMManager.TAG and returns the same Message
 * object, so nothing is altered or blocked.
 */
package com.campus;

import app.util.LogUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;

/**
 * Sends every message as it is.
 */
class SendMessageHandler implements RongIM.OnSendMessageListener {

    final IMManager manager;

    SendMessageHandler(IMManager manager) {
        this.manager = manager;
    }

    @Override
    public Message onSend(Message message) {
        LogUtil.logDebug(IMManager.TAG, "onSend:" + message.getTargetId());
        return message;
    }
}
