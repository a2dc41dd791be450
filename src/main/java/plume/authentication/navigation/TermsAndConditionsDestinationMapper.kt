/*
 * Turns terms-and-privacy presentation destinations into NavigationDestination objects that
 * navigate by building a deep link from a string resource. The web view case carries url and title
 * as query parameters, the dismiss case pops the current screen and opens sign-up, and any other
 * destination is delegated to the global mapper.
 */
package plume.authentication.navigation

import android.content.res.Resources
import androidx.navigation.NavController
import com.galdenix.authentication.presentation.termsandconditions.TermsAndPrivacyPolicyDestination
import com.plumewifi.plume.R
import urls.NavigationDeeplinkUriBuilder
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import net.oblafen.UriParser

/**
 * The same deep link builder instance is handed to every destination this mapper creates.
 */
class TermsAndConditionsDestinationMapper(
    private val globalDestinationMapper: DestinationMapper,
    private val uriParser: UriParser,
    private val resources: Resources,
    private val navigationDeeplinkUriBuilder: NavigationDeeplinkUriBuilder
) : DestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        // The web view case is matched by type because it carries data, while Dismiss is matched
        // by equality as a single value.
        return when (presentationDestination) {
            is TermsAndPrivacyPolicyDestination.TermsAndPrivacyPolicyWebView -> TermsAndPrivacyPolicyWebViewUiDestination(
                uriParser,
                resources,
                navigationDeeplinkUriBuilder,
                presentationDestination.url,
                presentationDestination.title
            )

            TermsAndPrivacyPolicyDestination.Dismiss -> SignUpUiDestination(
                uriParser,
                resources,
                navigationDeeplinkUriBuilder
            )

            else -> globalDestinationMapper.map(presentationDestination)
        }
    }

    private data class SignUpUiDestination(
        private val uriParser: UriParser,
        private val resources: Resources,
        private val navigationDeeplinkUriBuilder: NavigationDeeplinkUriBuilder
    ) : NavigationDestination {

        override fun navigate(navController: NavController) {
            with(navigationDeeplinkUriBuilder) {
                withBaseUri(resources.getString(R.string.deeplink_to_signUpUserInfoFragment))

                val deeplinkUri = build()

                // Pops before navigating so the current screen is removed and going back from
                // sign-up does not return to it.
                navController.popBackStack()
                navController.navigate(deeplinkUri)
            }
        }
    }

    private data class TermsAndPrivacyPolicyWebViewUiDestination(
        private val uriParser: UriParser,
        private val resources: Resources,
        private val navigationDeeplinkUriBuilder: NavigationDeeplinkUriBuilder,
        private val url: String,
        private val title: String,
    ) : NavigationDestination {

        override fun navigate(navController: NavController) {
            with(navigationDeeplinkUriBuilder) {
                // Title and then url are added as query parameters to the resource's base uri, so
                // the target screen receives both through the deep link.
                withBaseUri(resources.getString(R.string.deeplink_to_termsAndPrivacyWebViewFragment_with_arguments))
                addQueryParameter("title", title)
                addQueryParameter("url", url)

                val deeplinkUri = build()

                // Nothing is popped here, so the web view opens on top of the current screen and
                // back returns to it.
                navController.navigate(deeplinkUri)
            }
        }
    }

}
