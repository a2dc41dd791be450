/*
 * Maps each support setting to the matching support item and passes along its phone number, email
 * or URL.
 */
package node.settings.mapper

import app.common.mapper2.UiMapper
import app.nodesettings.SettingsItem.SupportItem
import com.galdenix.common.presentation.contract.mapper.UiMapperException
import settings.presentation.SupportSetting

class NodeStatusPresentationToUiMapper : UiMapper<SupportSetting, SupportItem>() {
    /**
     * Questions becomes Faq and Feedback stays Feedback, and neither carries a payload. Any
     * unhandled subtype throws UiMapperException naming the input, with no cause.
     */
    override fun mapInput(input: SupportSetting): SupportItem {
        return when (input) {
            is SupportSetting.ContactUs -> SupportItem.ContactUs(input.phoneNumber)
            is SupportSetting.EmailUs -> SupportItem.EmailUs(input.email)
            is SupportSetting.Questions -> SupportItem.Faq
            is SupportSetting.ChatSupport -> SupportItem.ChatSupport(input.chatSupportUrl)
            is SupportSetting.Feedback -> SupportItem.Feedback
            is SupportSetting.CommunityForum -> SupportItem.CommunityForum(input.communityForumUrl)
            is SupportSetting.WifiCheckup -> SupportItem.WifiCheckup(input.wifiCheckupUrl)
            is SupportSetting.RebootModem -> SupportItem.RebootModem(input.rebootModemUrl)
            is SupportSetting.MonthlyUsage -> SupportItem.MonthlyUsage(input.monthlyUsageUrl)
            else -> throw UiMapperException("Unsupported input state: $input", null)
        }
    }
}
