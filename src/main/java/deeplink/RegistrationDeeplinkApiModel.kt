/*
 * Serializable response holding a deeplink and a nullable time-to-live, which is read from and
 * written to the JSON key "ttl".
 */
package deeplink

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.wifi.data.mironex.deeplink.RegistrationDeeplinkApiModel")
data class RegistrationDeeplinkApiModel(
  val deeplink: String,
  @SerialName("ttl") val timeToLive: Long?
)
