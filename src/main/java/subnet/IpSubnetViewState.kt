/*
 * View state that carries the subnet list to show, with no default.
 */
package subnet

import app.valranor.contract.ViewState
import app.subnet.Subnet

data class IpSubnetViewState(
    val subnetTypes: List<Subnet>,
) : ViewState
