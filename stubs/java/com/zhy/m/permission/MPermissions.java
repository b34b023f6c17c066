// Stand-in for MPermissions 1.0.x (com.zhy.m.permission): only what this app calls.
package com.zhy.m.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests whose results go to the requester's X$$PermissionProxy (found by
 * reflection, starting at the requester's own class and going up its superclasses). Already granted
 * permissions are answered with grant at once; otherwise the platform dialog is shown through a
 * headless fragment, and grant is called only if every permission was granted, denied otherwise.
 * When the proxy wants a rationale for the code and the platform says one should be shown, the
 * proxy's rationale is called instead of asking.
 */
public final class MPermissions {
    private static final String TAG = "MPermissions";
    private static final String PROXY_SUFFIX = "$$PermissionProxy";

    private MPermissions() {
    }

    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        FragmentManager manager = activity instanceof FragmentActivity
                ? ((FragmentActivity) activity).getSupportFragmentManager() : null;
        request(activity, activity, manager, requestCode, permissions);
    }

    public static void requestPermissions(Fragment fragment, int requestCode, String... permissions) {
        request(fragment, fragment.requireActivity(), fragment.getChildFragmentManager(), requestCode, permissions);
    }

    private static void request(Object target, Activity activity, FragmentManager manager, int requestCode, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        PermissionProxy<Object> proxy = findProxy(target);
        if (missing.isEmpty()) {
            proxy.grant(target, requestCode);
            return;
        }
        if (proxy.needShowRationale(requestCode)) {
            for (String permission : missing) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    proxy.rationale(target, requestCode);
                    return;
                }
            }
        }
        String[] asked = missing.toArray(new String[0]);
        if (manager == null) {
            // A plain Activity gets the dialog, but its answer cannot be routed back here.
            ActivityCompat.requestPermissions(activity, asked, requestCode);
            return;
        }
        MPermissionsFragment fragment = (MPermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new MPermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        fragment.request(target, requestCode, asked);
    }

    @SuppressWarnings("unchecked")
    private static PermissionProxy<Object> findProxy(Object target) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Class<?> proxyClass = Class.forName(c.getName() + PROXY_SUFFIX, true, c.getClassLoader());
                return (PermissionProxy<Object>) proxyClass.getDeclaredConstructor().newInstance();
            } catch (ClassNotFoundException e) {
                // try the superclass
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + c.getName() + PROXY_SUFFIX, e);
            }
        }
        throw new IllegalStateException("No " + PROXY_SUFFIX + " class for " + target.getClass().getName());
    }

    /** Headless fragment that asks for the permissions and hands the answer to the proxy. */
    public static class MPermissionsFragment extends Fragment {
        private Object mTarget;
        private int mRequestCode;

        void request(Object target, int requestCode, String[] permissions) {
            mTarget = target;
            mRequestCode = requestCode;
            requestPermissions(permissions, requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (mTarget == null || requestCode != mRequestCode) {
                return;
            }
            Object target = mTarget;
            mTarget = null;
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            PermissionProxy<Object> proxy = findProxy(target);
            if (granted) {
                proxy.grant(target, requestCode);
            } else {
                proxy.denied(target, requestCode);
            }
        }
    }
}
