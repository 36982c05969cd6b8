/*
 * greenDAO entity for one saved area: its fields mirror the ten REGISTERED_AREA columns, and
 * RegisteredAreaDao binds them into statements and fills them back from cursors. Getters and
 * setters change only the in-memory copy. The row itself changes only through the DAO, or through
 * delete, update and refresh, which forward to the DAO set by __setDaoSession. An entity must
 * therefore be attached, by being loaded or inserted through a DAO that has a session, before
 * those three calls work.
 */
package jp.or.evnedor.news.models.local.backup;

import java.io.Serializable;

import jp.or.evnedor.news.models.local.backup.v3.DaoSession;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "REGISTERED_AREA".
 */
public class RegisteredArea implements Serializable {

    /**
     * Null until the row is inserted; the DAO then stores the SQLite row id here, and only a
     * non-null id counts as having a key.
     */
    private Long id;
    /**
     * Update time of the area list the codes were taken from ("yyyyMMddHHmmss"); null forces a
     * refresh.
     */
    private String update;
    /**
     * Name, cityCode and the three code fields from cautionCode on are NOT NULL columns; binding a
     * null in any of them makes the insert or update fail.
     */
    private String name;
    private String cityCode;
    /**
     * detailCityCode and detailCityName are nullable; both empty means the detail still has to be
     * fetched.
     */
    private String detailCityCode;
    private String detailCityName;
    private String cautionCode;
    private String landslideCode;
    private String evacuationCode;
    /**
     * Stored in a UNIQUE column, so two areas with the same order cannot both be saved.
     */
    private int order;

    /**
     * Transient so serialising the entity leaves the session behind; a deserialised copy is
     * detached until a DAO attaches it again.
     */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient RegisteredAreaDao myDao;

    /**
     * Leaves id null and order 0, so an insert gets a new row id but stores order 0 unless
     * setOrder is called; the NOT NULL strings must also be set first.
     */
    public RegisteredArea() {
    }

    /**
     * Only the key is set; the NOT NULL fields are still null, so this object cannot be inserted
     * or updated as it stands.
     */
    public RegisteredArea(Long id) {
        this.id = id;
    }

    /**
     * Argument order follows the column order 0 to 9 that readEntity reads from the cursor.
     */
    public RegisteredArea(Long id, String update, String name, String cityCode, String detailCityCode, String detailCityName, String cautionCode, String landslideCode, String evacuationCode, int order) {
        this.id = id;
        this.update = update;
        this.name = name;
        this.cityCode = cityCode;
        this.detailCityCode = detailCityCode;
        this.detailCityName = detailCityName;
        this.cautionCode = cautionCode;
        this.landslideCode = landslideCode;
        this.evacuationCode = evacuationCode;
        this.order = order;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, detaching the entity so delete, update and refresh
        // throw.
        myDao = daoSession != null ? daoSession.getRegisteredAreaDao() : null;
    }

    public Long getId() {
        return id;
    }

    /**
     * RegisteredAreaDao.updateKeyAfterInsert also sets this, with the new row id; setting a
     * non-null id by hand makes hasKey true.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getUpdate() {
        return update;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDetailCityCode() {
        return detailCityCode;
    }

    public void setDetailCityCode(String detailCityCode) {
        this.detailCityCode = detailCityCode;
    }

    public String getDetailCityName() {
        return detailCityName;
    }

    public void setDetailCityName(String detailCityName) {
        this.detailCityName = detailCityName;
    }

    public String getCautionCode() {
        return cautionCode;
    }

    public void setCautionCode(String cautionCode) {
        this.cautionCode = cautionCode;
    }

    public String getLandslideCode() {
        return landslideCode;
    }

    public void setLandslideCode(String landslideCode) {
        this.landslideCode = landslideCode;
    }

    public String getEvacuationCode() {
        return evacuationCode;
    }

    public void setEvacuationCode(String evacuationCode) {
        this.evacuationCode = evacuationCode;
    }

    public int getOrder() {
        return order;
    }

    /**
     * Changes only this object; the new value reaches the ORDER column on the next update() or DAO
     * save.
     */
    public void setOrder(int order) {
        this.order = order;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Checked first so a detached entity fails with a DaoException rather than a
        // NullPointerException on myDao.
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        // Writes all ten fields to the row whose _id equals id, overwriting what was stored.
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        // Reloads every field from the stored row, discarding changes made through the setters
        // since the last save.
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * Attachment is judged by myDao alone, which __setDaoSession sets from the session.
     */
    private void __throwIfDetached() {
        // An entity loaded by a DAO built without a session also fails here, because its
        // __setDaoSession received null.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
