/*
 * Defines the entries of a settings list as a sealed hierarchy. Each entry carries a title string
 * resource, an icon drawable resource, a type code and enabled/shown flags, plus a BaseEvent tied
 * to that entry. Feature entries take their flags from the caller and pick their event when
 * constructed. Support entries are always enabled and shown, and build their event from a fixed
 * object or from the string they are given. The support events are nested at the end so the
 * entries can refer to them.
 */
package app.nodesettings

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.plumewifi.plume.R
import event.BaseEvent

/**
 * The type code is 0 for every subclass in this file. isEnabled and isShown are open so that data
 * subclasses can override them as constructor properties, which puts them into equals, hashCode
 * and copy.
 */
sealed class SettingsItem(
    @StringRes
    val titleRes:Int,

    @DrawableRes
    val iconRes:Int,

    val type : Int,

    open val isEnabled : Boolean,

    open val isShown : Boolean,
){

    /**
     * The event is chosen once, in each subclass's super-constructor call, and stored here; it is
     * not a data-class property.
     */
    sealed class FeatureItem(
        @StringRes
        titleRes:Int,

        @DrawableRes
        iconRes:Int,

        isEnabled:Boolean,
        isShown:Boolean,
        val event:BaseEvent,
    ):SettingsItem(
        titleRes,
        iconRes,
        0,
        isEnabled,
        isShown
    )
    {
        /**
         * The event is fixed whatever the flags are. Two Account items are equal when isEnabled
         * and isShown match, because the event is not compared.
         */
        data class Account(override val isEnabled:Boolean,override val isShown:Boolean) : FeatureItem(
            R.string.settings_feature_account,
            R.drawable.ic_settings_account,
            isEnabled,
            isShown,
            AllowOption.instance
        )

        data class Adapt(override val isEnabled:Boolean,override val isShown:Boolean) : FeatureItem(
            R.string.settings_feature_adapt,
            R.drawable.ic_settings_adapt,
            isEnabled,
            isShown,
            BlockOption.instance
        )

        data class Command(override val isEnabled:Boolean,override val isShown:Boolean) : FeatureItem(
            R.string.settings_feature_command,
            R.drawable.ic_settings_command,
            isEnabled,
            isShown,
            PauseOption.instance
        )

        /**
         * The event follows isEnabled at construction. For example, Control(false, true) holds
         * DisableOption.instance and Control(true, true) holds ResumeOption.instance.
         * copy(isEnabled = true) builds a new instance, so its event is chosen again.
         */
        data class Control(override val isEnabled:Boolean,override val isShown:Boolean) : FeatureItem(
            R.string.settings_feature_control,
            R.drawable.ic_settings_control,
            isEnabled,
            isShown,
            if(!isEnabled) DisableOption.instance else ResumeOption.instance
        )

        data class Flex(override val isEnabled:Boolean,override val isShown:Boolean) : FeatureItem(
            R.string.settings_feature_flex,
            R.drawable.ic_settings_flex,
            isEnabled,
            isShown,
            RetryOption.instance
        )

        /**
         * Same pattern as Control: Guard(false, …) holds EnableOption.instance and Guard(true, …)
         * holds DismissOption.instance.
         */
        data class Guard(override val isEnabled:Boolean,override val isShown:Boolean) : FeatureItem(
            R.string.settings_feature_guard,
            R.drawable.ic_settings_guard,
            isEnabled,
            isShown,
            if(!isEnabled) EnableOption.instance else DismissOption.instance
        )

        data class Notifications(override val isEnabled:Boolean,override val isShown:Boolean) : FeatureItem(
            R.string.settings_feature_notifications,
            R.drawable.ic_settings_notifications,
            isEnabled,
            isShown,
            if(!isEnabled) DisableOption.instance else ConfirmOption.instance
        )

        data class Sense(override val isEnabled:Boolean,override val isShown:Boolean) : FeatureItem(
            R.string.settings_feature_sense,
            R.drawable.ic_settings_sense,
            isEnabled,
            isShown,
            if(!isEnabled) DisableOption.instance else CancelOption.instance
        )
    }

    /**
     * Passes type 0 and true for both isEnabled and isShown, so no support entry can be hidden or
     * disabled through these flags.
     */
    sealed class SupportItem(
        @StringRes
        titleRes:Int,

        @DrawableRes
        iconRes:Int,

        val event: BaseEvent,
    ):SettingsItem(
        titleRes,
        iconRes,
        0,
        true,
        true,
    )
    {
        /**
         * A singleton, because it needs no data and its event is the shared FeedbackEvent object.
         */
        object Feedback : SupportItem(
            R.string.settings_support_feedback,
            R.drawable.ic_message,
            FeedbackEvent
        )

        /**
         * The URL is copied into a new CommunityForumEvent. Items with the same URL are equal, and
         * so are their events.
         */
        data class CommunityForum(
            val communityForumUrl: String
        ) : SupportItem(
            R.string.settings_support_community_forum,
            R.drawable.ic_settings_community_forum,
            CommunityForumEvent(communityForumUrl)
        )

        object Faq : SupportItem(
            R.string.settings_support_faq,
            R.drawable.ic_settings_support_questions,
            FaqEvent
        )

        /**
         * The phone number passes into ContactUsSupportEvent, so whoever handles the event reads
         * it from there rather than from this item.
         */
        data class ContactUs(
            val phoneNumber:String
        ) : SupportItem(
            R.string.settings_support_call_us,
            R.drawable.ic_settings_support_call_us,
            ContactUsSupportEvent(phoneNumber)
        )

        data class EmailUs(
            val email:String
        ) : SupportItem(
            R.string.settings_support_email_us,
            R.drawable.ic_settings_support_email_us,
            EmailUsSupportEvent(email)
        )

        data class WifiCheckup(
            val wifiCheckupUrl:String
        ) : SupportItem(
            R.string.settings_support_wifi_checkup,
            R.drawable.ic_settings_support_wifi_checkup,
            WifiCheckupEvent(wifiCheckupUrl),
        )


        data class RebootModem(
            val rebootModemUrl:String
        ) : SupportItem(
            R.string.settings_support_restart_modem,
            R.drawable.ic_settings_support_reboot_modem,
            RebootModemEvent(rebootModemUrl)
        )

        data class MonthlyUsage(
            val monthlyUsageUrl:String
        ) : SupportItem(
            R.string.settings_support_monthly_usage,
            R.drawable.ic_settings_support_monthly_usage,
            MonthlyUsageEvent(monthlyUsageUrl)
        )


        data class ChatSupport(
            val chatSupportUrl:String
        ) : SupportItem(
            R.string.settings_chat_support,
            R.drawable.ic_settings_chat_support,
            ChatSupportEvent(chatSupportUrl)
        )

        /**
         * Events without data are objects, so equality is identity and one instance is shared.
         * Events carrying a string are data classes, so two events with the same string compare
         * equal.
         */
        object FeedbackEvent: BaseEvent()
        data class CommunityForumEvent(val communityForumUrl:String) : BaseEvent()
        object FaqEvent: BaseEvent()
        data class ContactUsSupportEvent(val phoneNumber:String) : BaseEvent()
        data class EmailUsSupportEvent(val email:String) : BaseEvent()
        data class RebootModemEvent(val rebootModemUrl:String) : BaseEvent()
        data class WifiCheckupEvent(val wifiCheckupUrl:String) : BaseEvent()
        data class MonthlyUsageEvent(val monthlyUsageUrl:String) : BaseEvent()
        data class ChatSupportEvent(val chatSupportUrl:String) : BaseEvent()
    }
}
