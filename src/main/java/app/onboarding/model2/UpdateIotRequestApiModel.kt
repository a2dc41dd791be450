/*
 * Request body carrying one device MAC address, serialized under the key mac.
 */
package app.onboarding.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.wifi.data.onboarding.model.UpdateIotRequestApiModel")
class UpdateIotRequestApiModel(
    @SerialName("mac")
    var macAddress: String
)
