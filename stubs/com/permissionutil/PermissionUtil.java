// Stand-in for the permissionutil library (com.permissionutil), which no registry serves; written from its callers here.
package com.permissionutil;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks Android for the permissions not yet granted through a headless fragment and reports the answer:
 * all granted -> onGranted (at once when nothing is missing); some refused for good -> onShouldShowRationale;
 * otherwise -> onDenied.
 */
public class PermissionUtil {
    private static final String TAG = "com.permissionutil.request";
    private final Activity activity;

    public PermissionUtil(Activity activity) {
        this.activity = activity;
    }

    public void requestPermissions(String[] permissions, PermissionListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onGranted();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.listener = listener;
        fragment.requested = missing;
        FragmentManager manager = activity.getFragmentManager();
        manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        manager.executePendingTransactions();
        fragment.requestPermissions(missing.toArray(new String[0]), 1);
    }

    public static class RequestFragment extends Fragment {
        PermissionListener listener;
        List<String> requested = new ArrayList<>();

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            List<String> denied = new ArrayList<>();
            List<String> neverAsk = new ArrayList<>();
            for (int i = 0; i < requested.size(); i++) {
                String permission = requested.get(i);
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                    if (grantResults.length > 0 && !shouldShowRequestPermissionRationale(permission)) {
                        neverAsk.add(permission);
                    }
                }
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (listener == null) {
                return;
            }
            if (denied.isEmpty()) {
                listener.onGranted();
            } else if (!neverAsk.isEmpty()) {
                listener.onShouldShowRationale(neverAsk);
            } else {
                listener.onDenied(denied);
            }
        }
    }
}
