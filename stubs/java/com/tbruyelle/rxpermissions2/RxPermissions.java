// Stand-in for RxPermissions 0.9 (com.tbruyelle.rxpermissions2, not served): RxPermissions(activity); request, requestEach, shouldShowRequestPermissionRationale. Granted state comes from ContextCompat.checkSelfPermission; the others are asked for through a headless fragment, as the real library does, and are reported when the result comes back.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RxPermissions {
    static final String TAG = "RxPermissions";
    private final Activity activity;

    public RxPermissions(Activity activity) { this.activity = activity; }

    /** True when all are granted. */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).buffer(Math.max(1, permissions.length)).map(list -> {
            for (Permission p : list) if (!p.granted) return false;
            return true;
        });
    }

    /** One Permission per name. */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.defer(() -> {
            List<Observable<Permission>> results = new ArrayList<>();
            List<String> ask = new ArrayList<>();
            RequestFragment fragment = null;
            for (String name : permissions) {
                if (ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED) {
                    results.add(Observable.just(new Permission(name, true, false)));
                    continue;
                }
                if (fragment == null) fragment = fragment();
                PublishSubject<Permission> subject = fragment.subjects.get(name);
                if (subject == null) {
                    subject = PublishSubject.create();
                    fragment.subjects.put(name, subject);
                    ask.add(name);
                }
                results.add(subject);
            }
            if (!ask.isEmpty()) fragment.requestPermissions(ask.toArray(new String[0]), 42);
            return Observable.concat(results);
        });
    }

    /** True if any needs a rationale. */
    public Observable<Boolean> shouldShowRequestPermissionRationale(Activity activity, String... permissions) {
        // Answers true as soon as one ungranted name needs a rationale, unlike the library, which
        // answers false if any ungranted name needs none and so also answers true when all are
        // granted.
        for (String name : permissions) {
            if (ContextCompat.checkSelfPermission(activity, name) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.shouldShowRequestPermissionRationale(activity, name)) {
                return Observable.just(true);
            }
        }
        return Observable.just(false);
    }

    private RequestFragment fragment() {
        FragmentManager fm = activity.getFragmentManager();
        RequestFragment f = (RequestFragment) fm.findFragmentByTag(TAG);
        if (f == null) {
            f = new RequestFragment();
            fm.beginTransaction().add(f, TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        return f;
    }

    public static class RequestFragment extends Fragment {
        final Map<String, PublishSubject<Permission>> subjects = new HashMap<>();

        public RequestFragment() { setRetainInstance(true); }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // requestCode is not checked here, while the library's fragment skips any result whose
            // code is not the 42 it asked with.
            for (int i = 0; i < permissions.length; i++) {
                PublishSubject<Permission> subject = subjects.remove(permissions[i]);
                if (subject == null) continue;
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                subject.onNext(new Permission(permissions[i], granted, shouldShowRequestPermissionRationale(permissions[i])));
                subject.onComplete();
            }
        }
    }
}
