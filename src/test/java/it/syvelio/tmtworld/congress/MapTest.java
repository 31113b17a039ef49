/*
 * Walks the map path: the details map button asks for fine location, a granted answer opens
 * MapActivity with the congress's title, address and coordinates, and the map then centres on
 * them. details saves congress 1 and opens its screen, answer delivers a permission result as the
 * user would, map starts MapActivity with or without Play services, and googleMap fetches the
 * GoogleMap once the looper has run. Robolectric resets the latest dialog between tests, so a null
 * dialog means none was shown in the current test.
 */
package it.syvelio.tmtworld.congress;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import it.syvelio.tmtworld.congress.model.Congress;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MapTest extends AppTest {
    private static final String LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;

    private DetailsActivity details(String address) {
        Congress congress = congress(1, "Congresso", "2027-05-05", null);
        congress.setAddress(address);
        congress.setLatitude(45.47);
        congress.setLongitude(9.15);
        save(congress);
        return Robolectric.buildActivity(DetailsActivity.class, new Intent(app, DetailsActivity.class).putExtra("id", 1)).setup().get();
    }

    /** Answers the last permission request as the user would, Android then showing a rationale or not. */
    private ShadowActivity.PermissionsRequest answer(DetailsActivity details, int answer, boolean rationale) {
        ShadowActivity.PermissionsRequest request = shadowOf(details).getLastRequestedPermission();
        assertEquals(LOCATION, request.requestedPermissions[0]);
        // Set before the result is delivered, since the tests expect a different reply to a denial
        // depending on whether a rationale would be shown.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(LOCATION, rationale);
        details.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {answer});
        return request;
    }

    private MapActivity map(Intent intent, boolean playServices) {
        if (playServices) {
            PackageInfo gms = new PackageInfo();
            gms.packageName = "com.google.android.gms";
            // Installing a package with this name makes Play services appear available; without it
            // the map screen is expected to show a dialog.
            shadowOf(app.getPackageManager()).installPackage(gms);
        }
        MapActivity map = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        // Runs the work the activity posted during setup before the test looks at it.
        shadowOf(Looper.getMainLooper()).idle();
        return map;
    }

    private static GoogleMap googleMap(MapActivity activity) {
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        ((SupportMapFragment) activity.getSupportFragmentManager().getFragments().get(0)).getMapAsync(map::set);
        shadowOf(Looper.getMainLooper()).idle();
        // Null if the callback never ran during idle.
        return map.get();
    }

    @Test
    public void mapButtonAsksForLocationThenOpensMap() {
        DetailsActivity details = details("Via Roma 5");
        details.findViewById(R.id.button_map).performClick();
        // Robolectric records a permission request as a started activity with this action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(details).getNextStartedActivity().getAction());
        answer(details, PackageManager.PERMISSION_GRANTED, false);
        // The grant alone should start the map, with no second click.
        Intent map = shadowOf(details).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("Congresso", map.getStringExtra("title"));
        assertEquals("Via Roma 5", map.getStringExtra("address"));
        assertEquals(45.47, map.getDoubleExtra("latitude", 0), 0);
        assertEquals(9.15, map.getDoubleExtra("longitude", 0), 0);

        // Once the permission is granted at app level, a click goes straight to the map with no
        // request.
        shadowOf(app).grantPermissions(LOCATION);
        details.findViewById(R.id.button_map).performClick();
        assertEquals(MapActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deniedLocationAsksAgainOrOffersSettings() {
        DetailsActivity details = details("Via Roma 5");
        details.findViewById(R.id.button_map).performClick();
        ShadowActivity.PermissionsRequest first = answer(details, PackageManager.PERMISSION_DENIED, true);
        // A denial while a rationale is due shows nothing and asks nothing more, so the same
        // request is still the last one.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertSame(first, shadowOf(details).getLastRequestedPermission());
        details.findViewById(R.id.button_map).performClick();
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.text_location_permission_rationale), shadowOf(rationale).getMessage().toString());
        // OK on the rationale should request the permission anew, so the last request changes.
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(first, shadowOf(details).getLastRequestedPermission());

        answer(details, PackageManager.PERMISSION_DENIED, false);
        AlertDialog denied = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.text_location_permission_denied), shadowOf(denied).getMessage().toString());
        // Earlier started intents are dropped so the settings intent is the only one left to read.
        shadowOf(details).clearNextStartedActivities();
        denied.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(details).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings screen is for this app's package, given as a package: URI.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        // OK started exactly one activity.
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void mapShowsTheCongress() {
        shadowOf(app).grantPermissions(LOCATION);
        DetailsActivity details = details("Via Roma 5");
        details.findViewById(R.id.button_map).performClick();
        MapActivity activity = map(shadowOf(details).getNextStartedActivity(), true);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        GoogleMap map = googleMap(activity);
        // The permission is granted, so my-location and its button are on, along with the zoom
        // controls.
        assertTrue(map.isMyLocationEnabled());
        assertTrue(map.getUiSettings().isZoomControlsEnabled() && map.getUiSettings().isMyLocationButtonEnabled());
        assertEquals(45.47, map.getCameraPosition().target.latitude, 0);
        assertEquals(9.15, map.getCameraPosition().target.longitude, 0);
        // The camera centres on the congress's coordinates at zoom 13.
        assertEquals(13f, map.getCameraPosition().zoom, 0);
        assertEquals("Congresso", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // The info window's title and snippet views carry the title and address extras.
        assertEquals("Via Roma 5", ((TextView) activity.findViewById(R.id.snippet)).getText().toString());

        // Recreating from the same intent must put the camera back on the congress.
        activity = Robolectric.buildActivity(MapActivity.class, activity.getIntent()).setup().recreate().get();
        assertEquals(45.47, googleMap(activity).getCameraPosition().target.latitude, 0);

        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mapWithoutAddressCoordinatesOrPlayServices() {
        // No address extra is given, and map is called without Play services.
        Intent intent = new Intent(app, MapActivity.class).putExtra("title", "Congresso").putExtra("latitude", 45.47).putExtra("longitude", 9.15);
        MapActivity activity = map(intent, false);
        // Missing Play services should leave a dialog showing.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(View.GONE, activity.findViewById(R.id.snippet).getVisibility());

        // putExtra changes the same intent, so only the latitude becomes 0.0; the test expects a 0
        // coordinate to count as none, giving no marker views and no camera position.
        activity = map(intent.putExtra("latitude", 0.0), true);
        assertNull(activity.findViewById(R.id.title));
        assertNull(googleMap(activity).getCameraPosition());
    }
}
