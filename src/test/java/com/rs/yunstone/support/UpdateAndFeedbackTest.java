/*
 * Drives the home and feedback screens under Robolectric against the app's HTTP service to check
 * the update flow and the feedback flow. Before each test, usedBefore writes stored preferences so
 * every home screen starts from the same state. newest asks the version service for the latest
 * release, and the update tests compare the home screen's behaviour against that answer. An older
 * installed version gets an offer dialog and a download to the advertised length, while a matching
 * version gets no offer and a leftover file is deleted. showing and dialogShowing find dialogs by
 * their visible text and wait through Settle.until where the screens work asynchronously.
 */
package com.rs.yunstone.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rs.yunstone.BuildConfig;
import com.rs.yunstone.R;
import com.rs.yunstone.Settle;
import com.rs.yunstone.controller.FeedbackActivity;
import com.rs.yunstone.controller.NewHomeActivity;
import com.rs.yunstone.helper.ActivityStack;
import com.rs.yunstone.helper.FilePathConstant;
import com.rs.yunstone.http.HttpUtil;
import com.rs.yunstone.http.SimpleRequest;
import com.rs.yunstone.http.services.GetVersionService;
import com.rs.yunstone.helper.UpGradeDataInfo;
import com.rs.yunstone.util.SPUtils;
import com.rs.yunstone.view.FlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.talvonia.imagepicker.bean.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

/** The version check with the APK download, and feedback with its 7-day prompt. */
@RunWith(RobolectricTestRunner.class)
public class UpdateAndFeedbackTest {
    /**
     * Application context shared by the preference writes, the cache file and the file-path checks
     * below.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void usedBefore() {
        // The three preferences are rewritten before every test, so no test depends on the state
        // an earlier test left behind: the privacy dialog counts as seen, the app as used, and the
        // stored version equals this build's version code.
        SPUtils.put(app, "hasShowPrivacyDialog", true);
        SPUtils.put(app, "has_used", true);
        SPUtils.put(app, "cur_version", BuildConfig.VERSION_CODE);
    }

    /**
     * Blocks on the first emission so the test knows the latest version's name, code and byte
     * length before any screen runs its own check; if the call fails or emits nothing,
     * toBlocking().first() throws and the test fails at this point.
     */
    private UpGradeDataInfo newest() {
        return HttpUtil.getUtil().getService(GetVersionService.class)
                .getUpGradeInfo(new SimpleRequest("appType", 0).addPair("versionCode", 1).build())
                .toBlocking().first().data;
    }

