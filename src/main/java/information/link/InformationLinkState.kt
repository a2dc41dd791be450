/*
 * Whether an information link is offered, and its URL when it is.
 */
package information.link

sealed class InformationLinkState {
    object Disabled : InformationLinkState()
    data class Enabled(val informationUrl: String) : InformationLinkState()
}
