package navigationarguments

import android.os.Bundle
import androidx.navigation.NavArgs
import com.galdenix.node.onboarding.ui.advancedconfiguration.common.IpFieldActionBarNavigationArgument
import com.galdenix.node.onboarding.ui.advancedconfiguration.common.IpFieldNavigationArgument

/**
 * Arguments of the IPv4 input screen (written for the build from its one reader,
 * AdvancedConfigurationIpv4InputFragment, in the form of the other generated Args classes): the field being edited
 * (its name is the result key), the address it opens with and the bar's title. They are read under the keys that
 * its directions, ActionToAdvancedConfigurationIpv4InputFragment, write: "ipField", "savedIpv4Address",
 * "actionBarTitle".
 */
data class AdvancedConfigurationIpv4InputArgs(
    val resultArgs: IpFieldNavigationArgument,
    val actionBarArgument: IpFieldActionBarNavigationArgument,
    val ipAddress: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AdvancedConfigurationIpv4InputArgs {
            bundle.setClassLoader(AdvancedConfigurationIpv4InputArgs::class.java.classLoader)
            val ipField = bundle.getParcelable<IpFieldNavigationArgument>("ipField")
                ?: throw IllegalArgumentException("Required argument \"ipField\" is missing")
            val actionBarTitle = bundle.getParcelable<IpFieldActionBarNavigationArgument>("actionBarTitle")
                ?: throw IllegalArgumentException("Required argument \"actionBarTitle\" is missing")
            return AdvancedConfigurationIpv4InputArgs(ipField, actionBarTitle, bundle.getString("savedIpv4Address") ?: "")
        }
    }
}
