package it.syvelio.tmtworld.congress;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
* Google Maps activity, showing the location of the selected congress.
*/
public class MapActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_map);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);

        // The map callback is registered on every creation, as a recreated activity gets a new
        // map. Get the first fragment in this activity and wait for the map
        Fragment fragment = getSupportFragmentManager().getFragments().get(0);
        // The map fragment must be the first fragment in the layout. Any other type means no
        // marker is shown.
        if (fragment instanceof SupportMapFragment) {
            ((SupportMapFragment) fragment).getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    map = googleMap;
                    showMarker();
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Return to the previous activity
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The check runs on every resume, so it is repeated after the user leaves and returns. A
        // failure shows the library's error dialog.
        checkPlayServices();
    }

    private void checkPlayServices() {
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        int result = api.isGooglePlayServicesAvailable(this);
        if (result != ConnectionResult.SUCCESS) {
            api.getErrorDialog(this, result, 69).show();
        }
        Log.d("GooglePlayServicesUtil", "Result is: " + result);
    }

    @SuppressLint("MissingPermission")
    private void showMarker() {
        // Show my location, if possible
        map.setMyLocationEnabled(true);

        // Show user interface for options
        map.getUiSettings().setZoomControlsEnabled(true);
        map.getUiSettings().setMyLocationButtonEnabled(true);

        // Get the values from the intent
        String title = getIntent().getStringExtra("title");
        String address = getIntent().getStringExtra("address");
        // 0 stands for a missing coordinate, so a point exactly on the equator or prime meridian
        // gets no marker.
        double latitude = getIntent().getDoubleExtra("latitude", 0);
        double longitude = getIntent().getDoubleExtra("longitude", 0);

        if (latitude != 0 && longitude != 0) {
            // Prepare a custom information window
            map.setInfoWindowAdapter(new MarkerInfoWindowAdapter());

            // Set marker position, title and description
            LatLng markerPosition = new LatLng(latitude, longitude);
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(markerPosition);
            markerOptions.title(title);
            markerOptions.snippet(address);
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker));

            // Add the marker and show its information window
            map.addMarker(markerOptions).showInfoWindow();

            // Center the camera on the marker
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(markerPosition, 13));
        }
    }

    /**
     * getInfoWindow returns null, and getInfoContents builds the view from a custom layout showing
     * the marker's title and snippet.
     */
    private class MarkerInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

        @Override
        public View getInfoWindow(Marker marker) {
            return null;
        }

        @Override
        public View getInfoContents(Marker marker) {
            View view = getLayoutInflater().inflate(R.layout.marker_info_window, null);
            if (view != null) {
                TextView titleView = (TextView) view.findViewById(R.id.title);
                titleView.setText(marker.getTitle());

                TextView snippetView = (TextView) view.findViewById(R.id.snippet);
                // The snippet carries the address extra. When the address was null, its row is
                // hidden rather than left blank.
                if (marker.getSnippet() != null)
                    snippetView.setText(marker.getSnippet());
                else
                    snippetView.setVisibility(View.GONE);

            }
            return view;
        }
    }

    private GoogleMap map;
}
