package networkspeed.mapper

import app.mapping4.PresentationMapper
import app.support.model.SeldaFenSupportInformationPresentationModel as SupportInformationPresentationModel
import support.SupportInformationDomainModel

class SeldaFenSupportInformationMapper : PresentationMapper<SupportInformationDomainModel, SupportInformationPresentationModel>() {

    /**
     * The display number goes to the presentation's display text and the phone number to its
     * phone number.
     */
    override fun map(input: SupportInformationDomainModel) = SupportInformationPresentationModel(
        frequentlyAskedQuestionUrl = input.supportQuestionsUrl,
        isSupportEmailEnabled = input.isSupportEmailEnabled,
        supportEmail = input.supportEmail,
        isCallSupportEnabled = input.isCallSupportEnabled,
        supportNumberDisplayText = input.supportDisplayPhoneNumber,
        supportPhoneNumber = input.supportPhoneNumber
    )
}
