/*
 * Display data for one live channel tab, built by LiveTopViewModel from a configured live item.
 */
package app.viewmodel

data class LiveUiState(
    val hlsUrl: String = "",
    val thumbnail: String = "",
    val title: String = "",
    val description: String = "",
    val type: String = "",
    val origin: String = "",

    val vInfo1: String = "",
    val vInfo2: String = "",
    val vInfo3: String = "",
    val vInfo4: String = ""
) {
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode and copy.
     */
    var isSelected: Boolean = false

    val isDvr: Boolean
        get() = hlsUrl.isNotEmpty() && hlsUrl.contains("type=dvr")

    val streamUrl: String
        get() = hlsUrl

}
