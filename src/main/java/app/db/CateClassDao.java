/*
 * Caches category ids and names in cate_class_table, and stamps each saved batch with the save
 * date as yyyyMMdd. isCacheExpired treats the cache as stale once the integer difference between
 * today and the newest stamp reaches ten, and empties the table when it does. saveCategories only
 * appends, so a fresh set replaces the old rows only when that check has emptied the table first.
 * loadCategories and findCategory read the rows back into CateTypeInfo objects.
 */
package app.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.campus.model.CateTypeInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class CateClassDao {
	public static boolean isCacheExpired() {
		boolean expired = false;
		//打开SQLite数据库
		SQLiteDatabase db = DbManager.getInstance().openWritableDatabase();
		String limit = "5";
		// Sorting by _id descending puts the most recently inserted row first. The limit of five
		// has no effect on the result, because only that first row is read.
		Cursor cursor = db.query(CampusDbHelper.CATE_CLASS_TABLE, null, null, null, null, null, CampusDbHelper.ID_COLUMN + " desc", limit);
		cursor.moveToFirst();
		int count = cursor.getCount();
		if(count!=0){
			//取出缓存日期，如果与今天相差10及以上，将该表的信息清空，并返回true
			String stringTime = cursor.getString(cursor.getColumnIndex(CampusDbHelper.UPDATE_TIME_COLUMN));
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
			String nowTime = format.format(new Date());
			// Worked case: a row stamped on day 3 of a month counts as expired from day 13 of the
			// same month, where the difference reaches 10. A null or non-numeric stored stamp
			// makes parseInt throw NumberFormatException.
			if(Integer.parseInt(nowTime)-Integer.parseInt(stringTime)>=10){
				db.delete(CampusDbHelper.CATE_CLASS_TABLE, null, null);
				expired = true;
			}
		}else{
			expired = true;
		}
		cursor.close();
		return expired;
	}

	public static void saveCategories(ArrayList<CateTypeInfo> cates) {
	    SQLiteDatabase db = DbManager.getInstance().openWritableDatabase();
	    db.beginTransaction();
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
		// The stamp is taken once for the whole batch, so every row from one save carries the same
		// date and the expiry check can read it from any of them.
		String updata_time = format.format(new Date());

	    for (CateTypeInfo cate : cates) {
	        ContentValues values = new ContentValues();
	        values.put(CampusDbHelper.CATE_ID_COLUMN, cate.cc_id);
	        values.put(CampusDbHelper.CATE_NAME_COLUMN, cate.name);
			values.put(CampusDbHelper.UPDATE_TIME_COLUMN,updata_time);
	        db.insert(CampusDbHelper.CATE_CLASS_TABLE, null, values);
	    }
	    db.setTransactionSuccessful();
	    db.endTransaction();
	}

	public static ArrayList<CateTypeInfo> loadCategories() {
	    SQLiteDatabase db = DbManager.getInstance().openWritableDatabase();
	    Cursor cursor = db.query(CampusDbHelper.CATE_CLASS_TABLE, null, null, null, null, null, null);
	    ArrayList<CateTypeInfo> cates = new ArrayList<CateTypeInfo>();
	    while (cursor.moveToNext()) {
	    	CateTypeInfo cate = new CateTypeInfo();
	    	cate.cc_id = cursor.getString(cursor.getColumnIndex(CampusDbHelper.CATE_ID_COLUMN));
	    	cate.name = cursor.getString(cursor.getColumnIndex(CampusDbHelper.CATE_NAME_COLUMN));
	        cates.add(cate);
	    }
	    if (cursor != null)
	        cursor.close();
	    return cates;
	}


	public static CateTypeInfo findCategory(String cc_id) {

		  CateTypeInfo cate = new CateTypeInfo();
		  SQLiteDatabase db = DbManager.getInstance().openWritableDatabase();
		  String sql = "select * from " + CampusDbHelper.CATE_CLASS_TABLE + " where "
		    + CampusDbHelper.CATE_ID_COLUMN + " =?";
		  // String.valueOf turns a null cc_id into the four-letter text null, which is then
		  // searched for instead of SQL NULL.
		  Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(cc_id)});
		 int count = cursor.getCount();
		 // With no match, the returned CateTypeInfo has fields this method never set. With
		 // duplicate ids, the first row the cursor yields is used.
		 if(count>0){
		  cursor.moveToFirst();
	    	cate.cc_id = cursor.getString(cursor.getColumnIndex(CampusDbHelper.CATE_ID_COLUMN));
	    	cate.name = cursor.getString(cursor.getColumnIndex(CampusDbHelper.CATE_NAME_COLUMN));
		 }
		  if (cursor != null)
		   cursor.close();
		  return cate;

		}
}
