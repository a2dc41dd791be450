package onboarding.mapper

import app.common.mapper2.UiMapper
import app.support.SupportContact
import support.action.SupportAction

class ContactSupportMapper: UiMapper<SupportContact, SupportAction>() {
    override fun mapInput(from: SupportContact): SupportAction {
        // Only the three support options become actions; any other contact falls back to
        // NoAction.NONE.
        return when(from) {
            is SupportContact.SupportOption.EmailSupport  -> SupportAction.EmailAction(from.emailAddress)
            is SupportContact.SupportOption.PhoneSupport  -> SupportAction.PhoneAction(from.phoneNumber)
            is SupportContact.SupportOption.ChatSupport   -> SupportAction.ChatAction(from.chatSupportUrl)
            else -> SupportAction.NoAction.NONE
        }
    }
}
