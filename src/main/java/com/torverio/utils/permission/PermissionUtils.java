package com.torverio.utils.permission;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

/**
 * Runtime permission check. When every permission is held the callback runs at once; otherwise
 * the missing ones are requested through a headless fragment added to the activity, which
 * receives the answer, so the activities need no onRequestPermissionsResult of their own.
 */
public class PermissionUtils {
    private static final String TAG = "PermissionUtils.request";

    public static void checkPer(Activity activity, OnGrantCallBack callBack, String... permissions) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callBack.onGranted();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.callBack = callBack;
        fragment.permissions = missing.toArray(new String[missing.size()]);
        FragmentManager manager = activity.getFragmentManager();
        manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    /**
     * Asks once when attached, reports the answer and removes itself.
     */
    public static class RequestFragment extends Fragment {
        OnGrantCallBack callBack;
        String[] permissions;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Recreated after a process death, it has no callback to answer: drop it.
            if (callBack == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (granted) {
                callBack.onGranted();
            } else if (callBack instanceof OnPermissionCallBack) {
                ((OnPermissionCallBack) callBack).onDenyed();
            }
        }
    }
}
