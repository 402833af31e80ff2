/*
 * Stores one group chat's details in group_table and reads them back by group id. saveGroupChat
 * wipes the table before inserting, so after it returns the table holds just that group.
 * loadGroupChat strips a fixed eight-character prefix from its argument before looking the id up.
 */
package app.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.campus.model.GroupChatDistributionInfo;
import com.campus.model.GroupChatInfo;
import com.campus.model.GroupChatUserInfo;

public class GroupChatDao {
	
	public static void saveGroupChat(GroupChatInfo group) {
		
	    SQLiteDatabase db = DbManager.getInstance().openWritableDatabase();
	    db.beginTransaction();
	    // The wipe makes each save a replacement, so loading any other group afterwards finds no
	    // row. group.user, group.shop and group.user_distribution must all be non-null, because
	    // their fields are read below.
	    db.delete(CampusDbHelper.GROUP_TABLE, null, null);
	    
	        ContentValues values = new ContentValues();
	        values.put(CampusDbHelper.GROUP_ID_COLUMN, group.id);
	        values.put(CampusDbHelper.GROUP_NAME_COLUMN, group.name);
		    values.put(CampusDbHelper.GROUP_USER_NICK_COLUMN,group.user.nick);
		    values.put(CampusDbHelper.GROUP_USER_FACE_COLUMN,group.user.face);
		    values.put(CampusDbHelper.GROUP_SHOP_NAME_COLUMN,group.shop.shop_name);
		    values.put(CampusDbHelper.GROUP_SHOP_LOGO_COLUMN,group.shop.shop_logo);
		    values.put(CampusDbHelper.GROUP_DISTRIBUTION_NICK_COLUMN,group.user_distribution.nickname);
		    values.put(CampusDbHelper.GROUP_DISTRIBUTION_FACE_COLUMN,group.user_distribution.face);
		    db.insert(CampusDbHelper.GROUP_TABLE, null, values);
	        
	    db.setTransactionSuccessful();
	    db.endTransaction();
	}


	public static GroupChatInfo loadGroupChat(String group_id) {
	    // 去掉前8个字符的前缀，得到群组ID
	    String _group_id = group_id.substring(8);
		  GroupChatInfo group = new GroupChatInfo();
		  SQLiteDatabase db = DbManager.getInstance().openWritableDatabase();
		  String sql = "select * from " + CampusDbHelper.GROUP_TABLE + " where "
		    + CampusDbHelper.GROUP_ID_COLUMN + " =?";
		  Cursor cursor = db.rawQuery(sql, new String[]{_group_id});
		 int count = cursor.getCount();
		 // With no match, the method returns a new GroupChatInfo with nothing assigned by this
		 // method.
		 if(count>0){
		  cursor.moveToFirst();
		  group.id = cursor.getString(cursor.getColumnIndex(CampusDbHelper.GROUP_ID_COLUMN));
		  group.name = cursor.getString(cursor.getColumnIndex(CampusDbHelper.GROUP_NAME_COLUMN));
			group.user = new GroupChatUserInfo();
	    	group.user.nick = cursor.getString(cursor.getColumnIndex(CampusDbHelper.GROUP_USER_NICK_COLUMN));
			group.user.face = cursor.getString(cursor.getColumnIndex(CampusDbHelper.GROUP_USER_FACE_COLUMN));
			group.user_distribution = new GroupChatDistributionInfo();
		  group.user_distribution.nickname = cursor.getString(cursor.getColumnIndex(CampusDbHelper.GROUP_DISTRIBUTION_NICK_COLUMN));
		  group.user_distribution.face = cursor.getString(cursor.getColumnIndex(CampusDbHelper.GROUP_DISTRIBUTION_FACE_COLUMN));
		 }
		  if (cursor != null)
		   cursor.close();
		  return group;

		}
}
