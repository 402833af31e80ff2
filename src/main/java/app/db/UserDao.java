/*
 * Caches chat user profiles in the SQLite table user_table and reads them back as io.rong UserInfo
 * objects. Each save method clears the whole table inside a transaction and then inserts, so the
 * table holds only what the latest save wrote. Rows are keyed by us_id, which is the caller's uid
 * joined directly to the other user's id, and getUser must be given that same joined key.
 */
package app.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import app.config.ApiEndpoints;
import app.util.LogUtil;

import com.campus.model.ChatUserInfo;
import com.campus.model.FriendInfo;

import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;

public class UserDao {

    public static void saveFriends(String uid, ArrayList<FriendInfo> myFriends) {
        SQLiteDatabase db = DbManager.getInstance().openWritableDatabase();
        db.beginTransaction();
        // Removes every row, not only this uid's, before the inserts.
        db.delete("user_table",null,null);

        for(FriendInfo fi : myFriends){
            ContentValues values = new ContentValues();
            LogUtil.logDebug("UserDB", uid + fi.user.id);
            // The uid is prefixed with no separator, e.g. uid "7" and friend id "42" give "742".
            values.put("us_id", uid + fi.user.id);
            values.put("us_nick", fi.user.nick);
            values.put("us_face", ApiEndpoints.uploadUrl +  fi.user.face);
            db.insert("user_table", null, values);
        }

        // Marking success makes endTransaction commit; without it the delete and all inserts roll
        // back.
        db.setTransactionSuccessful();
        db.endTransaction();
    }
    public static void saveChatUser(String uid, ChatUserInfo chatUser) {
        SQLiteDatabase db = DbManager.getInstance().openWritableDatabase();
        db.beginTransaction();
        // After this save the table holds only this one chat user.
        db.delete("user_table",null,null);

            ContentValues values = new ContentValues();
        LogUtil.logDebug("ChatUserSave", uid + chatUser.id);
            values.put("us_id", uid + chatUser.id);
            values.put("us_nick", chatUser.nick);
            values.put("us_face", ApiEndpoints.uploadUrl +  chatUser.face);
            db.insert("user_table", null, values);

        db.setTransactionSuccessful();
        db.endTransaction();
    }
    public static UserInfo getUser(String userId) {
        LogUtil.logDebug("SelectUser", "userId:" + userId);
        SQLiteDatabase db = DbManager.getInstance().openWritableDatabase();
        Cursor c = db.rawQuery("select * from user_table where us_id = ?", new String[]{String.valueOf(userId)});
        // Stays null when the cursor is null or no row matches; otherwise the first matching row
        // is used.
        UserInfo x = null;
        if (c != null) {
            if (c.getCount() > 0) {
                c.moveToFirst();
                String uid = c.getString(c.getColumnIndex("us_id"));
                String nick = c.getString(c.getColumnIndex("us_nick"));
                String face = c.getString(c.getColumnIndex("us_face"));
                x = new UserInfo(uid,nick, Uri.parse(face));
            }
            c.close();
        }
        return x;
    }
}
