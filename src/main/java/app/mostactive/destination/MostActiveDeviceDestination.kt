/*
 * Navigation targets for the most active device: an ISP or LTE target carrying a MAC address, or a
 * target for none.
 */
package app.mostactive.destination

import app.common.navigation.PresentationDestination

sealed class MostActiveDeviceDestination : PresentationDestination {
    data class MostActiveIspDeviceDestination(val macAddress: String) : MostActiveDeviceDestination()
    data class MostActiveLteDeviceDestination(val macAddress: String) : MostActiveDeviceDestination()
    object MostActiveNoneDestination : MostActiveDeviceDestination()
}
