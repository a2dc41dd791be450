/*
 * Navigates to the terms-and-conditions screen by reading the deeplink text from string resources
 * on each call, turning it into a URI with the injected parser, and handing that URI to the
 * navigation controller.
 */
package alrolor

import android.content.res.Resources
import androidx.navigation.NavController
import com.plumewifi.plume.R
import signup.TermsAndConditionsDestination
import net.oblafen.UriParser

data class OnSignUpUiDestinationImpl(
    private val resources: Resources,
    private val uriParser: UriParser,
) : TermsAndConditionsDestination {

    override fun navigate(navController: NavController) {
        navController.navigate(
            uriParser.parseUri(
                resources.getString(R.string.authentication_deeplink_to_termsAndConditionsFragment)
            )
        )
    }
}
