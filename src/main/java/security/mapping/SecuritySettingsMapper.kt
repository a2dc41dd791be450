/*
 * Copies the support contact options from the domain model into the presentation model field by
 * field, with no transformation.
 */
package security.mapping

import app.layout.SupportMethodsPresentationModel
import home.domainmodel.SupportMethodsDomainModel
import app.mapping4.PresentationMapper

class SecuritySettingsMapper :
    PresentationMapper<SupportMethodsDomainModel, SupportMethodsPresentationModel>() {

    override fun map(
        input: SupportMethodsDomainModel
    ): SupportMethodsPresentationModel {
        // Inside with(input), each right-hand name reads a property of input. Named arguments keep
        // same-typed neighbours such as supportEmail and supportPhone from being swapped by
        // parameter order.
        return with(input) {
            // Each channel's enabled flag and its address, number or URL are copied independently,
            // so a value is not cleared when its flag is false.
            SupportMethodsPresentationModel(
                isContactUsEnabled = isContactUsEnabled,
                supportEmail = supportEmail,
                isCallUsEnabled = isCallUsEnabled,
                supportPhone = supportPhone,
                isChatSupportEnabled = isChatSupportEnabled,
                supportChatUrl = supportChatUrl,
                isFaqEnabled = isFaqEnabled,
                supportQuestionsUrl = supportQuestionsUrl,
                isCommunityForumEnabled = isCommunityForumEnabled,
                communityForumUrl = communityForumUrl,
                isWifiCheckupEnabled = isWifiCheckupEnabled,
                wifiCheckupUrl = wifiCheckupUrl
            )
        }
    }
}
