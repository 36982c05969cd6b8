/*
 * Maps BalloonHistory objects to and from the BALLOON_HISTORY table, which holds a row id and a
 * balloon id that must be present and distinct. The cursor offsets in readKey and readEntity are
 * the Properties ordinals, and the statement indexes in both bindValues overloads are those
 * ordinals plus one. An insert binds the fields and leaves a null id unbound so SQLite assigns
 * one; updateKeyAfterInsert copies that id back into the entity. attachEntity links entities to
 * this DAO's session.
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
 * DAO for table "BALLOON_HISTORY".
 */
public class BalloonHistoryDao extends AbstractDao<BalloonHistory, Long> {

    /**
     * The same name is written literally in createTable and dropTable as well.
     */
    public static final String TABLENAME = "BALLOON_HISTORY";

    /**
     * Properties of entity BalloonHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BalloonId = new Property(1, String.class, "balloonId", false, "BALLOON_ID");
    }

    private DaoSession daoSession;


    public BalloonHistoryDao(DaoConfig config) {
        super(config);
    }

    public BalloonHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE ").append(constraint).append("\"BALLOON_HISTORY\" (");
        builder.append("\"_id\" INTEGER PRIMARY KEY ,"); // 0: id
        // UNIQUE on BALLOON_ID means each balloon id can be stored only once; inserting the same
        // value twice violates the constraint.
        builder.append("\"BALLOON_ID\" TEXT NOT NULL UNIQUE );"); // 1: balloonId
        // With ifNotExists true, the statement reads CREATE TABLE IF NOT EXISTS "BALLOON_HISTORY"
        // (...), which does nothing against a table that already exists.
        db.execSQL(builder.toString());
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BALLOON_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BalloonHistory entity) {
        // Cleared first because a reused statement keeps earlier bindings; otherwise a null id
        // would insert the previous row's id.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // balloonId is bound without a null check because its column is NOT NULL.
        stmt.bindString(2, entity.getBalloonId());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BalloonHistory entity) {
        // Follows the same index scheme as the SQLiteStatement overload; the two overloads have to
        // be kept in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getBalloonId());
    }

    @Override
    public final void attachEntity(BalloonHistory entity) {
        super.attachEntity(entity);
        // A DAO built with the one-argument constructor has a null session, so entities it
        // attaches stay detached.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BalloonHistory readEntity(Cursor cursor, int offset) {
        // Column offset + 1 is balloonId; it has no null check because that column cannot hold
        // NULL.
        BalloonHistory entity = new BalloonHistory( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getString(offset + 1) // balloonId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BalloonHistory entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBalloonId(cursor.getString(offset + 1));
    }

    @Override
    public final Long updateKeyAfterInsert(BalloonHistory entity, long rowId) {
        // Copies the SQLite-assigned row id into the entity, so after a new entity is inserted,
        // getId returns, for example, 12 instead of null.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BalloonHistory entity) {
        // Returns null both for a null entity and for one that has not yet been inserted.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BalloonHistory entity) {
        // Unlike getKey, this expects a non-null entity; a null id means the row has not been
        // inserted.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
