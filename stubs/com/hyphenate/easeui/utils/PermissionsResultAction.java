// Stand-in for the EaseUI chat kit's PermissionsResultAction: told whether permissions are held.
package com.hyphenate.easeui.utils;

public abstract class PermissionsResultAction {
    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
