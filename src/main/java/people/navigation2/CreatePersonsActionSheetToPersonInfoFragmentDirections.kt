/*
 * Describes the navigation action from the create-persons sheet to the person info fragment,
 * carrying a device MAC address and an invitation-flow flag. Each read of arguments writes both
 * values into a new Bundle, keyed by their property names. The same two values decide equals and
 * hashCode.
 */
package people.navigation2

import android.os.Bundle
import com.plumewifi.plume.R
import androidx.navigation.NavDirections

/**
 * Both parameters have defaults, so the action can be built with no arguments, which gives an
 * empty address string and a false flag.
 */
class CreatePersonsActionSheetToPersonInfoFragmentDirections(
    private val deviceMacAddressAssignedToPerson: String = "",
    private val isMiroNexInvitationFlow: Boolean = false
) : NavDirections {
    private val actionIdRes: Int = R.id.createPersonsActionSheet_to_personInfoFragment

    override val arguments: Bundle get() {
        return Bundle().also { result ->
            result.putString("deviceMacAddressAssignedToPerson", this.deviceMacAddressAssignedToPerson)
            result.putBoolean("isMiroNexInvitationFlow",
                this.isMiroNexInvitationFlow)
        }
    }

    // Navigation action id
    override val actionId: Int get() = actionIdRes

    override fun toString(): String =
        "CreatePersonsActionSheetToPersonInfoFragment(deviceMacAddressAssignedToPerson=${deviceMacAddressAssignedToPerson}, isMiroNexInvitationFlow=${isMiroNexInvitationFlow})"

    override fun hashCode(): Int {
        var result = deviceMacAddressAssignedToPerson.hashCode()
        // The flag adds 1 or 0 after the multiply by 31: an address hash of 5 becomes 156 with the
        // flag true and 155 with it false.
        result = result * 31 + (if (isMiroNexInvitationFlow) 1 else 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is CreatePersonsActionSheetToPersonInfoFragmentDirections) return false
        if (this.deviceMacAddressAssignedToPerson != other.deviceMacAddressAssignedToPerson) return false
        if (this.isMiroNexInvitationFlow != other.isMiroNexInvitationFlow) return false
        return true
    }
}
