/*
 * Decoded speed test result: absent fields become null, and the JSON key "manual" fills
 * isManualTest, defaulting to false.
 */
package networkspeed2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkSpeedResultsApiModel(
  val download: Float? = null,
  val upload: Float? = null,
  val timestamp: Long? = null,
  @SerialName("manual") val isManualTest: Boolean = false,
)
