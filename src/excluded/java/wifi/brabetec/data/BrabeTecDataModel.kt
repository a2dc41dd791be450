/*
 * Mutable serializable model pairing an id, type and description with password entries and device
 * MAC addresses, under a fixed serial name.
 */
package wifi.brabetec.data

import com.galdenix.wifi.domain.wifinetwork.model.BrabeTecType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.wifi.data.wifinetwork.model.BrabeTecDataModel")
class BrabeTecDataModel(
    var id: Int,
    var type: BrabeTecType,
    var description: String,
    var keys: Collection<BrabeTecPasswordDataModel>,
    var devicesMacAddresses: Collection<String>,
)
