package wifi.brabetec.data

import com.galdenix.wifi.domain.wifinetwork.model.BrabeTecType
import kotlinx.serialization.Serializable

/** One access zone of the Wi-Fi dashboard with its passwords and the devices it lets through. */
@Serializable
data class BrabeTecDashboardItem(
    val brabeTecId: Int,
    val type: BrabeTecType,
    val description: String,
    val keys: Collection<BrabeTecPasswordDataModel>,
    val accessibleDevices: Collection<String>,
)
