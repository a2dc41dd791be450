/*
 * Carries two optional navigation arguments, each with a default, and rebuilds them from a Bundle
 * whose keys match the property names. An absent key falls back to an empty string or false.
 */
package app.personinfo

import android.os.Bundle
import androidx.navigation.NavArgs

class PersonInfoFragmentArgs(
    val deviceMacAddressAssignedToPerson: String = "",
    val isMiroNexInvitationFlow: Boolean = false
) : NavArgs {

    override fun toString() =
        "PersonInfoFragmentArgs(deviceMacAddressAssignedToPerson=$deviceMacAddressAssignedToPerson, isMiroNexInvitationFlow=$isMiroNexInvitationFlow)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PersonInfoFragmentArgs) return false
        if (deviceMacAddressAssignedToPerson != other.deviceMacAddressAssignedToPerson) return false
        return isMiroNexInvitationFlow == other.isMiroNexInvitationFlow
    }

    /**
     * Combines the string hash with the flag as 1 or 0; for example, a string hash of 10 with the
     * flag true gives 10 * 31 + 1 = 311.
     */
    override fun hashCode() =
        deviceMacAddressAssignedToPerson.hashCode() * 31 + (if (isMiroNexInvitationFlow) 1 else 0)

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PersonInfoFragmentArgs {
            bundle.classLoader = PersonInfoFragmentArgs::class.java.classLoader
            // A key that is present but holds null is rejected with IllegalArgumentException,
            // unlike an absent key, which yields the empty string.
            val deviceMacAddressAssignedToPerson =
                if (bundle.containsKey("deviceMacAddressAssignedToPerson")) bundle.getString(
                    "deviceMacAddressAssignedToPerson"
                ) ?: throw IllegalArgumentException(
                    "Argument \"deviceMacAddressAssignedToPerson\" is marked as non-null but was passed a null value."
                ) else ""
            val isMiroNexInvitationFlow =
                if (bundle.containsKey("isMiroNexInvitationFlow")) bundle.getBoolean(
                    "isMiroNexInvitationFlow"
                ) else false
            return PersonInfoFragmentArgs(
                deviceMacAddressAssignedToPerson,
                isMiroNexInvitationFlow
            )
        }
    }
}
