/*
 * Sets up the launcher screen: it publishes the effect views through static fields, attaches a
 * five-page pager and listens for connectivity broadcasts for as long as it lives. The static
 * fields are filled before the adapter is attached because the pages use them. The receiver
 * registered in onCreate is removed again in onDestroy.
 */
package zalsarix.bajrangbaan;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

/**
 * The launcher. Holds the background and the lamp, flame, glow and bell views that the fragments
 * reach through the static fields, and the pager with the five tabs.
 */
public class MainActivity extends FragmentActivity {

    public static View mainLayout, flameView, lampView, flameGlowView, bellView;

    /**
     * The instance created in onCreate must be the one passed to unregisterReceiver in onDestroy,
     * so it is kept in a field.
     */
    private NetworkChangeReceiver networkChangeReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Set before the pager creates the fragments, which draw on these views.
        mainLayout = findViewById(R.id.mainLayout);
        flameView = findViewById(R.id.flameView);
        lampView = findViewById(R.id.lampView);
        flameGlowView = findViewById(R.id.flameGlowView);
        bellView = findViewById(R.id.bellView);

        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        // Keeps all five pages alive: the Home tab drives the other tabs' views.
        pager.setOffscreenPageLimit(4);
        // Opens on "Home".
        pager.setCurrentItem(2);

        networkChangeReceiver = new NetworkChangeReceiver();
        // Every CONNECTIVITY_ACTION broadcast reaches this receiver between here and onDestroy.
        registerReceiver(networkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(networkChangeReceiver);
    }
}
