/*
 * Picks one contact method from the support settings, checking phone, then email, then chat, and
 * returning the first that is enabled. If none is enabled it throws a SilentPresentationException
 * that wraps an IllegalArgumentException.
 */
package contactus.presentation

import app.mapping4.PresentationMapper
import app.navigation.state.ContactMethod
import com.galdenix.common.presentation.internal.exception.model.SilentPresentationException
import support.SupportInformationDomainModel

class ContactUsOptionMapper : PresentationMapper<SupportInformationDomainModel, ContactMethod>() {

    @Throws(SilentPresentationException::class)
    override fun map(input: SupportInformationDomainModel): ContactMethod {
        // The branch order sets the priority, so when phone and email are both enabled the result
        // is Phone and the email address is not used.
        return when {
            input.isCallSupportEnabled -> ContactMethod.Phone(phoneNumber = input.supportPhoneNumber)
            input.isSupportEmailEnabled -> ContactMethod.Email(emailAddress = input.supportEmail)
            input.chatSupportEnabled -> ContactMethod.Chat(chatUrl = input.chatSupportUrl)
            else -> {
                // This branch runs only when all three flags are false, so callers get an
                // exception here and never a null result.
                throw SilentPresentationException(
                    IllegalArgumentException(
                        "Contact us not enabled for phone and email"
                    )
                )
            }
        }
    }
}
