/*
 * Flat serializable record of a timezone with float latitude and longitude.
 */
package geoip

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.common.data.geoip.model.GeoIpDataModel")
data class GeoIpDataModel(
    val timezone: String,
    val latitude: Float,
    val longitude: Float
)
