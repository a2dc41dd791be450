/*
 * Immutable view state holding the device owner's name, which defaults to an empty string.
 */
package app.settings.state2

import app.valranor.contract.ViewState

data class PersonDetailsTorreNixSettingsViewState(
    val deviceOwnerName: String = ""
) : ViewState {
}
