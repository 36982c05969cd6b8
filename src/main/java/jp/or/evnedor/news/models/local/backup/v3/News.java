/*
 * Data object for one news row, with a Long key, a long publishedDate and eleven string fields.
 * __setDaoSession links it to a DaoSession; after that, delete, update and refresh pass the object
 * to the session's NewsDao. Until it is linked, or after deserialization clears the transient
 * links, those calls throw DaoException.
 */
package jp.or.evnedor.news.models.local.backup.v3;

import java.io.Serializable;

import org.greenrobot.greendao.DaoException;

public class News implements Serializable {

    /**
     * Boxed so that null can mark an entity with no key yet.
     */
    private Long id;
    private String category;
    /**
     * A primitive long, so an entity made with the no-argument or key-only constructor holds 0
     * here rather than null.
     */
    private long publishedDate;
    private String title;
    private String description;
    private String detail;
    private String thumbnailImageUrl;
    private String imageUrl;
    private String videoUrl;
    private String link;
    /**
     * genreGroupBlob and detail2Blob are held as plain Strings, not byte arrays.
     */
    private String genreGroupBlob;
    private String detail2Blob;
    private String webview;

    /**
     * Declared transient along with myDao, so a serialized copy comes back detached and its
     * active-entity calls throw until a session is set again.
     */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient NewsDao myDao;

    public News() {
    }

    /**
     * Sets only the key; every string field stays null and publishedDate stays 0.
     */
    public News(Long id) {
        this.id = id;
    }

    /**
     * Parameters follow the field declaration order, with id first and webview last.
     */
    public News(Long id, String category, long publishedDate, String title, String description, String detail, String thumbnailImageUrl, String imageUrl, String videoUrl, String link, String genreGroupBlob, String detail2Blob, String webview) {
        this.id = id;
        this.category = category;
        this.publishedDate = publishedDate;
        this.title = title;
        this.description = description;
        this.detail = detail;
        this.thumbnailImageUrl = thumbnailImageUrl;
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
        this.link = link;
        this.genreGroupBlob = genreGroupBlob;
        this.detail2Blob = detail2Blob;
        this.webview = webview;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which detaches the entity.
        myDao = daoSession != null ? daoSession.getNewsDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public long getPublishedDate() {
        return publishedDate;
    }

    public void setPublishedDate(long publishedDate) {
        this.publishedDate = publishedDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getThumbnailImageUrl() {
        return thumbnailImageUrl;
    }

    public void setThumbnailImageUrl(String thumbnailImageUrl) {
        this.thumbnailImageUrl = thumbnailImageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getGenreGroupBlob() {
        return genreGroupBlob;
    }

    public void setGenreGroupBlob(String genreGroupBlob) {
        this.genreGroupBlob = genreGroupBlob;
    }

    public String getDetail2Blob() {
        return detail2Blob;
    }

    public void setDetail2Blob(String detail2Blob) {
        this.detail2Blob = detail2Blob;
    }

    public String getWebview() {
        return webview;
    }

    public void setWebview(String webview) {
        this.webview = webview;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // The detached check runs first so the caller gets a DaoException rather than a
        // NullPointerException from a null myDao.
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        // Goes through the same detached check as delete, so update needs a linked session.
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        // refresh is guarded the same way and fails with DaoException on a detached entity.
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
