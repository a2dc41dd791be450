package app.network.access

import app.device.models.RandomMacLinkState

/**
 * Whether randomized MAC addresses are explained to the user, and the link that does it.
 */
interface RandomizedMacAddressSettingsRepository {
    fun randomMacLinkState(): RandomMacLinkState
}
