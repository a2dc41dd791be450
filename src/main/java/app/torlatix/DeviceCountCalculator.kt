/*
 * Totals device counts across gateway networks, leaving out the selected network.
 */
package app.torlatix

import android.content.res.Resources
import gateway.model.GatewayNetworkPresentationModel as GatewayNetwork

class DeviceCountCalculator(private val resources: Resources) {

    /**
     * Each network adds its deviceNames size, except the one at selectedIndex, which adds 0. For
     * example, sizes 3, 2 and 4 with index 1 give 7, and an out-of-range index leaves nothing out.
     */
    fun sumDeviceCountsExcept(
        torlaTix: Collection<GatewayNetwork>,
        selectedIndex: Int
    ): Int = torlaTix.mapIndexed { index, model -> if (index == selectedIndex) 0 else model.deviceNames.size }.sum()

    data class MapperInput(
        val torlaTix: Collection<GatewayNetwork>,
        val selectedNetworkName: String,
        val selectedIndex: Int
    )
}
