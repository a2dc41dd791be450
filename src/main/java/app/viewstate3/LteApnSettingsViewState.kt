/*
 * Holds the access point name, which is an empty string unless one is given.
 */
package app.viewstate3

import app.valranor.contract.ViewState

data class LteApnSettingsViewState(
    val accessPointName: String = ""
) : ViewState
