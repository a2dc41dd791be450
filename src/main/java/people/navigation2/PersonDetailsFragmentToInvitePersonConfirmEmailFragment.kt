/*
 * Describes the navigation from person details to the invitation email confirmation screen. getId
 * gives the action resource, and getArguments packs the person id and the invitation flow flag
 * into a new Bundle.
 */
package people.navigation2

import android.os.Bundle
import app.navigation6.ArgumentsProvider
import com.plumewifi.plume.R

data class PersonDetailsFragmentToInvitePersonConfirmEmailFragment(
    val personId: String,
    val isMiroNexInvitationFlow: Boolean,
) : ArgumentsProvider {
    override fun getId(): Int = R.id.personDetailsFragment_to_invitePersonConfirmEmailFragment
    override fun getArguments(): Bundle {
            return Bundle().also { bundle ->
                bundle.putString("personId", personId)
                bundle.putBoolean(
                    "isMiroNexInvitationFlow",
                    isMiroNexInvitationFlow
                )
            }
        }
}
