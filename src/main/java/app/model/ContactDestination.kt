/*
 * Models three contact targets, each carrying a single string: chat URL, phone number or email.
 */
package app.model

sealed class ContactDestination {
    data class Chat(val chatUrl: String) : ContactDestination()
    data class Phone(val phoneNumber: String) : ContactDestination()
    data class Email(val emailAddress: String) : ContactDestination()
}
