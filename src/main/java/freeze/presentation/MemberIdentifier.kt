/*
 * Gives a device or a person one shared identifier string, taken from the MAC address or the
 * person id.
 */
package freeze.presentation

sealed class MemberIdentifier(val identifier: String) {
    data class Device(val macAddress: String) : MemberIdentifier(macAddress)
    data class Person(val personId: String) : MemberIdentifier(personId)
    object Empty : MemberIdentifier("")
}
