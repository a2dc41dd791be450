/*
 * Holds either an available LTE configuration with its access point name, or the Unavailable
 * singleton.
 */
package app.domain

sealed class LteConfiguration {

    data class Available(
        val accessPointName: String
    ) : LteConfiguration()

    object Unavailable : LteConfiguration()
}
