/*
 * Maps News entities to the SQLite table NEWS for greenDAO. createTable and dropTable manage the
 * schema, bindValues writes an entity into an insert or update statement, and readKey and
 * readEntity rebuild it from a cursor row. All of them rely on one column order: Properties
 * ordinals 0 to 12, bind indexes 1 to 13 and cursor offsets +0 to +12. A column added or moved
 * must therefore change in every method at once. The optional DaoSession is handed to each
 * attached entity, and the row id SQLite assigns on insert is written back as the entity's id.
 */
package jp.or.evnedor.news.models.local.backup.v3;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NEWS".
 */
public class NewsDao extends AbstractDao<News, Long> {

    /**
     * createTable and dropTable spell the name out as "NEWS" instead of using this constant, so a
     * rename must change all three.
     */
    public static final String TABLENAME = "NEWS";

    /**
     * Properties of entity News.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument marks the primary key, and only Id has it. Its column is "_id"
         * rather than the upper-case form the other properties use. Each ordinal is the cursor
         * offset and one less than the bind index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Category = new Property(1, String.class, "category", false, "CATEGORY");
        /**
         * PublishedDate is the only primitive property, which matches the only NOT NULL column and
         * the only value bound and read without a null check.
         */
        public final static Property PublishedDate = new Property(2, long.class, "publishedDate", false, "PUBLISHED_DATE");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Description = new Property(4, String.class, "description", false, "DESCRIPTION");
        public final static Property Detail = new Property(5, String.class, "detail", false, "DETAIL");
        public final static Property ThumbnailImageUrl = new Property(6, String.class, "thumbnailImageUrl", false, "THUMBNAIL_IMAGE_URL");
        public final static Property ImageUrl = new Property(7, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property VideoUrl = new Property(8, String.class, "videoUrl", false, "VIDEO_URL");
        public final static Property Link = new Property(9, String.class, "link", false, "LINK");
        public final static Property GenreGroupBlob = new Property(10, String.class, "genreGroupBlob", false, "GENRE_GROUP_BLOB");
        public final static Property Detail2Blob = new Property(11, String.class, "detail2Blob", false, "DETAIL2_BLOB");
        public final static Property Webview = new Property(12, String.class, "webview", false, "WEBVIEW");
    }

    /**
     * Null when the one-argument constructor is used; attachEntity then hands null to every entity
     * it attaches.
     */
    private DaoSession daoSession;


    public NewsDao(DaoConfig config) {
        super(config);
    }

