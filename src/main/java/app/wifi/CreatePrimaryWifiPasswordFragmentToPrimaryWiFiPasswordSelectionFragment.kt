/*
 * Navigation action from the password creation screen to the password selection screen that
 * carries the new password and both network names. Unlike the naming-screen action, which takes
 * newPasswordSelected from its caller, this one fixes it at true, so this path always arrives with
 * the new password marked as chosen.
 */
package app.wifi

import android.os.Bundle
import androidx.navigation.NavDirections
import com.plumewifi.plume.R

class CreatePrimaryWifiPasswordFragmentToPrimaryWiFiPasswordSelectionFragment(
    val newPassword: String,
    val newWiFiName: String,
    val oldWiFiName: String
) : NavDirections {
    /**
     * This is not a constructor parameter, so callers cannot change it. It still goes into the
     * Bundle, equals and hashCode, but it is equal in every instance and never tells two of them
     * apart.
     */
    val newPasswordSelected: Boolean = true

    override val actionId: Int = R.id.createPrimaryWifiPasswordFragment_to_primaryWiFiPasswordSelectionFragment

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString("newPassword", newPassword)
            bundle.putString("newWiFiName", newWiFiName)
            bundle.putString("oldWiFiName", oldWiFiName)
            // Writing the key explicitly keeps the reader from falling back to its default of
            // false.
            bundle.putBoolean("newPasswordSelected", newPasswordSelected)
            return bundle
        }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + newPassword.hashCode()
        result = 31 * result + newWiFiName.hashCode()
        result = 31 * result + oldWiFiName.hashCode()
        // This step always adds 1 to 31 times the running result, because the flag is constant.
        result = 31 * result + (if (newPasswordSelected) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "CreatePrimaryWifiPasswordFragmentToPrimaryWiFiPasswordSelectionFragment(newPassword=$newPassword, newWiFiName=$newWiFiName, oldWiFiName=$oldWiFiName, newPasswordSelected=$newPasswordSelected)"
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is CreatePrimaryWifiPasswordFragmentToPrimaryWiFiPasswordSelectionFragment) {
            return false
        }
        if (newPassword != o.newPassword) {
            return false
        }
        if (newWiFiName != o.newWiFiName) {
            return false
        }
        if (oldWiFiName != o.oldWiFiName) {
            return false
        }
        if (newPasswordSelected != o.newPasswordSelected) {
            return false
        }
        return true
    }
}
