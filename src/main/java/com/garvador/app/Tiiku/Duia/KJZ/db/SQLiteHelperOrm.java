/*
 * Opens the app's SQLite database through ORMLite, creates the MsgInfo table on first use and
 * migrates older schema versions one step at a time. One instance is shared through getHelper.
 * Each DAO it hands out is cached by the entity's simple class name, so repeated getDao calls
 * reuse one object. recoverHelper closes and drops the shared instance so a later getHelper builds
 * a new one.
 */
package com.garvador.app.Tiiku.Duia.KJZ.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.garvador.app.Tiiku.Duia.KJZ.bean.MsgInfo;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class SQLiteHelperOrm extends OrmLiteSqliteOpenHelper {

	private Map<String, Dao> daos = new HashMap<String, Dao>();
	/**
	 * Raising this runs onUpgrade on existing installs, and each new version needs its own case
	 * there; fresh installs go through onCreate instead.
	 */
	private static final int DB_VERSION = 2;
	public static final String DB_NAME = "ssx.db";
	private static SQLiteHelperOrm instance;
	private Context context;

	public SQLiteHelperOrm(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		try {
			// Wrapped in RuntimeException because this callback cannot throw checked exceptions; a
			// failure here aborts opening the database.
			TableUtils.createTable(connectionSource, MsgInfo.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database,
			ConnectionSource connectionSource, int oldVersion, int newVersion) {
		// Each version after oldVersion up to newVersion is applied in turn; upgrading from 1 to 2
		// runs case 2 once and adds the content and msgType columns.
		for (int i = oldVersion + 1; i <= newVersion; i++) {
			switch (i) {
			case 2:
				if(database instanceof SQLiteDatabase){
				NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) database, "ALTER TABLE MsgInfo ADD COLUMN content TEXT");
				}else{
					database.execSQL("ALTER TABLE MsgInfo ADD COLUMN content TEXT");
				}
				if(database instanceof SQLiteDatabase){
					NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) database, "ALTER TABLE MsgInfo ADD COLUMN msgType TEXT");
				}else{
					database.execSQL("ALTER TABLE MsgInfo ADD COLUMN msgType TEXT");
				}
			default:
			}
		}

	}

	public static synchronized SQLiteHelperOrm getHelper(Context context) {
		// The application context keeps the long-lived singleton from holding on to an Activity.
		context = context.getApplicationContext();
		if (instance == null) {
			synchronized (SQLiteHelperOrm.class) {
				if (instance == null)
					instance = new SQLiteHelperOrm(context);
			}
		}
		return instance;
	}

	public static void recoverHelper() {
		// The old instance is closed before being dropped. The next getHelper call creates a new
		// one.
		if (instance != null)
			instance.close();
		instance = null;
	}

	@Override
	public synchronized Dao getDao(Class clazz) throws SQLException {
		Dao dao = null;
		String className = clazz.getSimpleName();

		// The first DAO built for a class is reused until this helper instance is replaced.
		if (daos.containsKey(className)) {
			dao = daos.get(className);
		}
		if (dao == null) {
			dao = super.getDao(clazz);
			daos.put(className, dao);
		}
		return dao;
	}

	@Override
	public void close() {
		super.close();

		for (String key : daos.keySet()) {
			Dao dao = daos.get(key);
		}
	}

	public void closeSingle(Class clazz) {
		Dao dao = daos.get(clazz.getSimpleName());
	}

}
