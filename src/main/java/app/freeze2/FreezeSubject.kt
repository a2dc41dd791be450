/*
 * Identifies what a freeze applies to; value carries the device MAC address or person id given to
 * the base class.
 */
package app.freeze2

sealed class FreezeSubject(
    val value: String
) {
    object UnspecifiedSubject : FreezeSubject("")

    data class Device(val macAddress: String) : FreezeSubject(macAddress)
    data class Person(val personId: String) : FreezeSubject(personId)
}
