/*
 * Holds serializable flags for which support options are on. SerialName maps each JSON key, and
 * any key that is absent decodes as false.
 */
package app.settings.category

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under default kotlinx Json settings, a flag still at its false default is left out when
 * encoding.
 */
@Serializable
@SerialName("com.galdenix.residential.data.home.model.SupportMethodsDataModel")
data class SupportMethodsDataModel(
    @SerialName("contact_us_enabled") val isContactUsEnabled: Boolean = false,
    @SerialName("call_us_enabled") val isCallUsEnabled: Boolean = false,
    @SerialName("chat_support_enabled") val isChatSupportEnabled: Boolean = false,
    @SerialName("faq_enabled") val isFaqEnabled: Boolean = false,
    @SerialName("community_forum_enabled") val isCommunityForumEnabled: Boolean = false,
    @SerialName("wifi_checkup_enabled") val isWifiCheckupEnabled: Boolean = false,
)
