package db;

import com.evdanix.textdown.dao.DaoMaster;
import com.evdanix.textdown.dao.DaoSession;
import com.evdanix.tool_core.helper.AppContextHelper;

/**
 * The app's offline cache database (download tasks and downloaded texts): one greenDAO session
 * for the process, opened on first use in the app's database folder.
 */
public class AppDatabaseHelper {

    private static final String DB_NAME = "duia_down.db";

    private static volatile AppDatabaseHelper instance;

    private final DaoSession daoSession;

    private AppDatabaseHelper() {
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(AppContextHelper.getContext(), DB_NAME);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static AppDatabaseHelper getInstance() {
        if (instance == null) {
            synchronized (AppDatabaseHelper.class) {
                if (instance == null) {
                    instance = new AppDatabaseHelper();
                }
            }
        }
        return instance;
    }

    /** Opens the database now (at the start of the offline downloads). */
    public static void init() {
        getInstance();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
