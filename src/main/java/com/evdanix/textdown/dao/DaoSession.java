/*
 * Gives one unit of work its own set of the three DAOs, each built on a private copy of the
 * DaoConfig that DaoMaster registered, so each session keeps its own identity cache. The
 * constructor clones, scopes and registers each config in turn, and clear empties all three
 * caches.
 */
package com.evdanix.textdown.dao;

import com.evdanix.textdown.DownTaskEntity;
import com.evdanix.textdown.TextDownBean;
import com.evdanix.textdown.download.courseware.TextDownTaskInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The offline cache's greenDAO session: the DAOs of its tables, in the form greenDAO generates.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig downTaskEntityDaoConfig;

    private final DownTaskEntityDao downTaskEntityDao;

    private final DaoConfig textDownBeanDaoConfig;
    private final TextDownBeanDao textDownBeanDao;
    private final DaoConfig textDownTaskInfoDaoConfig;
    private final TextDownTaskInfoDao textDownTaskInfoDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloning keeps this session's identity scope off the master's shared config. The map must
        // hold an entry for each of the three DAO classes, as DaoMaster's constructor registers
        // them; otherwise get returns null and the clone call throws.
        downTaskEntityDaoConfig = daoConfigMap.get(DownTaskEntityDao.class).clone();
        downTaskEntityDaoConfig.initIdentityScope(type);
        downTaskEntityDao = new DownTaskEntityDao(downTaskEntityDaoConfig, this);
        // Registering by entity class lets the session's generic methods, such as insert(entity),
        // find the DAO for a given object.
        registerDao(DownTaskEntity.class, downTaskEntityDao);
        textDownBeanDaoConfig = daoConfigMap.get(TextDownBeanDao.class).clone();
        textDownBeanDaoConfig.initIdentityScope(type);
        textDownBeanDao = new TextDownBeanDao(textDownBeanDaoConfig, this);
        registerDao(TextDownBean.class, textDownBeanDao);
        textDownTaskInfoDaoConfig = daoConfigMap.get(TextDownTaskInfoDao.class).clone();
        textDownTaskInfoDaoConfig.initIdentityScope(type);
        textDownTaskInfoDao = new TextDownTaskInfoDao(textDownTaskInfoDaoConfig, this);
        registerDao(TextDownTaskInfo.class, textDownTaskInfoDao);
    }

    /**
     * After this, the next load of any row builds a fresh object from the database instead of
     * returning a cached one.
     */
    public void clear() {
        downTaskEntityDaoConfig.clearIdentityScope();
        textDownBeanDaoConfig.clearIdentityScope();
        textDownTaskInfoDaoConfig.clearIdentityScope();
    }

    public DownTaskEntityDao getDownTaskEntityDao() {
        return downTaskEntityDao;
    }

    public TextDownBeanDao getTextDownBeanDao() {
        return textDownBeanDao;
    }

    public TextDownTaskInfoDao getTextDownTaskInfoDao() {
        return textDownTaskInfoDao;
    }
}
