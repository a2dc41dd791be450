/*
 * Serializable wrapper holding one location identifier string, encoded under the key
 * locationIdentifier.
 */
package mironex

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
@SerialName("com.galdenix.wifi.data.mironex.LocationIdentifierApiModel")
data class LocationIdentifierApiModel(
    val locationIdentifier: String
)
