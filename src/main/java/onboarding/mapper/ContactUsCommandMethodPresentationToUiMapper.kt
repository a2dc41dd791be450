/*
 * Converts each contact method into the contact action that carries the same email address, phone
 * number or chat URL.
 */
package onboarding.mapper

import app.common.mapper2.UiMapper
import app.navigation.state.ContactMethod
import support.action.ContactAction

class ContactUsCommandMethodPresentationToUiMapper : UiMapper<ContactMethod, ContactAction>() {

    override fun mapInput(from: ContactMethod): ContactAction =
        when (from) {
            is ContactMethod.Email -> ContactAction.EmailContactAction(from.emailAddress)
            is ContactMethod.Phone -> ContactAction.PhoneContactAction(from.phoneNumber)
            is ContactMethod.Chat -> ContactAction.ChatContactAction(from.chatUrl)
        }
}
