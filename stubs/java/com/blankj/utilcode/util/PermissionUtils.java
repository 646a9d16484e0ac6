// Stand-in for Blankj utilcode (not served for android.support): PermissionUtils, requesting through a headless fragment on the top activity.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.blankj.utilcode.constant.PermissionConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class PermissionUtils {
    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }

    public interface OnRationaleListener {
        void rationale(ShouldRequest shouldRequest);
    }

    public static final class ShouldRequest {
        private final PermissionUtils owner;
        private final Activity activity;

        ShouldRequest(PermissionUtils owner, Activity activity) {
            this.owner = owner;
            this.activity = activity;
        }

        public void again(boolean again) {
            if (again) owner.startRequest(activity); else owner.finish(activity, true);
        }
    }

    private final Set<String> permissions = new LinkedHashSet<>();
    private final List<String> granted = new ArrayList<>(), toRequest = new ArrayList<>(),
            denied = new ArrayList<>(), deniedForever = new ArrayList<>();
    private FullCallback fullCallback;
    private SimpleCallback simpleCallback;
    private OnRationaleListener rationale;

    private PermissionUtils(String... groups) {
        List<String> declared = manifestPermissions();
        for (String group : groups) {
            for (String p : PermissionConstants.getPermissions(group)) {
                if (declared.contains(p)) permissions.add(p);
            }
        }
    }

    private static List<String> manifestPermissions() {
        try {
            PackageInfo info = Utils.getApp().getPackageManager()
                    .getPackageInfo(Utils.getApp().getPackageName(), PackageManager.GET_PERMISSIONS);
            return info.requestedPermissions == null ? new ArrayList<>() : Arrays.asList(info.requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            return new ArrayList<>();
        }
    }

    private static boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || Utils.getApp().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isGranted(String... permissions) {
        for (String p : permissions) if (!isGranted(p)) return false;
        return true;
    }

    public static PermissionUtils permission(String... groups) { return new PermissionUtils(groups); }

    public PermissionUtils callback(FullCallback callback) { fullCallback = callback; return this; }

    public PermissionUtils callback(SimpleCallback callback) { simpleCallback = callback; return this; }

    public PermissionUtils rationale(OnRationaleListener listener) { rationale = listener; return this; }

    public void request() {
        granted.clear();
        toRequest.clear();
        for (String p : permissions) (isGranted(p) ? granted : toRequest).add(p);
        Activity activity = ActivityUtils.getTopActivity();
        // With no top activity, this stub reports the missing permissions as denied without
        // asking, whereas the library can ask without one because it starts its own activity.
        if (toRequest.isEmpty() || activity == null) {
            finish(activity, true);
            return;
        }
        if (rationale != null) {
            for (String p : toRequest) {
                if (activity.shouldShowRequestPermissionRationale(p)) {
                    ShouldRequest shouldRequest = new ShouldRequest(this, activity);
                    rationale.rationale(shouldRequest);
                    return;
                }
            }
        }
        startRequest(activity);
    }

    /**
     * This stub makes the request through a headless fragment added to the top activity, whereas
     * the library starts a transparent activity of its own for it.
     */
    void startRequest(Activity activity) {
        RequestFragment fragment = new RequestFragment();
        fragment.owner = this;
        activity.getFragmentManager().beginTransaction().add(fragment, "PermissionUtils").commitAllowingStateLoss();
    }

    /** Sorts what is still asked for into granted / denied (forever when no rationale would show) and reports. */
    void finish(Activity activity, boolean unanswered) {
        denied.clear();
        deniedForever.clear();
        for (String p : toRequest) {
            if (isGranted(p)) {
                granted.add(p);
            } else {
                denied.add(p);
                if (!unanswered && activity != null && !activity.shouldShowRequestPermissionRationale(p)) deniedForever.add(p);
            }
        }
        toRequest.clear();
        boolean ok = denied.isEmpty();
        if (fullCallback != null) {
            if (ok) fullCallback.onGranted(granted); else fullCallback.onDenied(deniedForever, denied);
        }
        if (simpleCallback != null) {
            if (ok) simpleCallback.onGranted(); else simpleCallback.onDenied();
        }
    }

    /** Asks the system for the permissions and hands the answer back; removes itself afterwards. */
    public static final class RequestFragment extends Fragment {
        PermissionUtils owner;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (owner == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(owner.toRequest.toArray(new String[0]), 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (owner != null) owner.finish(getActivity(), false);
            owner = null;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
