/*
 * Drives a real launch end to end: goOnline first so the main screen fetches, then the launch
 * intent starts the splash, and the splash's next started activity is started as MainActivity.
 */
package it.syvelio.tmtworld.congress;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;

import org.junit.Test;

/**
 * Starts the app as a user would, from the launcher activity that the manifest names, and prints
 * what the main screen shows once the site that -Dcongress.url names is read. Not part of the
 * default test run: README starts it with -Dtest=AppStart.
 */
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        goOnline();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The splash timer runs on its own thread for 2 s and posts the hand-over to the UI thread.
        MainActivity main = (MainActivity) start(waitForNextActivity(start(launch)));
        SwipeRefreshLayout refresh = main.findViewById(R.id.swipeRefresh);
        // idleUntil gives up after 20 s without failing, so a slow site still prints whatever the
        // list shows at that moment.
        idleUntil(() -> !refresh.isRefreshing());
        System.out.println(screen(main));
    }
}
