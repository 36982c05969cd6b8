/*
 * Keeps a JSON-encoded ConfigInfoList in private SharedPreferences and a table of balloon history
 * IDs in the app database. setConfigInfoRaw stores the raw string unchanged under one key, and
 * getConfigInfo decodes it on every call with a Moshi adapter built once in the constructor.
 * saveConfigInfo and getConfigInfoList touch only the BalloonHistory table through the DAO
 * session: the first adds an ID once, the second lists every row.
 */
package app.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.List;

import jp.or.evnedor.news.models.config.ConfigInfoList;
import jp.or.evnedor.news.models.local.backup.v3.BalloonHistory;
import jp.or.evnedor.news.models.local.backup.v3.BalloonHistoryDao;

import app.database.AppDatabase;

public class BalloonInfoRepository implements ConfigInfoRepository {

    public final AppDatabase mAppDatabase;
    public SharedPreferences mPreferences;
    public JsonAdapter<ConfigInfoList> mInfoAdapter;

    public BalloonInfoRepository(Context context, AppDatabase appDatabase) {
        mAppDatabase = appDatabase;
        mPreferences = context.getSharedPreferences("info_repository", Context.MODE_PRIVATE);

        Moshi jsonMapper = new Moshi.Builder().build();
        mInfoAdapter = jsonMapper.adapter(ConfigInfoList.class);
    }

    @Override
    public ConfigInfoList getConfigInfo() {
        String infoRaw = mPreferences.getString(InfoRawKey, null);
        // Returns null when nothing is stored, when the string is empty, or when it fails to
        // parse. hasConfigInfo, by contrast, is true for any stored key, even one holding an empty
        // string.
        if (!TextUtils.isEmpty(infoRaw)) {
            try {
                return mInfoAdapter.fromJson(infoRaw);
            } catch (IOException e) {
            }
        }
        return null;
    }

    @Override
    public boolean hasConfigInfo() {
        return mPreferences.contains(InfoRawKey);
    }

    // region private Key
    private static final String InfoRawKey = "InfoListRaw";
    // endregion private Key

    @Override
    public void saveConfigInfo(String balloonId) {

        final BalloonHistoryDao balloonHistoryDao = mAppDatabase.getDaoSession().getBalloonHistoryDao();

        // 同じ ID の履歴が無い場合だけ追加する
        if (balloonHistoryDao.queryBuilder().where(BalloonHistoryDao.Properties.BalloonId.eq(balloonId)).unique() == null) {
            balloonHistoryDao.insertOrReplace(new BalloonHistory(null, balloonId));
        }
    }

    @Override
    public void setConfigInfoRaw(String infoRaw) {
        // The string is not checked here, so a malformed value shows up only later, as null from
        // getConfigInfo.
        mPreferences.edit().putString(InfoRawKey, infoRaw).apply();
    }

    @Override
    public List<BalloonHistory> getConfigInfoList() {
        return mAppDatabase.getDaoSession().getBalloonHistoryDao().loadAll();
    }
}
