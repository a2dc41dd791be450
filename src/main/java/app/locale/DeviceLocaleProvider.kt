package app.locale

import com.galdenix.common.data.locale.model.LanguageDataModel
import cloudenvironment.LocalePropertiesProvider
import java.util.Locale

/** The device's default locale, as the session log and the cloud headers read it. */
class DeviceLocaleProvider : LocaleProvider, LocalePropertiesProvider {

    override fun getCountryCode(): String = Locale.getDefault().country

    override fun getLanguageTag(): String = Locale.getDefault().toLanguageTag()

    override fun getLanguage(): String = getLanguageTag()

    /** Languages the app has no formats for read as English. */
    override fun getLanguageModel(): LanguageDataModel = when (Locale.getDefault().language) {
        "es" -> LanguageDataModel.Spanish
        "fr" -> LanguageDataModel.French
        "ja" -> LanguageDataModel.Japanese
        "ko" -> LanguageDataModel.Korean
        "pt" -> LanguageDataModel.Portuguese
        "de" -> LanguageDataModel.German
        "it" -> LanguageDataModel.Italian
        "vi" -> LanguageDataModel.Vietnamese
        "sv" -> LanguageDataModel.Swedish
        else -> LanguageDataModel.English
    }
}
