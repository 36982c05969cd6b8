/*
 * Holds the selected live channel as LiveData. loadLiveChannel picks an entry by index from the
 * repository's live list and copies its fields into a new LiveUiState, and FACTORY builds the view
 * model from the application's core component.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.repository.LiveRepository
import jp.or.evnedor.news.NewsApplication
import jp.or.evnedor.news.models.live.ConfigLiveList

class LiveChannelViewModel(private val liveRepository: LiveRepository) : ViewModel() {
	private val _channelState = MutableLiveData<LiveUiState>(LiveUiState())
	val channelState: LiveData<LiveUiState>
		get() = _channelState

	fun loadLiveChannel(index: Int) {
		updateLiveChannel(index, liveRepository.liveList)
	}

	fun updateLiveChannel(index: Int, configLiveList: ConfigLiveList) {
		val item = configLiveList.liveList[index]

		// Arguments are positional, so their order must match LiveUiState's copy parameters; the
		// value starts non-null and is only ever replaced by a copy, so copy always runs.
		_channelState.setValue(_channelState.value?.copy(
			item.url,
			item.thumbnailUrl,
			item.title,
			item.description,
			item.type,
			item.origin,
			item.vInfo1,
			item.vInfo2,
			item.vInfo3,
			item.vInfo4
		))
	}

	companion object {
		private val TAG = LiveChannelViewModel::class.java.simpleName
		val FACTORY: ViewModelProvider.Factory = viewModelFactory {
			initializer {
				// The cast throws if the application is not a NewsApplication.
				val application = this[APPLICATION_KEY] as NewsApplication
				val repositoryConfiguration = application.appGraph.coreComponent

				LiveChannelViewModel(repositoryConfiguration.liveRepository)
			}
		}
	}
}
