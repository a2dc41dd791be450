/*
 * Lists every state the protection card can show, as fixed singletons that carry their own
 * resources. VpnStatusState entries hold string and colour resource IDs for the caller to resolve.
 * CardTextState entries resolve their own title, subtitle and action label from the Resources they
 * are given, and also carry enabled and active flags. ProtectionStateMapper picks one of these
 * objects, so the card never builds new instances.
 */
package com.galdenix.mironex.ui.statecard

import android.content.res.Resources
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.plumewifi.plume.R

sealed class MiroNexCardState {

    /**
     * Holds resource IDs rather than resolved values, so whoever draws the card must resolve them;
     * tintRes and shadeRes are colour resources, not colour ints.
     */
    sealed class VpnStatusState(
        @StringRes
        val titleRes: Int,
        @StringRes
        val subtitleRes: Int,
        @ColorRes
        val tintRes: Int,
        @ColorRes
        val shadeRes: Int
    ) : MiroNexCardState() {
        /**
         * Initializing, hotspot, other VPN, no network, suspended and unprotected all use the sore
         * colour pair, while both protected states use the warm pair.
         */
        object InitializingVpnState : VpnStatusState(
            titleRes = R.string.vpn_state_initializing,
            subtitleRes = R.string.vpn_state_initializing_subtitle,
            tintRes = R.color.sore_tint001,
            shadeRes = R.color.sore_shade002
        )

        /**
         * HotspotEnabled, OtherVpnEnabled, NoNetwork and Unprotected share the not-active subtitle
         * and differ only in title.
         */
        object HotspotEnabledVpnState : VpnStatusState(
            titleRes = R.string.vpn_state_hotspot_enabled,
            subtitleRes = R.string.vpn_state_not_active_subtitle,
            tintRes = R.color.sore_tint001,
            shadeRes = R.color.sore_shade002
        )

        object OtherVpnEnabledState : VpnStatusState(
            titleRes = R.string.vpn_state_other_vpn_enabled,
            subtitleRes = R.string.vpn_state_not_active_subtitle,
            tintRes = R.color.sore_tint001,
            shadeRes = R.color.sore_shade002
        )

        object NoNetworkVpnState : VpnStatusState(
            titleRes = R.string.vpn_state_no_network_connection,
            subtitleRes = R.string.vpn_state_not_active_subtitle,
            tintRes = R.color.sore_tint001,
            shadeRes = R.color.sore_shade002
        )

        /**
         * Shares its title and colours with OutsideProtectedVpnState; only the subtitle (inside or
         * outside) tells the two apart.
         */
        object ProtectedVpnState : VpnStatusState(
            titleRes = R.string.vpn_state_protected,
            subtitleRes = R.string.vpn_state_inside_protected_subtitle,
            tintRes = R.color.warm_tint001,
            shadeRes = R.color.warm_shade003
        )

        object SuspendedVpnState : VpnStatusState(
            titleRes = R.string.vpn_state_suspended,
            subtitleRes = R.string.vpn_state_suspended_subtitle,
            tintRes = R.color.sore_tint001,
            shadeRes = R.color.sore_shade002
        )

        object OutsideProtectedVpnState : VpnStatusState(
            titleRes = R.string.vpn_state_protected,
            subtitleRes = R.string.vpn_state_outside_protected_subtitle,
            tintRes = R.color.warm_tint001,
            shadeRes = R.color.warm_shade003
        )

        object UnprotectedVpnState : VpnStatusState(
            titleRes = R.string.vpn_state_unprotected,
            subtitleRes = R.string.vpn_state_not_active_subtitle,
            tintRes = R.color.sore_tint001,
            shadeRes = R.color.sore_shade002
        )
    }

    /**
     * enabled and active are fixed for each object: both true for DisabledState and EnabledState,
     * both false for RevokedState and NotCompletedState.
     */
    sealed class CardTextState(
        val enabled: Boolean,
        val active: Boolean
    ) : MiroNexCardState() {
        /**
         * Each getter takes Resources on every call instead of caching strings, so the text
         * follows the current configuration such as locale.
         */
        abstract fun getTitle(resources: Resources): String
        abstract fun getSubtitle(resources: Resources): String
        abstract fun getLabel(resources: Resources): String

        object DisabledState : CardTextState(true, true) {
            override fun getTitle(resources: Resources) =
                resources.getString(R.string.home_outside_home_protection_disabled)

            override fun getSubtitle(resources: Resources) =
                resources.getString(R.string.home_outside_home_protection_disabled_subtitle)

            override fun getLabel(resources: Resources) =
                resources.getString(R.string.home_outside_home_protection_enable_label)
        }

        /**
         * Returns exactly the same title, subtitle and label strings as DisabledState and has the
         * same flags, so on screen the two can only be told apart by their type.
         */
        object EnabledState : CardTextState(true, true) {
            override fun getTitle(resources: Resources) =
                resources.getString(R.string.home_outside_home_protection_disabled)

            override fun getSubtitle(resources: Resources) =
                resources.getString(R.string.home_outside_home_protection_disabled_subtitle)

            override fun getLabel(resources: Resources) =
                resources.getString(R.string.home_outside_home_protection_enable_label)
        }

        object RevokedState : CardTextState(false, false) {
            override fun getTitle(resources: Resources) =
                resources.getString(R.string.home_outside_home_protection_revoked)

            /**
             * Returns an empty string rather than null, so callers get a String even when there is
             * no subtitle text; NotCompletedState does the same.
             */
            override fun getSubtitle(resources: Resources) = ""

            override fun getLabel(resources: Resources) =
                resources.getString(R.string.home_outside_home_protection_revoked_action_label)
        }

        object NotCompletedState : CardTextState(false, false) {
            override fun getTitle(resources: Resources) =
                resources.getString(R.string.home_outside_home_protection_not_completed)

            override fun getSubtitle(resources: Resources) = ""

            override fun getLabel(resources: Resources) =
                resources.getString(R.string.home_outside_home_protection_not_completed_label)
        }
    }
}
