/*
 * Creates the SQLite database that holds both saved videos and browsing history in one file. The
 * two content providers open it through this helper, and the column arrays declared here fix which
 * columns their queries return.
 */
package com.sytanix.tubemap.DataBase;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    static final String DATABASE_NAME = "saved_video.db";
    static final int DATABASE_VERSION = 1;
    /**
     * Passed by SavedVideoProvider as the query column list, so any column read from its cursors
     * must appear here.
     */
    public static final String[] VIDEO_COLUMNS = {"_id",
            "videoid",
            "title",
            "rating",
            "views",
            "url",
            "time"
    };

    public static final String[] HISTORY_COLUMNS = {"_id",
            "historytitle",
            "hsitoryurl",
            "time"
    };


    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {

        // Each table gets an autoincrement _id and a time column that takes the local date and
        // time whenever an insert omits it. Both providers sort their results on that time column.
        String sql_video = "CREATE TABLE IF NOT EXISTS videos (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "videoid TEXT,title TEXT,rating TEXT,views TEXT,url TEXT,time TEXT DATE DEFAULT " +
                "(datetime('now','localtime')))";
        db.execSQL(sql_video);

        String sql_history = "CREATE TABLE IF NOT EXISTS history (_id INTEGER PRIMARY KEY " +
                "AUTOINCREMENT,historytitle TEXT,hsitoryurl TEXT,time TEXT DATE DEFAULT " +
                "(datetime('now','localtime')))";
        db.execSQL(sql_history);


    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
