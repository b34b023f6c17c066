/*
 * Tests picture uploads started from a page's bridge: one album picture cropped, one camera shot,
 * a picture too small for the asked size, and two album pictures chosen in the image picker.
 * Before each test the user is logged in, an empty Album is installed and media permissions are
 * granted. Photos are written under the app's DCIM folder. Each successful path ends when the page
 * receives its callback as a javascript: call. The URL or URLs are matched out of it and fetched
 * with Device.fromServer to compare with the bytes that were uploaded.
 */
package com.rs.yunstone.capture;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rs.yunstone.R;
import com.rs.yunstone.Settle;
import com.rs.yunstone.app.MultiWebActivity;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.talvonia.imagepicker.ImagePicker;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** One picture (cropped) and several pictures from the album, uploaded for a page. */
@RunWith(RobolectricTestRunner.class)
public class ImageUploadTest {
    /**
     * Set before each test by album(): the DCIM folder under the app's files directory.
     */
    private File dir;

    @Before
    public void album() {
        PageHost.login();
        Album.install();
        PageHost.grant(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        dir = new File(androidx.test.core.app.ApplicationProvider.getApplicationContext().getFilesDir(), "DCIM");
    }

    /** The page's "album" choice in the sheet, answered by the album with the picture. */
    private static ShadowActivity.IntentForResult pickFromAlbum(MultiWebActivity page, Uri picture) {
        // The choice sheet shows after the bridge call is handled, so the album entry is awaited
        // before it is clicked.
        Settle.until(() -> Device.withText(page.getWindow().getDecorView(), page.getString(R.string.photo_album)) != null);
        Device.withText(page.getWindow().getDecorView(), page.getString(R.string.photo_album)).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The album returns the picture's content Uri as the result data.
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        // The next activity the page starts in answer, such as the cropper, or null when it starts
        // none.
        return shadowOf(page).getNextStartedActivityForResult();
    }

    @Test
    public void pageGetsTheUrlOfItsCroppedAlbumPicture() throws Exception {
        Uri picture = Album.addImage(Device.photo(dir, 640, 480, false));
        MultiWebActivity page = PageHost.openPage("h5/avatar.html");

        // onAvatar is the function the page's answer must call, as the pattern below matches.
        PageHost.bridge(page).showImgSelectWindow("Files/Files/UploadImg", "onAvatar", 0, 0);
        ShadowActivity.IntentForResult crop = pickFromAlbum(page, picture);
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        // The cropper decodes the picture on its own thread and hands it to the main looper.
        Settle.until(() -> !shadowOf(Looper.getMainLooper()).isIdle());
        // The cropper's done button is found by its text.
        Device.withText(cropper.getWindow().getDecorView(), "完成").performClick();
        Settle.until(cropper::isFinishing);
        Intent cropped = shadowOf(cropper).getResultIntent();
        // The crop result goes back to the page under the request that started the cropper.
        shadowOf(page).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), cropped);

