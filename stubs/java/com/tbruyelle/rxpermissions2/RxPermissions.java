// Stand-in for RxPermissions 0.10.x (com.tbruyelle.rxpermissions2): only what this app calls.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Runtime permission requests as an Observable. On subscription, permissions already granted
 * answer true at once; otherwise the platform dialog is shown through a headless fragment and
 * the answer is true only if every permission was granted.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";

    private final FragmentManager mFragmentManager;
    private final Context mContext;

    public RxPermissions(@NonNull FragmentActivity activity) {
        mFragmentManager = activity.getSupportFragmentManager();
        mContext = activity;
    }

    public RxPermissions(@NonNull Fragment fragment) {
        mFragmentManager = fragment.getChildFragmentManager();
        mContext = fragment.requireContext();
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                return Observable.just(true);
            }
            return requestFragment().request(missing.toArray(new String[0]));
        });
    }

    private RxPermissionsFragment requestFragment() {
        RxPermissionsFragment fragment = (RxPermissionsFragment) mFragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            mFragmentManager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    /** Headless fragment that owns the permission requests and their answers. */
    public static class RxPermissionsFragment extends Fragment {
        private final SparseArray<PublishSubject<Boolean>> mSubjects = new SparseArray<>();
        private int mNextRequestCode = 1;

        Observable<Boolean> request(String[] permissions) {
            int requestCode = mNextRequestCode++;
            PublishSubject<Boolean> subject = PublishSubject.create();
            mSubjects.put(requestCode, subject);
            requestPermissions(permissions, requestCode);
            return subject;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            PublishSubject<Boolean> subject = mSubjects.get(requestCode);
            if (subject == null) {
                return;
            }
            mSubjects.remove(requestCode);
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            subject.onNext(granted);
            subject.onComplete();
        }
    }
}
