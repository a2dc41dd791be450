/*
 * A closed set of identities: a person by id or unspecified, a device by MAC address, or empty.
 */
package app.device.identity

/**
 * Supported identities.
 */
sealed class Identity {

    sealed class PersonIdentity: Identity() {
        data class Person(val personId: String): PersonIdentity()
        object Unspecified: PersonIdentity()
    }

    data class Device(val macAddress: String): Identity()
    object Empty: Identity()

}
