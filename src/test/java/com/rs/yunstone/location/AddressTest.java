/*
 * Robolectric tests that drive the shipping-address list and form against the server. Each test
 * logs in first and opens screens from the intents the app itself starts. The tests fill the form
 * and pick a region on the three-level wheel. They then check both the list rows and the server's
 * own address list, read through onServer. Receiver names get a suffix of System.nanoTime modulo
 * 100000, so rows left by earlier runs are unlikely to match. Saves and list reloads finish
 * asynchronously, so each check waits with Settle.until.
 */
package com.rs.yunstone.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.rs.yunstone.R;
import com.rs.yunstone.Settle;
import com.rs.yunstone.capture.PageHost;
import com.rs.yunstone.controller.AddressInfoActivity;
import com.rs.yunstone.controller.AddressManagerActivity;
import com.rs.yunstone.controller.SettingActivity;
import com.rs.yunstone.http.HttpUtil;
import com.rs.yunstone.http.SimpleRequest;
import com.rs.yunstone.http.Transformer;
import com.rs.yunstone.http.services.UserService;
import com.rs.yunstone.model.AddressInfo;
import com.rs.yunstone.view.WheelPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** Shipping addresses kept by the server, with the province, city and area wheel. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Before
    public void logIn() {
        PageHost.login();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // An intent naming an unknown class fails the test.
            throw new AssertionError(e);
        }
    }

    private static AddressManagerActivity openList() {
        // As SettingActivity.launch opens it for a logged-in user.
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), SettingActivity.class)
                .putExtra("loggedIn", true);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, open).setup().get();
        // This row's click starts the address list, picked up as the settings screen's next
        // started activity.
        settings.findViewById(R.id.llChooseCountry).performClick();
        AddressManagerActivity list = start(shadowOf(settings).getNextStartedActivity());
        // Waits for the adapter to hold at least one address, which needs the account to already
        // have one on the server.
        Settle.until(() -> list.addressAdapter.getItemCount() > 0);
        return list;
    }

    /** The row that shows the receiver, laid out by the list. */
    private static View row(AddressManagerActivity list, String receiver) {
        RecyclerView rv = list.findViewById(R.id.swipe_target);
        Settle.until(() -> rowOrNull(rv, receiver) != null);
        return rowOrNull(rv, receiver);
    }

    private static View rowOrNull(RecyclerView rv, String receiver) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (Settle.shows(rv.getChildAt(i), "收货人：" + receiver)) return rv.getChildAt(i);
        }
        return null;
    }

    private static void text(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    /** Opens the wheel from the area field, turns the wheels to the given rows and confirms. */
    private static void pickArea(AddressInfoActivity form, int province, int city, int area) {
        // Clicking the area field opens the region wheel as the application's latest popup window.
        form.findViewById(R.id.tvArea).performClick();
        PopupWindow popup = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext())
                .getLatestPopupWindow();
        View v = popup.getContentView();
        WheelPicker wpProvince = v.findViewById(R.id.wpProvince);
        // The province wheel has no selected data until its list has loaded, and turning the
        // wheels before that would have no effect.
        Settle.until(() -> wpProvince.getSelectedData() != null);
        wpProvince.setSelectedItemPosition(province);
        ((WheelPicker) v.findViewById(R.id.wpCity)).setSelectedItemPosition(city);
        ((WheelPicker) v.findViewById(R.id.wpArea)).setSelectedItemPosition(area);
        v.findViewById(R.id.tvSure).performClick();
        // 300 ms lets the popup's dismissal run, after which it must no longer be showing.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertFalse(popup.isShowing());
    }

    private static void save(AddressInfoActivity form) {
        form.findViewById(R.id.tvSave).performClick();
        Settle.until(form::isFinishing);
        // The latest toast becomes the failure message, so a rejected save shows its reason.
        assertTrue(ShadowToast.getTextOfLatestToast(), form.isFinishing());
    }

    private static AddressInfo onServer(String receiver) {
        // Reads page 1 at 100 per page, unwrapped by Transformer and blocking for the first
        // result. A receiver that is absent, or one beyond the first 100 addresses, gives null.
        List<AddressInfo> all = HttpUtil.getUtil().getService(UserService.class)
                .loadAddressList(new SimpleRequest("c", 1).addPair("ps", 100).build())
                .flatMap(new Transformer<List<AddressInfo>>()).toBlocking().first();
        for (AddressInfo a : all) if (receiver.equals(a.contactName)) return a;
        return null;
    }

    @Test
    public void userAddsEditsMakesDefaultAndDeletesAnAddress() {
        String receiver = "收件" + System.nanoTime() % 100000;
        AddressManagerActivity list = openList();

        list.findViewById(R.id.btn_title_right).performClick();
        AddressInfoActivity form = start(shadowOf(list).getNextStartedActivity());
        text(form, R.id.etReceiver, receiver);
        text(form, R.id.etPhoneNumber, "13900001515");
        text(form, R.id.etAddressDetail, "石材园区1号");
        // Rows 1, 1 and 0 give the region asserted next. The server stores it as areaCode 445302.
        pickArea(form, 1, 1, 0);
        assertEquals("广东省,云浮市,云城区", ((TextView) form.findViewById(R.id.tvArea)).getText().toString());
        save(form);
        View added = row(list, receiver);
        assertTrue(Settle.shows(added, "广东省云浮市云城区石材园区1号"));
        // A newly added address is not the default.
        assertFalse(added.findViewById(R.id.tvDefault).isSelected());
        assertEquals("445302", onServer(receiver).areaCode);

        added.findViewById(R.id.tvEdit).performClick();
        AddressInfoActivity edit = start(shadowOf(list).getNextStartedActivity());
        text(edit, R.id.etAddressDetail, "石材园区2号");
        save(edit);
        // Waits for the row, rebuilt after the reload, to show the edited detail.
        Settle.until(() -> Settle.shows(row(list, receiver), "石材园区2号"));
        assertEquals("石材园区2号", onServer(receiver).addressDetail);

        row(list, receiver).findViewById(R.id.tvDefault).performClick();
        // Waits both for the server to mark the address "default" and for the row's default toggle
        // to be selected.
        Settle.until(() -> "default".equals(onServer(receiver).status)
                && row(list, receiver).findViewById(R.id.tvDefault).isSelected());
        assertTrue(row(list, receiver).findViewById(R.id.tvDefault).isSelected());
        // The account's other known receiver must lose its default mark, so only one row shows as
        // default.
        assertFalse(row(list, "吴十五").findViewById(R.id.tvDefault).isSelected());

        row(list, receiver).findViewById(R.id.tvDelete).performClick();
        // Deleting asks for confirmation, and the positive button of the latest dialog confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogPositiveBtn).performClick();
        Settle.until(() -> rowOrNull(list.findViewById(R.id.swipe_target), receiver) == null);
        assertNull(rowOrNull(list.findViewById(R.id.swipe_target), receiver));
        assertNull(onServer(receiver));
    }

    @Test
    public void aCityWithoutDistrictsIsPickedWithoutOne() {
        AddressInfoActivity form = Robolectric.buildActivity(AddressInfoActivity.class).setup().get();
        // Under province row 1, city row 2 has no districts, so the area text ends at the city.
        pickArea(form, 1, 2, 0);
        assertEquals("广东省,东莞市", ((TextView) form.findViewById(R.id.tvArea)).getText().toString());
    }

    @Test
    public void wrongPhoneOrMissingAreaStopsTheSaveBeforeAnythingIsSent() {
        String receiver = "规则" + System.nanoTime() % 100000;
        AddressInfoActivity form = Robolectric.buildActivity(AddressInfoActivity.class).setup().get();
        text(form, R.id.etReceiver, receiver);
        text(form, R.id.etPhoneNumber, "12900001515");
        text(form, R.id.etAddressDetail, "石材园区3号");

        // A number starting with 12 fails the phone format check, and the save stops with that
        // toast.
        form.findViewById(R.id.tvSave).performClick();
        assertEquals("请输入正确格式的手机号", ShadowToast.getTextOfLatestToast());

        text(form, R.id.etPhoneNumber, "13900001515");
        form.findViewById(R.id.tvSave).performClick();
        // With a valid phone, the next check is the missing region.
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());

        assertFalse(form.isFinishing());
        // The form stayed open and the server has no address for this receiver, so neither
        // rejected save sent anything.
        assertNull(onServer(receiver));
    }
}
