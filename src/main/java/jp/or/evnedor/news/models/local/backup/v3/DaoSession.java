/*
 * Holds one DAO per table for work over the version 3 schema. For each table, the constructor
 * clones the shared DaoConfig from the master's map and gives the clone its own identity scope of
 * the requested type. It then builds the DAO on that clone with this session and registers the DAO
 * under its entity class. Because the configs are clones, clear empties only this session's
 * identity scopes.
 */
package jp.or.evnedor.news.models.local.backup.v3;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

import jp.or.evnedor.news.models.local.backup.RegisteredArea;
import jp.or.evnedor.news.models.local.backup.RegisteredAreaDao;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig registeredAreaDaoConfig;
    private final DaoConfig newsDaoConfig;
    private final DaoConfig balloonHistoryDaoConfig;

    private final RegisteredAreaDao registeredAreaDao;
    private final NewsDao newsDao;
    private final BalloonHistoryDao balloonHistoryDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // daoConfigMap.get must find an entry for each class, which DaoMaster's constructor
        // provides; a missing entry would throw NullPointerException at clone.
        registeredAreaDaoConfig = daoConfigMap.get(RegisteredAreaDao.class).clone();
        registeredAreaDaoConfig.initIdentityScope(type);

        newsDaoConfig = daoConfigMap.get(NewsDao.class).clone();
        newsDaoConfig.initIdentityScope(type);

        balloonHistoryDaoConfig = daoConfigMap.get(BalloonHistoryDao.class).clone();
        balloonHistoryDaoConfig.initIdentityScope(type);

        // The DAOs are built after their configs exist and receive this session, which their
        // attachEntity later hands to entities.
        registeredAreaDao = new RegisteredAreaDao(registeredAreaDaoConfig, this);
        newsDao = new NewsDao(newsDaoConfig, this);
        balloonHistoryDao = new BalloonHistoryDao(balloonHistoryDaoConfig, this);

        // registerDao links each entity class to its DAO in the base session.
        registerDao(RegisteredArea.class, registeredAreaDao);
        registerDao(News.class, newsDao);
        registerDao(BalloonHistory.class, balloonHistoryDao);
    }
    
    /**
     * Calls clearIdentityScope() on each session config; the shared configs in DaoMaster are left
     * alone.
     */
    public void clear() {
        registeredAreaDaoConfig.clearIdentityScope();
        newsDaoConfig.clearIdentityScope();
        balloonHistoryDaoConfig.clearIdentityScope();
    }

    public RegisteredAreaDao getRegisteredAreaDao() {
        return registeredAreaDao;
    }

    public NewsDao getNewsDao() {
        return newsDao;
    }

    public BalloonHistoryDao getBalloonHistoryDao() {
        return balloonHistoryDao;
    }

}
