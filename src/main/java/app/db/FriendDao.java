/*
 * Keeps a local copy of the friend list in friend_table. saveFriends replaces the whole table in
 * one transaction, so the table holds just the last list saved. loadFriends and findFriend map the
 * five columns back into FriendInfo objects, each with a nested UserInfo.
 */
package app.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.campus.model.ChatFriendInfo;
import com.campus.model.FriendInfo;
import com.campus.model.UserInfo;

import java.util.ArrayList;

public class FriendDao {

//拿到好友列表保存到好友数据库
	public static void saveFriends(ArrayList<ChatFriendInfo> friends) {
	    SQLiteDatabase db = DbManager.getInstance().openWritableDatabase();
	    db.beginTransaction();
	    // Clearing the table inside the transaction makes the save a full replacement, not a
	    // merge: friends missing from the new list disappear, and an empty list leaves the table
	    // empty.
	    db.delete(CampusDbHelper.FRIEND_TABLE, null, null);

	    for (ChatFriendInfo friend : friends) {
	        ContentValues values = new ContentValues();
	        values.put(CampusDbHelper.FRIEND_ID_COLUMN, friend.id);
		    values.put(CampusDbHelper.FRIEND_USER_ID_COLUMN, friend.friend_user_id);
		    // Every entry needs a non-null friend_user, because its nick, face and sex are read
		    // here.
		    values.put(CampusDbHelper.FRIEND_NICK_COLUMN,friend.friend_user.nick);
		    values.put(CampusDbHelper.FRIEND_FACE_COLUMN,friend.friend_user.face);
		    values.put(CampusDbHelper.FRIEND_SEX_COLUMN,friend.friend_user.sex);
	        db.insert(CampusDbHelper.FRIEND_TABLE, null, values);
	    }
	    db.setTransactionSuccessful();
	    db.endTransaction();
	}

	public static ArrayList<FriendInfo> loadFriends() {
	    SQLiteDatabase db = DbManager.getInstance().openWritableDatabase();
	    Cursor cursor = db.query(CampusDbHelper.FRIEND_TABLE, null, null, null, null, null, null);
	    ArrayList<FriendInfo> friends = new ArrayList<FriendInfo>();
	    while (cursor.moveToNext()) {
		FriendInfo friend = new FriendInfo();
		  friend.user = new UserInfo();
		// The column mapping is asymmetric: fc_user_id fills user.id while fc_id fills friend_id,
		// mirroring how saveFriends wrote friend.friend_user_id and friend.id.
		friend.user.id = cursor.getString(cursor.getColumnIndex(CampusDbHelper.FRIEND_USER_ID_COLUMN));
		friend.user.face = cursor.getString(cursor.getColumnIndex(CampusDbHelper.FRIEND_FACE_COLUMN));
		friend.user.nick = cursor.getString(cursor.getColumnIndex(CampusDbHelper.FRIEND_NICK_COLUMN));
		  friend.user.sex = cursor.getString(cursor.getColumnIndex(CampusDbHelper.FRIEND_SEX_COLUMN));
		  friend.friend_id = cursor.getString(cursor.getColumnIndex(CampusDbHelper.FRIEND_ID_COLUMN));
		
	        friends.add(friend);
	    }
	    if (cursor != null)
	        cursor.close();
	    return friends;
	}
	public static FriendInfo findFriend(String _friend_user_id) {

		  FriendInfo friend = new FriendInfo();
		  SQLiteDatabase db = DbManager.getInstance().openWritableDatabase();
		  String sql = "select * from " + CampusDbHelper.FRIEND_TABLE + " where "
		    + CampusDbHelper.FRIEND_USER_ID_COLUMN + " =?";
		  // Matches on fc_user_id, not fc_id. String.valueOf turns a null argument into the text
		  // null.
		  Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(_friend_user_id)});
		 int count = cursor.getCount();
		 // With no match, this method assigns nothing, not even user, so the caller gets a bare
		 // new FriendInfo.
		 if(count>0){
		  cursor.moveToFirst();
		  friend.friend_id = cursor.getString(cursor.getColumnIndex(CampusDbHelper.FRIEND_ID_COLUMN));
			friend.user = new UserInfo();
	    	friend.user.id = cursor.getString(cursor.getColumnIndex(CampusDbHelper.FRIEND_USER_ID_COLUMN));
			friend.user.face = cursor.getString(cursor.getColumnIndex(CampusDbHelper.FRIEND_FACE_COLUMN));
			friend.user.nick = cursor.getString(cursor.getColumnIndex(CampusDbHelper.FRIEND_NICK_COLUMN));
		  	friend.user.sex = cursor.getString(cursor.getColumnIndex(CampusDbHelper.FRIEND_SEX_COLUMN));
		
		 }
		  if (cursor != null)
		   cursor.close();
		  return friend;

		}
}
