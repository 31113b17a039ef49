package it.syvelio.tmtworld.congress;

import android.content.Intent;
import android.os.Bundle;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Welcoming screen.
 */
public class SplashActivity extends BaseActivity {

    private Timer splashTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Start a timer of 2 seconds, then open the main activity
        splashTimer = new Timer();
        // A new timer is made on each resume and cancelled in onPause, so returning to this screen
        // waits the full 2000 ms again.
        splashTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Timer tasks run on a background thread, so startActivity and finish are posted
                // to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        openMainActivity();
                    }
                });
            }
        }, 2000);
    }

    @Override
    protected void onPause() {
        // Dismiss the timer: if this activity is paused, the main one is not opened
        if (splashTimer != null) {
            splashTimer.cancel();
            splashTimer.purge();
        }
        super.onPause();
    }

    private void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back from the main screen does not
        // return here.
        finish();
    }
}
