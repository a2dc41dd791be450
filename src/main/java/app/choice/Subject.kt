/*
 * Identifies a subject as anonymous, unspecified, a device by MAC and name, or a person by id and
 * name.
 */
package app.choice

sealed interface Subject {

    object AnonymousSubject : Subject

    object UnspecifiedSubject : Subject

    data class Device(val deviceMacAddress: String, val deviceName: String) : Subject

    data class Person(val personId: String, val personName: String) : Subject
}
