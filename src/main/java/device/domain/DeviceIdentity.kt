/*
 * Sealed device identity exposing a name; Provided passes that same name to the base constructor
 * as its stored value.
 */
package device.domain

sealed class DeviceIdentity(private val value: String) {
    abstract val name: String

    data class Provided(override val name: String) : DeviceIdentity(name)
}
