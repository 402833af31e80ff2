/*
 * Records search keywords in search_history_table and can list or clear them. Every save appends a
 * row, so a repeated keyword is stored again and loadSearchHistory returns it once per save, in no
 * order set by the query.
 */
package app.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.util.DateUtils;

import java.util.ArrayList;

public class SearchHistoryDao {
	
	public static void saveSearchKeyword(String searchContent) {
	    SQLiteDatabase db = DbManager.getInstance().openWritableDatabase();
	       ContentValues values = new ContentValues();
	       values.put(CampusDbHelper.SEARCH_CONTENT_COLUMN, searchContent);
		   values.put(CampusDbHelper.SEARCH_TIME_COLUMN,DateUtils.now());
	       db.insert(CampusDbHelper.SEARCH_HISTORY_TABLE, null, values);
	       
	}

	/**
	 * The caller's ContentValues are inserted unchanged, so their keys must be columns of
	 * search_history_table. On a bad key, SQLiteDatabase.insert returns -1 instead of throwing,
	 * and that result is not checked here.
	 */
	public static void insertSearchRecord(ContentValues values) {
	    SQLiteDatabase db = DbManager.getInstance().openWritableDatabase();
	       db.insert(CampusDbHelper.SEARCH_HISTORY_TABLE, null, values);
	       
	}
	

	
	public static ArrayList<String> loadSearchHistory() {
	    SQLiteDatabase db = DbManager.getInstance().openWritableDatabase();
	    Cursor cursor = db.query(CampusDbHelper.SEARCH_HISTORY_TABLE, null, null, null, null, null, null);
	    ArrayList<String> searchContents = new ArrayList<String>();
	    while (cursor.moveToNext()) {
	        searchContents.add(cursor.getString(cursor.getColumnIndex(CampusDbHelper.SEARCH_CONTENT_COLUMN)));
	    }
	    if (cursor != null)
	        cursor.close();
	    return searchContents;
	}
	
	public static void clearSearchHistory() {
	    SQLiteDatabase db = DbManager.getInstance().openWritableDatabase();
	    db.delete(CampusDbHelper.SEARCH_HISTORY_TABLE, null, null);
	}
}