    /** The dialog on screen that shows the text, or null. */
    private static Dialog showing(String text) {
        // Robolectric keeps every dialog that was ever shown in this list, including dismissed
        // ones, so isShowing filters the list down to what is on screen now.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && Settle.shows(d.getWindow().getDecorView(), text)) return d;
        }
        // Returns null rather than asserting, so callers can also prove that a dialog is absent.
        return null;
    }

    private static Dialog dialogShowing(String text) {
        // Waits for a match and then looks it up again, so the dialog returned is showing at that
        // moment; the text doubles as the failure message when nothing matched.
        Settle.until(() -> showing(text) != null);
        Dialog d = showing(text);
        assertNotNull(text, d);
        return d;
    }

    @Test
    public void olderVersionIsOfferedTheUpdateAndDownloadsIt() {
        UpGradeDataInfo newest = newest();
        File apk = new File(FilePathConstant.INSTANCE.getApkDownloadPath());
        // Removing any earlier download makes the length check below measure only this run's file.
        apk.delete();
        // Write access is granted in advance, so the download to external storage is not held up
        // by a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(NewHomeActivity.class).setup();

        // The title joins a fixed prefix with the server's versionName, so a mismatched version
        // name fails here.
        Dialog offer = dialogShowing("发现新版本：" + newest.versionName);
        // The release notes must appear exactly as the server sends them, with a line break
        // between the two items.
        assertTrue(Settle.shows(offer.getWindow().getDecorView(), "新增案例筛选\n购物车支持分享"));
        offer.findViewById(R.id.tv_commit).performClick();
        // The download is finished only when the file on disk reaches the byte length the server
        // advertised; a partial file fails the assertEquals.
        Settle.until(() -> apk.length() == newest.length);
        assertEquals(newest.length, apk.length());
        // Installing needs the unknown-sources grant, which the app asks the user for.
        AlertDialog grant = (AlertDialog) dialogShowing("需要打开允许来自此来源");
        // Idling the main looper after the click runs the queued startActivity before the intents
        // are read.
        grant.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Intents are read from whichever activity is on top of the app's stack, since the grant
        // dialog may belong to it rather than to the home screen.
        Activity top = ActivityStack.get().getTopActivity();
        Intent settings;
        // Other activities may have been started earlier, so intents are drained until one carries
        // the unknown-sources settings action; when the queue runs out the loop ends with null,
        // and assertNotNull catches that.
        do {
            settings = shadowOf(top).getNextStartedActivity();
        } while (settings != null && !Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES.equals(settings.getAction()));
        assertNotNull(settings);
    }

    @Test
    public void newestVersionGetsNoOfferAndDropsAnOldDownload() throws IOException {
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // Setting the installed versionCode to the server's latest through Robolectric's mutable
        // package info makes the app see itself as up to date.
        info.versionCode = newest().versionCode;
        File apk = new File(FilePathConstant.INSTANCE.getApkDownloadPath());
        apk.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(apk)) {
            // Leaves a three-byte file at the download path, as an earlier download would.
            out.write(new byte[]{1, 2, 3});
        }
        Robolectric.buildActivity(NewHomeActivity.class).setup();
        // The old file is removed asynchronously after the version check, so the test waits for
        // its removal before asserting.
        Settle.until(() -> !apk.exists());
        assertFalse(apk.exists());
        // Only the fixed prefix is matched, so an offer for any version fails the test.
        assertNull(showing("发现新版本"));
    }

    /** The photo the picker hands back: a file in the app's cache. */
    private Image photo() throws IOException {
        File f = new File(app.getCacheDir(), "feedback-shot.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Builds the picker's Image from the file's absolute path, its file Uri and its real byte
        // length.
        return new Image(f.getAbsolutePath(), Uri.fromFile(f), f.length(), 0);
    }

    private FeedbackActivity feedbackWithIssue() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        View root = feedback.getWindow().getDecorView();
        // The issue categories arrive asynchronously, so the test waits until one of their labels
        // is on screen before touching the list.
        Settle.until(() -> Settle.shows(root, "功能异常"));
        FlowLayout issues = feedback.findViewById(R.id.flowIssues);
        // Choosing the first category is a step both feedback tests share, so whatever they check
        // next runs with an issue already chosen.
        issues.getChildAt(0).performClick();
        return feedback;
    }

    @Test
    public void feedbackWithTextAndPictureIsKeptByTheServer() throws IOException {
        FeedbackActivity feedback = feedbackWithIssue();
        // The nanoTime suffix makes the content unique, so the search through the server's rows
        // finds this run's row and not one left from an earlier run.
        String text = "扫码后图片无法保存到相册 " + System.nanoTime();
        ((EditText) feedback.findViewById(R.id.etDescription)).setText(text);
        // Calls the picker's callback directly with one photo instead of opening the picker
        // screen.
        feedback.onImagesPicked(Collections.singletonList(photo()), true);
        GridView images = feedback.findViewById(R.id.gridImages);
        // Waits until the grid adapter reports two items after the single photo has been handed
        // in.
        Settle.until(() -> images.getAdapter().getCount() == 2);
        assertTrue(feedback.findViewById(R.id.tvPublish).isEnabled());
        feedback.findViewById(R.id.tvPublish).performClick();
        // Success is seen when the activity finishes itself and the latest toast carries the
        // success text.
        Settle.until(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        JsonObject kept = null;
        // Scans every stored feedback row as JSON; if several rows matched, the last one would
        // win.
        for (JsonElement e : JsonParser.parseString(stubserver.StubServer.rows("feedback")).getAsJsonArray()) {
            if (text.equals(e.getAsJsonObject().get("content").getAsString())) kept = e.getAsJsonObject();
        }
        assertNotNull(kept);
        assertEquals("Android", kept.get("devicePlatform").getAsString());
        // One photo sent must give exactly one stored image path, under the server's feedback
        // image folder.
        assertEquals(1, kept.getAsJsonArray("imgPaths").size());
        assertTrue(kept.getAsJsonArray("imgPaths").get(0).getAsString().contains("/files/img/FeedBack/"));
    }

    @Test
    public void tooShortFeedbackIsNotSent() {
        FeedbackActivity feedback = feedbackWithIssue();
        ((EditText) feedback.findViewById(R.id.etDescription)).setText("  坏了  ");
        feedback.findViewById(R.id.tvPublish).performClick();
        assertEquals("反馈内容长度过短", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void feedbackPromptComesOnceSevenDaysAfterTheUpgrade() {
        // 8 × 24 × 3600 × 1000 = 691,200,000 ms, eight days before now, which is past the
        // seven-day mark; the value is stored as a string.
        SPUtils.put(app, "upgrade_time", String.valueOf(System.currentTimeMillis() - 8 * 24 * 3600 * 1000L));
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        Dialog prompt = dialogShowing("意见反馈");
        prompt.findViewById(R.id.tvDialogPositiveBtn).performClick();
        Intent next;
        do {
            // The positive button must start FeedbackActivity; intents are drained as above until
            // one names that class.
            next = shadowOf(home).getNextStartedActivity();
        } while (next != null && !FeedbackActivity.class.getName().equals(next.getComponent().getClassName()));
        assertNotNull(next);
        // Passing true as the default means that a missing key would read as true and fail, so the
        // flag must have been written as false.
        assertFalse((Boolean) SPUtils.get(app, "can_show_dialog", true));

        prompt.dismiss();
        Robolectric.buildActivity(NewHomeActivity.class).setup();
        // The update offer appearing shows that this second home screen has run its startup
        // dialogs, so the absent feedback prompt is a real absence and not a timing gap.
        Settle.until(() -> showing("发现新版本") != null);
        assertNull(showing("意见反馈"));
    }
}
