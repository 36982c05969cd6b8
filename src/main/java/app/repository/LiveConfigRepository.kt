/*
 * Builds the live list from two JSON strings kept in LiveDataStore: the configured list saved
 * through setLiveRaw and an optional backup saved through restoreBackup. Nothing is cached. Each
 * getLiveList call parses both again, falls back to an empty list or no backup when the text is
 * absent or does not parse, and then splices the converted backup into the configured list.
 */
package app.repository

import app.prefs.LiveDataStore
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.io.IOException
import jp.or.evnedor.news.api.response.BackupLiveAll
import jp.or.evnedor.news.models.live.ConfigLive
import jp.or.evnedor.news.models.live.ConfigLiveList

internal class LiveConfigRepository(
    private val liveDataStore: LiveDataStore
) : LiveRepository {

    companion object {
        val TAG: String = LiveConfigRepository::class.java.simpleName
    }

    val liveConfigListAdapter: JsonAdapter<ConfigLiveList>

    private val liveAllAdapter: JsonAdapter<BackupLiveAll>

    init {
        val moshi = Moshi.Builder().build()
        liveConfigListAdapter = moshi.adapter(ConfigLiveList::class.java)
        liveAllAdapter = moshi.adapter(BackupLiveAll::class.java)
    }

    /**
     * The text is stored unparsed and decoded only later by loadConfigList, so bad JSON shows up
     * there as an empty list.
     */
    override fun setLiveRaw(rawData: String) {
        liveDataStore.setLiveRaw(rawData)
    }

    override fun hasLiveList(): Boolean {
        return liveDataStore.hasLiveList()
    }

    /**
     * 設定のライブ一覧にバックアップのライブを加えて返す
     */
    override fun getLiveList(): ConfigLiveList {
        val configLiveList = loadConfigList()
        val liveAll = loadBackup()
        // Without a readable backup the parsed list is returned as is; with one, disableText is
        // kept and only liveList changes.
        return if (liveAll != null) {
            val li = liveAll.toConfigLive(liveDataStore)
            ConfigLiveList(
                disableText = configLiveList.disableText,
                liveList = insertLive(configLiveList.liveList, li)
            )
        } else {
            configLiveList
        }
    }

    /**
     * A null backup is ignored, so any backup stored earlier stays in place; otherwise the backup
     * is serialized again and overwrites the stored one.
     */
    override fun restoreBackup(liveAllBackup: BackupLiveAll?) {
        if (liveAllBackup != null) {
            val all = liveAllAdapter.toJson(liveAllBackup)
            liveDataStore.setLiveBackup(all)
        }
    }

    private fun isTypeEmpty(liveItem: ConfigLive): Boolean {
        return liveItem.type.isEmpty()
    }

    /**
     * 種別が空の最初の項目の直後（無ければ先頭）にライブを挿入する
     */
    fun insertLive(configLiveList: List<ConfigLive>, liveItem: ConfigLive?): List<ConfigLive> {
        // The input is copied into a new ArrayList, so the caller's list is not changed.
        val list = ArrayList(configLiveList)
        return if (liveItem != null) {
            // The item goes at the head when no item has an empty type. For example, types ["a",
            // "", "b"] put the item at index 2, just after the first empty one, while ["a", "b"]
            // put it at index 0.
            var index = 0
            for (i in list.indices) {
                if (isTypeEmpty(list[i])) {
                    index = i + 1
                    break
                }
            }
            list.also { it.add(index, liveItem) }
        } else {
            list
        }
    }

    private fun loadConfigList(): ConfigLiveList {
        val raw = liveDataStore.getLiveRaw()
        // Absent or empty text, a null parse result and JSON errors all give the same fallback:
        // the store's disableText with no lives. A successful parse takes disableText from the
        // JSON instead.
        return if (raw.isNullOrEmpty()) {
            ConfigLiveList(
                disableText = liveDataStore.getDisableText(),
                liveList = emptyList()
            )
        } else {
            try {
                liveConfigListAdapter.fromJson(raw) ?: ConfigLiveList(
                    disableText = liveDataStore.getDisableText(),
                    liveList = emptyList()
                )
            } catch (e: JsonDataException) {
                ConfigLiveList(
                    disableText = liveDataStore.getDisableText(),
                    liveList = emptyList()
                )
            } catch (e: IOException) {
                ConfigLiveList(
                    disableText = liveDataStore.getDisableText(),
                    liveList = emptyList()
                )
            }
        }
    }

    private fun loadBackup(): BackupLiveAll? {
        val all = liveDataStore.getLiveBackup()
        // A missing or unreadable backup becomes null, which getLiveList treats as having no
        // backup.
        return if (all.isNullOrEmpty()) {
            null
        } else {
            try {
                liveAllAdapter.fromJson(all)
            } catch (e: JsonDataException) {
                null
            } catch (e: IOException) {
                null
            }
        }
    }
}
