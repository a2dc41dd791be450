package devices

import com.galdenix.wifi.data.device.model.DeviceApiModel
import kotlinx.serialization.Serializable

/** The answer of GET .../locations/{locationId}/devices. */
@Serializable
data class DeviceListApiResponse(
    val devices: List<DeviceApiModel> = emptyList(),
)
