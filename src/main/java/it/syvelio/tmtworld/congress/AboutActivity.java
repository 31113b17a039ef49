/*
 * Shows the activity_about layout after BaseActivity's onCreate has run, and keeps no state of its
 * own.
 */
package it.syvelio.tmtworld.congress;

import android.os.Bundle;

/**
 * About screen, opened from the main menu.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
