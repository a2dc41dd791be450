package app.onboarding.local

import app.data.repository.KeyedValue

/**
 * Storage key of the MAC addresses connected when IoT onboarding mode was turned on.
 */
object ConnectedMacAddressKeys {

    val connectedMacAddresses = object : KeyedValue<List<String>>("iot_onboarding_connected_mac_addresses", emptyList()) {}
}
