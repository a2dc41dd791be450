/*
 * Serializable request body with one required flag, encoded under the key enable.
 */
package networkspeed2

import kotlinx.serialization.Serializable

@Serializable
data class UpdateIspSpeedTestConfigurationRequestApiModel(
  val enable: Boolean,
)
