/*
 * Input holding a description, a BrabeTecType and a collection of strings for the allowed devices.
 */
package wifi.brabetec.data

import com.galdenix.wifi.domain.wifinetwork.model.BrabeTecType

data class BrabeTecInputData(
    val description: String,
    val brabeTecType: BrabeTecType,
    val accessibleDevices: Collection<String>
) {
    /**
     * Printed under the label WifiPasswordCreateBrabeTecRequestDataModel rather than this class's
     * own name.
     */
    override fun toString(): String =
        "WifiPasswordCreateBrabeTecRequestDataModel(description=$description, brabeTecType=$brabeTecType, accessibleDevices=$accessibleDevices)"
}
