/*
 * Defines the app's local SQLite schema: nine tables whose names and columns are public constants,
 * plus the CREATE statements built from them. SQLiteOpenHelper calls onCreate the first time the
 * database file is opened, and onUpgrade when the stored version is lower than DATABASE_VERSION.
 * onUpgrade drops all nine tables and reruns the same creation path, so every cached row is lost
 * when the version is raised. The DAO classes build their SQL from these constants, so renaming a
 * column here changes their queries too.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CampusDbHelper extends SQLiteOpenHelper {
	/**
	 * The constructor passes this value to the superclass, and raising it makes the framework call
	 * onUpgrade on the next open. It is not final, so a change takes effect only if it happens
	 * before the first CampusDbHelper is constructed.
	 */
	public static int DATABASE_VERSION = 1;
	public final static String DATABASE_NAME = "99campus.db";

	public final static String SEARCH_HISTORY_TABLE = "search_history_table";
	public final static String SCHOOL_HISTORY_TABLE = "school_history_table";
	public final static String ACTIVITY_CLASS_TABLE = "activity_class_table";
	public final static String CATE_CLASS_TABLE = "cate_class_table";
	public final static String RESTAURANT_CLASS_TABLE = "restaurant_class_table";
	public final static String GOODS_CLASS_TABLE = "goods_class_table";

	public final static String FRIEND_TABLE = "friend_table";
	public final static String USER_TABLE = "user_table";
	public final static String GROUP_TABLE = "group_table";
	

	public final static String EMPTY_TEXT = "";
	/**
	 * Only the six history and class tables declare this column, as an integer primary key that
	 * SQLite fills automatically when an insert leaves it out. The cache-expiry checks sort on it
	 * in descending order to read the most recently inserted row.
	 */
	public final static String ID_COLUMN = "_id";
	public final static String UPDATE_TIME_COLUMN = "update_time";
	/**
	 * The search history and school history tables both use this column and the next one, so the
	 * two tables have identical layouts.
	 */
	public final static String SEARCH_CONTENT_COLUMN = "search_Content";
	public final static String SEARCH_TIME_COLUMN = "search_time";
	public final static String  RESTAURANT_ID_COLUMN= "re_id";
	public final static String RESTAURANT_NAME_COLUMN = "re_name";
	public final static String  ACTIVITY_ID_COLUMN= "ac_id";
	public final static String ACTIVITY_NAME_COLUMN = "ac_name";
	public final static String  GOODS_ID_COLUMN= "gc_id";
	public final static String GOODS_NAME_COLUMN = "gc_name";
	public final static String  CATE_ID_COLUMN= "cc_id";
	public final static String CATE_NAME_COLUMN = "cc_name";
	public final static String FRIEND_ID_COLUMN = "fc_id";
	public final static String FRIEND_USER_ID_COLUMN = "fc_user_id";
	public final static String FRIEND_NICK_COLUMN = "fc_user_nick";
	public final static String FRIEND_FACE_COLUMN = "fc_user_face";
	public final static String FRIEND_SEX_COLUMN = "fc_user_sex";
	public final static String USER_ID_COLUMN = "us_id";
	public final static String USER_NICK_COLUMN = "us_nick";
	public final static String USER_FACE_COLUMN = "us_face";
	public final static String GROUP_ID_COLUMN = "group_id";
	public final static String GROUP_NAME_COLUMN = "group_name";
	public final static String GROUP_USER_NICK_COLUMN = "group_user_nick";
	public final static String GROUP_USER_FACE_COLUMN = "group_user_face";
	public final static String GROUP_SHOP_NAME_COLUMN = "group_shop_name";
	public final static String GROUP_SHOP_LOGO_COLUMN = "group_shop_logo";
	public final static String GROUP_DISTRIBUTION_NICK_COLUMN = "group_distribution_nick_name";
	public final static String GROUP_DISTRIBUTION_FACE_COLUMN = "group_distribution_face" ;
	// ---------------------------
	// Create table Sql
	private String searchHistoryTableSql =
			"CREATE TABLE IF NOT EXISTS "+SEARCH_HISTORY_TABLE
	                + "(" + ID_COLUMN + " integer primary key,"
	                + SEARCH_CONTENT_COLUMN+" TEXT NULL, "
	                + SEARCH_TIME_COLUMN+" TEXT NULL)";
	private String schoolHistoryTableSql =
			"CREATE TABLE IF NOT EXISTS "+SCHOOL_HISTORY_TABLE
	                + "(" + ID_COLUMN + " integer primary key,"
	                + SEARCH_CONTENT_COLUMN+" TEXT NULL, "
	                + SEARCH_TIME_COLUMN+" TEXT NULL)";
	private String activityClassTableSql =
			"CREATE TABLE IF NOT EXISTS "+ACTIVITY_CLASS_TABLE
			+ "(" + ID_COLUMN + " integer primary key,"
	                + ACTIVITY_ID_COLUMN+" TEXT NULL, "	
	                + ACTIVITY_NAME_COLUMN+" TEXT NULL, "
	                + UPDATE_TIME_COLUMN+" TEXT NULL)";
	private String restaurantClassTableSql =
			"CREATE TABLE IF NOT EXISTS "+RESTAURANT_CLASS_TABLE
			+ "(" + ID_COLUMN + " integer primary key,"
	                + RESTAURANT_ID_COLUMN+" TEXT NULL, "	
	                + RESTAURANT_NAME_COLUMN+" TEXT NULL, "
	                + UPDATE_TIME_COLUMN+" TEXT NULL)";
	private String goodsClassTableSql =
			"CREATE TABLE IF NOT EXISTS "+GOODS_CLASS_TABLE
			+ "(" + ID_COLUMN + " integer primary key,"
	                + GOODS_ID_COLUMN+" TEXT NULL, "	
	                + GOODS_NAME_COLUMN+" TEXT NULL, "
	                + UPDATE_TIME_COLUMN+" TEXT NULL)";
	private String cateClassTableSql =
			"CREATE TABLE IF NOT EXISTS "+CATE_CLASS_TABLE
			+ "(" + ID_COLUMN + " integer primary key,"
	                + CATE_ID_COLUMN+" TEXT NULL, "	
	                + CATE_NAME_COLUMN+" TEXT NULL, "
	                + UPDATE_TIME_COLUMN+" TEXT NULL)";
	/**
	 * The friend, user and group tables have no primary key, so duplicate rows are accepted;
	 * FriendDao and GroupChatDao clear their table before inserting so that only one copy is kept.
	 */
	private String friendTableSql =
			"CREATE TABLE IF NOT EXISTS "+FRIEND_TABLE
			+"("+FRIEND_ID_COLUMN+" TEXT NULL, "
				+FRIEND_USER_ID_COLUMN+" TEXT NULL, "
				+FRIEND_NICK_COLUMN+" TEXT NULL, "
	                +FRIEND_FACE_COLUMN+" TEXT NULL, "
			+FRIEND_SEX_COLUMN+" TEXT NULL)";
	private String userTableSql =
			"CREATE TABLE IF NOT EXISTS "+USER_TABLE
			+"("+USER_ID_COLUMN+" TEXT NULL, "
				+USER_NICK_COLUMN+" TEXT NULL, "
	                +USER_FACE_COLUMN+" TEXT NULL)";
	private String groupTableSql =
			"CREATE TABLE IF NOT EXISTS "+GROUP_TABLE
			+"("+GROUP_ID_COLUMN+" TEXT NULL, "
				+GROUP_NAME_COLUMN+" TEXT NULL, "
	                +GROUP_USER_NICK_COLUMN+" TEXT NULL, "
	                +GROUP_USER_FACE_COLUMN+" TEXT NULL, "
	                +GROUP_SHOP_NAME_COLUMN+" TEXT NULL, "
	                +GROUP_SHOP_LOGO_COLUMN+" TEXT NULL, "
	                +GROUP_DISTRIBUTION_NICK_COLUMN+" TEXT NULL, "
	                +GROUP_DISTRIBUTION_FACE_COLUMN+" TEXT NULL)";

	public CampusDbHelper(Context context) {
		// The null factory gives SQLite's default cursor factory. The database file is opened or
		// created on the first getWritableDatabase or getReadableDatabase call, not here.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createTables(db);
	}

	/**
	 * Runs the nine CREATE statements in turn. Each uses IF NOT EXISTS, so on a database that
	 * already holds some of the tables those are skipped and their rows kept.
	 */
	private void createTables(SQLiteDatabase db) {
		//执行建表命令
		db.execSQL(searchHistoryTableSql);
		db.execSQL(schoolHistoryTableSql);
		db.execSQL(activityClassTableSql);
		db.execSQL(restaurantClassTableSql);
		db.execSQL(goodsClassTableSql);
		db.execSQL(cateClassTableSql);
		db.execSQL(friendTableSql);
		db.execSQL(userTableSql);
		db.execSQL(groupTableSql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The tables are dropped only when the version rises; otherwise the onCreate call below
		// just recreates any missing tables, because of IF NOT EXISTS.
		if (newVersion > oldVersion) {
            db.execSQL("drop table if exists "+SEARCH_HISTORY_TABLE);
            db.execSQL("drop table if exists "+SCHOOL_HISTORY_TABLE);
            db.execSQL("drop table if exists "+ACTIVITY_CLASS_TABLE);
            db.execSQL("drop table if exists "+RESTAURANT_CLASS_TABLE);
            db.execSQL("drop table if exists "+GOODS_CLASS_TABLE);
            db.execSQL("drop table if exists "+CATE_CLASS_TABLE);
            db.execSQL("drop table if exists "+FRIEND_TABLE);
            db.execSQL("drop table if exists "+USER_TABLE);
            db.execSQL("drop table if exists "+GROUP_TABLE);
		}
		// Runs in both cases, so after a drop the schema is rebuilt empty from the current SQL
		// strings.
		onCreate(db);
	}

	@Override
	public void onOpen(SQLiteDatabase db) {
		// do nothing
		super.onOpen(db);
	}

}
