// Stand-in for Google Play services (a device service and a map renderer that no registry serves here): only the members MapActivity calls.
package com.google.android.gms.maps;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Keeps what it is given and draws nothing but the info window, which it adds to the map view.
 */
public class GoogleMap {
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final ViewGroup view;
    private final UiSettings uiSettings = new UiSettings();
    private boolean myLocationEnabled;
    private InfoWindowAdapter infoWindowAdapter;
    private CameraPosition cameraPosition;
    private View infoWindow;

    GoogleMap(ViewGroup view) {
        this.view = view;
    }

    /**
     * Only records the flag; the library throws SecurityException unless a location permission is
     * granted.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(this, options);
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.position;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** Builds the marker's window through the adapter and shows it in place of the last one. */
    public void showInfoWindow(Marker marker) {
        if (infoWindowAdapter == null)
            return;
        View window = infoWindowAdapter.getInfoWindow(marker);
        // When both adapter methods return null, nothing shows; the library then uses its default
        // window.
        if (window == null)
            window = infoWindowAdapter.getInfoContents(marker);
        if (infoWindow != null)
            view.removeView(infoWindow);
        infoWindow = window;
        if (window != null)
            view.addView(window);
    }
}
