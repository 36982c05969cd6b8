/*
 * greenDAO data access object for the REGISTERED_AREA table. createTable and dropTable manage the
 * schema. bindValues copies an entity's ten fields into a reused statement by column position, and
 * the two readEntity methods copy a cursor row back in the same order. The Properties positions,
 * the CREATE TABLE column order, the bind indexes and the cursor offsets must therefore stay in
 * step. Keys are the SQLite row id: updateKeyAfterInsert writes a new id into the entity, and
 * attachEntity hands the entity this DAO's session so its own delete, update and refresh work.
 */
package jp.or.evnedor.news.models.local.backup;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import jp.or.evnedor.news.models.local.backup.v3.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "REGISTERED_AREA".
 */
public class RegisteredAreaDao extends AbstractDao<RegisteredArea, Long> {

    /**
     * Unquoted table name; the SQL in createTable and dropTable writes the name out quoted instead
     * of using this constant.
     */
    public static final String TABLENAME = "REGISTERED_AREA";

    /**
     * Properties of entity RegisteredArea.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position; bindValues uses position + 1 as the statement
         * index and readEntity uses offset + position.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Property names match the entity's Java fields and column names match the upper-case SQL
         * columns, e.g. detailCityCode and DETAIL_CITY_CODE.
         */
        public final static Property Update = new Property(1, String.class, "update", false, "UPDATE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property CityCode = new Property(3, String.class, "cityCode", false, "CITY_CODE");
        public final static Property DetailCityCode = new Property(4, String.class, "detailCityCode", false, "DETAIL_CITY_CODE");
        public final static Property DetailCityName = new Property(5, String.class, "detailCityName", false, "DETAIL_CITY_NAME");
        public final static Property CautionCode = new Property(6, String.class, "cautionCode", false, "CAUTION_CODE");
        public final static Property LandslideCode = new Property(7, String.class, "landslideCode", false, "LANDSLIDE_CODE");
        public final static Property EvacuationCode = new Property(8, String.class, "evacuationCode", false, "EVACUATION_CODE");
        public final static Property Order = new Property(9, int.class, "order", false, "ORDER");
    }

    /**
     * Null when the one-argument constructor was used; attachEntity then passes null to the
     * entity, leaving it detached so that its delete, update and refresh throw.
     */
    private DaoSession daoSession;


