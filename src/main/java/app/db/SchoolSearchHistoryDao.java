/*
 * Records search strings in the SQLite table "school_history_table" and reads them back as a plain
 * list, going through the shared DbManager connection on every call.
 */
package app.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.util.DateUtils;

import java.util.ArrayList;

/**
 * Every method opens the database through DbManager and does not close it, so the connection stays
 * under the manager's control.
 */
public class SchoolSearchHistoryDao {
    /**
     * Inserts a new row each time with DateUtils.now() as search_time, so repeating a search adds
     * a duplicate row rather than updating the old one.
     */
    public static void saveSearch(String searchContent){
        SQLiteDatabase db = DbManager.getInstance().openWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("search_Content",searchContent);
        values.put("search_time", DateUtils.now());
        db.insert("school_history_table", null, values);
    }

    /**
     * The caller's ContentValues go in unchanged, so their keys must already match the table's
     * column names such as search_Content and search_time.
     */
    public static void insertSearch(ContentValues values){
        SQLiteDatabase db = DbManager.getInstance().openWritableDatabase();
        db.insert("school_history_table", null, values);
    }

    public static ArrayList<String> getSearchHistory(){
        SQLiteDatabase db = DbManager.getInstance().openWritableDatabase();
        // No orderBy is passed, so rows come back in whatever order SQLite returns them, with no
        // newest-first guarantee.
        Cursor cursor = db.query("school_history_table", null, null, null, null, null, null);
        // An empty table yields an empty list, never null.
        ArrayList<String> list = new ArrayList<String>();
        while (cursor.moveToNext()){
            String searchContent = cursor.getString(cursor.getColumnIndex("search_Content"));
            list.add(searchContent);
        }
        if (cursor != null)cursor.close();
        return list;
    }
    /**
     * Deletes every row in the table, with no filter and no limit.
     */
    public static void clearSearchHistory(){
        SQLiteDatabase db = DbManager.getInstance().openWritableDatabase();
        db.delete("school_history_table", null, null);
    }
}
