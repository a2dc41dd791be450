/*
 * Screen state for approved host addresses: separate website and IP address lists, the
 * ListEntryTarget they belong to, and a loading flag.
 */
package app.viewstate2

import app.choice.ListEntryTarget
import app.valranor.contract.ViewState
import app.security.model.IpAddressPresentationModel
import app.security.model.WebsitePresentationModel

data class ApprovedHostAddressesViewState(
    val websites: List<WebsitePresentationModel>,
    val ipAddresses: List<IpAddressPresentationModel>,
    val dataContext: ListEntryTarget,
    val isLoading: Boolean,
) : ViewState
