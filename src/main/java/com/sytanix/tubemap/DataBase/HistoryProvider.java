/*
 * Exposes the history table as a content provider under the posts content URI. onCreate opens one
 * writable database and stores it in a field that every later call shares. query, insert, delete
 * and update each pass their arguments straight to the history table.
 */
package com.sytanix.tubemap.DataBase;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class HistoryProvider extends ContentProvider {


    static final String PROVIDER_NAME =
            "com.sytanix.tubemap.DataBase.historyprovider";

    static final String TABLE_NAME = "history";
    /**
     * Becomes CONTENT_URI, the address that clients hand to the content resolver to reach this
     * provider.
     */
    static final String URL = "content://" + PROVIDER_NAME
            + "/posts";


    public static final Uri CONTENT_URI = Uri.parse(URL);

    private static final UriMatcher uriMatcher;

    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(
                PROVIDER_NAME, "posts", 1
        );
        uriMatcher.addURI(PROVIDER_NAME, "posts/#", 2);

        uriMatcher.addURI(
                PROVIDER_NAME, "posts", 3
        );
    }

    /**
     * The database
     */
    SQLiteDatabase database;

    @Override
    public boolean onCreate() {

        Context context = getContext();

        // The helper creates both tables on first open, so the history table exists before any
        // query or insert arrives.
        DatabaseHelper helper = new DatabaseHelper(context);

        // Opened once here and reused by every other method, which relies on the platform calling
        // onCreate before them.
        database = helper.getWritableDatabase();

        return true;
    }

    /**
     * Returns the HISTORY_COLUMNS columns of rows that match selection, newest time first. A null
     * selection returns every row.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        //the query
        //return the cursor
        return database.query(TABLE_NAME, DatabaseHelper.HISTORY_COLUMNS,
                selection, null, null,
                null, "time DESC");
    }

    @Override
    public String getType(Uri uri) {

        return null;
    }

    public Uri insert(Uri uri, ContentValues values) {
        // SQLiteDatabase.insert gives the new row id, or -1 when the insert fails, so the returned
        // relative URI then reads posts/-1.
        long id = database.insert(TABLE_NAME, null, values);
        return Uri.parse("posts/" + id);
    }


    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Returns the number of rows removed. A null selection deletes every history row.
        return database.delete(TABLE_NAME, selection, selectionArgs);
    }

    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {

        // Returns how many rows were changed.
        return database.update(TABLE_NAME,
                values, selection, selectionArgs);
    }


}
