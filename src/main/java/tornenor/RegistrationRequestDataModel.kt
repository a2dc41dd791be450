/*
 * Carries a device's LAN addresses, OS and software versions, name and MAC address, all as plain
 * strings.
 */
package tornenor

data class RegistrationRequestDataModel(
    val lanIpv4: String,
    val lanIpv6: String,
    val operatingSystemVersion: String,
    val deviceName: String,
    val softwareVersion: String,
    val macAddress: String
)
