/*
 * Immutable screen state for the primary network password, defaulting to not loading, no error and
 * sharing hidden.
 */
package app.password.state

import app.valranor.contract.ViewState
import app.state3.PrimaryNetworkPasswordModel

data class PrimaryNetworkPasswordViewState(
    val isDataLoading: Boolean = false,
    val isErrorOccurred: Boolean = false,
    val isSharePasswordVisible: Boolean = false,
    val primaryNetworkPassword: PrimaryNetworkPasswordModel = defaultPrimaryNetworkPassword
) : ViewState
