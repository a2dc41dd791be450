/*
 * Serializable PPPoE settings: an enabled flag plus username and password credentials.
 */
package app.onboarding.model

import kotlinx.serialization.Serializable

@Serializable
internal data class PppoeBluetoothModel(
    val enabled: Boolean,
    val username: String,
    val password: String,
)
