/*
 * Loads one congress from the repository by the "id" extra and fills the dates, title, address and
 * an optional picture. Each link button is wired only when its data exists. Program, slide and
 * registration clicks open a VIEW intent on a URL. A map click goes through showMap, which passes
 * a ShowMapClosure to LetAspect; the map screen opens only when that closure runs
 * startMapActivity. The permission callbacks show the rationale and denial dialogs for that
 * request. The congress field set in onCreate is later read by onClick and startMapActivity.
 */
package it.syvelio.tmtworld.congress;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.canelmas.let.AskPermission;
import com.canelmas.let.DeniedPermission;
import com.canelmas.let.Let;
import com.canelmas.let.LetAspect;
import com.canelmas.let.RuntimePermissionListener;
import com.canelmas.let.RuntimePermissionRequest;

import it.syvelio.tmtworld.congress.adapter.CongressAdapter;
import it.syvelio.tmtworld.congress.database.CongressRepository;
import it.syvelio.tmtworld.congress.display.DateParser;
import it.syvelio.tmtworld.congress.display.DateViewBinder;
import it.syvelio.tmtworld.congress.display.PictureResources;
import it.syvelio.tmtworld.congress.model.Congress;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Date;
import java.util.List;

/**
* Activity showing details about a selected congress.
*/
public class DetailsActivity extends BaseActivity implements View.OnClickListener, RuntimePermissionListener {

