/*
 * Immutable set of support channels, each an on/off flag paired with its email, phone number or
 * URL string; values are stored as given, without validation.
 */
package home.domainmodel

data class SupportMethodsDomainModel(
    val isContactUsEnabled: Boolean,
    val supportEmail: String,
    val isCallUsEnabled: Boolean,
    val supportPhone: String,
    val isChatSupportEnabled: Boolean,
    val supportChatUrl: String,
    val isFaqEnabled: Boolean,
    val supportQuestionsUrl: String,
    val isCommunityForumEnabled: Boolean,
    val communityForumUrl: String,
    val isWifiCheckupEnabled: Boolean,
    val wifiCheckupUrl: String
)
