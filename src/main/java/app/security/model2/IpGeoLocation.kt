/*
 * Models a geolocation lookup in three states: full place data, bare coordinates, or no location
 * at all.
 */
package app.security.model2

internal sealed class IpGeoLocation {
    data class Decoded(
        val latitude: Float,
        val longitude: Float,
        val country: String,
        val city: String,
        val state: String,
        val ipAddress: String,
    ) : IpGeoLocation()
    /**
     * Both coordinates default to zero when omitted.
     */
    data class Raw(
        val latitude: Float = 0.0f,
        val longitude: Float = 0.0f,
    ) : IpGeoLocation()

    /**
     * A singleton, so every empty result is the same instance.
     */
    object Empty : IpGeoLocation()
}
