package app.onboarding.data

/**
 * Keeps the MAC addresses of the devices that were connected when IoT onboarding mode was turned on.
 */
interface MacAddressStorage {

    fun saveConnectedMacAddresses(macAddresses: List<String>)

    fun getConnectedMacAddresses(): List<String>
}
