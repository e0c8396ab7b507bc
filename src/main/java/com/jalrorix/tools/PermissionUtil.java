/*
 * Checks runtime permissions and, when any is missing on Android M or later, adds a view-less
 * RequestFragment to the activity's platform fragment manager. Its onCreate asks the system, and
 * its result callback removes the fragment, then calls granted only when every permission was
 * granted, otherwise ungranted. The callbacks and permissions are set on the fragment before the
 * transaction commits, because onCreate reads them.
 */
package com.jalrorix.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;

import java.util.List;

/**
 * Runtime permissions: a request that is already granted answers at once; otherwise a headless
 * fragment asks the system and passes the answer to the callbacks.
 */
public final class PermissionUtil {

    public interface GrantedCallback {
        void action();
    }

    public interface UngrantedCallback {
        void action();
    }

    private PermissionUtil() {
    }

    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Activity activity, GrantedCallback granted, UngrantedCallback ungranted, String... permissions) {
        // all starts true and &= keeps it true only if each permission is granted; with no
        // permissions passed it stays true and granted runs at once.
        boolean all = true;
        for (String permission : permissions) {
            all &= checkPermission(activity, permission);
        }
        // Before M permissions are granted at install, so the check's answer is not needed there.
        if (all || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            granted.action();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.granted = granted;
        fragment.ungranted = ungranted;
        fragment.permissions = permissions;
        // The commit runs later on the main thread, so the request starts after this method
        // returns; allowing state loss avoids a throw after onSaveInstanceState.
        activity.getFragmentManager().beginTransaction().add(fragment, "permission_request").commitAllowingStateLoss();
    }

    /** Asks for the permissions; only a grant is reported. */
    public static void requestPermission(Activity activity, GrantedCallback granted, String... permissions) {
        requestPermissionFirst(activity, granted, permissions);
    }

    /** Asks for the permissions; only a grant is reported. */
    public static void requestPermissionFirst(Activity activity, GrantedCallback granted, String... permissions) {
        // An empty ungranted callback, so a denial is ignored.
        requestPermission(activity, granted, new UngrantedCallback() {
            @Override
            public void action() {
            }
        }, permissions);
    }

    /** Tells the user that the permissions are turned off for good and offers the app's settings. */
    public static void showPermissionSettingDialog(List<String> permissions, final Activity activity) {
        // The list prints through its toString, e.g. "[android.permission.CAMERA]".
        new AlertDialog.Builder(activity)
                .setMessage("Please allow " + permissions + " in the settings")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the system's details page for this app, found by its package name.
                        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null)));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public static class RequestFragment extends Fragment {
        GrantedCallback granted;
        UngrantedCallback ungranted;
        String[] permissions;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment the framework recreates from saved state has these fields unset and then
            // asks for nothing.
            if (permissions != null) {
                // Request code 1 is fixed: each fragment makes only one request.
                requestPermissions(permissions, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // An empty grantResults (an interrupted request) counts as not granted.
            boolean all = grantResults.length > 0;
            for (int result : grantResults) {
                all &= result == PackageManager.PERMISSION_GRANTED;
            }
            // The fragment removes itself before the callbacks run, so a callback that requests
            // again adds a fresh fragment.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (all) {
                granted.action();
            } else {
                ungranted.action();
            }
        }
    }
}
