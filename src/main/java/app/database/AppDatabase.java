/*
 * Opens the greenDAO database file named by DATABASE_NAME in writable mode inside the constructor
 * and keeps a single DaoSession for it. Every DAO taken from getDaoSession shares that session.
 */
package app.database;

import android.content.Context;

import jp.or.evnedor.news.models.local.backup.v3.DaoMaster;
import jp.or.evnedor.news.models.local.backup.v3.DaoSession;

/**
 * The app's one SQLite database (greenDAO schema 3): registered areas, cached news and the
 * balloons already shown.
 */
public class AppDatabase {

    public static final String DATABASE_NAME = "news.db";

    private final DaoSession daoSession;

    public AppDatabase(Context context) {
        // greenDAO's DevOpenHelper drops and recreates all tables when the schema version changes.
        // The open runs on the calling thread.
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(context, DATABASE_NAME).getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
