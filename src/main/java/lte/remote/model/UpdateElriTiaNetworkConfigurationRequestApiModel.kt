/*
 * Request body holding per-network settings, serialized under the key secondaryNetworks instead of
 * the Kotlin property name.
 */
package lte.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateElriTiaNetworkConfigurationRequestApiModel(
  @SerialName("secondaryNetworks")
  val secondaryNetworksConfiguration: Collection<UpdateLtePriroVanRequestApiModel>,
)
