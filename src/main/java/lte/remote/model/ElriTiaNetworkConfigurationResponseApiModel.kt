/*
 * Decodes the optional secondary network list, null when the key is missing.
 */
package lte.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class ElriTiaNetworkConfigurationResponseApiModel(
    val secondaryNetworks: Collection<LtePriroVanApiModel>? = null,
)
