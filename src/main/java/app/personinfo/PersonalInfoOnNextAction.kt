/*
 * Describes the navigation action out of the personal info screen, carrying the same two values
 * under the same keys that PersonInfoFragmentArgs.fromBundle reads, with the same equality and
 * hash formula.
 */
package app.personinfo

import android.os.Bundle
import com.plumewifi.plume.R
import androidx.navigation.NavDirections

class PersonalInfoOnNextAction(
    val deviceMacAddressAssignedToPerson: String = "",
    val isMiroNexInvitationFlow: Boolean = false
) : NavDirections {
    /**
     * Destination id taken from generated resources; actionId hands it to the navigator.
     */
    override val actionId: Int = R.id.personal_info_on_next_action

    override fun toString() =
        "PersonalInfoOnNextAction(deviceMacAddressAssignedToPerson=$deviceMacAddressAssignedToPerson, isMiroNexInvitationFlow=$isMiroNexInvitationFlow)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PersonalInfoOnNextAction) return false
        if (deviceMacAddressAssignedToPerson != other.deviceMacAddressAssignedToPerson) return false
        return isMiroNexInvitationFlow == other.isMiroNexInvitationFlow
    }

    override fun hashCode() =
        deviceMacAddressAssignedToPerson.hashCode() * 31 + (if (isMiroNexInvitationFlow) 1 else 0)
    /**
     * A new Bundle is built on each read, and both keys are always written, even for default
     * values, so a reader of these keys never takes its absent-key path.
     */
    override val arguments: Bundle get() = Bundle().apply {
        putString("deviceMacAddressAssignedToPerson", deviceMacAddressAssignedToPerson)
        putBoolean("isMiroNexInvitationFlow", isMiroNexInvitationFlow)
    }
}
