package cloudenvironment

/** The language the app asks the cloud to answer in (the Accept-Language header). */
interface LocalePropertiesProvider {
    fun getLanguage(): String
}
