/*
 * Immutable display model of one device's quarantine details; all fields have defaults, so a bare
 * instance is disconnected, not quarantined, with Disabled access and empty texts.
 */
package quarantine3

import quarantine2.QuarantineState

data class QuarantinedDevicePresentationModel(
    val lastOnline: Long = 0,
    val deviceName: String = "",
    val subtitle: String = "",
    val accessMode: QuarantineState = QuarantineState.Disabled,
    val destinations: Collection<String> = emptyList(),
    val isInQuarantine: Boolean = false,
    val isConnected: Boolean = false,
    val macAddress: String = "",
    val category: String = "",
    val brand: String = "",
    val model: String = "",
)
