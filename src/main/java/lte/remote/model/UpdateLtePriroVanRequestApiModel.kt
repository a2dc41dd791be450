/*
 * Per-network settings entry keyed by networkId; networkEnabled is serialized under the name
 * enable.
 */
package lte.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateLtePriroVanRequestApiModel(
  val networkId: String,
  @SerialName("enable")
  val networkEnabled: Boolean,
  val wan: Boolean,
)
