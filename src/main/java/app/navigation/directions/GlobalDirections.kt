/*
 * Each builder pairs a global action id from R with a Bundle of its arguments and wraps them in
 * one private NavDirections type for navigation.
 */
package app.navigation.directions

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.plumewifi.plume.R

/**
 * Directions of the main graph's global actions, with the argument names the target screens'
 * Args classes read.
 */
object GlobalDirections {

    /**
     * Carries the action id and the argument Bundle through the NavDirections interface; every
     * builder below returns one.
     */
    private data class GlobalActionDirections(
        override val actionId: Int,
        override val arguments: Bundle
    ) : NavDirections

    fun globalActionToBlockerScreenFragment(deepLinkUrl: String): NavDirections =
        GlobalActionDirections(R.id.globalAction_to_blockerScreenFragment, bundleOf("deepLinkUrl" to deepLinkUrl))

    fun globalActionToBlockerScreenMigratedAccountFragment(deepLinkUrl: String): NavDirections =
        GlobalActionDirections(
            R.id.globalAction_to_blockerScreenMigratedAccountFragment,
            bundleOf("deepLinkUrl" to deepLinkUrl)
        )

    /**
     * The flag defaults to false, so callers outside the point-reward deep link can leave it out.
     */
    fun globalActionToLteNetworkUsageDetailsFragment(isPointRewardDeepLink: Boolean = false): NavDirections =
        GlobalActionDirections(
            R.id.globalAction_to_lteNetworkUsageDetailsFragment,
            bundleOf("isPointRewardDeepLink" to isPointRewardDeepLink)
        )

    /**
     * Both keys are always put in the bundle, holding an empty MAC address and false by default,
     * so the target screen always finds them.
     */
    fun globalActionToPersonalInfoFragment(
        deviceMacAddressAssignedToPerson: String = "",
        isMiroNexInvitationFlow: Boolean = false
    ): NavDirections = GlobalActionDirections(
        R.id.globalAction_to_personalInfoFragment,
        bundleOf(
            "deviceMacAddressAssignedToPerson" to deviceMacAddressAssignedToPerson,
            "isMiroNexInvitationFlow" to isMiroNexInvitationFlow
        )
    )

    /**
     * The person id has no default and must always be given.
     */
    fun globalActionToInvitePersonConfirmEmailFragment(
        personId: String,
        isMiroNexInvitationFlow: Boolean = false
    ): NavDirections = GlobalActionDirections(
        R.id.globalAction_to_invitePersonConfirmEmailFragment,
        bundleOf("personId" to personId, "isMiroNexInvitationFlow" to isMiroNexInvitationFlow)
    )
}
