package supportedmodems

/**
 * The link to the list of supported modems (gateways).
 */
interface SupportedModemsLinkRepository {
    fun get(): String
}
