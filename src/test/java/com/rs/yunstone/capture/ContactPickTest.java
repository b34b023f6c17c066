/*
 * Tests the contact pick a page starts through its bridge. AddressBookActivity opens, the user
 * grants access and taps a contact, and the page receives that contact's number as a JavaScript
 * call. Before each test the phonebook is reset to two contacts. openBook starts the activity from
 * the intent the page asked for and clicks its notice button. row waits until the named contact is
 * shown in the list. The second test denies the permission request and checks the activity stays
 * open with no result.
 */
package com.rs.yunstone.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rs.yunstone.R;
import com.rs.yunstone.Settle;
import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.controller.AddressBookActivity;
import com.rs.yunstone.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** A page asks for a phone contact and gets its number. */
@RunWith(RobolectricTestRunner.class)
public class ContactPickTest {

    @Before
    public void phonebook() {
        Phonebook.install();
        // This number is written with spaces; the first test expects them removed in the value
        // sent to the page.
        Phonebook.add(1, "王石匠", "139 1234 5678");
        Phonebook.add(2, "李采购", "13800138000");
    }

    private static AddressBookActivity openBook(MultiWebActivity page, ShadowActivity.IntentForResult[] asked) {
        PageHost.bridge(page).openAddressBook();
        // asked is a one-slot array, so the caller gets the request intent as well as the
        // activity. The result must later be delivered against that same intent.
        asked[0] = shadowOf(page).getNextStartedActivityForResult();
        AddressBookActivity book = Robolectric.buildActivity(AddressBookActivity.class, asked[0].intent).setup().get();
        book.findViewById(R.id.tvOpenAddressBook).performClick();
        return book;
    }

    private static View row(AddressBookActivity book, String name) {
        Settle.until(() -> rowOrNull(book, name) != null);
        return rowOrNull(book, name);
    }

    private static View rowOrNull(AddressBookActivity book, String name) {
        RecyclerView list = book.findViewById(R.id.recyclerView);
        // Null until the list view exists, so row keeps waiting instead of failing.
        if (list == null) return null;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only rows currently laid out as children of the list are searched.
            if (Device.withText(list.getChildAt(i), name) != null) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void pageGetsTheNumberOfThePickedContact() {
        // Permissions are granted before the page opens. The second test grants none and instead
        // answers the permission request itself.
        PageHost.grant(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_SMS, Manifest.permission.READ_PHONE_STATE);
        MultiWebActivity page = PageHost.openPage("h5/invite.html");
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];

        AddressBookActivity book = openBook(page, asked);
        row(book, "王石匠").performClick();
        assertTrue(book.isFinishing());
        assertTrue((Boolean) SPUtils.get(book, "address_book_hint", false));
        // Robolectric does not pass a finished activity's result back by itself, so the test
        // delivers the activity's result code and intent to the page under the original request.
        shadowOf(page).receiveResult(asked[0].intent, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());

        // 13912345678 is "139 1234 5678" with its spaces removed, passed as a quoted string
        // argument.
        assertEquals("javascript:onAddressBookUserGet('13912345678');", PageHost.awaitJs(page, "onAddressBookUserGet("));
    }

    @Test
    public void refusedContactsPermissionKeepsTheNoticeAndTellsWhy() {
        MultiWebActivity page = PageHost.openPage("h5/invite.html");
        AddressBookActivity book = openBook(page, new ShadowActivity.IntentForResult[1]);

        ShadowActivity.PermissionsRequest request = shadowOf(book).getLastRequestedPermission();
        int[] denied = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Every permission the activity asked for is answered as denied, whatever the request
        // contained.
        book.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);

        assertEquals(book.getString(R.string.please_open_address_book_permission), ShadowToast.getTextOfLatestToast());
        assertFalse((Boolean) SPUtils.get(book, "address_book_hint", false));
        assertNotNull(book.findViewById(R.id.tvOpenAddressBook));
        assertFalse(book.isFinishing());
        // No result was set, so the activity still holds the default RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(book).getResultCode());
    }
}
