/*
 * Keeps a lazily created, process-wide tracker and offers static helpers that bind to a service.
 * Binding is refused, with a logged warning and a false result, when the intent names a component
 * whose package is in the stopped state.
 */
package com.google.android.gms.common.connection;

import android.helper.util.Checks;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.util.Log;

public final class ConnectionTracker {
    private static final Object lock = new Object();
    private static volatile ConnectionTracker instance = null;

    private ConnectionTracker() {
    }

    /**
     * Double-checked locking: the volatile field and the second null check under the lock mean
     * that two threads racing past the first check still create only one instance.
     */
    public static ConnectionTracker getInstance() {
        if(instance == null) {
            synchronized(lock) {
                if(instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }

        return instance;
    }

    @SuppressLint({"UntrackedBindService"})
    public static boolean bindIfNotStopped(Context context, Intent intent, ServiceConnection serviceConnection, int flags) {
        ComponentName component = intent.getComponent();
        // An intent without an explicit component skips the stopped-package check and goes
        // straight to bindService.
        if(component != null && Checks.isPackageStopped(context, component.getPackageName())) {
            Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
            return false;
        } else {
            return context.bindService(intent, serviceConnection, flags);
        }
    }

    /**
     * Delegates with the same arguments, so its result and its refusal rule are identical.
     */
    public static boolean bind(Context context, Intent intent, ServiceConnection serviceConnection, int flags) {
        return bindIfNotStopped(context, intent, serviceConnection, flags);
    }
}
