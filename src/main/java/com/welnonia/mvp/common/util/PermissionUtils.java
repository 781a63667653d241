/*
 * Narrows the requested permissions to those not yet granted, then answers at once or hands them
 * to a view-less fragment. Below Android 6 nothing can be asked at runtime, so anything missing
 * counts as denied. On newer devices the system dialog's result returns to the same callback set
 * before request.
 */
package com.welnonia.mvp.common.util;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks Android for runtime permissions: permission(...).callback(...).request(activity). The
 * callback hears onGranted when all are held, onDenied otherwise.
 */
public class PermissionUtils {
    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }

    /**
     * Fixed tag for the added fragment; several pending requests add several fragments under this
     * same tag.
     */
    private static final String TAG = "PermissionUtils.request";
    private final String[] permissions;
    private SimpleCallback callback;

    private PermissionUtils(String... permissions) {
        this.permissions = permissions;
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    /**
     * Optional; with no callback, results are computed but nobody hears them.
     */
    public PermissionUtils callback(SimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request(Activity activity) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) callback.onGranted();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (callback != null) callback.onDenied();
        } else {
            RequestFragment f = new RequestFragment();
            // Only the still-missing permissions reach the dialog; with [A, B] where A is held,
            // the dialog asks for B alone.
            f.permissions = missing.toArray(new String[0]);
            f.callback = callback;
            // commitAllowingStateLoss lets the request proceed even after the activity has saved
            // its state.
            activity.getFragmentManager().beginTransaction().add(f, TAG).commitAllowingStateLoss();
        }
    }

    /**
     * A view-less fragment that receives the answer of the system dialog, then removes itself.
     */
    public static class RequestFragment extends Fragment {
        private String[] permissions;
        private SimpleCallback callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Fields are set directly rather than through arguments, so a fragment the framework
            // recreates has null permissions and a null callback; it just removes itself.
            if (permissions == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                // The request code is not checked in the result handler.
                requestPermissions(permissions, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults) {
            // An empty result array starts as false and reports onDenied. For [GRANTED, DENIED],
            // the loop ANDs to false.
            boolean granted = grantResults.length > 0;
            for (int r : grantResults) {
                granted &= r == PackageManager.PERMISSION_GRANTED;
            }
            if (callback != null) {
                if (granted) callback.onGranted();
                else callback.onDenied();
            }
            // Removing itself after reporting leaves no fragment behind for the next request.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
