/*
 * Wire form of the real-time channel keys: serial names authKey and subscribeKey map to these
 * properties, neither with a default.
 */
package realtimechannel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.wifi.data.realtimechannel.model.RealTimeChannelKeysApiModel")
data class RealTimeChannelKeysApiModel(
    @SerialName("authKey")
    val authenticationKey: String,

    @SerialName("subscribeKey")
    val subscribeKey: String,
)
