// Stand-in for RxPermissions (com.tbruyelle.rxpermissions, RxJava 1 line): answers each request from the Context's
// current permission state (no system prompt is shown).
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class RxPermissions {
    private final Context context;

    public RxPermissions(Context context) {
        this.context = context;
    }

    public static RxPermissions getInstance(Context context) {
        return new RxPermissions(context);
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Emits true when every permission is granted. */
    public Observable<Boolean> request(String... permissions) {
        boolean all = true;
        for (String p : permissions) all &= isGranted(p);
        return Observable.just(all);
    }

    /** Emits one Permission per requested permission. */
    public Observable<Permission> requestEach(String... permissions) {
        List<Permission> answers = new ArrayList<>();
        for (String p : permissions) {
            boolean rationale = context instanceof Activity && ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, p);
            answers.add(new Permission(p, isGranted(p), rationale));
        }
        return Observable.from(answers);
    }
}
