// Stand-in for the RxPermissions library (not served by the registries here): requestEach emits one
// Permission a permission, granted ones at once, the others after the system's request answers
// (through a headless fragment, as the Activity's result only reaches a fragment or the Activity).
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * Unlike the library, which asks only when the result is subscribed to, this stub checks and
     * asks at once, and it calls checkSelfPermission even below Android 6.0, where the library
     * counts every permission as granted.
     */
    public Observable<Permission> requestEach(final String... permissions) {
        RequestFragment fragment = (RequestFragment) activity.getFragmentManager().findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            FragmentManager manager = activity.getFragmentManager();
            manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
        return fragment.request(permissions);
    }

    public static class Permission {
        public final String name;
        public final boolean granted;
        // a refused permission the system would still explain (not "don't ask again")
        public final boolean shouldShowRequestPermissionRationale;

        public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
            this.name = name;
            this.granted = granted;
            this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
        }
    }

    public static class RequestFragment extends Fragment {
        private final Map<String, PublishSubject<Permission>> pending = new HashMap<>();

        Observable<Permission> request(String... permissions) {
            Observable<Permission> result = Observable.empty();
            java.util.List<String> asked = new java.util.ArrayList<>();
            for (String name : permissions) {
                if (getActivity().checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED) {
                    result = result.concatWith(Observable.just(new Permission(name, true, false)));
                } else {
                    PublishSubject<Permission> subject = PublishSubject.create();
                    pending.put(name, subject);
                    asked.add(name);
                    result = result.concatWith(subject);
                }
            }
            if (!asked.isEmpty()) {
                requestPermissions(asked.toArray(new String[0]), 42);
            }
            return result;
        }

        /**
         * Unlike the library's fragment, this one ignores requestCode instead of skipping results
         * that carry another code.
         */
        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            for (int i = 0; i < permissions.length; i++) {
                PublishSubject<Permission> subject = pending.remove(permissions[i]);
                if (subject != null) {
                    subject.onNext(new Permission(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED,
                            getActivity().shouldShowRequestPermissionRationale(permissions[i])));
                    subject.onCompleted();
                }
            }
        }
    }
}
