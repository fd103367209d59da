/*
 * Requests runtime permissions through a builder: with() wraps the activity, permission() stores
 * the names, and request() splits them into already granted and still needed. If none are needed,
 * the callback fires at once with isAll true. Otherwise a headless Fragment is added; it asks the
 * system in its onCreate, and on the answer it removes itself and reports granted and denied
 * lists. The granted list is handed to the fragment, so the callback sees the earlier grants
 * together with the new ones.
 */
package com.xh.libcommon.tools.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态权限申请：XXPermissions.with(activity).permission(...).request(callback)
 */
public class XXPermissions {
    private final Activity activity;
    /**
     * Must be set through permission() before request() iterates it.
     */
    private String[] permissions;

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * @return 给出的权限是否全部已授予
     */
    public static boolean isHasPermission(Context context, String... permissions) {
        // An empty argument list returns true.
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 向系统申请尚未授予的权限，结果回调给callback
     */
    public void request(OnPermission callback) {
        List<String> granted = new ArrayList<>();
        List<String> asked = new ArrayList<>();
        // Each name lands in exactly one list; a name given twice is added twice.
        for (String permission : permissions) {
            (isHasPermission(activity, permission) ? granted : asked).add(permission);
        }
        if (asked.isEmpty()) {
            callback.hasPermission(granted, true);
            return;
        }
        //由添加到Activity的无界面Fragment申请并接收结果
        PermissionFragment fragment = new PermissionFragment();
        fragment.granted = granted;
        fragment.asked = asked;
        fragment.callback = callback;
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state, where commit() would throw.
        activity.getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    public static class PermissionFragment extends Fragment {
        private static final int REQUEST_CODE = 1024;
        List<String> granted;
        List<String> asked;
        OnPermission callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The request goes out once the fragment is created, so the answer arrives in this
            // fragment's onRequestPermissionsResult.
            requestPermissions(asked.toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            List<String> denied = new ArrayList<>();
            //系统不再弹出申请（shouldShowRequestPermissionRationale为false）即为永久拒绝
            boolean quick = false;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permissions[i]);
                } else {
                    denied.add(permissions[i]);
                    quick |= !shouldShowRequestPermissionRationale(permissions[i]);
                }
            }
            // The fragment removes itself before calling back, so it does not stay attached after
            // answering.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // A mixed outcome calls both methods, hasPermission first with isAll false, then
            // noPermission.
            if (!granted.isEmpty()) {
                callback.hasPermission(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                callback.noPermission(denied, quick);
            }
        }
    }
}
