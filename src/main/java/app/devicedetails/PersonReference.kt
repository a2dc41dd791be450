/*
 * Either a person's name or the shared Unknown object.
 */
package app.devicedetails

sealed class PersonReference {
    data class PersonName(val name: String) : PersonReference()
    object Unknown : PersonReference()
}
