/*
 * Tests the wallpaper slideshow's timing and the no-internet alert. The slideshow test tracks in
 * shown which wallpaper should be up, and checks at each chosen interval that the background holds
 * until 1 ms before and changes right on it. The network test sends connectivity broadcasts by
 * hand and sets the active network through Robolectric's connectivity manager, to see when an
 * alert is raised, raised again and dropped.
 */
package zalsarix.bajrangbaan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zalsarix.bajrangbaan.AppHost.advance;
import static zalsarix.bajrangbaan.AppHost.backgroundOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class SlideshowAndNetworkTest {

    private MainActivity activity;
    /** Index into the wallpapers of the one the background should show. */
    private int shown;

    @Before
    public void launch() throws Exception {
        activity = AppHost.launch();
    }

    /** The background holds its wallpaper for just under ms, then shows the next one. */
    private void assertStepsEvery(long ms) {
        // Splitting the wait into ms - 1 and 1 pins the change to its exact millisecond. With
        // 5000, the old image is still up at 4999 ms and the next one is up at 5000 ms.
        advance(ms - 1);
        assertEquals(ImageSwitchFragment.wallId[shown], backgroundOf(MainActivity.mainLayout));
        advance(1);
        shown = (shown + 1) % ImageSwitchFragment.wallId.length;
        assertEquals(ImageSwitchFragment.wallId[shown], backgroundOf(MainActivity.mainLayout));
    }

    private void choose(int button, int mark) {
        activity.findViewById(button).performClick();
        // The chosen button takes the lit colour, and only its own mark among v1 to v4 is visible.
        assertEquals(Color.parseColor("#9f000f"), ((Button) activity.findViewById(button)).getCurrentTextColor());
        int[] marks = {R.id.v1, R.id.v2, R.id.v3, R.id.v4};
        for (int m : marks) {
            assertEquals(m == mark ? View.VISIBLE : View.INVISIBLE, activity.findViewById(m).getVisibility());
        }
    }

    @Test
    public void slideshowStepsThroughTheWallpapersAtTheChosenInterval() {
        assertEquals(R.drawable.wall01, backgroundOf(MainActivity.mainLayout));
        assertStepsEvery(5000);

        choose(R.id.btn_imageswitch1, R.id.v1);
        // Through all seventeen wallpapers and round to the first again.
        for (int step = 0; step < 17; step++) {
            // The first 1 s step is timed from the click, which came right on the 5 s change.
            assertStepsEvery(1000);
        }
        // shown was 1 before the seventeen steps and wraps back to 1, so wall02 is up again.
        assertEquals(R.drawable.wall02, backgroundOf(MainActivity.mainLayout));
        choose(R.id.btn_imageswitch2, R.id.v2);
        assertStepsEvery(3000);
        choose(R.id.btn_imageswitch3, R.id.v3);
        assertStepsEvery(5000);

        Button cycling = activity.findViewById(R.id.btn_imageswitch4);
        // Each press of btn_imageswitch4 both picks and labels the next interval: 10, 15, 20, then
        // a pause labelled ||.
        for (int seconds : new int[]{10, 15, 20}) {
            choose(R.id.btn_imageswitch4, R.id.v4);
            assertEquals(String.valueOf(seconds), cycling.getText().toString());
            assertStepsEvery(seconds * 1000L);
        }
        choose(R.id.btn_imageswitch4, R.id.v4);
        assertEquals("||", cycling.getText().toString());
        // While paused, a whole minute passes with no change of wallpaper.
        advance(60000);
        assertEquals(ImageSwitchFragment.wallId[shown], backgroundOf(MainActivity.mainLayout));

        // The press after the pause starts the cycle over at 10 s.
        choose(R.id.btn_imageswitch4, R.id.v4);
        assertEquals("10", cycling.getText().toString());
        assertStepsEvery(10000);
    }

    /**
     * withExtras flags the broadcast as having no connectivity. The 100 ms advance lets the main
     * looper deliver it and run whatever the receiver posts.
     */
    private void broadcastConnectivityChange(boolean withExtras) {
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        if (withExtras) {
            change.putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true);
        }
        activity.sendBroadcast(change);
        advance(100);
    }

    @Test
    public void noInternetAlertShowsUntilTheNetworkIsBack() {
        // An alert needs both the no-connectivity flag and no active network. The first two
        // broadcasts each have only one of them and show nothing.
        broadcastConnectivityChange(true);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        broadcastConnectivityChange(false);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        broadcastConnectivityChange(true);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("Error", shadowOf(alert).getTitle().toString());
        assertEquals("No Internet Connection Please Try Again....!!", shadowOf(alert).getMessage().toString());
        // Not cancelable, so only the OK button can close it.
        assertFalse(shadowOf(alert).isCancelable());
        Button ok = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("OK", ok.getText().toString());

        // Pressing OK while still offline closes this alert and raises a new one in its place.
        ok.performClick();
        advance(100);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(alert, again);
        assertTrue(again.isShowing());
        assertFalse(alert.isShowing());

        // Once a connected Wi-Fi network is active, OK closes the alert and no new one replaces
        // it.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        advance(100);
        assertSame(again, ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(again.isShowing());
    }
}
