/*
 * Covers the business card of the user with phone 13914000004: opening it from personal settings,
 * saving edits, rejecting a short phone number, rendering the shareable image, and the QR code
 * screen. Server state is read back through the app's own UserService, blocking on the first
 * emission. QR codes in images are decoded with ZXing and compared with the card page URL. Native
 * graphics mode gives bitmaps real pixels, which decoding needs, and MineArea's leave() tears down
 * the started activities and logs out after every test.
 */
package com.rs.yunstone.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.rs.yunstone.R;
import com.rs.yunstone.Settle;
import com.rs.yunstone.controller.BitmapShareActivity;
import com.rs.yunstone.controller.BusinessCardActivity;
import com.rs.yunstone.controller.BusinessCardEditActivity;
import com.rs.yunstone.controller.CardQrCodeActivity;
import com.rs.yunstone.controller.PersonalSettingActivity;
import com.rs.yunstone.helper.FilePathConstant;
import com.rs.yunstone.helper.URLConstants;
import com.rs.yunstone.helper.UserHelper;
import com.rs.yunstone.http.HttpUtil;
import com.rs.yunstone.http.PathUtil;
import com.rs.yunstone.http.SimpleRequest;
import com.rs.yunstone.http.services.UserService;
import com.rs.yunstone.model.BusinessCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** The business card of user 14004, its edit, its shared image and its QR code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BusinessCardTest extends MineArea {
    /**
     * The settings screen that the card and QR screens are reached from; follow reads its
     * requested starts.
     */
    private PersonalSettingActivity personal;

    /**
     * Logs in, opens personal settings without a shop, follows the business card start it asks
     * for, and waits until the card has loaded before returning it.
     */
    private BusinessCardActivity card() {
        login("13914000004");
        personal = start(PersonalSettingActivity.class, new Intent(context, PersonalSettingActivity.class).putExtra("hasShop", false));
        personal.findViewById(R.id.llMyBusinessCard).performClick();
        BusinessCardActivity card = follow(personal, BusinessCardActivity.class);
        Settle.until(() -> card.getCard() != null);
        return card;
    }

    /**
     * The card as the server currently holds it for the logged-in session; toBlocking().first()
     * waits for the first response.
     */
    private static BusinessCard serverCard() {
        return HttpUtil.getUtil().getService(UserService.class).getBusinessCard(new SimpleRequest().build())
                .toBlocking().first().data;
    }

    /**
     * Opens the editor from the card, fills name, phone and WeChat id, presses save and confirms
     * the dialog's positive button; the editor is returned so callers can check whether it
     * finished.
     */
    private BusinessCardEditActivity edit(BusinessCardActivity card, String name, String phone) {
        card.findViewById(R.id.ivEdit).performClick();
        BusinessCardEditActivity edit = follow(card, BusinessCardEditActivity.class);
        ((EditText) edit.findViewById(R.id.etCardName)).setText(name);
        ((EditText) edit.findViewById(R.id.etCardPhone)).setText(phone);
        ((EditText) edit.findViewById(R.id.etWxName)).setText("feng-wx");
        edit.findViewById(R.id.tvSave).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogPositiveBtn).performClick();
        return edit;
    }

    @Test
    public void editedCardIsKeptByTheServerAndShown() {
        BusinessCardActivity card = card();
        BusinessCardEditActivity edit = edit(card, "冯经理", "13914000044");
        // The new name only appears once the save round trip completes, so the test waits for it
        // on the card screen.
        Settle.until(() -> "冯经理".equals(text(card, R.id.tvCardName)));
        assertTrue(edit.isFinishing());
        assertEquals("冯经理", text(card, R.id.tvCardName));
        assertEquals("feng-wx", text(card, R.id.tvWxId));
        BusinessCard saved = serverCard();
        assertEquals("冯经理", saved.fullName);
        assertEquals("13914000044", saved.phone);
        // A saved card name also becomes the user's name, both in the local UserHelper copy and on
        // the server.
        assertEquals("冯经理", UserHelper.get().getUser().userName);
        assertEquals("冯经理", serverUser().userName);
    }

    @Test
    public void cardWithAShortPhoneIsNotSaved() {
        BusinessCardActivity card = card();
        // The server's phone is read first so the test can show afterwards that the refused edit
        // changed nothing.
        String before = serverCard().phone;
        // "1391400" has 7 digits, short of the 11 required, so saving is refused with a toast and
        // the editor stays open.
        BusinessCardEditActivity edit = edit(card, "冯名片", "1391400");
        assertEquals("请输入11位手机号码", toast());
        assertFalse(edit.isFinishing());
        assertEquals(before, serverCard().phone);
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void cardImageIsRenderedWithItsQrCode() {
        BusinessCardActivity card = card();
        card.findViewById(R.id.btn_title_right).performClick();
        BitmapShareActivity share = follow(card, BitmapShareActivity.class);
        ImageView qr = share.findViewById(R.id.ivQRCode);
        // The QR drawable is set asynchronously, so the test waits for it before comparing the
        // shared name with the card's name.
        Settle.until(() -> qr.getDrawable() != null);
        assertNotNull(qr.getDrawable());
        assertEquals(text(card, R.id.tvCardName), text(share, R.id.tvUserName));

        // Write permission is granted before saving, and the photo directory is read afterwards;
        // the last listed file is taken as the saved image.
        shadowOf((Application) context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = new File(FilePathConstant.getPhotoPath());
        share.findViewById(R.id.tvSave).performClick();
        File[] saved = dir.listFiles();
        assertNotNull(saved);
        Bitmap image = BitmapFactory.decodeFile(saved[saved.length - 1].getPath());
        assertTrue(image.getWidth() > 0 && image.getHeight() > 0);
        // The QR code inside the saved card image must decode to the card page URL.
        assertEquals(cardUrl(), decode(image));
    }

    @Test
    public void qrCodeCarriesTheCardPage() {
        login("13914000004");
        personal = start(PersonalSettingActivity.class, new Intent(context, PersonalSettingActivity.class));
        personal.findViewById(R.id.llFeedback).performClick();
        CardQrCodeActivity qr = follow(personal, CardQrCodeActivity.class);
        File file = new File(qr.getFilePath());
        // The picture is written on a worker thread; it is read once it decodes whole.
        Settle.until(() -> BitmapFactory.decodeFile(file.getPath()) != null);
        assertEquals(cardUrl(), decode(BitmapFactory.decodeFile(file.getPath())));
        qr.findViewById(R.id.tvSave).performClick();
        // The save toast must mention the photo directory the image was written to.
        assertTrue(toast().contains(FilePathConstant.getPhotoPath()));
    }

    /**
     * The card page for id 14004, built from MY_LOOK_INFO by PathUtil.getHtmlUrl.
     */
    private static String cardUrl() {
        return PathUtil.getHtmlUrl(URLConstants.MY_LOOK_INFO + "?id=14004");
    }

    /**
     * Copies the ARGB pixels row by row into an array of width times height (a 300 by 300 image
     * gives 90000 ints), binarizes them and runs the QR reader; any decoding failure becomes an
     * AssertionError so the test fails with a message.
     */
    private static String decode(Bitmap image) {
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
        } catch (Exception e) {
            throw new AssertionError("no QR code in the image", e);
        }
    }
}
