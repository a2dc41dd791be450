/*
 * Holds support, legal, community and subscription settings. Most entries pair an enabled flag
 * with a URL, an email address or a phone number, and the mobile application version is also kept
 * here.
 */
package support

/**
 * Not every value has its own flag. The promo video URL and the three monthly subscription URLs
 * stand alone, and the support phone number comes in two forms.
 */
data class SupportInformationDomainModel(
    val isSupportQuestionsEnabled: Boolean,
    val supportQuestionsUrl: String,
    val isSupportEmailEnabled: Boolean,
    val supportEmail: String,
    val isCallSupportEnabled: Boolean,
    val supportPhoneNumber: String,
    val supportDisplayPhoneNumber: String,
    val mobileApplicationVersion: String,
    val isCompanyTermsEnabled: Boolean,
    val companyTermsUrl: String,
    val isCompanyTrademarkEnabled: Boolean,
    val companyTrademarksUrl: String,
    val isCompanyPrivacyEnabled: Boolean,
    val companyPrivacyUrl: String,
    val buyPodPromoVideoUrl: String,
    val manageYourDataUrl: String,
    val manageYourDataEnabled: Boolean,
    val chatSupportUrl: String,
    val chatSupportEnabled: Boolean,
    val isApplicationFeedbackEnabled: Boolean,
    val communityForumUrl: String,
    val isCommunityForumEnabled: Boolean,
    val isPrivacyChoicesEnabled: Boolean,
    val privacyChoicesUrl: String,
    val wifiCheckupUrl: String,
    val isWifiCheckupEnabled: Boolean,
    val rebootModemUrl: String,
    val isRebootModemEnabled: Boolean,
    val monthlyUsageUrl: String,
    val isMonthlyUsageEnabled: Boolean,
    val monthlySubscriptionSupportUrl: String,
    val monthlySubscriptionTermsUrl: String,
    val monthlySubscriptionOtherTermsUrl: String
)
