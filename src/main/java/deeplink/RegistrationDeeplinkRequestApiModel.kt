/*
 * Serializable request carrying nullable lanIpv4 and lanIpv6 under their own property names, with
 * a fixed serial class name.
 */
package deeplink

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.wifi.data.mironex.deeplink.RegistrationDeeplinkRequestApiModel")
data class RegistrationDeeplinkRequestApiModel(
  val lanIpv4: String?,
  val lanIpv6: String?
)
