// Stand-in for RxPermissions for RxJava 2 (not served by any registry): the answer for one
// permission.
package com.tbruyelle.rxpermissions2;

public class Permission {

    public final String name;

    public final boolean granted;

    /**
     * False for a denied permission when the user asked not to be asked again.
     */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
