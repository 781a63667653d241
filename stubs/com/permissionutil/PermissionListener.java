// Stand-in for the permissionutil library (com.permissionutil), which no registry serves; written from its callers here.
package com.permissionutil;

import java.util.List;

public interface PermissionListener {
    void onGranted();

    void onDenied(List<String> deniedPermission);

    /** Denied with "don't ask again": the system will not ask any more. */
    void onShouldShowRationale(List<String> deniedPermission);
}
