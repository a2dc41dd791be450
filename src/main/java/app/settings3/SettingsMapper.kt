/*
 * Copies the legal and privacy links from the support information into the extra support settings
 * model. Each URL is followed by its enabled flag, for privacy, trademarks, terms,
 * manage-your-data and privacy choices.
 */
package app.settings3

import app.mapping4.PresentationMapper
import settings.presentation.ExtraSupportSettingsPresentationModel
import support.SupportInformationDomainModel

class SettingsMapper :
    PresentationMapper<SupportInformationDomainModel, ExtraSupportSettingsPresentationModel>() {
    override fun map(input: SupportInformationDomainModel): ExtraSupportSettingsPresentationModel {
        // Arguments are positional. Swapping two URL and flag pairs still compiles, but the screen
        // would then show the wrong link under a heading.
        return ExtraSupportSettingsPresentationModel(
            input.companyPrivacyUrl,
            input.isCompanyPrivacyEnabled,
            input.companyTrademarksUrl,
            input.isCompanyTrademarkEnabled,
            input.companyTermsUrl,
            input.isCompanyTermsEnabled,
            input.manageYourDataUrl,
            input.manageYourDataEnabled,
            input.privacyChoicesUrl,
            input.isPrivacyChoicesEnabled,
        )
    }
}
