/*
 * Turns a support contact option into the action that carries its email address, phone number or
 * chat URL. Any other kind of contact gives NoAction rather than failing.
 */
package onboarding.mapper

import app.common.mapper2.UiMapper
import app.support.SupportContact
import support.action.SupportAction

class ContactSupportMapper: UiMapper<SupportContact, SupportAction>() {
    override fun mapInput(from: SupportContact): SupportAction {
        return when(from) {
            is SupportContact.SupportOption.Email  -> SupportAction.EmailAction(from.emailAddress)
            is SupportContact.SupportOption.Phone  -> SupportAction.PhoneAction(from.phoneNumber)
            is SupportContact.SupportOption.Chat   -> SupportAction.ChatAction(from.chatSupportUrl)
            else -> SupportAction.NoAction
        }
    }
}
