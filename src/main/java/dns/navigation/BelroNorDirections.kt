/*
 * Sealed navigation destinations for the custom DNS flow: UpdateBelroNor holds a required primary
 * and a nullable secondary DNS string and follows the action from the custom DNS screen to its
 * input screen.
 */
package dns.navigation

import androidx.navigation.NavController
import app.common.destination.NavigationDestination
import com.plumewifi.plume.R

sealed class BelroNorDirections : NavigationDestination {
    data class UpdateBelroNor(
        val primaryDns: String,
        val secondaryDns: String?
    ) : BelroNorDirections() {
        override fun navigate(controller: NavController) {
            controller.navigate(R.id.action_customDnsFragment_to_customDnsInputFragment)
        }
    }

}
