/*
 * Pairs each support channel with an enabled flag and its contact value: email, phone, chat,
 * questions, community forum and Wi-Fi checkup.
 */
package app.layout

data class SupportMethodsPresentationModel(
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
