// Stand-in for the runtime-permission library com.canelmas.let, which no registry serves.
package com.canelmas.let;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs a method annotated with @AskPermission once its permissions are granted, and asks for them
 * otherwise: the answer comes back through Let.handle.
 */
public class LetAspect {
    private static final LetAspect INSTANCE = new LetAspect();

    public static LetAspect aspectOf() {
        return INSTANCE;
    }

    public Object annotatedMethods(ProceedingJoinPoint joinPoint, Object source) {
        Activity activity = (Activity) source;
        String[] permissions = ((MethodSignature) joinPoint.getSignature()).getMethod()
                .getAnnotation(AskPermission.class).value();

        List<String> missing = new ArrayList<>();
        boolean rationale = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
                rationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        if (missing.isEmpty())
            return Let.proceed(joinPoint);

        Let.pending = joinPoint;
        RuntimePermissionRequest request = new RuntimePermissionRequest(activity, missing.toArray(new String[0]));
        if (rationale && source instanceof RuntimePermissionListener)
            ((RuntimePermissionListener) source).onShowPermissionRationale(missing, request);
        else
            request.retry();
        return null;
    }
}
