/*
 * Combines support feature flags with support contact strings into one domain model of support
 * methods. Each channel takes its flag from the data model and its string from the input, except
 * calling, which also needs a phone number.
 */
package app.support2

import app.settings.category.SupportMethodsDataModel
import mapper.DomainMapper
import home.domainmodel.SupportMethodsDomainModel

class SupportInfoMapper : DomainMapper<SupportInfoMapper.MapperInput, SupportMethodsDomainModel>() {

    /**
     * Bundles the flags with the contact strings so the mapper receives a single input value.
     */
    data class MapperInput(
        val supportMethodsDataModel: SupportMethodsDataModel,
        val supportEmail: String,
        val supportPhone: String,
        val supportChatUrl: String,
        val supportQuestionsUrl: String,
        val communityForumUrl: String,
        val wifiCheckupUrl: String
    )

    /**
     * Call us is enabled only if its flag is true and supportPhone has at least one character:
     * flag true with an empty phone gives false, and flag false always gives false.
     */
    override fun map(input: MapperInput): SupportMethodsDomainModel {
        return SupportMethodsDomainModel(
            isContactUsEnabled = input.supportMethodsDataModel.isContactUsEnabled,
            supportEmail = input.supportEmail,
            isCallUsEnabled = input.supportMethodsDataModel.isCallUsEnabled && input.supportPhone.count() > 0,
            supportPhone = input.supportPhone,
            isChatSupportEnabled = input.supportMethodsDataModel.isChatSupportEnabled,
            supportChatUrl = input.supportChatUrl,
            isFaqEnabled = input.supportMethodsDataModel.isFaqEnabled,
            supportQuestionsUrl = input.supportQuestionsUrl,
            isCommunityForumEnabled = input.supportMethodsDataModel.isCommunityForumEnabled,
            communityForumUrl = input.communityForumUrl,
            isWifiCheckupEnabled = input.supportMethodsDataModel.isWifiCheckupEnabled,
            wifiCheckupUrl = input.wifiCheckupUrl
        )
    }
}
