package locationprofile

/** The link that opens the app for the other location profile. */
fun interface InvalidLocationProfileLinkRepository {
    fun getUniversalLink(): String
}
