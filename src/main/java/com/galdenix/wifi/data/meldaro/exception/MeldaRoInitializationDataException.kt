/*
 * Exception carrying a numeric code; its message defaults to the companion's text.
 */
package com.galdenix.wifi.data.meldaro.exception

data class MeldaRoInitializationDataException(
    override val message: String = MESSAGE,
    val code: Int,
) : Exception(message) {
    companion object {
        private const val MESSAGE = "Wifi motion capability is not yet created on the server for this location."
    }
}
