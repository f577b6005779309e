/*
 * Exposes the saved-videos table as a content provider under the video content URI. onCreate opens
 * one writable database through DatabaseHelper and keeps it in a field that the other calls share.
 * query, insert, delete and update each map directly onto the videos table, and VideoAdapter uses
 * them to check, add and remove saved entries.
 */
package com.sytanix.tubemap.DataBase;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class SavedVideoProvider extends ContentProvider {



    static final String PROVIDER_NAME =
            "com.sytanix.tubemap.DataBase.savedvideoprovider";

    static final String TABLE_NAME = "videos";
    /**
     * Becomes CONTENT_URI, which VideoAdapter uses for every read, insert and delete of saved
     * videos.
     */
    static final String URL = "content://" + PROVIDER_NAME
            + "/video";


    public static final Uri CONTENT_URI = Uri.parse(URL);

    private static final UriMatcher uriMatcher;

    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(
                PROVIDER_NAME,"video", 1
        );
        uriMatcher.addURI(PROVIDER_NAME, "video/#", 2);
        uriMatcher.addURI(
                PROVIDER_NAME,"video", 3
        );
        uriMatcher.addURI(
                PROVIDER_NAME,"video", 4
        );
        uriMatcher.addURI(
                PROVIDER_NAME,"video", 5
        );
        uriMatcher.addURI(
                PROVIDER_NAME,"video", 6
        );
    }


    /**
     * The database
     */
    SQLiteDatabase database;

    @Override
    public boolean onCreate() {

        Context context = getContext();

        // Opening through the helper creates the videos table on first use, so later calls find it
        // present.
        DatabaseHelper helper = new DatabaseHelper(context);

        // Kept for the provider's lifetime. Every other method uses it, so onCreate must run
        // first, as the platform arranges for providers.
        database = helper.getWritableDatabase();

        return true;
    }

    /**
     * Returns the VIDEO_COLUMNS columns of rows matching selection, newest time first.
     * VideoAdapter's isSaved passes no selection and scans every row it gets back for a matching
     * videoid.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        //the query
        //return the cursor
            return database.query(TABLE_NAME, DatabaseHelper.VIDEO_COLUMNS,
                    selection, null, null,
                    null,"time DESC");
        }

    @Override
    public String getType(Uri uri) {
               return null;
    }

    public Uri insert(Uri uri,ContentValues values){
                // The id is -1 when the insert fails, so the returned relative URI then reads
                // video/-1. A row saved without a time gets the table default.
                long id = database.insert(TABLE_NAME, null, values);
                return Uri.parse("video/"+ id);
    }


    public int delete(Uri uri, String selection, String[] selectionArgs) {
                // VideoAdapter passes videoid=? with one id, which removes every row carrying that
                // id. The return value is the number of rows deleted.
                return database.delete(TABLE_NAME,selection,selectionArgs);
    }

    public int update(Uri uri,ContentValues values,String selection,
                      String[] selectionArgs){

                       // Returns how many rows were changed.
                       return database.update(TABLE_NAME,
                               values, selection, selectionArgs);
    }


}
