/*
 * Binds rows of the history table to list items. Each item shows the entry's title and url, and
 * either one is shortened when it is long.
 */
package com.sytanix.tubemap.DataBase;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.sytanix.tubemap.R;

public class HistoryAdapter extends CursorAdapter {

    public HistoryAdapter(Context context, Cursor cursor, int flags) {
        super(context, cursor, flags);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {

        // attachToRoot is false because the list view attaches the returned row itself.
        return LayoutInflater.from(context).inflate(R.layout.history, parent, false);

    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {

        String title = cursor.getString(cursor.getColumnIndex("historytitle"));

        // A value of 100 or more characters keeps its first 100 and gains four dots, so a
        // 150-character title shows as 104 characters. A title of exactly 100 characters also gets
        // the dots.
        if (title.length() >= 100) {

            title = title.substring(0, 100) + "....";
        }

        // The name must match the history table's column exactly as it was created.
        String url = cursor.getString(cursor.getColumnIndex("hsitoryurl"));

        if (url.length() >= 100) {

            url = url.substring(0, 100) + "....";
        }


        TextView txtTitle = (TextView) view.findViewById(R.id.Posttitle);
        TextView txtUrl = (TextView) view.findViewById(R.id.Posturl);

        txtTitle.setText(title);
        txtUrl.setText(url);


    }
}
