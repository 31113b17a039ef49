// Stand-in for Google Play services (a device service and a map renderer that no registry serves here): only the members MapActivity calls.
package com.google.android.gms.maps;

public class UiSettings {
    private boolean zoomControlsEnabled;
    /**
     * Starts false here; the library enables this button by default.
     */
    private boolean myLocationButtonEnabled;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }
}
