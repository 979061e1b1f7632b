/*
 * Reports whether the device has a connected active network by asking the system connectivity
 * service, and treats a missing active network as offline.
 */
package zalsarix.bajrangbaan;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectivityChecker {
    /**
     * True when the active network is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, so the null check
        // has to come before isConnected.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
