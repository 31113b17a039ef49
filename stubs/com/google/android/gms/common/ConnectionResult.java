// Stand-in for Google Play services (a device service and a map renderer that no registry serves here): only the members MapActivity calls.
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
}
