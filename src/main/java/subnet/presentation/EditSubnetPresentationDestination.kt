/*
 * Navigation destination for editing a subnet, carrying the subnet type.
 */
package subnet.presentation

import app.common.navigation.PresentationDestination
import app.subnet.Subnet

data class EditSubnetPresentationDestination(
    val subnetType: Subnet
) : PresentationDestination
