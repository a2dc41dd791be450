/*
 * Describes one navigation action from the password selection screen to the create password
 * screen. It supplies the action's resource ID and packs the password and both network names into
 * a Bundle for the destination. Equality and hashing treat two actions with the same three strings
 * as the same action.
 */
package app.wifi

import android.os.Bundle
import app.navigation6.ArgumentsProvider
import com.plumewifi.plume.R

class PrimaryWifiPasswordToCreatePrimaryWifiAction(
    password: String, newWiFiName: String, oldWiFiName: String
) : ArgumentsProvider {
    val password: String = password
    val newWiFiName: String = newWiFiName
    val oldWiFiName: String = oldWiFiName
    /**
     * Returns the navigation action ID from the generated R class, which the navigation layer
     * looks up to perform this transition.
     */
    override fun getId(): Int {
        return R.id.action_primaryWiFiPasswordSelectionFragment_to_createPrimaryWifiPasswordFragment
    }

    /**
     * Builds a new Bundle on every call. The destination must read the same keys "password",
     * "newWiFiName" and "oldWiFiName", or those values will be missing there.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("password", this.password)
        result.putString("newWiFiName", this.newWiFiName)
        result.putString("oldWiFiName", this.oldWiFiName)
        return result
    }

    override fun toString(): String {
        return ("ActionPrimaryWiFiPasswordSelectionFragmentToCreatePrimaryWifiPasswordFragment(password=" + this.password + ", newWiFiName=" + this.newWiFiName + ", oldWiFiName=" + this.oldWiFiName + ")")
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val that = o as PrimaryWifiPasswordToCreatePrimaryWifiAction
        if (password != that.password) return false
        if (newWiFiName != that.newWiFiName) return false
        if (oldWiFiName != that.oldWiFiName) return false
        return true
    }

    override fun hashCode(): Int {
        var result = password.hashCode()
        result = 31 * result + newWiFiName.hashCode()
        result = 31 * result + oldWiFiName.hashCode()
        return result
    }
}
