/*
 * Tests the web page's video upload through the app's JavaScript bridge. Each test logs the seed
 * user in, fakes the album and media permissions, opens a page, and sets the pick arguments. It
 * then records or picks a file, reads the uploaded URL from the last script the app ran in the
 * page, and compares the server's bytes with the local file. The other tests cover the 30 MB
 * refusal and a video with no readable first frame opening in the picker's preview.
 */
package com.rs.yunstone.capture;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.Recording;
import com.rs.yunstone.R;
import com.rs.yunstone.Settle;
import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.app.ViewBindingActivity;
import com.rs.yunstone.controller.VideoRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.talvonia.imagepicker.ImagePicker;
import org.talvonia.imagepicker.VideoFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A recorded or picked video uploaded in 2 MB parts and merged by the server for a page. */
@RunWith(RobolectricTestRunner.class)
public class VideoUploadTest {
    /**
     * Matches the success callback: first argument 'true', any second argument, '100' as the
     * third, and a fourth that starts with http, which is captured as group 1.
     */
    private static final Pattern RESULT = Pattern.compile("javascript:onVideo\\('true','[^']*','100','(http[^']+)'\\);");
    private File dir;

    @Before
    public void setUp() {
        // Logs in first, so the stored key and current user exist before any page opens.
        PageHost.login();
        Album.install();
        PageHost.grant(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        dir = new File(ApplicationProvider.getApplicationContext().getFilesDir(), "DCIM");
    }

    /** The first frame the device's media framework reads from the video. */
    private static void firstFrame(File video) {
        // A 64x36 bitmap is registered at time 1 for this path; a file without this call has no
        // frame for the retriever, the case of the last test.
        Bitmap frame = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
        ShadowMediaMetadataRetriever.addFrame(video.getAbsolutePath(), 1, frame);
    }

    private static String uploadedUrl(MultiWebActivity page) {
        // awaitJs only waits for the fragment "'100','http"; the full pattern must then match, and
        // on failure the assertion message shows the last script.
        Matcher answer = RESULT.matcher(PageHost.awaitJs(page, "'100','http"));
        assertTrue(PageHost.lastJs(page), answer.find());
        return answer.group(1);
    }

    @Test
    public void recordedVideoIsUploadedInPartsAndMergedForThePage() throws Exception {
        // 5,243,880 bytes: if parts are 2 MB as the class comment says, that makes two full parts
        // and a 1,049,576-byte last part.
        File video = Device.video(dir, 5 * 1024 * 1024 + 1000);
        firstFrame(video);
        MultiWebActivity page = PageHost.openPage("h5/commodity-video.html");
        // The last argument is false here and true in the picked-video tests; it is the only
        // difference in how they set up the merge.
        PageHost.bridge(page).setPickVideoArgsWithMergeType("{\"commodityId\":\"6\"}", "commodity", "onVideo", false);

        PageHost.bridge(page).captureVideo();
        // captureVideo must start the record screen for a result with the record request code; the
        // recorder is then built from that same intent.
        ShadowActivity.IntentForResult capture = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(ViewBindingActivity.REQUEST_CODE_VIDEO_RECORD, capture.requestCode);
        VideoRecordActivity recorder = Robolectric.buildActivity(VideoRecordActivity.class, capture.intent).setup().get();
        // The camera's finished recording is simulated with the file. Tapping tvUpload must finish
        // the recorder, and its result is passed back through receiveResult so the page's result
        // handling starts the upload.
        Recording.finished((CameraView) recorder.findViewById(R.id.cameraView), video);
        recorder.findViewById(R.id.tvUpload).performClick();
        assertTrue(recorder.isFinishing());
        shadowOf(page).receiveResult(capture.intent, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());

        assertArrayEquals(Files.readAllBytes(video.toPath()), Device.fromServer(uploadedUrl(page)));
    }

    @Test
    public void pickedVideoIsUploadedInPartsAndMergedTheV4Way() throws Exception {
        // Exactly 3 MB, which gives a 2 MB part and a 1 MB part.
        File video = Device.video(dir, 3 * 1024 * 1024);
        firstFrame(video);
        Album.addVideo(video, 12000);
        MultiWebActivity page = PageHost.openPage("h5/case-video.html");
        PageHost.bridge(page).setPickVideoArgsWithMergeType("{\"caseId\":\"2\"}", "case", "onVideo", true);

        pick(page);

        assertArrayEquals(Files.readAllBytes(video.toPath()), Device.fromServer(uploadedUrl(page)));
    }

    @Test
    public void pickedVideoOver30MbIsRefusedBeforeUploading() throws Exception {
        // A sparse file one byte over 30 MB. It must be refused with the toast before any onVideo
        // callback is run in the page.
        Album.addVideo(Device.sparse(dir, 30L * 1024 * 1024 + 1), 60000);
        MultiWebActivity page = PageHost.openPage("h5/case-video.html");
        PageHost.bridge(page).setPickVideoArgsWithMergeType("{\"caseId\":\"2\"}", "case", "onVideo", true);

        pick(page);

        assertEquals("视频文件最大不能超过30M", ShadowToast.getTextOfLatestToast());
        // lastJs is null when the app has run no script in the page.
        assertTrue(PageHost.lastJs(page) == null || !PageHost.lastJs(page).contains("onVideo("));
    }

    @Test
    public void aVideoWithoutAReadableFirstFrameOpensInThePreview() throws Exception {
        // firstFrame is not called here, so the retriever has no frame for this file.
        Album.addVideo(Device.video(dir, 4096), 3000);
        MultiWebActivity page = PageHost.openPage("h5/case-video.html");
        PageHost.bridge(page).openImagePicker(1, false);
        Settle.until(() -> grid(page) != null && grid(page).getChildCount() == 1);

        grid(page).getChildAt(0).performClick();
        // Runs the main looper's pending work so the preview fragment is attached before it is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();

        Fragment preview = picker(page).getChildFragmentManager().getFragments().get(0);
        assertTrue(preview instanceof VideoFragment);
        assertNotNull(preview.getView());
    }

    /** The page opens the picker; the user ticks the only video and confirms. */
    private static void pick(MultiWebActivity page) {
        PageHost.bridge(page).openImagePicker(1, false);
        Settle.until(() -> grid(page) != null && grid(page).getChildCount() == 1);
        ((ViewGroup) grid(page).getChildAt(0)).getChildAt(1).performClick();
        // The confirm button's text shows chosen over maximum, here 1 of 1.
        Device.withText(picker(page).getDialog().getWindow().getDecorView(), "完成(1/1)").performClick();
    }

    private static ImagePicker picker(MultiWebActivity page) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof ImagePicker) return (ImagePicker) f;
        }
        return null;
    }

    private static RecyclerView grid(MultiWebActivity page) {
        ImagePicker picker = picker(page);
        // Stays null until the picker's dialog exists; callers poll it with Settle.until.
        if (picker == null || picker.getDialog() == null) return null;
        return PageHost.first(picker.getDialog().getWindow().getDecorView(), RecyclerView.class);
    }
}
