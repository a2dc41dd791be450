/*
 * Navigation direction from the confirm-email screen to the uninvited profile screen, carrying
 * personId and the invitation-flow flag as bundle arguments.
 */
package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavDirections
import com.plumewifi.plume.R

data class InvitePersonConfirmEmailToUninvitedDravaFenProfileAction(
    val personId: String,
    val isMiroNexInvitationFlow: Boolean
) : NavDirections {

    override val actionId: Int = R.id.invite_person_confirm_email_fragment_to_uninvited_person_device_profile_fragment

    /**
     * A new Bundle is built on every read of this property, so changing one returned bundle does
     * not affect later reads.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("personId", personId)
            // The keys must match those read by
            // UninvitedDravaFenProfileFragmentArgs.fromBundle.
            putBoolean(
                "isMiroNexInvitationFlow",
                isMiroNexInvitationFlow
            )
        }

    override fun toString(): String =
        "InvitePersonConfirmEmailFragmentToUninvitedDravaFenProfileFragment(personId=$personId, " +
            "isMiroNexInvitationFlow=$isMiroNexInvitationFlow)"
}
