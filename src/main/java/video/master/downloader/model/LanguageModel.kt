package video.master.downloader.model

/**
 * With no defaults, every instance must be built with all three values supplied explicitly.
 */
data class LanguageModel(
    var LanguageName: String,
    var LanguageCode: String,
    var isActive: Boolean
) {
    /** The name Java callers use for LanguageCode. */
    fun getCode(): String = LanguageCode
}
