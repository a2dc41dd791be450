/*
 * Builds the list of support options shown in settings from the support information. Each of nine
 * options is built with its enabled flag and its link, email or phone number. Only the enabled
 * options are returned, in the order they are listed here.
 */
package app.settings3

import app.mapping4.PresentationMapper
import settings.presentation.SupportSetting
import support.SupportInformationDomainModel

class ActiveFeatureMapper : PresentationMapper<SupportInformationDomainModel, List<SupportSetting>>() {
    override fun map(input: SupportInformationDomainModel): List<SupportSetting> {
        // Every option is built before filtering, so the result is empty when all are disabled.
        // ContactUs needs both call support switched on and a non-empty phone number, so
        // isCallSupportEnabled true with an empty number drops it.
        return listOf(
            SupportSetting.Questions(input.isSupportQuestionsEnabled),
            SupportSetting.EmailUs(
                isEnabled = input.isSupportEmailEnabled,
                email = input.supportEmail
            ),
            SupportSetting.ContactUs(
                isEnabled = input.supportPhoneNumber.isNotEmpty() && input.isCallSupportEnabled,
                phoneNumber = input.supportPhoneNumber,
            ),
            SupportSetting.CommunityForum(
                isEnabled = input.isCommunityForumEnabled,
                communityForumUrl = input.communityForumUrl,
            ),
            SupportSetting.WifiCheckup(
                isEnabled = input.isWifiCheckupEnabled,
                wifiCheckupUrl = input.wifiCheckupUrl,
            ),
            SupportSetting.ChatSupport(
                isEnabled = input.chatSupportEnabled,
                chatSupportUrl = input.chatSupportUrl
            ),
            SupportSetting.MonthlyUsage(
                isEnabled = input.isMonthlyUsageEnabled,
                monthlyUsageUrl = input.monthlyUsageUrl
            ),
            SupportSetting.RebootModem(
                isEnabled = input.isRebootModemEnabled,
                rebootModemUrl = input.rebootModemUrl
            ),
            SupportSetting.Feedback(
                isEnabled = input.isApplicationFeedbackEnabled,
            ),
        ).filter { it.isEnabled }
    }
}
