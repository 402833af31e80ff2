/*
 * Caches goods-type ids and names in goods_class_table, and stamps each saved batch with the save
 * date as yyyyMMdd. isCacheExpired compares the newest row's stamp with today, treating an integer
 * difference of ten or more as expired. saveGoodsTypes only appends, so a reload replaces the old
 * rows only when that check has emptied the table first. loadGoodsTypes returns every cached row,
 * and findGoodsType returns the first row with a given id.
 */
package app.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.campus.model.GoodsTypeInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class GoodsClassDao {
	/**
	 * 判断商品分类缓存是否需要重新获取，缓存过期时清空该表
	 * @return 没有缓存或缓存已过期时为true
	 */
	public static boolean isCacheExpired() {

		boolean expired = false;
		//打开SQLite数据库
		SQLiteDatabase db = DbManager.getInstance().openWritableDatabase();
		String limit = "5";
		// Descending _id order brings the last inserted row first. Only that row's stamp is read,
		// whatever the limit.
		Cursor cursor = db.query(CampusDbHelper.GOODS_CLASS_TABLE, null, null, null, null, null, CampusDbHelper.ID_COLUMN + " desc", limit);
		cursor.moveToFirst();
		int count = cursor.getCount();
		if(count!=0){
			//取出缓存日期，如果与今天相差10及以上，将该表的信息清空，并返回true
			String stringTime = cursor.getString(cursor.getColumnIndex(CampusDbHelper.UPDATE_TIME_COLUMN));
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
				String nowTime = format.format(new Date());
				// Worked case: stamps on day 5 and day 25 of one month differ by 20, so the table
				// is cleared and true is returned, while a difference of 9 keeps the cache. A null
				// or non-numeric stamp makes parseInt throw.
				if(Integer.parseInt(nowTime)-Integer.parseInt(stringTime)>=10){
				db.delete(CampusDbHelper.GOODS_CLASS_TABLE, null, null);
				expired = true;
			}
		}else{
			expired = true;
		}
		cursor.close();
		return expired;
	}

	public static void saveGoodsTypes(ArrayList<GoodsTypeInfo> goodses) {
	    SQLiteDatabase db = DbManager.getInstance().openWritableDatabase();
	    db.beginTransaction();

		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
		// The stamp is taken once per batch, so all rows from one save share the same date.
		String updata_time = format.format(new Date());
	    for (GoodsTypeInfo goods : goodses) {
	        ContentValues values = new ContentValues();
	        values.put(CampusDbHelper.GOODS_ID_COLUMN, goods.id);
	        values.put(CampusDbHelper.GOODS_NAME_COLUMN, goods.name);
			values.put(CampusDbHelper.UPDATE_TIME_COLUMN,updata_time);
	        db.insert(CampusDbHelper.GOODS_CLASS_TABLE, null, values);
	    }
	    db.setTransactionSuccessful();
	    db.endTransaction();
	}

	public static ArrayList<GoodsTypeInfo> loadGoodsTypes() {
	    SQLiteDatabase db = DbManager.getInstance().openWritableDatabase();
	    Cursor cursor = db.query(CampusDbHelper.GOODS_CLASS_TABLE, null, null, null, null, null, null);
	    ArrayList<GoodsTypeInfo> goodses = new ArrayList<GoodsTypeInfo>();
	    while (cursor.moveToNext()) {
	    	GoodsTypeInfo goods = new GoodsTypeInfo();
	    	goods.id = cursor.getString(cursor.getColumnIndex(CampusDbHelper.GOODS_ID_COLUMN));
	    	goods.name = cursor.getString(cursor.getColumnIndex(CampusDbHelper.GOODS_NAME_COLUMN));
	        goodses.add(goods);
	    }
	    if (cursor != null)
	        cursor.close();
	    return goodses;
	}
	
	public static GoodsTypeInfo findGoodsType(String g_id) {

		  GoodsTypeInfo goods = new GoodsTypeInfo();
		  SQLiteDatabase db = DbManager.getInstance().openWritableDatabase();
		  String sql = "select * from " + CampusDbHelper.GOODS_CLASS_TABLE + " where "
		    + CampusDbHelper.GOODS_ID_COLUMN + " =?";
		  Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(g_id)});
		 int count = cursor.getCount();
		 // An unmatched id returns a GoodsTypeInfo this method left unfilled. A null id is
		 // searched for as the text null.
		 if(count>0){
		  cursor.moveToFirst();
	    	goods.id = cursor.getString(cursor.getColumnIndex(CampusDbHelper.GOODS_ID_COLUMN));
	    	goods.name = cursor.getString(cursor.getColumnIndex(CampusDbHelper.GOODS_NAME_COLUMN));
		 }
		  if (cursor != null)
		   cursor.close();
		  return goods;

		}
}
