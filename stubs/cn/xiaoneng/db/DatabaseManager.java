/*
 * Stand-in for the Xiaoneng (Ntalker) SDK's database (cn.xiaoneng.db.DatabaseManager), which no
 * registry serves: the chat database "xnchat.db" with the tables ChatDatabaseStore reads and
 * writes: listMsg (the messages of every setting), chatSessionsInfo (a chat's parameters by
 * setting, for a restore) and basicInfo (one row).
 */
package cn.xiaoneng.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseManager extends SQLiteOpenHelper {

    private static DatabaseManager instance;

    private final Context context;

    private DatabaseManager(Context context) {
        super(context, "xnchat.db", null, 1);
        this.context = context.getApplicationContext();
    }

    /** Opens the database of this app (again, when the app is another one). */
    public static synchronized void init(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new DatabaseManager(context);
        }
    }

    public static synchronized DatabaseManager getInstance() {
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table listMsg(id integer primary key autoincrement, msgid text, uid text, settingid text,"
                + " sessionid text, msgjson text, msgtime text)");
        db.execSQL("create table chatSessionsInfo(settingid text primary key, chatinfojson text)");
        db.execSQL("create table basicInfo(basicinfojson text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
