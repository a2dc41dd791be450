/*
 * Describes the navigation action from the invite-person sheet to the confirm-email fragment,
 * carrying a person id and an invitation-flow flag. Each read of arguments builds a new Bundle
 * with the keys "personId" and "isMiroNexInvitationFlow". equals and hashCode compare those same
 * two values.
 */
package people.navigation2

import android.os.Bundle
import com.plumewifi.plume.R
import androidx.navigation.NavDirections

/**
 * Neither parameter has a default, unlike the create-persons action, so callers must supply both.
 */
class InvitePersonToConfirmEmailDirections(
    private val personId: String,
    private val isMiroNexInvitationFlow: Boolean
) : NavDirections {
    private val id: Int =
        R.id.invitePersonActionSheet_to_invitePersonConfirmEmailFragment

    override val arguments: Bundle get() {
        return Bundle().also { result ->
            result.putString("personId", this.personId)
            result.putBoolean("isMiroNexInvitationFlow",
                this.isMiroNexInvitationFlow)
        }
    }

    // Navigation action id
    override val actionId: Int get() = id

    override fun toString(): String =
        "InvitePersonActionSheetToInvitePersonConfirmEmailFragment(personId=${personId}, isMiroNexInvitationFlow=${isMiroNexInvitationFlow})"

    override fun hashCode(): Int {
        var result = personId.hashCode()
        // A personId hash of 2 gives 63 with the flag set and 62 without it.
        result = result * 31 + (if (isMiroNexInvitationFlow) 1 else 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is InvitePersonToConfirmEmailDirections) return false
        if (this.personId != other.personId) return false
        if (this.isMiroNexInvitationFlow != other.isMiroNexInvitationFlow) return false
        return true
    }
}
