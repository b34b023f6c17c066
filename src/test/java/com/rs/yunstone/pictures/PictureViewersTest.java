/*
 * Robolectric tests of the app's picture viewers: the multi-picture browser, the single huge
 * picture, the stone picture preview opened from a shop list, and the gallery and QR code that an
 * H5 page opens through its control bridge. Each test builds its screen from an intent or a Page,
 * waits with Settle for the loaded content, then taps save or download and checks the toast and
 * the file it names. The tall screen qualifier lets lists lay out more rows at once. Before each
 * test, storage permission is granted and FileProvider's root cache is emptied, so every save
 * resolves against that test's own directories.
 */
package com.rs.yunstone.pictures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.test.core.app.ApplicationProvider;

import com.rs.yunstone.R;
import com.rs.yunstone.Settle;
import com.rs.yunstone.controller.ReactionActivity;
import com.rs.yunstone.controller.ShopRecommendActivity;
import com.rs.yunstone.controller.SingleHugePictureActivity;
import com.rs.yunstone.controller.StonePicturePreviewActivity;
import com.rs.yunstone.helper.FilePathConstant;
import com.rs.yunstone.model.PictureBrowserBean;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The picture browser, the single huge picture, the stone picture preview, a page's gallery and QR code. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class PictureViewersTest {
    /**
     * The application context used for intents and string lookups in every test.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void storage() throws ReflectiveOperationException {
        // Granted before any screen is built, so saving is not stopped for lack of the permission.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // FileProvider keeps the roots it first read in a static cache; each test has new data
        // directories, so an earlier test's roots would refuse this test's files.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field of FileProvider, so it is reached by reflection, and
        // clearing the map it holds drops the cached roots.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Builds a browser entry whose thumbnail and original sit under separate /storage/thumb and
     * /storage/origin paths with the same file name, so a saved file can be matched by that name.
     */
    static PictureBrowserBean bean(String name, String title) {
        PictureBrowserBean b = new PictureBrowserBean();
        b.url = "/storage/thumb/" + name;
        b.scanUrl = "/storage/origin/" + name;
        b.title = title;
        return b;
    }

    /** Waits for the download toast and returns the saved file it names. */
    static File savedFile() {
        // Waits up to three times for a toast starting with 下载成功, stopping as soon as it appears.
        // String.valueOf turns a missing toast into the text null, so startsWith never receives
        // null, and the assertion below reports the toast if the right one never came.
        for (int i = 0; i < 3 && !String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("下载成功"); i++) {
            Settle.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("下载成功"));
        }
        String toast = String.valueOf(ShadowToast.getTextOfLatestToast());
        assertTrue(toast, toast.startsWith("下载成功，文件保存在"));
        // The path is whatever follows the fixed prefix: for a toast that is the prefix followed
        // by /photos/r28b.png, the file is /photos/r28b.png.
        return new File(toast.substring("下载成功，文件保存在".length()));
    }

    @Test
    public void browserShowsTheSizesAndSavesTheShownOriginal() {
        ArrayList<PictureBrowserBean> beans = new ArrayList<>();
        beans.add(bean("r28a.png", "大板正面"));
        beans.add(bean("r28b.png", "大板背面"));
        // index 1 opens the browser on the second of the two pictures.
        Intent intent = new Intent(app, ReactionActivity.class).putParcelableArrayListExtra("datas", beans).putExtra("index", 1);
        ReactionActivity browser = Robolectric.buildActivity(ReactionActivity.class, intent).setup().get();
        // The title is the shown picture's title followed by its position and the count, here 2 of
        // 2.
        assertEquals("大板背面(2/2)", ((TextView) browser.findViewById(R.id.tv_title)).getText().toString());
        // Waits for the shown picture's size, then expects the other picture's size to be known as
        // well.
        Settle.until(() -> browser.getBean(1).imgSize > 0);
        assertTrue(browser.getBean(0).imgSize > 0);
        Page.frame();
        // Page.frame lets the size text lay out before it is searched for, and the text must carry
        // the shown picture's size.
        assertTrue(Settle.shows(browser.getWindow().getDecorView(), "查看原图" + browser.getBean(1).getSize()));

        browser.findViewById(R.id.ivDownload).performClick();
        File saved = savedFile();
        assertEquals(new File(FilePathConstant.getPhotoPath(), "r28b.png").getAbsolutePath(), saved.getAbsolutePath());
        // The saved file must be the shown second picture, stored in the photo directory under its
        // own name and with exactly the size the browser reported.
        assertEquals(browser.getBean(1).imgSize, saved.length());
    }

    @Test
    public void singleHugePictureShowsItsTitleAndSavesIt() {
        PictureBrowserBean b = bean("r29.png", "荒料全景");
        b.imgSize = 1;
        Intent intent = new Intent(app, SingleHugePictureActivity.class).putExtra("data", b);
        SingleHugePictureActivity single = Robolectric.buildActivity(SingleHugePictureActivity.class, intent).setup().get();
        assertTrue(Settle.shows(single.getWindow().getDecorView(), "荒料全景"));
        single.findViewById(R.id.ivDownload).performClick();
        File saved = savedFile();
        assertTrue(saved.isFile());
        assertEquals("r29.png", saved.getName());
        // A non-null decoded bitmap shows that the saved file is a readable image, not just any
        // file.
        assertNotNull(android.graphics.BitmapFactory.decodeFile(saved.getPath()));
    }

    @Test
    public void aShopsStonePictureOpensThePreviewOfAllItsPictures() {
        Intent intent = new Intent(app, ShopRecommendActivity.class).putExtra("searchType", "recommend");
        ShopRecommendActivity shops = Robolectric.buildActivity(ShopRecommendActivity.class, intent).setup().get();
        RecyclerView list = shops.findViewById(R.id.swipe_target);
        // Needs more than one item, then a frame, before the first row's nested rvProduct list is
        // read for its stones.
        Settle.until(() -> list.getAdapter().getItemCount() > 1);
        Page.frame();
        RecyclerView stones = list.getChildAt(0).findViewById(R.id.rvProduct);
        assertTrue(Settle.shows(stones.getChildAt(0), "黑云彩"));
        stones.getChildAt(0).performClick();
        // The tap only records an intent on the shop screen. The test checks that intent's target
        // and builds the preview from that same intent.
        Intent started = shadowOf(shops).getNextStartedActivity();
        assertEquals(StonePicturePreviewActivity.class.getName(), started.getComponent().getClassName());
        StonePicturePreviewActivity preview = Robolectric.buildActivity(StonePicturePreviewActivity.class, started).setup().get();
        View root = preview.getWindow().getDecorView();
        // The position counter starts at 1/2 and must turn to 2/2 once the pager jumps to its
        // second page without animation.
        assertTrue(Settle.shows(root, "1/2"));
        assertTrue(Settle.shows(root, "黑云彩"));
        assertTrue(Settle.shows(root, "大理石"));
        ((ViewPager) preview.findViewById(R.id.vpImage)).setCurrentItem(1, false);
        assertTrue(Settle.shows(root, "2/2"));
    }

    @Test
    public void aPagesGalleryShowsItsPicturesAndSavesOne() {
        // The page opens in a MultiWebActivity, and the test calls its control bridge directly
        // instead of through page script.
        Page page = Page.open("http://127.0.0.1/content/vue/market/market-details.html");
        // Two gallery entries passed as a JSON string, opening at index 1.
        page.control.pictureBrowser("[{\"url\":\"/storage/gallery/g1.png\",\"title\":\"正面\"},"
                + "{\"url\":\"/storage/gallery/g2.png\",\"title\":\"背面\"}]", 1);
        // The condition is never true, so the test relies on this call returning on its own. It
        // then expects the browser dialog fragment under the linwg.ImageBrowser tag.
        Settle.until(() -> false);
        Page.frame();
        DialogFragment browser = (DialogFragment) page.activity.getSupportFragmentManager().findFragmentByTag("linwg.ImageBrowser");
        View root = browser.getView();
        // The caption is the title, two spaces, then the position over the count.
        assertTrue(Settle.shows(root, "背面  2/2"));
        // The download button is looked up by its label, because the test has no id for it.
        find(root, "下载").performClick();
        // The same bounded wait as in savedFile, but for the exact 保存成功 toast. That toast names no
        // path, so the check below only asks that the photo directory holds at least one file.
        for (int i = 0; i < 3 && !"保存成功".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Settle.until(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        File[] saved = new File(FilePathConstant.getPhotoPath()).listFiles();
        assertTrue(saved != null && saved.length > 0);
    }

    @Test
    public void aPagesQrCodeShowsWithItsSubtitleAndSaves() {
        Page page = Page.open("http://127.0.0.1/content/vue/card/my-card.html");
        // The third argument is JSON, and its subTitle must appear in the dialog alongside the
        // title.
        page.control.showQRCode("https://example.com/card?id=10022", "我的名片", "{\"subTitle\":\"扫一扫加我\"}");
        // Waits up to three times for any dialog to be shown.
        for (int i = 0; i < 3 && ShadowDialog.getLatestDialog() == null; i++) {
            Settle.until(() -> ShadowDialog.getLatestDialog() != null);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        assertTrue(Settle.shows(root, "我的名片"));
        assertTrue(Settle.shows(root, "扫一扫加我"));
        dialog.findViewById(R.id.tvSave).performClick();
        // No wait here: the save toast is expected as soon as the tap returns.
        String toast = String.valueOf(ShadowToast.getTextOfLatestToast());
        // Formatting the success string with an empty argument gives its fixed prefix. The rest of
        // the toast is then taken as the saved file's path, which holds only while the argument
        // comes last in that string.
        String prefix = app.getString(R.string.pic_save_success, "");
        assertTrue(toast, toast.startsWith(prefix));
        assertTrue(new File(toast.substring(prefix.length())).isFile());
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals the given text,
     * or null when none matches. Buttons are TextViews, so labelled buttons are found too.
     */
    static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }
}
