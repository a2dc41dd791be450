/*
 * Holds five extra-support links (privacy, trademarks, terms and conditions, manage your data,
 * privacy choices), each a URL paired with a Boolean flag saying whether that entry is enabled.
 */
package settings.presentation

data class ExtraSupportSettingsPresentationModel(
    val extraSupportPrivacyUrl: String,
    val isExtraSupportPrivacyEnabled: Boolean,
    val extraSupportTrademarksUrl: String,
    val isExtraSupportTrademarksEnabled: Boolean,
    val extraSupportTermsAndConditionsUrl: String,
    val isExtraSupportTermsAndConditionsEnabled: Boolean,
    val extraSupportManageYourDataUrl: String,
    val isExtraSupportManageYourDataEnabled: Boolean,
    val extraSupportPrivacyChoicesUrl: String,
    val isExtraSupportPrivacyChoicesEnabled: Boolean
)
