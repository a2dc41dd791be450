/*
 * Models the home items a user can show or hide as sealed subclasses, each carrying a mutable
 * userHidden flag and resolving its own display title from Android resources. Every variant shares
 * the background and text colour ids declared once in the base class. Because userHidden is a var
 * on data classes, equality and hashCode follow the flag's current value and change when it is
 * flipped.
 */
package app.ui.state

import android.content.res.Resources
import com.plumewifi.plume.R

sealed class HomePreference(
    open var userHidden: Boolean
) {
    abstract fun getTitle(resources: Resources): String

    /**
     * These are colour resource ids, not resolved colours, so callers must still resolve them
     * through resources to get a drawable colour value.
     */
    val backgroundColor: Int = R.color.still_800
    val textColor: Int = R.color.tertiary

    /**
     * Each subclass overrides the base property with its own data-class property, and equality and
     * copy only use that override.
     */
    data class GuardPreference(override var userHidden: Boolean) :
        HomePreference(userHidden) {

        override fun getTitle(resources: Resources): String
            = resources.getString(R.string.personalize_home_user_preference_guard)

        /**
         * Each subclass overrides toString to print a shorter name without the Preference suffix
         * that the generated data-class toString would use.
         */
        override fun toString(): String = "Guard(userHidden=$userHidden)"
    }

    data class AdaptPreference(override var userHidden: Boolean) :
        HomePreference(userHidden) {

        override fun getTitle(resources: Resources): String
            = resources.getString(R.string.personalize_home_user_preference_adapt)

        override fun toString(): String = "Adapt(userHidden=$userHidden)"
    }

    data class MidaNoPreference(override var userHidden: Boolean) :
        HomePreference(userHidden) {

        override fun getTitle(resources: Resources): String
            = resources.getString(R.string.personalize_home_user_preference_network_priority)

        override fun toString(): String = "MidaNo(userHidden=$userHidden)"
    }

    data class NetworkControlPreference(override var userHidden: Boolean) :
        HomePreference(userHidden) {

        override fun getTitle(resources: Resources): String
            = resources.getString(R.string.personalize_home_user_preference_control)

        override fun toString(): String = "NetworkControl(userHidden=$userHidden)"
    }

    data class FlexPreference(override var userHidden: Boolean) :
        HomePreference(userHidden) {

        /**
         * This variant returns a fixed literal and never reads resources, unlike the other
         * variants.
         */
        override fun getTitle(resources: Resources): String
            = "Flex"

        override fun toString(): String = "Flex(userHidden=$userHidden)"
    }

    data class SensePreference(override var userHidden: Boolean) :
        HomePreference(userHidden) {
        override fun getTitle(resources: Resources): String
            = resources.getString(R.string.personalize_home_user_preference_sense)

        override fun toString(): String = "Sense(userHidden=$userHidden)"
    }
}
