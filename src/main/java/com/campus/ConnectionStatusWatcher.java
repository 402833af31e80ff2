/*
 * IMManager.setupInputProviders registers this as RongIM's connection-status listener; onChanged
 * is empty, so status changes are ignored.
 */
package com.campus;

import io.rong.imlib.RongIMClient;

class ConnectionStatusWatcher implements RongIMClient.ConnectionStatusListener {

    final IMManager manager;

    ConnectionStatusWatcher(IMManager manager) {
        this.manager = manager;


    }

    @Override
    public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {

    }
}
