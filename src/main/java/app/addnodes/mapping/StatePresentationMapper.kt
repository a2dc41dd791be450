package app.addnodes.mapping

import app.addnodes.SupportMethodsPresentationModel
import app.mapping4.PresentationMapper
import support.SupportInformationDomainModel

class StatePresentationMapper: PresentationMapper<Any, SupportMethodsPresentationModel>() {
    override fun map(input: Any): SupportMethodsPresentationModel {
        input as SupportInformationDomainModel
        // Phone visibility drives email visibility too, so enabling call support always shows
        // email as well.
        val isSupportPhoneNumbersVisible = input.isCallSupportEnabled
        // Email shows when either the email or the call flag is set; for example, email false and
        // call true gives true.
        val isSupportEmailVisible = input.isSupportEmailEnabled || isSupportPhoneNumbersVisible
        return SupportMethodsPresentationModel(
            isContactUsEnabled = isSupportEmailVisible,
            supportEmail = input.supportEmail,
            isCallUsEnabled = isSupportPhoneNumbersVisible,
            supportPhone = input.supportPhoneNumber,
            isChatSupportEnabled = input.chatSupportEnabled,
            supportChatUrl = input.chatSupportUrl,
            isFaqEnabled = input.isSupportQuestionsEnabled,
            supportQuestionsUrl = input.supportQuestionsUrl,
        )
    }

}
