/*
 * Holds the live top screen's channel list and selected tab. loadLiveChannel reads the live list,
 * update time and roaming flag from three repositories, updateLiveChannels filters and maps them
 * into LiveUiState entries and posts a new LiveTopUiState, and findTabIndex then maps a channel
 * type to a tab position. Because postValue delivers later, the newly built list is also kept in
 * latestChannelList so the tab lookup in the same call can see it. currentTab is restored from the
 * SavedStateHandle at creation and written back only in saveCurrentTab.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.repository.BooleanSetting
import app.repository.LiveRepository
import app.repository.SettingsStore
import jp.or.evnedor.news.NewsApplication
import jp.or.evnedor.news.models.live.ConfigLiveList

class LiveTopViewModel(
    private val liveRepository: LiveRepository,
    private val configRepository: SettingsStore,
    private val roamingRepository: BooleanSetting,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /* -------------------------------------------------------------------------------------------------------------------
     *
     * 状態。
     *
     * -------------------------------------------------------------------------------------------------------------------*/

    private val liveTopState = MutableLiveData(LiveTopUiState())
    val liveState: LiveData<LiveTopUiState> = liveTopState

    /**
     * A plain field rather than LiveData, so its changes are not observed; it outlives process
     * death only through saveCurrentTab.
     */
    var currentTab: Int = 0

    /**
     * The channel list last built by updateLiveChannels, readable before its posted value arrives.
     */
    @Volatile
    private var latestChannelList: List<LiveUiState>? = null

    /**
     * Uses the same "CurrentTab" key that saveCurrentTab writes; with no saved value the first tab
     * is selected.
     */
    init {
        currentTab = savedStateHandle["CurrentTab"] ?: 0
    }

    /* -------------------------------------------------------------------------------------------------------------------
     *
     * データ。
     *
     * -------------------------------------------------------------------------------------------------------------------*/

    /**
     * ライブチャンネルのタイプから最初に選択されるタブのインデックスを取得する
     * @param type
     * @return Int Tab index
     */
    fun findTabIndex(type: String): Int {

        // Reads the list last built by updateLiveChannels, even while its postValue is pending.
        val channelList = latestChannelList ?: liveTopState.value?.channelList
        // Returns the first channel whose type matches, e.g. types ["a", "b", "b"] searched for
        // "b" gives 1; an empty list or no match gives 0.
        if (channelList != null && channelList.size > 0) {

            for (i in 0 until channelList.size) {
                if (type == channelList[i].type) {
                    return i
                }
            }
        }
        return 0
    }

    fun loadLiveChannel(type: String?) {

        val configLiveList = liveRepository.liveList
        val updateTime = configRepository.liveUpdatedTime
        val isRoaming = roamingRepository.isEnabled

        // updateLiveChannels posts its result, but findTabIndex below searches the list it just built.
        updateLiveChannels(configLiveList, updateTime, isRoaming)

        // A null or empty type leaves currentTab as it was, such as a value restored from saved
        // state.
        if (!type.isNullOrEmpty()) {
            currentTab = findTabIndex(type)
        }
    }

    fun saveCurrentTab() {
        // Must be called by the owner to keep the tab across process death; this class never calls
        // it itself.
        savedStateHandle["CurrentTab"] = currentTab
    }

    fun selectTab(index: Int) {
        val current = liveTopState.value
        // The change is ignored when index equals the current tab or is at or beyond the size of
        // the list already published in liveTopState.
        if (current != null && currentTab != index && current.channelList.size > index) {
            currentTab = index
        }
    }

    fun updateLiveChannels(configLiveList: ConfigLiveList, updateTime: String?, isRoaming: Boolean) {

        val current = liveTopState.value
        if (current != null) {

            val channelList = mutableListOf<LiveUiState>()

            for (liveItem in configLiveList.liveList) {
                // While roaming, domestic channels are skipped, so tab indices refer to the
                // filtered list, e.g. three channels with the first domestic give two tabs, and
                // the second channel becomes index 0.
                if (isRoaming && liveItem.domestic) {
                    continue
                }
                channelList.add(
                    LiveUiState(
                        liveItem.url,
                        liveItem.thumbnailUrl,
                        liveItem.title,
                        liveItem.description,
                        liveItem.type,
                        liveItem.origin,
                        liveItem.vInfo1,
                        liveItem.vInfo2,
                        liveItem.vInfo3,
                        liveItem.vInfo4,
                    )
                )
            }
            // Never cleared, so after the first update findTabIndex uses this field and never
            // falls back to the LiveData value.
            latestChannelList = channelList
            // postValue may be called from any thread and is delivered later on the main thread;
            // copy replaces all three fields, so nothing from a stale current value remains.
            liveTopState.postValue(
                current.copy(
                    updateTime = updateTime,
                    defaultMessage = configLiveList.disableText,
                    channelList = channelList
                )
            )
        }
    }


    /* -------------------------------------------------------------------------------------------------------------------
   *
   * Factory
   *
   * -------------------------------------------------------------------------------------------------------------------*/

    companion object {
        private val TAG: String = LiveTopViewModel::class.java.simpleName

        /**
         * Builds the view model from creation extras: a SavedStateHandle and the repositories of
         * the application's core component.
         */
        val factory: ViewModelProvider.Factory = viewModelFactory {

            initializer {

                val savedStateHandle = createSavedStateHandle()

                // The cast needs creation extras with an application key holding a
                // NewsApplication; otherwise creation throws.
                val application = this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as NewsApplication
                val dataComponent = application.appGraph.coreComponent
                LiveTopViewModel(
                    liveRepository = dataComponent.liveRepository,
                    configRepository = dataComponent.configDataRepository,
                    roamingRepository = dataComponent.roamingSettingsRepository,
                    savedStateHandle = savedStateHandle,
                )
            }
        }
    }

}
