/*
 * Builds one DAO for each of the four tables from the config map DaoMaster passes in. Each config
 * is cloned, given an identity scope of the requested type, wrapped in its DAO, and registered
 * against its entity class. That registration lets generic session calls such as insert(entity)
 * find the right DAO. clear() empties all four identity scopes.
 */
package com.evdanix.duiavideomiddle.bean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The video module's greenDAO session: the DAOs of its tables, in the form greenDAO generates.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig chaptersDaoConfig;
    private final ChaptersDao chaptersDao;
    private final DaoConfig courseDaoConfig;
    private final CourseDao courseDao;
    private final DaoConfig lectureDaoConfig;
    private final LectureDao lectureDao;
    private final DaoConfig uploadBeanDaoConfig;
    private final UploadBeanDao uploadBeanDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The clone gives this session its own identity scope instead of sharing one with other
        // sessions built from the same map. If a DAO class is missing from the map, get returns
        // null and clone() throws here.
        chaptersDaoConfig = daoConfigMap.get(ChaptersDao.class).clone();
        // With IdentityScopeType.Session, loading the same key twice in this session returns the
        // same object.
        chaptersDaoConfig.initIdentityScope(type);
        chaptersDao = new ChaptersDao(chaptersDaoConfig, this);
        registerDao(Chapters.class, chaptersDao);
        courseDaoConfig = daoConfigMap.get(CourseDao.class).clone();
        courseDaoConfig.initIdentityScope(type);
        courseDao = new CourseDao(courseDaoConfig, this);
        registerDao(Course.class, courseDao);
        lectureDaoConfig = daoConfigMap.get(LectureDao.class).clone();
        lectureDaoConfig.initIdentityScope(type);
        lectureDao = new LectureDao(lectureDaoConfig, this);
        registerDao(Lecture.class, lectureDao);
        uploadBeanDaoConfig = daoConfigMap.get(UploadBeanDao.class).clone();
        uploadBeanDaoConfig.initIdentityScope(type);
        uploadBeanDao = new UploadBeanDao(uploadBeanDaoConfig, this);
        registerDao(UploadBean.class, uploadBeanDao);
    }

    /**
     * Drops the cached entities so that later loads read fresh rows. Objects already handed out
     * are not changed.
     */
    public void clear() {
        chaptersDaoConfig.clearIdentityScope();
        courseDaoConfig.clearIdentityScope();
        lectureDaoConfig.clearIdentityScope();
        uploadBeanDaoConfig.clearIdentityScope();
    }

    public ChaptersDao getChaptersDao() {
        return chaptersDao;
    }

    public CourseDao getCourseDao() {
        return courseDao;
    }

    public LectureDao getLectureDao() {
        return lectureDao;
    }

    public UploadBeanDao getUploadBeanDao() {
        return uploadBeanDao;
    }
}
