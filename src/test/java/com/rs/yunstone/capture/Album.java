/*
 * Serves content under the media store's authority from a static list of rows that install
 * empties. addImage, addVideo and insert all go through add, which numbers each row from the
 * current count and puts it first. query therefore lists the newest row first. query builds a
 * MatrixCursor for the requested columns, or for all six, and openFile opens the file path
 * recorded for the Uri's id.
 */
package com.rs.yunstone.capture;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's media store for the tests: the pictures and videos a test puts in the album,
 * listed newest first and readable by their content Uri. Install with {@link #install()}.
 */
public class Album extends ContentProvider {
    /**
     * Static, so the helpers can add rows without a provider instance. Each row's values follow
     * the order of COLUMNS.
     */
    private static final List<Object[]> ROWS = new ArrayList<>();

    /** Registers the album under the media store's authority, empty. */
    public static void install() {
        ROWS.clear();
        Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
    }

    public static Uri addImage(File file) {
        return add(file, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, 0, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    public static Uri addVideo(File file, long durationMs) {
        return add(file, MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO, durationMs, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
    }

    private static Uri add(File file, int mediaType, long durationMs, Uri base) {
        // Ids count up from 1 in order of addition: after two adds the next id is 3. Because
        // install clears the list, ids restart in each test that installs.
        long id = ROWS.size() + 1;
        // Inserting at index 0 keeps the newest row first. The id also fills DATE_ADDED, so a
        // later row always has a larger date.
        ROWS.add(0, new Object[]{id, file.getAbsolutePath(), file.length(), mediaType, durationMs, id});
        return ContentUris.withAppendedId(base, id);
    }

    private static final String[] COLUMNS = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.SIZE, MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.Video.VideoColumns.DURATION, MediaStore.MediaColumns.DATE_ADDED};

    private static Object[] row(Uri uri) {
        long id = ContentUris.parseId(uri);
        // Linear search by id. Returns null when no row has it, and openFile turns that into
        // FileNotFoundException.
        for (Object[] row : ROWS) if ((long) row[0] == id) return row;
        return null;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection == null ? COLUMNS : projection;
        MatrixCursor cursor = new MatrixCursor(columns);
        // A Uri ending in digits, such as one for id 3, selects that single row. Any other Uri
        // lists every row; selection and sort order are ignored.
        boolean one = uri.getLastPathSegment() != null && uri.getLastPathSegment().matches("\\d+");
        for (Object[] row : ROWS) {
            // Compares by identity with the row found for the id, so only that one row passes.
            if (one && row != row(uri)) continue;
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                // A requested column missing from COLUMNS stays null in the result row.
                for (int c = 0; c < COLUMNS.length; c++) if (COLUMNS[c].equals(columns[i])) values[i] = row[c];
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Object[] row = row(uri);
        if (row == null) throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(new File((String) row[1]), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // A new, empty entry, such as the one a camera app is asked to write its picture into.
        File file = new File(getContext().getCacheDir(), "media-" + (ROWS.size() + 1));
        // The returned Uri is the inserted-into Uri plus the new id. The file is not created here,
        // and its recorded size is whatever the file has at this moment.
        return add(file, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, 0, uri);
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
