/*
 * Follows photo search from the home tab's camera button, through FindStoneByPhotoActivity and
 * CropPhotoActivity, to the result page. It also checks how the crop screen handles a photo file
 * that does not exist. Each screen is built by hand from the intent the previous one recorded,
 * since Robolectric records started activities instead of running them. The first test reads the
 * uploaded image back from the address in the result page's query string.
 */
package com.rs.yunstone.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;

import androidx.test.core.app.ApplicationProvider;

import com.otaliastudios.cameraview.CameraShot;
import com.rs.yunstone.R;
import com.rs.yunstone.Settle;
import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.controller.CropPhotoActivity;
import com.rs.yunstone.controller.FindStoneByPhotoActivity;
import com.rs.yunstone.controller.NewHomeActivity;
import com.rs.yunstone.fragment.HomePageFragment;
import com.rs.yunstone.model.WindowParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLDecoder;

/** A photo taken on the home tab's photo search is cropped, uploaded, and the result page opens for it. */
@RunWith(RobolectricTestRunner.class)
public class PhotoSearchTest {

    /**
     * Encodes a 400 by 300 solid dark grey bitmap as JPEG at quality 90, giving the camera step
     * real image bytes of a known width.
     */
    private static byte[] photo() {
        Bitmap b = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.DKGRAY);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    @Test
    public void takenPhotoIsUploadedAndItsResultPageOpens() throws Exception {
        // Camera permission and mounted external storage are set before the home screen starts, so
        // both are in place for the camera and crop screens.
        shadowOf(ApplicationProvider.<Application>getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        NewHomeActivity home = HomeArea.startHome();
        HomeArea.find(home.getSupportFragmentManager(), HomePageFragment.class).getView()
                .findViewById(R.id.flCamera).performClick();
        Intent cameraIntent = HomeArea.next(home, FindStoneByPhotoActivity.class);
        FindStoneByPhotoActivity camera = Robolectric.buildActivity(FindStoneByPhotoActivity.class, cameraIntent).setup().get();

        // Hands the JPEG to the camera view as a 400 by 300 shot. The single-element arrays let
        // the waiting lambdas keep the intent they find.
        CameraShot.take(camera.findViewById(R.id.cameraView), photo(), 400, 300);
        Intent[] crop = new Intent[1];
        Settle.until(() -> (crop[0] = HomeArea.next(camera, CropPhotoActivity.class)) != null);
        assertTrue(camera.isFinishing());

        CropPhotoActivity cropper = Robolectric.buildActivity(CropPhotoActivity.class, crop[0]).setup().get();
        // HomeArea.settle idles the main looper every 50 ms for one second of wall-clock time, so
        // background decoding can finish before the commit tap.
        HomeArea.settle(1000);
        cropper.findViewById(R.id.btnCommit).performClick();
        Intent[] result = new Intent[1];
        Settle.until(() -> (result[0] = HomeArea.next(cropper, MultiWebActivity.class)) != null);
        WindowParams params = result[0].getParcelableExtra(MultiWebActivity.PARAMS);
        String marker = "/content/vue/photo-search/search-result.html?imgUrl=";
        assertTrue(params.webUrl, params.webUrl.contains(marker));

        // Everything after the marker, URL-decoded, is the address of the uploaded image. Fetching
        // and decoding it must give the photo's width of 400.
        String imgUrl = URLDecoder.decode(params.webUrl.substring(params.webUrl.indexOf(marker) + marker.length()), "UTF-8");
        try (InputStream in = new URL(imgUrl).openStream()) {
            Bitmap uploaded = BitmapFactory.decodeStream(in);
            assertEquals(400, uploaded.getWidth());
        }
    }

    @Test
    public void aPhotoThatCannotBeReadLeavesTheCropScreenReadyForAnotherTry() {
        // The file is never created, so the crop screen gets a source it cannot read.
        File gone = new File(ApplicationProvider.<Application>getApplicationContext().getCacheDir(), "deleted.jpg");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CropPhotoActivity.class)
                .putExtra("source", Uri.fromFile(gone));
        CropPhotoActivity cropper = Robolectric.buildActivity(CropPhotoActivity.class, intent).setup().get();
        HomeArea.settle(1000);

        cropper.findViewById(R.id.btnCommit).performClick();
        HomeArea.settle(1000);

        // After the failed commit, the button must be enabled again and no result page may have
        // been started.
        assertTrue(cropper.findViewById(R.id.btnCommit).isEnabled());
        assertNull(HomeArea.next(cropper, MultiWebActivity.class));
    }
}
