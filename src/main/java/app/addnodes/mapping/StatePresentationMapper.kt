package app.addnodes.mapping

import app.addnodes.SupportMethodsPresentationModel
import app.mapping4.PresentationMapper
import support.SupportInformationDomainModel

class StatePresentationMapper: PresentationMapper<Any, SupportMethodsPresentationModel>() {
    override fun map(input: Any): SupportMethodsPresentationModel {
        input as SupportInformationDomainModel
        // Phone visibility follows the call flag only and does not affect email visibility.
        val isSupportPhoneNumbersVisible = input.isCallSupportEnabled
        // Email shows only when the email flag is set; for example, email false and
        // call true gives false.
        val isSupportEmailVisible = input.isSupportEmailEnabled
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
