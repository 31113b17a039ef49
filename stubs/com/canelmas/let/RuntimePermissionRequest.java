// Stand-in for the runtime-permission library com.canelmas.let, which no registry serves.
package com.canelmas.let;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

/** A pending request, handed to the rationale: retry asks Android for the permissions. */
public class RuntimePermissionRequest {
    private final Activity activity;
    private final String[] permissions;

    RuntimePermissionRequest(Activity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    public void retry() {
        ActivityCompat.requestPermissions(activity, permissions, Let.REQUEST_CODE);
    }
}