        Matcher answer = Pattern.compile("javascript:onAvatar\\('OK','(http[^']+)'\\)")
                .matcher(PageHost.awaitJs(page, "onAvatar("));
        // lastJs serves as the failure message, so a mismatch shows what the page actually
        // received.
        assertTrue(PageHost.lastJs(page), answer.find());
        // The expected bytes are those of the cropped file the cropper wrote, not the original
        // picture.
        File croppedFile = new File(CropImage.getActivityResult(cropped).getUri().getPath());
        assertArrayEquals(Files.readAllBytes(croppedFile.toPath()), Device.fromServer(answer.group(1)));
    }

    @Test
    public void pageGetsTheUrlOfAPictureTakenWithTheCamera() throws Exception {
        PageHost.grant(Manifest.permission.CAMERA);
        File photo = Device.photo(dir, 320, 240, false);
        MultiWebActivity page = PageHost.openPage("h5/avatar.html");

        PageHost.bridge(page).showImgSelectWindow("Files/Files/UploadImg", "onAvatar", -1, -1);
        Settle.until(() -> Device.withText(page.getWindow().getDecorView(), page.getString(R.string.take_a_picture)) != null);
        Device.withText(page.getWindow().getDecorView(), page.getString(R.string.take_a_picture)).performClick();
        ShadowActivity.IntentForResult shot = shadowOf(page).getNextStartedActivityForResult();
        // The camera path must start an image-capture intent, not a pick.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // The camera app writes its picture where the intent asks.
        try (OutputStream out = page.getContentResolver().openOutputStream(shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Files.copy(photo.toPath(), out);
        }
        shadowOf(page).receiveResult(shot.intent, Activity.RESULT_OK, null);

        Matcher answer = Pattern.compile("javascript:onAvatar\\('OK','(http[^']+)'\\)")
                .matcher(PageHost.awaitJs(page, "onAvatar("));
        assertTrue(PageHost.lastJs(page), answer.find());
        // The upload must equal the photo byte for byte, so this path sends the picture unchanged.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Device.fromServer(answer.group(1)));
    }

    @Test
    public void pictureSmallerThanAskedIsRefusedBeforeCropping() throws Exception {
        Uri picture = Album.addImage(Device.photo(dir, 64, 64, false));
        MultiWebActivity page = PageHost.openPage("h5/card.html");

        PageHost.bridge(page).showImgSelectWindow("Files/Files/UploadImg", "onCard", 300, 200);

        // Null means the page started nothing after the pick: a 64 by 64 picture is refused
        // against 300 by 200 before any cropper opens.
        assertNull(pickFromAlbum(page, picture));
        assertEquals(page.getString(R.string.the_picked_image_is_to_small), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pageGetsTheUrlsOfSeveralAlbumPicturesWithTheLargeOneCompressed() throws Exception {
        File small = Device.photo(dir, 320, 240, false);
        File large = Device.photo(dir, 2000, 1500, true);
        // The noisy 2000 by 1500 photo must be over 1,000,000 bytes, or the size check below would
        // not show that compression happened.
        assertTrue(large.length() > 1000000);
        Album.addImage(small);
        Album.addImage(large);
        MultiWebActivity page = PageHost.openPage("h5/case.html");

        PageHost.bridge(page).setUploadUrlAndCallback("apis/home/uploadImg", "onCasePictures",
                "{\"uploadType\":\"multi\",\"imgtype\":\"case\"}");
        // 9 is the most the picker allows here, matching the done label 完成(2/9) after two ticks.
        PageHost.bridge(page).openImagePicker(9, false);
        // Waits for the picker, its dialog and both album rows in its grid. Until then, pickerOf
        // or cells returns null.
        Settle.until(() -> cells(pickerOf(page)) != null && cells(pickerOf(page)).getChildCount() == 2);
        ImagePicker picker = pickerOf(page);
        RecyclerView grid = cells(picker);
        // The newest first: the large picture, then the small one; the user ticks the small one first.
        ((ViewGroup) grid.getChildAt(1)).getChildAt(1).performClick();
        ((ViewGroup) grid.getChildAt(0)).getChildAt(1).performClick();
        Device.withText(picker.getDialog().getWindow().getDecorView(), "完成(2/9)").performClick();

        // Two URLs separated by ';', in the order the pictures were ticked: the small one first,
        // then the large one.
        Matcher answer = Pattern.compile("javascript:onCasePictures\\('OK','(http[^';]+);(http[^';]+)'\\)")
                .matcher(PageHost.awaitJs(page, "onCasePictures("));
        assertTrue(PageHost.lastJs(page), answer.find());
        assertArrayEquals(Files.readAllBytes(small.toPath()), Device.fromServer(answer.group(1)));
        byte[] compressed = Device.fromServer(answer.group(2));
        // The large picture must come back non-empty and at most 1024 × 1024 = 1,048,576 bytes.
        assertTrue(compressed.length > 0 && compressed.length <= 1024 * 1024);
        // The stored path reflects the imgtype "case" passed in the upload options.
        assertTrue(answer.group(2).contains("/files/img/case/"));
    }

    private static ImagePicker pickerOf(MultiWebActivity page) {
        // Searches the page's fragments for the picker. Returns null until it has been added.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof ImagePicker) return (ImagePicker) f;
        }
        return null;
    }

    private static RecyclerView cells(ImagePicker picker) {
        // Null while the picker or its dialog does not exist yet, which the wait in the
        // multi-picture test treats as not ready.
        if (picker == null || picker.getDialog() == null) return null;
        return PageHost.first(picker.getDialog().getWindow().getDecorView(), RecyclerView.class);
    }
}
