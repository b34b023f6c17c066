package com.rs.yunstone.launch;

import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;

import com.rs.yunstone.app.App;
import com.rs.yunstone.util.SPUtils;

import java.io.IOException;
import java.net.BindException;

import org.robolectric.shadows.ShadowContentResolver;

import stubserver.StubServer;

/**
 * The host's part before the app starts, for the start command and the tests: the server
 * stand-in runs on this machine and the app's own environment settings (the keys that
 * URLConstants reads) point at it. Then the app starts as it does on a device, its content
 * providers first.
 */
public class StandInApp extends App {
    @Override
    public void onCreate() {
        String base = "http://127.0.0.1:" + Integer.getInteger("stubserver.port", 8080) + "/";
        try {
            base = StubServer.startDefault().baseUrl();
        } catch (BindException e) {
            // started by an earlier sandbox of this JVM
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        SPUtils.put(this, "MY_BASE_URL", base);
        SPUtils.put(this, "MY_BASE_FRONT_URL", base.substring(0, base.length() - 1));
        SPUtils.put(this, "MY_BASE_JAVA_URL", "http://127.0.0.1");
        SPUtils.put(this, "MY_BASE_JAVA_FRONT_URL", "http://127.0.0.1");
        // A device creates the manifest's content providers before Application.onCreate;
        // Robolectric creates them only when first resolved.
        try {
            for (ProviderInfo provider : getPackageManager().getPackageInfo(getPackageName(),
                    PackageManager.GET_PROVIDERS).providers) {
                ShadowContentResolver.getProvider(Uri.parse("content://" + provider.authority));
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
