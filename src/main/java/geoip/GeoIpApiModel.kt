/*
 * Serializable wrapper for a geo-IP payload whose nested object holds a timezone and float
 * coordinates.
 */
package geoip

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.common.data.geoip.model.GeoIpApiModel")
data class GeoIpApiModel(
    val geoIp: GeoIp? = null
) {
    @Serializable
    @SerialName("com.galdenix.common.data.geoip.model.GeoIpApiModel.GeoIp")
    class GeoIp(
        val timezone: String,
        val latitude: Float,
        val longitude: Float
    )
}
