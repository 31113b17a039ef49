package it.syvelio.tmtworld.congress;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Base activity class from which all activities derive
 * (e.g. add Calligraphy support for a specific font).
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Wrapping the base context before it is attached lets Calligraphy apply its fonts to every
     * view that subclasses inflate.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
