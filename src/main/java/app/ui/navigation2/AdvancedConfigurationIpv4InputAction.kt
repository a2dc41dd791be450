/*
 * Navigation directions to the IPv4 input screen, carrying the IP field, action bar title and
 * saved address as bundle arguments for R.id.action_to_advancedConfigurationIpv4InputFragment.
 */
package app.ui.navigation2

import android.os.Bundle
import android.os.Parcelable
import com.galdenix.node.onboarding.ui.advancedconfiguration.common.IpFieldActionBarNavigationArgument
import com.galdenix.node.onboarding.ui.advancedconfiguration.common.IpFieldNavigationArgument
import com.plumewifi.plume.R
import java.io.Serializable
import androidx.navigation.NavDirections

data class ActionToAdvancedConfigurationIpv4InputFragment(
    val ipField: IpFieldNavigationArgument,
    val actionBarTitle: IpFieldActionBarNavigationArgument,
    val savedIpv4Address: String
) : NavDirections {
    /**
     * A new Bundle is built on each read of arguments, under the keys ipField, savedIpv4Address
     * and actionBarTitle.
     */
    override val arguments: Bundle get() = Bundle().apply {
        // Parcelable is checked before Serializable, and a type that is neither makes reading
        // arguments throw UnsupportedOperationException instead of giving a bundle. Enums
        // implement Serializable, so they take the second path.
        if (Parcelable::class.java.isAssignableFrom(IpFieldNavigationArgument::class.java)) putParcelable("ipField", ipField as Parcelable)
        else if (Serializable::class.java.isAssignableFrom(IpFieldNavigationArgument::class.java)) putSerializable("ipField", ipField as Serializable)
        else throw UnsupportedOperationException("${IpFieldNavigationArgument::class.java} must implement Parcelable or Serializable or must be an Enum.")
        putString("savedIpv4Address", savedIpv4Address)
        // The title argument goes through the same Parcelable-then-Serializable check as ipField.
        if (Parcelable::class.java.isAssignableFrom(IpFieldActionBarNavigationArgument::class.java)) putParcelable("actionBarTitle", actionBarTitle as Parcelable)
        else if (Serializable::class.java.isAssignableFrom(IpFieldActionBarNavigationArgument::class.java)) putSerializable(
            "actionBarTitle", actionBarTitle as Serializable
        )
        else throw UnsupportedOperationException("${IpFieldActionBarNavigationArgument::class.java} must implement Parcelable or Serializable or must be an Enum.")
    }
    override val actionId: Int get() = R.id.action_to_advancedConfigurationIpv4InputFragment
}
