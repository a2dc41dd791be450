/*
 * Screen state for host addresses: the list shown and whether loading is in progress.
 */
package app.viewstate2

import app.valranor.contract.ViewState
import app.meldevex.HostAddressPresentationModel

data class HostAddressesViewState(
    val hostAddresses: List<HostAddressPresentationModel>,
    val isLoading: Boolean,
) : ViewState
