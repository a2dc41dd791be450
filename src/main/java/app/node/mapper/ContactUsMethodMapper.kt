/*
 * Chooses one contact channel from the support settings, using a fixed priority: phone first, then
 * email, then chat.
 */
package app.node.mapper

import app.model.ContactDestination
import com.galdenix.common.presentation.internal.exception.model.SilentPresentationException
import app.mapping4.PresentationMapper
import support.SupportInformationDomainModel
import javax.inject.Inject

class ContactUsMethodMapper @Inject constructor() :
    PresentationMapper<SupportInformationDomainModel, ContactDestination>() {

    /**
     * Order matters: with both call and email enabled, the result is Phone with the support
     * number. When none of the three flags is set, it throws a SilentPresentationException
     * wrapping an IllegalArgumentException.
     */
    override fun map(input: SupportInformationDomainModel) = when {
        input.isCallSupportEnabled -> ContactDestination.Phone(input.supportPhoneNumber)
        input.isSupportEmailEnabled -> ContactDestination.Email(input.supportEmail)
        input.chatSupportEnabled -> ContactDestination.Chat(input.chatSupportUrl)
        else -> throw SilentPresentationException(IllegalArgumentException("Contact us not enabled for phone and email"))
    }
}
