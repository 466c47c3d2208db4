/*
 * Requests, in one dialog, every permission the app declares whose base protection level is
 * dangerous and which is not yet granted, and reports the outcome to a PermissionCallback. A
 * shared singleton does the lookup, and a UI-less RequestFragment added under a fixed tag issues
 * the request and receives the result; the callback is handed to that fragment just before each
 * request.
 */
package com.obdenix.uubaoku.permission;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the dangerous permissions the manifest declares that are not granted yet, through a
 * headless fragment that receives the answer.
 */
public class PermissionHelper {
    private static final String TAG = "PermissionHelper";
    private static final int REQUEST_CODE = 0x5a;
    private static final PermissionHelper INSTANCE = new PermissionHelper();

    public static PermissionHelper getInstance() {
        return INSTANCE;
    }

    public void request(FragmentActivity activity, PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(),
                    PackageManager.GET_PERMISSIONS);
            // If the package lookup fails or nothing is declared, the list stays empty and the
            // caller is told everything is granted.
            if (info.requestedPermissions != null) {
                for (String p : info.requestedPermissions) {
                    if (isDangerous(activity, p) && ContextCompat.checkSelfPermission(activity, p)
                            != PackageManager.PERMISSION_GRANTED) {
                        missing.add(p);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            // Committing now attaches the fragment before requestPermissions below, which needs an
            // attached fragment; an existing one is reused.
            fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        // Replaces any earlier callback, so only the latest request is answered.
        fragment.callback = callback;
        fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
    }

    private static boolean isDangerous(FragmentActivity activity, String permission) {
        try {
            // Masking strips the flag bits so only the base level is compared; an unknown
            // permission counts as not dangerous.
            return (activity.getPackageManager().getPermissionInfo(permission, 0).protectionLevel
                    & android.content.pm.PermissionInfo.PROTECTION_MASK_BASE)
                    == android.content.pm.PermissionInfo.PROTECTION_DANGEROUS;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static class RequestFragment extends Fragment {
        PermissionCallback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || callback == null) return;
            // An empty result, as when the request is interrupted, reaches neither callback
            // method.
            if (grantResults.length == 0) return;
            for (int i = 0; i < permissions.length; i++) {
                // The first refusal in request order is reported and the rest are ignored.
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    callback.onDenied(permissions[i]);
                    return;
                }
            }
            callback.onGranted();
        }
    }
}
