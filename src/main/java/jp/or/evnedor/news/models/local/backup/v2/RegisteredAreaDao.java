/*
 * Maps RegisteredArea objects to and from the REGISTERED_AREA table for greenDAO, keyed by a Long
 * row id. Properties records each column's ordinal, field name and column name. Those ordinals are
 * the cursor offsets readEntity uses, and each ordinal plus one is the statement index bindValues
 * uses, so all three must stay in step with createTable's column list. Inserts bind fields through
 * bindValues and write the new key back through updateKeyAfterInsert; reads go through readKey and
 * readEntity. attachEntity gives an entity the DaoSession this DAO was built with.
 */
package jp.or.evnedor.news.models.local.backup.v2;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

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
     * The same name is also written literally in createTable and dropTable, so a rename has to
     * change all three.
     */
    public static final String TABLENAME = "REGISTERED_AREA";

    /**
     * Properties of entity RegisteredArea.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the primary key and maps to _id rather than an upper-case column name; its Long
         * type lets a null key mean the row has not been inserted.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property CityCode = new Property(2, String.class, "cityCode", false, "CITY_CODE");
        public final static Property ObservationCode = new Property(3, String.class, "observationCode", false, "OBSERVATION_CODE");
        public final static Property ObservationName = new Property(4, String.class, "observationName", false, "OBSERVATION_NAME");
        public final static Property ForecastCode = new Property(5, String.class, "forecastCode", false, "FORECAST_CODE");
        public final static Property WeeklyCode = new Property(6, String.class, "weeklyCode", false, "WEEKLY_CODE");
        public final static Property CautionCode = new Property(7, String.class, "cautionCode", false, "CAUTION_CODE");
        public final static Property LandslideCode = new Property(8, String.class, "landslideCode", false, "LANDSLIDE_CODE");
        public final static Property EvacuationCode = new Property(9, String.class, "evacuationCode", false, "EVACUATION_CODE");
        /**
         * Order is declared as int, so readEntity reads it without a null check and relies on its
         * NOT NULL column.
         */
        public final static Property Order = new Property(10, int.class, "order", false, "ORDER");
    }

    /**
     * Stays null when the one-argument constructor is used; attachEntity then passes null on,
     * which leaves entities detached.
     */
    private DaoSession daoSession;


    public RegisteredAreaDao(DaoConfig config) {
        super(config);
    }
    
    public RegisteredAreaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement becomes CREATE TABLE IF NOT EXISTS, which does
        // nothing against a table that already exists instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE ").append(constraint).append("\"REGISTERED_AREA\" (");
        // Declaring _id as INTEGER PRIMARY KEY makes it SQLite's row id, which is how an insert
        // with an unbound id gets a fresh key.
        builder.append("\"_id\" INTEGER PRIMARY KEY ,"); // 0: id
        builder.append("\"NAME\" TEXT NOT NULL ,"); // 1: name
        builder.append("\"CITY_CODE\" TEXT NOT NULL ,"); // 2: cityCode
        builder.append("\"OBSERVATION_CODE\" TEXT,"); // 3: observationCode
        builder.append("\"OBSERVATION_NAME\" TEXT,"); // 4: observationName
        builder.append("\"FORECAST_CODE\" TEXT NOT NULL ,"); // 5: forecastCode
        builder.append("\"WEEKLY_CODE\" TEXT NOT NULL ,"); // 6: weeklyCode
        builder.append("\"CAUTION_CODE\" TEXT NOT NULL ,"); // 7: cautionCode
        builder.append("\"LANDSLIDE_CODE\" TEXT NOT NULL ,"); // 8: landslideCode
        builder.append("\"EVACUATION_CODE\" TEXT NOT NULL ,"); // 9: evacuationCode
        // UNIQUE on ORDER means no two areas may share a sort position; an insert or update that
        // repeats a value violates the constraint.
        builder.append("\"ORDER\" INTEGER NOT NULL UNIQUE );"); // 10: order
        // With ifNotExists false, the finished string begins CREATE TABLE "REGISTERED_AREA" ( and
        // lists 11 columns ending with the ORDER constraint; it is passed to db.c.
        db.c(builder.toString());
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, the SQL is DROP TABLE IF EXISTS "REGISTERED_AREA", which tolerates a
        // table that is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REGISTERED_AREA\"";
        db.c(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, RegisteredArea entity) {
        // Old bindings are cleared first because statements are reused between rows; otherwise a
        // null id or observation field would keep the previous row's value instead of binding
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound and so inserts as NULL, which lets SQLite pick the row id; a
        // set id is written as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // name, cityCode and indexes 6 to 10 are bound without a null check because their columns
        // are NOT NULL, so the entity must hold non-null values for them.
        stmt.bindString(2, entity.getName());
        stmt.bindString(3, entity.getCityCode());
 
        String observationCode = entity.getObservationCode();
        // The two observation fields are the only nullable text columns, so they are skipped when
        // null and stay NULL after clearBindings.
        if (observationCode != null) {
            stmt.bindString(4, observationCode);
        }
 
        String observationName = entity.getObservationName();
        if (observationName != null) {
            stmt.bindString(5, observationName);
        }
        stmt.bindString(6, entity.getForecastCode());
        stmt.bindString(7, entity.getWeeklyCode());
        stmt.bindString(8, entity.getCautionCode());
        stmt.bindString(9, entity.getLandslideCode());
        stmt.bindString(10, entity.getEvacuationCode());
        // Index 11 is ordinal 10 plus one; every bind index is its property ordinal plus one
        // because statement parameters count from 1.
        stmt.bindLong(11, entity.getOrder());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, RegisteredArea entity) {
        // Uses the same indexes and the same null checks as the SQLiteStatement overload, so the
        // two overloads have to be changed together.
        stmt.b();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.h(1, id);
        }
        stmt.d(2, entity.getName());
        stmt.d(3, entity.getCityCode());
 
        String observationCode = entity.getObservationCode();
        if (observationCode != null) {
            stmt.d(4, observationCode);
        }
 
        String observationName = entity.getObservationName();
        if (observationName != null) {
            stmt.d(5, observationName);
        }
        stmt.d(6, entity.getForecastCode());
        stmt.d(7, entity.getWeeklyCode());
        stmt.d(8, entity.getCautionCode());
        stmt.d(9, entity.getLandslideCode());
        stmt.d(10, entity.getEvacuationCode());
        stmt.h(11, entity.getOrder());
    }

    @Override
    public final void attachEntity(RegisteredArea entity) {
        super.attachEntity(entity);
        // Runs after the base attach so that the entity's delete, update and refresh use this
        // DAO's session; with a null session the entity stays detached.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is checked for NULL first, so a missing key comes back as null rather than as a
        // number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RegisteredArea readEntity(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor row, so with offset 0, column
        // 10 is order; only id and the two observation columns are null-checked, matching the
        // nullable columns.
        RegisteredArea entity = new RegisteredArea( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // name
            cursor.getString(offset + 2), // cityCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // observationCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // observationName
            cursor.getString(offset + 5), // forecastCode
            cursor.getString(offset + 6), // weeklyCode
            cursor.getString(offset + 7), // cautionCode
            cursor.getString(offset + 8), // landslideCode
            cursor.getString(offset + 9), // evacuationCode
            cursor.getInt(offset + 10) // order
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RegisteredArea entity, int offset) {
        // Fills an existing entity in place using the same offsets as the constructor form, so
        // both forms must follow the same column order.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.getString(offset + 1));
        entity.setCityCode(cursor.getString(offset + 2));
        entity.setObservationCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setObservationName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setForecastCode(cursor.getString(offset + 5));
        entity.setWeeklyCode(cursor.getString(offset + 6));
        entity.setCautionCode(cursor.getString(offset + 7));
        entity.setLandslideCode(cursor.getString(offset + 8));
        entity.setEvacuationCode(cursor.getString(offset + 9));
        entity.setOrder(cursor.getInt(offset + 10));
     }
    
    @Override
    public final Long updateKeyAfterInsert(RegisteredArea entity, long rowId) {
        // rowId is the key SQLite assigned; for example, an insert with a null id that lands as
        // row 7 sets id to 7 and returns 7.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RegisteredArea entity) {
        // Returns null both for a null entity and for one that has not yet been inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RegisteredArea entity) {
        // Unlike getKey, this reads from entity directly, so it expects a non-null argument; a
        // null id means the entity has not been inserted.
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
