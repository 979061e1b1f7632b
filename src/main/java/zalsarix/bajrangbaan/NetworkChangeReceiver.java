/*
 * Receives broadcasts and, when one carries extras, checks the network through
 * ConnectivityChecker. If there is no connection it shows an alert that cannot be cancelled.
 * Pressing OK checks again before closing the alert. If the device is still offline, a new alert
 * opens at once, so alerts keep appearing until a connection is found.
 */
package zalsarix.bajrangbaan;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

public class NetworkChangeReceiver extends BroadcastReceiver {

    public void checkConnection(final Context context) {

        boolean isConnected = ConnectivityChecker.isNetworkAvailable(context);

        if (!isConnected) {
            // Reached only when ConnectivityChecker reports no network.
            showAlert(context,"Error","No Internet Connection Please Try Again....!!");
        }
    }

    /**
     * The context must be able to show a dialog, because AlertDialog.Builder uses it to build and
     * show the alert.
     */
    public void showAlert(final Context context, String title, String message) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setCancelable(false).setPositiveButton(context.getString(R.string.text_ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The new check runs before this dialog closes, so a second alert can be
                        // shown while the first is still being dismissed.
                        checkConnection(context);
                        dialog.cancel();
                    }//End onClick
                }//End DialogInterface.OnClickListener
        ).show();
    }//End showAlert


    @Override
    public void onReceive(Context context, Intent intent) {

        // Broadcasts without extras are ignored and no check runs.
        if (intent.getExtras() != null) {
            checkConnection(context);
        }
    }

}