    /**
     * Stays null if the lookup fails. In that case onCreate returns before any button gets this
     * activity as its listener, so onClick never reads a null congress.
     */
    private Congress congress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);

        // Get the congress ID from the intent and query it by ID
        final int congressID = getIntent().getIntExtra("id",0);
        final CongressRepository database = CongressRepository.getInstance(getApplicationContext());

        // A missing "id" extra looks up ID 0. A null result leaves the layout's default views
        // untouched.
        congress = database.getCongress(congressID);
        if (congress == null) return;

        // The dialog cannot be cancelled, so only its OK button closes it.
        if (congress.getNotice() != null) {
            // Show a dialog with the notice about the congress
            AlertDialog noticeDialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.label_notice)
                    .setMessage(congress.getNotice())
                    .setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setCancelable(false)
                    .create();
            noticeDialog.show();
        }

        // Update views
        CongressAdapter.ViewHolder item = new CongressAdapter.ViewHolder();
        // Reuses the adapter's ViewHolder type so DateViewBinder.bind can fill these three views
        // from the parsed start and end dates.
        item.yearView = (TextView) findViewById(R.id.textView_year);
        item.monthView = (TextView) findViewById(R.id.textView_month);
        item.dayView = (TextView) findViewById(R.id.textView_day);

        Date dateFrom = DateParser.parse(congress.getDateFrom());
        Date dateTo = DateParser.parse(congress.getDateTo());
        DateViewBinder.bind(item, dateFrom, dateTo);

        ((TextView) findViewById(R.id.textView_title)).setText(congress.getTitle());

        TextView addressView = (TextView) findViewById(R.id.textView_address);
        // Joins address and location name with " - " when both exist. For example, "Main St" and
        // "Hall A" give "Main St - Hall A". Either one alone is shown by itself; with neither, the
        // text is empty.
        String address = "";
        if (congress.getAddress() != null) {
            address = congress.getAddress();
            if (congress.getLocationName() != null)
                address += " - " + congress.getLocationName();
        } else if (congress.getLocationName() != null) {
            address += congress.getLocationName();
        }
        addressView.setText(address);

        // Program, registration and map buttons are disabled when their data is missing, while the
        // slide button is hidden entirely.
        Button button = (Button) findViewById(R.id.button_program);
        if (congress.getProgramUrl() != null)
            button.setOnClickListener(this);
        else
            button.setEnabled(false);

        button = (Button) findViewById(R.id.button_registration);
        if (congress.getRegistrationUrl() != null)
            button.setOnClickListener(this);
        else
            button.setEnabled(false);

        button = (Button) findViewById(R.id.button_map);
        // Both coordinates must be non-null. This is why startMapActivity can read them without
        // checking.
        if (congress.getLatitude() != null && congress.getLongitude() != null)
            button.setOnClickListener(this);
        else
            button.setEnabled(false);

        button = (Button) findViewById(R.id.button_slide);
        if (congress.getSlideUrl() != null)
            button.setOnClickListener(this);
        else
            button.setVisibility(View.GONE);

        // Both default to -1, so the picture is set only when the caller passes both extras with
        // values of 0 or more. MainActivity passes the list size and the clicked position.
        int listSize = getIntent().getIntExtra("list_size", -1);
        int listPos = getIntent().getIntExtra("list_pos", -1);

        if (listSize >= 0 && listPos >= 0) {
            ((ImageView) findViewById(R.id.imageView)).setImageDrawable(PictureResources.INSTANCE.getPicture(getApplicationContext(), listSize, listPos));
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Program and slide paths are appended to a fixed base address, but the registration URL
        // is parsed as given. The map case does not start an activity directly; it calls showMap.
        switch (v.getId()) {
            case R.id.button_program:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.congress-app.example" + congress.getProgramUrl()));
                startActivity(intent);
                break;
            case R.id.button_slide:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.congress-app.example" + congress.getSlideUrl()));
                startActivity(intent);
                break;
            case R.id.button_registration:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(congress.getRegistrationUrl()));
                startActivity(intent);
                break;
            case R.id.button_map:
                showMap();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home arrow finishes this activity, returning to whichever screen started it.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the system result to Let, which then calls onShowPermissionRationale or
        // onPermissionDenied on this listener as needed.
        Let.handle(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onShowPermissionRationale(List<String> permissionList, final RuntimePermissionRequest request) {
        // The rationale dialog cannot be cancelled. OK calls request.retry() to ask for the
        // permission again.
        new AlertDialog.Builder(this)
                .setTitle(android.R.string.dialog_alert_title)
                .setMessage(R.string.text_location_permission_rationale)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.retry();
                    }
                }).show();

    }

    @Override
    public void onPermissionDenied(List<DeniedPermission> deniedPermissionList) {
        // Only the first denied entry is inspected; showMap asks for a single permission. If that
        // entry is marked never ask again, the user is offered the app settings screen, since the
        // map button can no longer trigger a prompt.
        if (deniedPermissionList.get(0).isNeverAskAgainChecked()) {
            new AlertDialog.Builder(this)
                    .setTitle(android.R.string.dialog_alert_title)
                    .setMessage(R.string.text_location_permission_denied)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // open app settings screen
                            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // A "package" URI with this app's package name makes the settings
                            // intent open this app's own details page.
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        } else {
            // Permission was denied but can still be requested: the map button asks again, with
            // the rationale first
        }
    }

    /**
     * Describes the execution of showMap. It is filled once by the static initializer, before any
     * instance can call showMap.
     */
    static private JoinPoint.StaticPart showMapJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DetailsActivity.java", DetailsActivity.class);
        // Builds the signature from the method name, declaring class and void return type.
        showMapJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showMap", "it.syvelio.tmtworld.congress.DetailsActivity", "", "", "", "void"), 233);
    }

    /**
     * Static, so the activity arrives as a parameter; ShowMapClosure.run calls it with the
     * activity and join point stored in its state. It passes title, address and coordinates to
     * MapActivity, which skips the marker when either coordinate is 0.
     */
    static final void startMapActivity(DetailsActivity thisObject, JoinPoint joinPoint) {
        Intent intent = new Intent(thisObject, MapActivity.class);
        intent.putExtra("title", thisObject.congress.getTitle());
        intent.putExtra("address", thisObject.congress.getAddress());
        intent.putExtra("latitude", thisObject.congress.getLatitude());
        intent.putExtra("longitude", thisObject.congress.getLongitude());
        thisObject.startActivity(intent);
    }

    /**
     * Starts nothing itself. It creates a join point for this call and wraps the activity and the
     * join point in a ShowMapClosure as state[0] and state[1]. The map opens only if that
     * closure's run is invoked, which calls startMapActivity.
     */
    @AskPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    private void showMap() {
        JoinPoint joinPoint = Factory.makeJP(showMapJoinPoint, this, this);

        ShowMapClosure processingClosure = new ShowMapClosure(new Object[] { this, joinPoint });
        // LetAspect receives the linked closure together with this activity, which is also the
        // RuntimePermissionListener whose callbacks handle rationale and denial.
        LetAspect.aspectOf().annotatedMethods(processingClosure.linkClosureAndJoinPoint(69904), this);
    }

}
