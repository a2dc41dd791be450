/*
 * A location is one of three cases: raw coordinates, decoded coordinates with place and IP
 * details, or no location at all.
 */
package app.dorreren

sealed class LocationData {
    /**
     * Both coordinates default to 0F, so Raw() with no arguments means latitude 0 and longitude 0,
     * which is distinct from EmptyLocation.
     */
    data class Raw(val latitude: Float = 0F, val longitude: Float = 0F) : LocationData()
    data class Decoded(
        val latitude: Float,
        val longitude: Float,
        val country: String,
        val city: String,
        val state: String,
        val ipAddress: String
    ) : LocationData()
    object EmptyLocation : LocationData()
}
