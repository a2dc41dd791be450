/*
 * Describes the navigation action from the VLAN fixed-IP screen to IPv4 input, holding the field
 * being edited, the action bar title and the saved address. Each access to arguments builds a new
 * Bundle under the keys ipField, actionBarTitle and savedIpv4Address. Each of the two argument
 * objects is stored as Parcelable if its class is Parcelable, otherwise as Serializable, and
 * throws UnsupportedOperationException if it is neither. Because the checks run on classes, every
 * call either succeeds or fails the same way. actionId is fixed, so navigating with this object
 * always takes the same navigation graph action.
 */
package onboarding.clicks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galdenix.node.onboarding.ui.advancedconfiguration.common.IpFieldActionBarNavigationArgument
import com.galdenix.node.onboarding.ui.advancedconfiguration.common.IpFieldNavigationArgument
import com.plumewifi.plume.R
import java.io.Serializable

data class VlanFixedIpToIpv4InputArgs(
    val ipField: IpFieldNavigationArgument,
    val actionBarTitle: IpFieldActionBarNavigationArgument,
    val savedIpv4Address: String
) : NavDirections {
    override val actionId: Int = R.id.vlanFixedIpFragment_to_advancedConfigurationIpv4InputFragment
    /**
     * This is a getter, not a stored value, so reading arguments twice gives two separate Bundle
     * instances.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            // Parcelable is tested first, so a class implementing both interfaces is stored with
            // putParcelable.
            if (Parcelable::class.java.isAssignableFrom(IpFieldNavigationArgument::class.java)) {
                putParcelable("ipField", this@VlanFixedIpToIpv4InputArgs.ipField as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(IpFieldNavigationArgument::class.java)) {
                putSerializable("ipField", this@VlanFixedIpToIpv4InputArgs.ipField as Serializable)
            } else {
                throw UnsupportedOperationException("${IpFieldNavigationArgument::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // The address is a String, so it needs no type check and is stored as is.
            putString("savedIpv4Address", this@VlanFixedIpToIpv4InputArgs.savedIpv4Address)
            if (Parcelable::class.java.isAssignableFrom(IpFieldActionBarNavigationArgument::class.java)) {
                putParcelable("actionBarTitle", this@VlanFixedIpToIpv4InputArgs.actionBarTitle as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(IpFieldActionBarNavigationArgument::class.java)) {
                putSerializable("actionBarTitle", this@VlanFixedIpToIpv4InputArgs.actionBarTitle as Serializable)
            } else {
                throw UnsupportedOperationException("${IpFieldActionBarNavigationArgument::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    /**
     * The text names the action by its fragment-to-fragment form rather than this class's name,
     * followed by all three properties.
     */
    override fun toString(): String =
        "VlanFixedIpFragmentToAdvancedConfigurationIpv4InputFragment(ipField=$ipField, actionBarTitle=$actionBarTitle, savedIpv4Address=$savedIpv4Address)"
}
