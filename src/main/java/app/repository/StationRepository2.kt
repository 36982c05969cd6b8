/*
 * Keeps a single Station as Moshi JSON under one key in a private SharedPreferences file.
 * saveStation overwrites that key, hasStation only checks that the key exists, and loadStation
 * parses the JSON back.
 */
package app.repository

import android.content.Context
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.io.IOException
import jp.or.evnedor.news.models.config.Station

/**
 * ストアの実装
 */
internal class StationRepository2(
    context: Context
) : StationRepository {

    companion object {
        val TAG: String = StationRepository2::class.java.simpleName
    }

    /**
     * SharedPreferences
     */
    private val prefs = context.getSharedPreferences("station_repository", Context.MODE_PRIVATE)

    /**
     * Station アダプタ
     */
    private val adapter: JsonAdapter<Station> = Moshi.Builder()
        .build().adapter(Station::class.java)

    /**
     * 設定を保存
     *
     * @param station 設定
     */
    override fun saveStation(station: Station?) {
        prefs.edit().putString("StationInfo", adapter.toJson(station)).apply()
    }

    /**
     * 設定があるかを取得
     *
     * @return 設定がある場合、true
     */
    override fun hasStation(): Boolean {
        return prefs.contains("StationInfo")
    }

    /**
     * 設定を読み込み
     *
     * @return 設定、未保存の場合 null
     */
    override fun loadStation(): Station? {
        val stations = prefs.getString("StationInfo", null)
        // An absent or empty string gives null, and so does JSON that makes the adapter throw
        // IOException. hasStation can still return true in those cases, because it only checks the
        // key.
        return if (stations.isNullOrEmpty()) {
            null
        } else {
            try {
                adapter.fromJson(stations)
            } catch (e: IOException) {
                null
            }
        }
    }
}
