/*
 * Picks a connectivity monitor for a context according to whether the app holds the network-state
 * permission.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.Log;

public class DefaultConnectivityMonitorFactory implements ConnectivityMonitorFactory {
    private static final String TAG = "ConnectivityMonitor";
    private static final String ACCESS_NETWORK_STATE_PERMISSION = "android.permission.ACCESS_NETWORK_STATE";

    @NonNull
    @Override
    public ResultListener createMonitor(@NonNull Context context,
                                        @NonNull ResultListener.Callback2 listener) {
        // The permission is checked at creation time only, so a later grant does not change a
        // monitor already returned.
        boolean hasPermission = ContextCompat.checkSelfPermission(context,
                ACCESS_NETWORK_STATE_PERMISSION) == PackageManager.PERMISSION_GRANTED;
        Log.isLoggable(TAG, Log.DEBUG);
        // Both branches construct a new object, so callers always get a non-null monitor.
        return hasPermission ? new DefaultConnectivityMonitor(context, listener) : new NullConnectivityMonitor();
    }
}
