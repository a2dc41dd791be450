/*
 * Two actions: confirm saving a new IPv4 address as the subnet, or discard.
 */
package app.subnet

import app.valranor.contract.ErrorState
import subnet.IpAddressV4

sealed class SubnetAction : ErrorState() {
    data class ConfirmSave(val newSubnet: IpAddressV4) : SubnetAction()
    object Discard : SubnetAction()
}
