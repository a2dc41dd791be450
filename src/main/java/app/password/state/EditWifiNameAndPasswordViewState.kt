/*
 * Editing state for the wifi name and password, with a loading flag, separate permissions for each
 * update, a force flag and the primary/secondary network details.
 */
package app.password.state

import app.valranor.contract.ViewState
import app.state3.PrimarySecondaryNetworksModel

data class EditWifiNameAndPasswordViewState(
    val isDataLoading: Boolean = false,
    val canPerformUpdateWifiNameAction: Boolean = false,
    val canPerformUpdateWifiPasswordAction: Boolean = false,
    val forceCredentialUpdate: Boolean = false,
    val primarySecondaryNetworksDetail: PrimarySecondaryNetworksModel = PrimarySecondaryNetworksModel()
) : ViewState
