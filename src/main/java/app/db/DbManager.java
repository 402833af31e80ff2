/*
 * Lazily creates one CampusDbHelper from the application context and hands out a single cached
 * SQLiteDatabase that every DAO shares. Whichever open method runs first decides which handle is
 * cached, and both methods return that same handle afterwards.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.campus.CampusApplication;

public class DbManager {
	private static CampusDbHelper dbHelper = null;
	private static SQLiteDatabase database = null;

	private static DbManager instance = null;

	private DbManager(Context context) {

	}

	public static DbManager getInstance() {
		if (instance == null) {
			instance = new DbManager(CampusApplication.getInstance());
		}
		if (dbHelper == null) {

			dbHelper = new CampusDbHelper(CampusApplication.getInstance());

		}

		return instance;

	}

	/**
	 * Open database.
	 *
	 * @return db
	 */
	public SQLiteDatabase openWritableDatabase() {
		if (database == null)
			database = dbHelper.getWritableDatabase();
		return database;
	}


	public SQLiteDatabase openReadableDatabase() {
		if (database == null)
			database = dbHelper.getReadableDatabase();
		return database;
	}
}
