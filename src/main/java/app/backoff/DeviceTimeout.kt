/*
 * Models a device's timeout, keyed by MAC address, as a template reference, a custom duration in
 * seconds, or an indefinite timeout.
 */
package app.backoff

abstract class DeviceTimeout(open val macAddress: String) {
    data class Template(override val macAddress: String, val templateId: String): DeviceTimeout(macAddress)
    data class CustomTimeout(override val macAddress: String, val durationInSeconds: Int): DeviceTimeout(macAddress)
    data class Indefinite(override val macAddress: String): DeviceTimeout(macAddress)
}
