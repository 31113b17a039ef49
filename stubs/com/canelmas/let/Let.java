// Stand-in for the runtime-permission library com.canelmas.let, which no registry serves.
package com.canelmas.let;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import org.aspectj.lang.ProceedingJoinPoint;

import java.util.ArrayList;
import java.util.List;

/** Takes Android's answer to a request made by LetAspect. */
public class Let {
    static final int REQUEST_CODE = 0x1e7;

    /** The annotated method waiting for the answer. */
    static ProceedingJoinPoint pending;

    public static void handle(Object source, int requestCode, String[] permissions, int[] grantResults) {
        // Empty results mean the request was interrupted: nothing was answered.
        if (requestCode != REQUEST_CODE || pending == null || grantResults.length == 0)
            return;

        List<DeniedPermission> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED)
                denied.add(new DeniedPermission(
                        !ActivityCompat.shouldShowRequestPermissionRationale((Activity) source, permissions[i])));
        }
        ProceedingJoinPoint joinPoint = pending;
        pending = null;
        if (denied.isEmpty())
            proceed(joinPoint);
        else if (source instanceof RuntimePermissionListener)
            ((RuntimePermissionListener) source).onPermissionDenied(denied);
    }

    static Object proceed(ProceedingJoinPoint joinPoint) {
        try {
            return joinPoint.proceed();
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}
