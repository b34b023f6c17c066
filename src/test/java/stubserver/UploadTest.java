package stubserver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Test;

public class UploadTest {
    @Test
    public void uploadedImageIsServedBack() throws Exception {
        StubServer s = StubServer.startDefault();
        StubClient c = new StubClient(s);
        c.login("13800000001", "123456");
        byte[] img = "not really a jpeg, but bytes all the same 石".getBytes(StandardCharsets.UTF_8);
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("img", "photo+1.jpg", RequestBody.create(MediaType.parse("image/jpg"), img))
                .addFormDataPart("VerifyKey", c.verifyKey).build();
        // UploadUtils goes through PathUtil.getUrl("/Files/Files/UploadImg"): BASE_URL + "/Files/…".
        JsonObject res = c.multipart(s.baseUrl() + "/Files/Files/UploadImg", body);
        assertTrue(res.toString(), res.get("Result").getAsBoolean());
        String url = res.get("Data").getAsString();
        assertTrue(url, url.startsWith("http://127.0.0.1:") && url.endsWith(".jpg"));
        assertArrayEquals(img, c.bytes(url));
    }

    @Test
    public void videoChunksAreJoinedAndUpdateIsServed() throws Exception {
        StubServer s = StubServer.startDefault();
        StubClient c = new StubClient(s);
        byte[] video = new byte[5000];
        for (int i = 0; i < video.length; i++) video[i] = (byte) (i * 31);
        String guid = "0f0e0d0c-aaaa-bbbb-cccc-000000000001";
        for (int part = 1; part <= 3; part++) {
            byte[] chunk = Arrays.copyOfRange(video, (part - 1) * 2000, Math.min(video.length, part * 2000));
            MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("video", "clip.mp4", RequestBody.create(MediaType.parse("application/octet-stream"), chunk))
                    .addFormDataPart("index", String.valueOf(part)).addFormDataPart("guid", guid).addFormDataPart("VerifyKey", "").build();
            assertTrue(c.multipart(s.baseUrl() + "files/files/UploadSplitFile", body).get("Result").getAsBoolean());
        }
        JsonObject merged = c.post("files/files/MergeAndUpload", "guid", guid, "fileName", "clip.mp4");
        assertTrue(merged.toString(), merged.get("Result").getAsBoolean());
        assertArrayEquals(video, c.bytes(merged.get("Data").getAsString()));

        JsonObject version = c.post("apis/home/GetVersion", "appType", "0", "versionCode", "8509").getAsJsonObject("Data");
        assertEquals(8600, version.get("VERSION_CODE").getAsInt());
        byte[] apk = c.bytes(version.get("URL").getAsString());
        assertEquals(version.get("LENGTH").getAsInt(), apk.length);
        assertEquals('P', apk[0]);
        assertEquals('K', apk[1]);
    }
}
