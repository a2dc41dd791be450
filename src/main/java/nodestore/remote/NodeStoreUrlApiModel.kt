/*
 * Holds the redirect URI, authorization code and public base URL returned for node store access.
 */
package nodestore.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName fixes the serial class name, independent of this package.
 */
@Serializable
@SerialName("com.galdenix.wifi.data.nodestore.remote.NodeStoreUrlApiModel")
data class NodeStoreUrlApiModel(
    val redirectUri: String,
    val authorizationCode: String,
    val publicBaseUrl: String,
)
