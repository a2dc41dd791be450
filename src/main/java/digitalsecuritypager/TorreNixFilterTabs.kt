package digitalsecuritypager

/** The Guard home's tabs as its pages know them. */
object TorreNixFilterTabs {

    /**
     * The suffix of each page's filter result key ("DIGITAL_SECURITY_FILTER_SETTINGS_CODE" + suffix): the protected
     * events, the approved list and the blocked list.
     */
    val requestKeySuffixes = listOf("_PROTECTED", "_APPROVED", "_BLOCKED")
}
