/*
 * Identifies the scope of data: a person, a selectable mode category, or one device of a person.
 */
package app.mode

sealed class MidaNoDataContext {
    data class Person(val personId: String) : MidaNoDataContext()
    data class Category(val category: SelectableMode) : MidaNoDataContext()
    data class Device(val personId: String, val deviceId: String) : MidaNoDataContext()
}
