package com.evdanix.video.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.evdanix.video.bean.ChaptersLecture;
import com.evdanix.video.bean.DownLoadCourse;
import com.evdanix.video.bean.DownLoadVideo;
import com.evdanix.video.bean.LectureNotes;
import com.evdanix.video.bean.PlayRecords;
import com.evdanix.video.bean.PlayState;
import com.evdanix.video.bean.UploadBean;
import com.evdanix.video.bean.UserVideoInfo;
import com.evdanix.video.bean.Video;
import com.evdanix.teacher.bean.PonitPraise;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * ORMLite helper of the video module's database "video.db": courses, chapters, lectures, the
 * user's video settings, play records and states, handouts and downloads. One application-wide
 * instance; DAOs are cached by entity class.
 */
public class SQLiteHelperOrm extends OrmLiteSqliteOpenHelper {

    public static final String DB_NAME = "video.db";

    private static final int DB_VERSION = 1;

    private static final Class<?>[] TABLES = {
            Video.Course.class, Video.Chapters.class, Video.Lecture.class,
            ChaptersLecture.class, UserVideoInfo.class, PlayRecords.class, UploadBean.class,
            LectureNotes.class, PlayState.PlayStateLectureByUser.class,
            PlayState.PlayStateChapterByUser.class, DownLoadCourse.class, DownLoadVideo.class,
            PonitPraise.class
    };

    private static SQLiteHelperOrm instance;

    private final Map<Class<?>, Dao> daoCache = new HashMap<>();

    private final String path;

    private SQLiteHelperOrm(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        path = context.getDatabasePath(DB_NAME).getPath();
    }

    public static synchronized SQLiteHelperOrm getInstance(Context context) {
        if (instance == null) {
            instance = new SQLiteHelperOrm(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        for (Class<?> table : TABLES) {
            try {
                TableUtils.createTableIfNotExists(connectionSource, table);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        onCreate(database, connectionSource);
    }

    @Override
    public synchronized Dao getDao(Class clazz) throws SQLException {
        Dao dao = daoCache.get(clazz);
        if (dao == null) {
            dao = super.getDao(clazz);
            daoCache.put(clazz, dao);
        }
        return dao;
    }

    /** Forgets the cached DAO of this entity class; the next getDao makes it again. */
    public synchronized void release(Class<?> clazz) {
        daoCache.remove(clazz);
    }

    /**
     * A separate handle on the same database file for raw SQL; the caller closes it, which leaves
     * the helper's own connection open.
     */
    public SQLiteDatabase getDatabase(Context context) {
        getWritableDatabase();
        return SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
    }

    @Override
    public void close() {
        super.close();
        daoCache.clear();
    }
}
