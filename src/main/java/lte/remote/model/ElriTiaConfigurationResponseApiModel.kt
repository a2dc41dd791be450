/*
 * Holds the APN from a configuration response, null when absent.
 */
package lte.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class ElriTiaConfigurationResponseApiModel(
    val apn: String? = null,
)