    public RegisteredAreaDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps the session so that attachEntity can give it to each entity.
     */
    public RegisteredAreaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating over an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Worked start: createTable(db, true) builds CREATE TABLE IF NOT EXISTS "REGISTERED_AREA"
        // ( before the column list.
        StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE ").append(constraint).append("\"REGISTERED_AREA\" (");
        // INTEGER PRIMARY KEY makes _id the SQLite row id, so an insert with no bound id gets one
        // assigned.
        builder.append("\"_id\" INTEGER PRIMARY KEY ,"); // 0: id
        // UPDATE is an SQL keyword, so the column name is always quoted.
        builder.append("\"UPDATE\" TEXT,"); // 1: update
        // These NOT NULL columns match the bindString calls without null checks in bindValues and
        // the plain getString reads in readEntity.
        builder.append("\"NAME\" TEXT NOT NULL ,"); // 2: name
        builder.append("\"CITY_CODE\" TEXT NOT NULL ,"); // 3: cityCode
        // Nullable columns correspond to the fields that bindValues binds only when non-null and
        // that readEntity reads through isNull.
        builder.append("\"DETAIL_CITY_CODE\" TEXT,"); // 4: detailCityCode
        builder.append("\"DETAIL_CITY_NAME\" TEXT,"); // 5: detailCityName
        builder.append("\"CAUTION_CODE\" TEXT NOT NULL ,"); // 6: cautionCode
        builder.append("\"LANDSLIDE_CODE\" TEXT NOT NULL ,"); // 7: landslideCode
        builder.append("\"EVACUATION_CODE\" TEXT NOT NULL ,"); // 8: evacuationCode
        // ORDER is an SQL keyword, so the column name is always quoted.
        builder.append("\"ORDER\" INTEGER NOT NULL UNIQUE );"); // 9: order
        db.execSQL(builder.toString());
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail; with true,
        // the statement does nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REGISTERED_AREA\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, RegisteredArea entity) {
        // Cleared first because the statement is reused; a nullable field left unbound would
        // otherwise keep the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, that is NULL, so an insert lets SQLite pick the
        // row id; a set id is written as is and targets that exact _id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Nullable fields are bound only when non-null; clearBindings has already reset their
        // slots to NULL.
        String update = entity.getUpdate();
        if (update != null) {
            stmt.bindString(2, update);
        }
        // bindString with a null fails, so a null name or any other NOT NULL field is rejected
        // here before the database sees it.
        stmt.bindString(3, entity.getName());
        stmt.bindString(4, entity.getCityCode());
 
        String detailCityCode = entity.getDetailCityCode();
        if (detailCityCode != null) {
            stmt.bindString(5, detailCityCode);
        }
 
        String detailCityName = entity.getDetailCityName();
        if (detailCityName != null) {
            stmt.bindString(6, detailCityName);
        }
        stmt.bindString(7, entity.getCautionCode());
        stmt.bindString(8, entity.getLandslideCode());
        stmt.bindString(9, entity.getEvacuationCode());
        // The int order widens to long for binding; readEntity narrows it back with getInt.
        stmt.bindLong(10, entity.getOrder());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, RegisteredArea entity) {
        // Same bindings as the SQLiteStatement version, for greenDAO's Database wrapper; a column
        // added to one must be added to the other at the same index.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String update = entity.getUpdate();
        if (update != null) {
            stmt.bindString(2, update);
        }
        stmt.bindString(3, entity.getName());
        stmt.bindString(4, entity.getCityCode());
 
        String detailCityCode = entity.getDetailCityCode();
        if (detailCityCode != null) {
            stmt.bindString(5, detailCityCode);
        }
 
        String detailCityName = entity.getDetailCityName();
        if (detailCityName != null) {
            stmt.bindString(6, detailCityName);
        }
        stmt.bindString(7, entity.getCautionCode());
        stmt.bindString(8, entity.getLandslideCode());
        stmt.bindString(9, entity.getEvacuationCode());
        stmt.bindLong(10, entity.getOrder());
    }

    @Override
    public final void attachEntity(RegisteredArea entity) {
        super.attachEntity(entity);
        // Done after the base attach so the entity gets this DAO's session and its active methods
        // work.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A null id column yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RegisteredArea readEntity(Cursor cursor, int offset) {
        // Builds a new entity from ten consecutive columns starting at offset: offset 0 reads
        // columns 0 to 9, and offset 3 reads columns 3 to 12, as when the row follows other
        // columns; NOT NULL columns are read without isNull checks.
        RegisteredArea entity = new RegisteredArea( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // update
            cursor.getString(offset + 2), // name
            cursor.getString(offset + 3), // cityCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // detailCityCode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // detailCityName
            cursor.getString(offset + 6), // cautionCode
            cursor.getString(offset + 7), // landslideCode
            cursor.getString(offset + 8), // evacuationCode
            cursor.getInt(offset + 9) // order
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RegisteredArea entity, int offset) {
        // Overwrites every field of the given entity in place instead of creating one, using the
        // same offsets as the other readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUpdate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.getString(offset + 2));
        entity.setCityCode(cursor.getString(offset + 3));
        entity.setDetailCityCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDetailCityName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCautionCode(cursor.getString(offset + 6));
        entity.setLandslideCode(cursor.getString(offset + 7));
        entity.setEvacuationCode(cursor.getString(offset + 8));
        entity.setOrder(cursor.getInt(offset + 9));
     }
    
    @Override
    public final Long updateKeyAfterInsert(RegisteredArea entity, long rowId) {
        // Called after insert so a new entity takes the row id SQLite assigned.
        entity.setId(rowId);
        // Returns the same id as the key; e.g. a first insert into an empty table gets row id 1,
        // which is stored as id 1.
        return rowId;
    }
    
    @Override
    public Long getKey(RegisteredArea entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RegisteredArea entity) {
        // Unlike getKey, this dereferences entity, so a null entity throws NullPointerException;
        // an id of 0 still counts as a key.
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        // Entities can be written back with update().
        return true;
    }
    
}
