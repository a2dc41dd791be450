package geoip

/**
 * The location's geo-IP data: the time zone of the home network.
 */
interface GeoIpRepository {

    suspend fun refresh()

    suspend fun locationTimeZone(): String
}