    /**
     * Keeps its own reference to the session so that attachEntity can pass it to entities.
     */
    public NewsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing on an existing table; without it SQLite
        // fails when the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE ").append(constraint).append("\"NEWS\" (");
        // An INTEGER PRIMARY KEY column is SQLite's rowid alias, so inserting with _id left NULL
        // makes SQLite choose the id, which updateKeyAfterInsert then copies into the entity.
        builder.append("\"_id\" INTEGER PRIMARY KEY ,"); // 0: id
        builder.append("\"CATEGORY\" TEXT,"); // 1: category
        // This is the only NOT NULL column; bindValues binds it on every call, so inserts never
        // fail on it.
        builder.append("\"PUBLISHED_DATE\" INTEGER NOT NULL ,"); // 2: publishedDate
        builder.append("\"TITLE\" TEXT,"); // 3: title
        builder.append("\"DESCRIPTION\" TEXT,"); // 4: description
        builder.append("\"DETAIL\" TEXT,"); // 5: detail
        builder.append("\"THUMBNAIL_IMAGE_URL\" TEXT,"); // 6: thumbnailImageUrl
        builder.append("\"IMAGE_URL\" TEXT,"); // 7: imageUrl
        builder.append("\"VIDEO_URL\" TEXT,"); // 8: videoUrl
        builder.append("\"LINK\" TEXT,"); // 9: link
        builder.append("\"GENRE_GROUP_BLOB\" TEXT,"); // 10: genreGroupBlob
        builder.append("\"DETAIL2_BLOB\" TEXT,"); // 11: detail2Blob
        builder.append("\"WEBVIEW\" TEXT);"); // 12: webview
        // The builder ends with ");", so exactly one CREATE TABLE statement runs.
        db.execSQL(builder.toString());
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWS\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, News entity) {
        // Cleared so a null field is not sent with a value left from the previous bind.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL after clearBindings, so on insert SQLite assigns the
        // next rowid instead of the caller choosing one.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Every nullable string follows this pattern: null skips the bind, the cleared slot stays
        // NULL, and the row stores SQL NULL, not an empty string.
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(2, category);
        }
        // Bound unconditionally. For example, a publishedDate of 0 is stored as 0, never NULL.
        stmt.bindLong(3, entity.getPublishedDate());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }

        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(6, detail);
        }

        String thumbnailImageUrl = entity.getThumbnailImageUrl();
        if (thumbnailImageUrl != null) {
            stmt.bindString(7, thumbnailImageUrl);
        }

        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(8, imageUrl);
        }

        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(9, videoUrl);
        }

        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(10, link);
        }

        String genreGroupBlob = entity.getGenreGroupBlob();
        if (genreGroupBlob != null) {
            stmt.bindString(11, genreGroupBlob);
        }

        String detail2Blob = entity.getDetail2Blob();
        if (detail2Blob != null) {
            stmt.bindString(12, detail2Blob);
        }

        String webview = entity.getWebview();
        if (webview != null) {
            // Index 13 is the last parameter and matches the thirteenth column, WEBVIEW, in the
            // order createTable declares.
            stmt.bindString(13, webview);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, News entity) {
        // Mirror of the SQLiteStatement overload; keep the indexes in step.
        stmt.clearBindings();

        // Same index-to-column mapping as the SQLiteStatement overload: 1 is _id and 13 is
        // WEBVIEW.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(2, category);
        }
        stmt.bindLong(3, entity.getPublishedDate());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }

        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(6, detail);
        }

        String thumbnailImageUrl = entity.getThumbnailImageUrl();
        if (thumbnailImageUrl != null) {
            stmt.bindString(7, thumbnailImageUrl);
        }

        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(8, imageUrl);
        }

        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(9, videoUrl);
        }

        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(10, link);
        }

        String genreGroupBlob = entity.getGenreGroupBlob();
        if (genreGroupBlob != null) {
            stmt.bindString(11, genreGroupBlob);
        }

        String detail2Blob = entity.getDetail2Blob();
        if (detail2Blob != null) {
            stmt.bindString(12, detail2Blob);
        }

        String webview = entity.getWebview();
        if (webview != null) {
            stmt.bindString(13, webview);
        }
    }

    @Override
    public final void attachEntity(News entity) {
        // The session is set after the superclass call, and from the field captured in the
        // constructor.
        super.attachEntity(entity);
        // Gives the entity this DAO's session so delete, update and refresh work.
        entity.__setDaoSession(daoSession);
    }

    /**
     * offset is the cursor column where this table's columns start. With offset 5, for example,
     * the id is read from column 5 and webview from column 17.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Null key when the id column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public News readEntity(Cursor cursor, int offset) {
        // Built through the 13-argument constructor in column order. The isNull checks turn NULL
        // columns into null fields rather than 0 or a default value, so a row with a NULL _id
        // yields an entity whose getId() is null.
        News entity = new News( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // category
                cursor.getLong(offset + 2), // publishedDate
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // description
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // detail
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // thumbnailImageUrl
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // imageUrl
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // videoUrl
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // link
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // genreGroupBlob
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // detail2Blob
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // webview
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, News entity, int offset) {
        // Overwrites every field of an existing entity, setting null where the column is NULL, so
        // no value from the entity's earlier state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCategory(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPublishedDate(cursor.getLong(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDescription(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDetail(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setThumbnailImageUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setImageUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVideoUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLink(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setGenreGroupBlob(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDetail2Blob(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setWebview(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
    }

    /**
     * For example, inserting an entity with a null id into a table whose largest rowid is 41 gives
     * rowId 42, which becomes both the entity's id and the returned key.
     */
    @Override
    public final Long updateKeyAfterInsert(News entity, long rowId) {
        // Writes the assigned row id back into the entity after insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(News entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(News entity) {
        // Only a non-null id counts as a stored row.
        return entity.getId() != null;
    }

    /**
     * Returning true tells AbstractDao that News entities may be updated in place.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
