/*
 * Navigation directions that pass networkSsid to the destination of the action named in actionId.
 */
package app.navigation.args2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.plumewifi.plume.R

data class GatewayNetworkSelectionFragmentToWanIpWifiSetupFragment(
    val networkSsid: String = ""
) : NavDirections {
    override val actionId = R.id.gatewayNetworkSelectionFragment_to_wanIpWifiSetupFragment
    override val arguments: Bundle
        get() = Bundle().apply {
            // The destination reads the value back under the key "networkSsid".
            putString("networkSsid", networkSsid)
        }
}
