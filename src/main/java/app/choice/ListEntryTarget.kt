/*
 * Names the target of a list entry: none, unknown, a named person or a named device.
 */
package app.choice

sealed class ListEntryTarget {

    object NoTargetListEntry : ListEntryTarget()

    object UnknownListEntry : ListEntryTarget()

    data class Person(val personName: String) : ListEntryTarget()

    data class Device(val deviceName: String) : ListEntryTarget()
}
