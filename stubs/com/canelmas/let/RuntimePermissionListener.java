// Stand-in for the runtime-permission library com.canelmas.let, which no registry serves.
package com.canelmas.let;

import java.util.List;

/** Implemented by the activity whose annotated method asks for permissions. */
public interface RuntimePermissionListener {
    void onShowPermissionRationale(List<String> permissionList, RuntimePermissionRequest request);

    void onPermissionDenied(List<DeniedPermission> deniedPermissionList);
}
