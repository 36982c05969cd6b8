package jp.or.evnedor.news.models.local.backup.v3;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;

import xb.d_2;

import yb.a_2;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final a_2 registeredAreaDaoConfig;
    private final a_2 newsDaoConfig;
    private final a_2 balloonHistoryDaoConfig;

    private final RegisteredAreaDao registeredAreaDao;
    private final NewsDao newsDao;
    private final BalloonHistoryDao balloonHistoryDao;

    public DaoSession(wb.a_2 db, d_2 type, Map<Class<? extends AbstractDao<?, ?>>, a_2>
            daoConfigMap) {
        super(db);

        // Each config is cloned so the type set on it affects this session only; a DAO class not
        // registered by DaoMaster gives null here and fails.
        registeredAreaDaoConfig = daoConfigMap.get(RegisteredAreaDao.class).clone();
        registeredAreaDaoConfig.d(type);

        newsDaoConfig = daoConfigMap.get(NewsDao.class).clone();
        newsDaoConfig.d(type);

        balloonHistoryDaoConfig = daoConfigMap.get(BalloonHistoryDao.class).clone();
        balloonHistoryDaoConfig.d(type);

        registeredAreaDao = new RegisteredAreaDao(registeredAreaDaoConfig, this);
        newsDao = new NewsDao(newsDaoConfig, this);
        balloonHistoryDao = new BalloonHistoryDao(balloonHistoryDaoConfig, this);

        // Lets the base session route operations by entity class to the matching DAO.
        registerDao(RegisteredArea.class, registeredAreaDao);
        registerDao(News.class, newsDao);
        registerDao(BalloonHistory.class, balloonHistoryDao);
    }
    
    /**
     * Calls a() on each session config; the shared configs in DaoMaster are left alone.
     */
    public void clear() {
        registeredAreaDaoConfig.a();
        newsDaoConfig.a();
        balloonHistoryDaoConfig.a();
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
