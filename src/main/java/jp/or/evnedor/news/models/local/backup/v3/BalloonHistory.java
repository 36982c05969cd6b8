package jp.or.evnedor.news.models.local.backup.v3;

import java.io.Serializable;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "BALLOON_HISTORY".
 */
public class BalloonHistory implements Serializable {

    public String getBalloonId() {
        return balloonId;
    }

    public void setBalloonId(String balloonId) {
        this.balloonId = balloonId;
    }

    /**
     * Null until insert assigns the row id.
     */
    private Long id;
    /**
     * Stored in a NOT NULL UNIQUE column: null fails to bind and a duplicate id violates the
     * constraint.
     */
    private String balloonId;

    /**
     * Transient, so a deserialised copy stays detached until reattached.
     */
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient BalloonHistoryDao myDao;

    public BalloonHistory() {
    }

    public BalloonHistory(Long id) {
        this.id = id;
    }

    public BalloonHistory(Long id, String balloonId) {
        this.id = id;
        this.balloonId = balloonId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, so the active methods then throw.
        myDao = daoSession != null ? daoSession.getBalloonHistoryDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context.
     */
    public void delete() {
        // Fails early with a DaoException when detached, not with a NullPointerException.
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
