package app.security.model2

/**
 * Where a located-IP security event's address is: decoded to coordinates and an address, raw, or
 * unknown (as the located-IP event mapper builds it and the event location mapper reads it).
 */
sealed class EventLocationData {
    data class Decoded(
        val latitude: Float,
        val longitude: Float,
        val state: String,
        val city: String,
        val country: String,
        val ipAddress: String
    ) : EventLocationData()

    object Raw : EventLocationData()

    object Empty : EventLocationData()
}
