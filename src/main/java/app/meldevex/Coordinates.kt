/*
 * Location states: None, Raw double latitude and longitude, or Decoded float position with
 * country, city, state and IP address.
 */
package app.meldevex

sealed class Coordinates {

    object None : Coordinates()

    data class Raw(
        val latitude: Double,
        val longitude: Double
    ) : Coordinates()

    data class Decoded(
        val latitude: Float,
        val longitude: Float,
        val country: String,
        val city: String,
        val state: String,
        val ipAddress: String
    ) : Coordinates()
}
