/*
 * Each way to reach support carries one string: an email address, a phone number or a chat URL.
 */
package app.navigation.state

sealed class ContactMethod {
    data class Email(val emailAddress: String) : ContactMethod()
    data class Phone(val phoneNumber: String) : ContactMethod()
    data class Chat(val chatUrl: String) : ContactMethod()
}
