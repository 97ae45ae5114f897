/*
 * Tracks the device's active network by listening for connectivity broadcasts and caching the
 * latest NetworkInfo. The single instance is created on first use from the application context,
 * and its constructor reads the current network so isConnected answers even before register is
 * called. register and unregister add and remove the broadcast receiver, and a flag makes repeated
 * calls do nothing. Each connectivity broadcast refreshes the cached info and then schedules every
 * listener in the internal list.
 */
package com.brarilin.middleware.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.brarilin.JJKApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * @brief 网络状态变化监听
 *
 */
public class ConnectivityMonitor extends BroadcastReceiver {
    private static ConnectivityMonitor instance;
    private final Context appContext;
    private final ConnectivityManager connectivityManager;
    private final ConnectivityListenerList listenerList =
            new ConnectivityListenerList();

    private boolean registered;
    /**
     * Volatile because the receiver writes it when a broadcast arrives, while isConnected may read
     * it from other threads.
     */
    private volatile NetworkInfo networkInfo;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored, so the cached info changes only on
        // connectivity changes.
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            refreshNetworkInfo();
        }
    }

    private ConnectivityMonitor(Context context) {
        // Uses the application context so the receiver is not tied to the lifetime of an Activity.
        appContext = context.getApplicationContext();
        connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        networkInfo = connectivityManager.getActiveNetworkInfo();
    }

    public static ConnectivityMonitor getInstance() {
        if (instance == null) {
            instance = new ConnectivityMonitor(JJKApplication.getContext());
        }
        return instance;
    }

    public void register() {
        if (!registered) {
            registered = true;
            appContext.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public void unregister() {
        if (registered) {
            registered = false;
            appContext.unregisterReceiver(this);
        }
    }


    public boolean isConnected() {
        // A null value, meaning there is no active network, counts as disconnected.
        return networkInfo != null && networkInfo.isConnected();
    }

    private void refreshNetworkInfo() {
        // The cached info is updated before listeners are notified, so a scheduled listener that
        // calls isConnected sees the new state.
        networkInfo = connectivityManager.getActiveNetworkInfo();
        listenerList.notifyListeners();
    }

    private class ConnectivityListenerList {
        private final List<ConnectivityListener> listeners = new ArrayList<>();

        /**
         * Synchronized on the list holder so the loop does not run while another synchronized call
         * on the same holder is running.
         */
        public synchronized void notifyListeners() {
            for (ConnectivityListener listener : listeners) {
                listener.schedule();
            }
        }
    }

    private class ConnectivityListener extends DelayedTask {
    }
}
