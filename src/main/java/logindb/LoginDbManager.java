/*
 * Stores the logged-in user in the SQLite table usersLogin. The single instance is built on the
 * first getInstance call with the app context and owns the helper. saveLoginUser replaces the
 * table's contents with one row, clearLoginUser empties it, and getDbHelper hands out the same
 * helper to other readers.
 */
package logindb;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evdanix.tool_core.helper.AppContextHelper;

import duia.duiaapp.login.core.model.UserInfoEntity;

/**
 * The database behind LoginContentProvider: table usersLogin holds the logged-in user (one row),
 * written at login and emptied at logout.
 */
public class LoginDbManager {
    private static LoginDbManager instance;
    private final DbHelper dbHelper;

    private LoginDbManager(Context context) {
        dbHelper = new DbHelper(context);
    }

    /**
     * synchronized, so two threads calling at once still get one instance and one database helper.
     */
    public static synchronized LoginDbManager getInstance() {
        if (instance == null) {
            instance = new LoginDbManager(AppContextHelper.getContext());
        }
        return instance;
    }

    public SQLiteOpenHelper getDbHelper() {
        return dbHelper;
    }

    /**
     * Makes this user the one row of usersLogin.
     */
    public void saveLoginUser(UserInfoEntity user) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("userId", user.getId());
        values.put("name", user.getUsername());
        values.put("mobile", user.getMobile());
        values.put("picUrl", user.getPicUrl());
        // The boolean vip field is stored as 1 or 0 in the INTEGER column.
        values.put("VIP", user.vip ? 1 : 0);
        values.put("login_token", user.getLoginToken());
        // The delete and the insert share one transaction. If a step throws before
        // setTransactionSuccessful, endTransaction rolls the delete back and the old row survives.
        // On success the table holds just this row.
        db.beginTransaction();
        try {
            db.delete(LoginProviderContract.UsersLogin.TABLE, null, null);
            db.insert(LoginProviderContract.UsersLogin.TABLE, null, values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void clearLoginUser() {
        dbHelper.getWritableDatabase().delete(LoginProviderContract.UsersLogin.TABLE, null, null);
    }

    private static class DbHelper extends SQLiteOpenHelper {
        DbHelper(Context context) {
            super(context, "duia_login.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The schema declares many more columns than saveLoginUser fills; the rest stay NULL
            // in the saved row.
            db.execSQL("CREATE TABLE usersLogin (_id INTEGER PRIMARY KEY AUTOINCREMENT, mobile TEXT, userId INTEGER,"
                    + " password TEXT, picUrl TEXT, qqNumber TEXT, sex INTEGER, name TEXT, email TEXT, registDate TEXT,"
                    + " VIP INTEGER, profession TEXT, userAddress TEXT, birthday TEXT, studentId INTEGER, studentName TEXT,"
                    + " adminId INTEGER, vipEntity TEXT, user_type INTEGER, login_token TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
