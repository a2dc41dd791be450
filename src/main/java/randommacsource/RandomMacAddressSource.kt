package randommacsource

import randommacstate.RandomMacAddressState

/**
 * The location's random MAC address mode in the cloud (for the private Wi-Fi device notification
 * repository; implemented by RandomMacAddressDataSource).
 */
interface RandomMacAddressSource {
    suspend fun getState(): RandomMacAddressState

    suspend fun setEnabled(enabled: Boolean)
}
