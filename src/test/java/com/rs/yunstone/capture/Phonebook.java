/*
 * A fake contacts provider, registered under the contacts authority, answers phone queries from a
 * static list of rows that tests fill. install empties that list before registering, so each test
 * calls install first and then add. query returns every stored row for the phone content URI,
 * shaped to the caller's projection, and ignores selection, arguments and sort order.
 */
package com.rs.yunstone.capture;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's contacts for the tests: the phone numbers a test adds, answered for the phones
 * list (no contact has a photo). Install with {@link #install()}.
 */
public class Phonebook extends ContentProvider {
    /**
     * Each row holds the contact id, display name and number, in the same order as the columns
     * array in query.
     */
    private static final List<Object[]> PHONES = new ArrayList<>();

    public static void install() {
        PHONES.clear();
        Robolectric.setupContentProvider(Phonebook.class, ContactsContract.AUTHORITY);
    }

    public static void add(long contactId, String name, String number) {
        PHONES.add(new Object[]{contactId, name, number});
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Any other URI, such as a photo lookup, gets null rather than an empty cursor.
        if (!uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) return null;
        String[] columns = {ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Object[] phone : PHONES) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // A projection column that matches none of the three known columns stays null; for
                // example, a projection of NUMBER and PHOTO_URI gives rows of number and null.
                for (int c = 0; c < columns.length; c++) if (columns[c].equals(projection[i])) values[i] = phone[c];
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
