/*
 * Exposes the login database's usersLogin table through the ContentResolver. URIs match either the
 * whole table (code 1) or one row by numeric id (code 2), and getType answers a MIME type for
 * each. Insert and query use the writable database from LoginDbManager. Inserts notify on the new
 * row's URI, and query cursors watch the request URI, so observers see new rows. Delete and update
 * only log and report zero rows.
 */
package duia.duiaapp.login.ui.userlogin.login.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.mars.xlog.Log;

import java.util.HashMap;

import logindb.LoginDbManager;
import logindb.LoginProviderContract;

public class LoginContentProvider extends ContentProvider {

    /**
     * "usersLogin/#" matches only a numeric last segment, so other paths under the authority fall
     * to NO_MATCH.
     */
    public static final UriMatcher URI_MATCHER;
    /**
     * Maps each exposed column to itself. Asking for a column not listed makes SQLiteQueryBuilder
     * throw, and a null projection selects every column listed here.
     */
    public static HashMap<String, String> projectionMap;

    static {
        // 创建并初始化UriMatcher对象.
        URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
        URI_MATCHER.addURI(LoginProviderContract.AUTHORITY, "usersLogin", 1);
        URI_MATCHER.addURI(LoginProviderContract.AUTHORITY, "usersLogin/#", 2);
        projectionMap = new HashMap<>();
        projectionMap.put("_id", "_id");
        projectionMap.put("mobile", "mobile");
        projectionMap.put("userId", "userId");
        projectionMap.put("password", "password");
        projectionMap.put("picUrl", "picUrl");
        projectionMap.put("qqNumber", "qqNumber");
        projectionMap.put("sex", "sex");
        projectionMap.put("name", "name");
        projectionMap.put("email", "email");
        projectionMap.put("registDate", "registDate");
        projectionMap.put("VIP", "VIP");
        projectionMap.put("profession", "profession");
        projectionMap.put("userAddress", "userAddress");
        projectionMap.put("birthday", "birthday");
        projectionMap.put("studentId", "studentId");
        projectionMap.put("studentName", "studentName");
        projectionMap.put("adminId", "adminId");
        projectionMap.put("vipEntity", "vipEntity");
        projectionMap.put("user_type", "user_type");
        projectionMap.put("login_token", "login_token");
    }


    @Override
    public int delete(Uri uri, String arg1, String[] arg2) {
        Log.i("LoginContentProvider", "内容提供者：delete" + uri.toString());
        return 0;
    }


    @Override
    public String getType(Uri uri) {
        Log.i("LoginContentProvider", "内容提供者：getType" + uri.toString());
        switch (URI_MATCHER.match(uri)) {
            case 1:
                return "vnd.android.cursor.dir/vnd.loginProvider.usersLogin";
            case 2:
                return "vnd.android.cursor.item/vnd.loginProvider.usersLogin";
            default:
                // Unmatched URIs throw rather than return null.
                throw new IllegalArgumentException("Unknown URI" + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Log.i("LoginContentProvider", "内容提供者：insert" + uri.toString());

        SQLiteDatabase db = LoginDbManager.getInstance().getDbHelper().getWritableDatabase();
        // SQLiteDatabase.insert returns -1 on failure, so any id that is not positive ends in the
        // SQLException below.
        long rowId = db.insert("usersLogin", null, values);
        if (rowId > 0) {
            // The row URI is CONTENT_URI with the id appended, e.g. rowId 5 gives CONTENT_URI +
            // "/5".
            Uri noteUri = ContentUris.withAppendedId(LoginProviderContract.UsersLogin.CONTENT_URI, rowId);
            getContext().getContentResolver().notifyChange(noteUri, null);
            return noteUri;
        }
        throw new SQLException("Failed to insert row into" + uri);
    }


    @Override
    public boolean onCreate() {
        Log.i("LoginContentProvider", "内容提供者：onCreate");
        // No database is opened here; each query and insert fetches it from LoginDbManager.
        return true;
    }


    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        Log.i("LoginContentProvider", "内容提供者：query" + uri.toString());
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        switch (URI_MATCHER.match(uri)) {
            case 2:
                qb.setTables("usersLogin");
                qb.setProjectionMap(projectionMap);
                // The id is the second path segment, e.g. usersLogin/12 adds _id=12; the # pattern
                // admits only digits there.
                qb.appendWhere("_id=" + uri.getPathSegments().get(1));
                break;

            case 1:
                qb.setTables("usersLogin");
                qb.setProjectionMap(projectionMap);
                break;
        }

        String orderBy;
        // An empty sort order becomes null, so SQLite uses its default order.
        if (TextUtils.isEmpty(sortOrder)) {
            orderBy = null;
        } else {
            orderBy = sortOrder;
        }

        SQLiteDatabase db = LoginDbManager.getInstance().getDbHelper().getWritableDatabase();
        Cursor c = qb.query(db, projection, selection, selectionArgs,
                null, null, orderBy);

        // A cursor opened on the table URI also hears the row URIs that insert notifies, because
        // they sit below it.
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        Log.i("LoginContentProvider", "内容提供者：update" + uri.toString());
        return 0;
    }

}
