/*
 * Snapshot of the live top screen, replaced whole via copy rather than mutated.
 */
package app.viewmodel

data class LiveTopUiState(
    val updateTime: String? = null,
    val defaultMessage: String = "",
    val channelList: List<LiveUiState> = mutableListOf(),
)
