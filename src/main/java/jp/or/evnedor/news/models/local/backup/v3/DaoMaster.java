/*
 * Entry point for the schema version 3 database. It registers the RegisteredArea, News and
 * BalloonHistory DAO classes, creates or drops their three tables together, and hands out
 * DaoSession objects built from the registered configs. OpenHelper creates every table when the
 * database is first made. DevOpenHelper handles a version change by dropping all three tables and
 * recreating them, which discards stored rows. newDevSession chains these steps: it opens a
 * writable database through DevOpenHelper, wraps it in a DaoMaster and starts a session.
 */
package jp.or.evnedor.news.models.local.backup.v3;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;

import jp.or.evnedor.news.models.local.backup.RegisteredAreaDao;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 3): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both helper constructors and to the base class; an older stored version leads to
     * onUpgrade.
     */
    public static final int SCHEMA_VERSION = 3;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each DAO creates its own table; passing ifNotExists true makes repeat calls harmless for
        // tables that already exist.
        RegisteredAreaDao.createTable(db, ifNotExists);
        NewsDao.createTable(db, ifNotExists);
        BalloonHistoryDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        RegisteredAreaDao.dropTable(db, ifExists);
        NewsDao.dropTable(db, ifExists);
        BalloonHistoryDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false means CREATE TABLE without IF NOT EXISTS, which suits onCreate because the
            // database is new at that point.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all tables on upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            StringBuilder sb = new StringBuilder();
				sb.append( "Upgrading schema from version " );
			sb.append( oldVersion );
			sb.append( " to " );
			sb.append( newVersion );
			sb.append( " by dropping all tables" );
            // ifExists is true so that a table missing from the old version does not stop the
            // drop; onCreate then rebuilds all tables empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in the StandardDatabase type the rest of the master uses.
        this(new StandardDatabase(db));
    }
    
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each class registered here gets an entry in daoConfigMap, which DaoSession's constructor
        // looks up by class; a DAO left out would make that lookup return null.
        registerDaoClass(RegisteredAreaDao.class);
        registerDaoClass(NewsDao.class);
        registerDaoClass(BalloonHistoryDao.class);
    }
    
    public DaoSession newSession() {
        // Uses the IdentityScopeType.Session type as the default.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens the file through DevOpenHelper, so a database stored with an older
        // schema version is wiped and recreated here.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
}
