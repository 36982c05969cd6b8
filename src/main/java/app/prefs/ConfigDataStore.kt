package app.prefs

/**
 * Stored update times of the config sections and the info, FAQ and announce URLs.
 */
interface ConfigDataStore {
    /**
     * Getters are nullable, so a missing time or URL reads as null; setters take non-null Kotlin
     * Strings, so passing null from Java throws.
     */
    fun getDisasterUpdatedTime(): String?
    fun setDisasterUpdatedTime(updatedTime: String)
    fun getConstantsUpdatedTime(): String?
    fun setConstantsUpdatedTime(updatedTime: String)
    fun getInfoUpdatedTime(): String?
    fun setInfoUpdatedTime(updatedTime: String)
    fun getLiveUpdatedTime(): String?
    fun setLiveUpdatedTime(updatedTime: String)
    fun getRecommendContentUpdatedTime(): String?
    fun setRecommendContentUpdatedTime(updatedTime: String)
    fun setInfoUrl(url: String)
    fun getFaqUrl(): String?
    fun setFaqUrl(url: String)
    fun getAnnounceUrl(): String?
    fun setAnnounceUrl(url: String)
}
