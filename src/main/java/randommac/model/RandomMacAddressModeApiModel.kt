/*
 * Serializable API body holding the random MAC address mode as a plain string.
 */
package randommac.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.wifi.data.randommac.model.RandomMacAddressModeApiModel")
class RandomMacAddressModeApiModel(
  val mode: String,
)
