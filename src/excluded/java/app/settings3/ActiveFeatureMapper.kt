package app.settings3

import app.mapping4.PresentationMapper
import settings.presentation.SupportSetting
import support.SupportInformationDomainModel

/**
 * Lists the support options to show.
 */
class ActiveFeatureMapper : PresentationMapper<SupportInformationDomainModel, List<SupportSetting>>() {
    /**
     * Builds every option in display order, then keeps only those whose isEnabled is true.
     */
    override fun map(input: SupportInformationDomainModel): List<SupportSetting> {
        // ContactUs counts as enabled only when a phone number is present and call support is on.
        return listOf(
            SupportSetting.Questions(input.isSupportQuestionsEnabled),
            SupportSetting.EmailUs(
                enabled = input.isSupportEmailEnabled,
                supportEmail = input.supportEmail
            ),
            SupportSetting.ContactUs(
                state = input.supportPhoneNumber.isNotEmpty() && input.isCallSupportEnabled,
                phoneNumber = input.supportPhoneNumber,
            ),
            SupportSetting.CommunityForum(
                isEnabled = input.isCommunityForumEnabled,
                url = input.communityForumUrl,
            ),
            SupportSetting.WifiCheckup(
                state = input.isWifiCheckupEnabled,
                url = input.wifiCheckupUrl,
            ),
            SupportSetting.ChatSupport(
                state = input.chatSupportEnabled,
                url = input.chatSupportUrl
            ),
            SupportSetting.MonthlyUsage(
                isEnabled = input.isMonthlyUsageEnabled,
                url = input.monthlyUsageUrl
            ),
            SupportSetting.RebootModem(
                isEnabled = input.isRebootModemEnabled,
                url = input.rebootModemUrl
            ),
            SupportSetting.Feedback(
                isEnabled = input.isApplicationFeedbackEnabled,
            ),
        ).filter { it.isEnabled }
    }
}
