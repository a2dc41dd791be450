package appversion

/** The version of the installed app. */
interface ApplicationVersionAccessor {
    fun getVersion(): String
}
