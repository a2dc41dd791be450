/*
 * Models the rows of a support settings screen as a closed set of variants; each carries an
 * enabled flag, and most also carry the URL, phone number or email that the row needs.
 */
package settings.presentation

/**
 * Each subclass overrides isEnabled with its own constructor property and passes that same value
 * to this constructor, so the base and the override agree.
 */
sealed class SupportSetting(open val isEnabled: Boolean) {

    data class MonthlyUsage(
        override val isEnabled: Boolean,
        val monthlyUsageUrl: String,
    ) : SupportSetting(isEnabled)

    /**
     * Questions and Feedback carry only the flag, with no link or contact detail.
     */
    data class Questions(
        override val isEnabled: Boolean,
    ) : SupportSetting(isEnabled)

    data class CommunityForum(
        override val isEnabled: Boolean,
        val communityForumUrl: String,
    ) : SupportSetting(isEnabled)

    data class ChatSupport(
        override val isEnabled: Boolean,
        val chatSupportUrl: String,
    ) : SupportSetting(isEnabled)

    data class ContactUs(
        override val isEnabled: Boolean,
        val phoneNumber: String,
    ) : SupportSetting(isEnabled)

    data class EmailUs(
        override val isEnabled: Boolean,
        val email: String,
    ) : SupportSetting(isEnabled)

    data class Feedback(
        override val isEnabled: Boolean,
    ) : SupportSetting(isEnabled)

    data class RebootModem(
        override val isEnabled: Boolean,
        val rebootModemUrl: String,
    ) : SupportSetting(isEnabled)

    data class WifiCheckup(
        override val isEnabled: Boolean,
        val wifiCheckupUrl: String,
    ) : SupportSetting(isEnabled)
}
