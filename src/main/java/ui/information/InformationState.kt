/*
 * Information is either disabled or enabled with a URL to show.
 */
package ui.information

sealed class InformationState {
    object Disabled : InformationState()

    data class Enabled(val informationUrl: String) : InformationState()
}
