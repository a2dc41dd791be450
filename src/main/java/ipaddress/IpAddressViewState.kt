/*
 * Holds the shown IP address and subnet; starts loading, with both null.
 */
package ipaddress

import app.valranor.contract.ViewState
import app.subnet.Subnet

data class IpAddressViewState(
    val ipAddress: String? = null,
    val subnetType: Subnet? = null,
    val isDataLoading: Boolean = true,
) : ViewState
