package networkspeed.mapper

import app.mapping4.PresentationMapper
import app.support.model.SupportInformationPresentationModel
import support.SupportInformationDomainModel

class SeldaFenSupportInformationMapper : PresentationMapper<SupportInformationDomainModel, SupportInformationPresentationModel>() {

    /**
     * The presentation's supportPhoneNumber takes the domain display number, while
     * supportCallNumber takes the domain supportPhoneNumber; keep this crossing of names.
     */
    override fun map(input: SupportInformationDomainModel) = SupportInformationPresentationModel(
        supportQuestionsUrl = input.supportQuestionsUrl,
        isSupportEmailEnabled = input.isSupportEmailEnabled,
        supportEmail = input.supportEmail,
        isSupportCallNumberEnabled = input.isCallSupportEnabled,
        supportPhoneNumber = input.supportDisplayPhoneNumber,
        supportCallNumber = input.supportPhoneNumber
    )
}
