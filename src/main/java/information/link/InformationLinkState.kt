package information.link

/**
 * Disabled carries no URL, so a link URL exists only in the Enabled state.
 */
internal sealed class InformationLinkState {
    object Disabled : InformationLinkState()
    internal data class Enabled(val informationUrl: String) : InformationLinkState()
}
