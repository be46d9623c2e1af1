/*
 * Holds one DAO per table for a single session. Each DAO is built from its own clone of the config
 * that DaoMaster registered, so identity caches are never shared between sessions. The constructor
 * clones, scopes, constructs and registers each DAO in that order. The getters return these same
 * instances for the session's whole life, and clear empties the three caches without touching the
 * database.
 */
package com.evdanix.ai_class.dao;

import com.evdanix.ai_class.entity.CourseBean;
import com.evdanix.ai_class.entity.TextBookEntity;
import com.evdanix.ai_class.entity.VideoRecordingBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The AI-class module's greenDAO session: the DAOs of its tables, in the form greenDAO generates.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig courseBeanDaoConfig;
    private final CourseBeanDao courseBeanDao;
    private final DaoConfig videoRecordingBeanDaoConfig;
    private final VideoRecordingBeanDao videoRecordingBeanDao;
    private final DaoConfig textBookEntityDaoConfig;
    private final TextBookEntityDao textBookEntityDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The map must hold a config for each of the three DAO classes, as DaoMaster's constructor
        // registers them; a missing one makes get return null and clone throw a
        // NullPointerException. Cloning keeps initIdentityScope from altering the master's shared
        // config.
        courseBeanDaoConfig = daoConfigMap.get(CourseBeanDao.class).clone();
        courseBeanDaoConfig.initIdentityScope(type);
        courseBeanDao = new CourseBeanDao(courseBeanDaoConfig, this);
        registerDao(CourseBean.class, courseBeanDao);
        videoRecordingBeanDaoConfig = daoConfigMap.get(VideoRecordingBeanDao.class).clone();
        videoRecordingBeanDaoConfig.initIdentityScope(type);
        videoRecordingBeanDao = new VideoRecordingBeanDao(videoRecordingBeanDaoConfig, this);
        registerDao(VideoRecordingBean.class, videoRecordingBeanDao);

        textBookEntityDaoConfig = daoConfigMap.get(TextBookEntityDao.class).clone();
        textBookEntityDaoConfig.initIdentityScope(type);
        textBookEntityDao = new TextBookEntityDao(textBookEntityDaoConfig, this);
        registerDao(TextBookEntity.class, textBookEntityDao);
    }

    /**
     * Only forgets cached entity objects; rows stay in the database, and later loads build fresh
     * objects from them.
     */
    public void clear() {
        courseBeanDaoConfig.clearIdentityScope();
        videoRecordingBeanDaoConfig.clearIdentityScope();
        textBookEntityDaoConfig.clearIdentityScope();
    }

    public CourseBeanDao getCourseBeanDao() {
        return courseBeanDao;
    }

    public VideoRecordingBeanDao getVideoRecordingBeanDao() {
        return videoRecordingBeanDao;
    }

    public TextBookEntityDao getTextBookEntityDao() {
        return textBookEntityDao;
    }

}
