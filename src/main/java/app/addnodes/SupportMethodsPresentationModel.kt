/*
 * Pairs each support channel's enabled flag with its contact value: email, phone, chat URL and FAQ
 * URL.
 */
package app.addnodes

data class SupportMethodsPresentationModel(
    val isContactUsEnabled: Boolean,
    val supportEmail: String,
    val isCallUsEnabled: Boolean,
    val supportPhone: String,
    val isChatSupportEnabled: Boolean,
    val supportChatUrl: String,
    val isFaqEnabled: Boolean,
    val supportQuestionsUrl: String
)
