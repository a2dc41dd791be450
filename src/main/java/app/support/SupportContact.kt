/*
 * Either there is no support, or there is exactly one option: a chat URL, an email address or a
 * phone number.
 */
package app.support

sealed class SupportContact {
    sealed class SupportOption : SupportContact() {
        data class Chat(val chatSupportUrl: String) : SupportOption()
        data class Email(val emailAddress: String) : SupportOption()
        data class Phone(val phoneNumber: String) : SupportOption()
    }

    object NoSupport : SupportContact()
}
