/*
 * Sends the user to the reset-password screen by building a deeplink from a resource path plus an
 * email parameter and navigating to the result.
 */
package alrolor

import android.content.res.Resources
import androidx.navigation.NavController
import com.plumewifi.plume.R
import deeplink.NavigationDeeplinkUriBuilder
import signin.ResetPasswordDestination

class ResetPasswordDestinationImpl(
    private val resources: Resources,
    private val navigationDeeplinkUriBuilder: NavigationDeeplinkUriBuilder
) : ResetPasswordDestination {

    /**
     * The caller must set this first; otherwise navigate passes the empty default string as the
     * email.
     */
    override var email: String = ""

    override fun navigate(navController: NavController) {
        // The shared builder is mutated here, and build on the next statement reads the state
        // these two calls leave behind.
        navigationDeeplinkUriBuilder.apply {
            setPath(
                resources.getString(R.string.authentication_deeplink_to_resetPasswordFragment)
            )
            addParameter("email", email)
        }
        navController.navigate(navigationDeeplinkUriBuilder.build())
    }
}
