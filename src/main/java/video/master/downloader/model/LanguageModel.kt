/*
 * Language entry holding a name, a code and an active flag, all non-null and mutable.
 */
package video.master.downloader.model

data class LanguageModel(
    var languageName: String,
    var languageCode: String,
    var isActive: Boolean
)
