package contactsupport

import app.mapping4.PresentationMapper
import app.support.SupportContact
import onboarding.claim.ContactSupport

/**
 * The support channel a failed claim offers (for the claiming view models): the phone when calls are on, else
 * the e-mail, else the chat; none when support is unavailable.
 */
class ContactSupportMethodDomainToPresentationMapper : PresentationMapper<ContactSupport, SupportContact>() {
    override fun map(input: ContactSupport): SupportContact = when {
        input !is ContactSupport.ContactSupportDomainModel -> SupportContact.NoSupport
        input.isCallSupportEnabled -> SupportContact.SupportOption.Phone(input.supportPhoneNumber)
        input.isSupportEmailEnabled -> SupportContact.SupportOption.Email(input.supportEmail)
        input.chatSupportEnabled -> SupportContact.SupportOption.Chat(input.chatSupportUrl)
        else -> SupportContact.NoSupport
    }
}
