package app.addnodes.mapping

import app.addnodes.SupportMethodsPresentationModel
import app.mapping4.PresentationMapper
import support.SupportInformationDomainModel

class StatePresentationMapper: PresentationMapper<Any, Any>() {
    override fun map(input: Any): Any {
        input as SupportInformationDomainModel
        // Phone visibility drives email visibility too, so enabling call support always shows
        // email as well.
        val isSupportPhoneNumbersVisible = input.isCallSupportEnabled
        // Email shows when either the email or the call flag is set; for example, email false and
        // call true gives true.
        val isSupportEmailVisible = input.isSupportEmailEnabled || isSupportPhoneNumbersVisible
        return SupportMethodsPresentationModel(
            isSupportEmailVisible = isSupportEmailVisible,
            supportEmail = input.supportEmail,
            isSupportPhoneNumbersVisible = isSupportPhoneNumbersVisible,
            supportPhoneNumber = input.supportPhoneNumber,
            isChatSupportAvailable = input.chatSupportEnabled,
            chatSupportLink = input.chatSupportUrl,
            isHelpCenterAvailable = input.isSupportQuestionsEnabled,
            supportQuestionsLink = input.supportQuestionsUrl,
        )
    }

}
