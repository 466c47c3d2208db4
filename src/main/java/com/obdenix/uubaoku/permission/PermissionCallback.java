package com.obdenix.uubaoku.permission;

/**
 * Result of PermissionHelper.request: all granted, or the first permission refused.
 */
public interface PermissionCallback {
    void onGranted();

    void onDenied(String permission);
}
