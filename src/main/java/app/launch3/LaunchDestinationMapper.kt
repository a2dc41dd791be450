/*
 * Turns launch-flow presentation destinations into navigation destinations that each know how to
 * move a NavController. Most inputs are matched by equality with singleton destinations,
 * Onboarding by type so its subdestination can be mapped too, and anything unmatched goes to the
 * injected global mapper. Returned destinations carry what they need, such as resources, the URI
 * parser or the URI builder, so the caller only has to call navigate.
 */
package app.launch3

import android.content.res.Resources
import androidx.navigation.NavController
import com.galdenix.node.onboarding.ui.navigation.OnboardingSubdestination
import com.galdenix.residential.presentation.launch.LaunchDestination
import com.galdenix.residential.ui.home.model.HomeDeeplinkDestination
import com.plumewifi.plume.R
import urls.NavigationDeeplinkUriBuilder
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.launch2.LaunchFragmentToHomeFragment
import androidx.navigation.ActionOnlyNavDirections
import app.common.navigation.NavigationDestination.PairingDestination
import app.common.navigation.PresentationDestination
import onboarding.navigation.resolver.OnboardingSubdestinationMapper
import directions.NavigationDirections as OnboardingDirections
import app.router.NavigationSafeUtils
import net.oblafen.UriParser

/**
 * Apart from the onboarding mapper and the fallback mapper, the constructor dependencies are not
 * used by map itself; they are captured into the destinations it returns.
 */
class LaunchDestinationMapper(
    private val resources: Resources,
    private val globalDestinationMapper: DestinationMapper,
    private val uriParser: UriParser,
    private val onboardingSubdestinationMapper: OnboardingSubdestinationMapper,
    private val navigationDeeplinkUriBuilder: NavigationDeeplinkUriBuilder
) : DestinationMapper {

    private val canLaunchDebug: Boolean = false

    /**
     * Every branch is an equality test except Onboarding, a type check that smart-casts the input
     * so its destination field can be read; an input matching none of them is handed to
     * globalDestinationMapper, whose result is returned as is.
     */
    override fun map(presentationDestination: PresentationDestination) =
        when {
            presentationDestination == LaunchDestination.Retry -> SignUp(
                resources,
                uriParser
            )
            presentationDestination == LaunchDestination.Finished -> SignInDestination
            presentationDestination == LaunchDestination.Intro -> GlobalAuthDestination
            presentationDestination == LaunchDestination.Complete -> SsoSignInDestination
            presentationDestination == LaunchDestination.Welcome -> DebugSettings(
                canLaunchDebug
            )
            presentationDestination == LaunchDestination.Permissions -> HomeDestination
            presentationDestination == LaunchDestination.Splash -> AcceptTermsAndConditions(
                uriParser,
                resources,
                navigationDeeplinkUriBuilder
            )
            presentationDestination == LaunchDestination.Error -> BrateLorGuideDestination
            // Compared by fully qualified name because this destination comes from another
            // presentation package that is not imported.
            presentationDestination == com.galdenix.residential.presentation.bratelor.BrateLorAuthenticationPresentationDestination -> BrateLorAuthenticationDestination
            presentationDestination is LaunchDestination.Onboarding -> Onboarding(
                onboardingSubdestinationMapper.map(presentationDestination.destination)
            )
            // Matched here before the fallback, so the global mapper never receives the pairing
            // destination.
            presentationDestination == PairingDestination -> SelectLocationDestination
            else -> globalDestinationMapper.map(presentationDestination)
        }

    /**
     * Navigates by deep link, reading the URI string from resources and parsing it when navigate
     * runs, not when the destination is created.
     */
    data class SignUp(
        private val resources: Resources,
        private val uriParser: UriParser
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            val uri = uriParser.parseUri(
                resources.getString(R.string.authentication_deeplink_to_termsAndConditionsFragment)
            )
            navController.navigate(uri)
        }
    }

    data class AcceptTermsAndConditions(
        val uriParser: UriParser,
        val resources: Resources,
        val navigationDeeplinkUriBuilder: NavigationDeeplinkUriBuilder
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            // builder refers to the injected instance itself, not a copy, so the base URI and
            // query parameter are set on that shared object before build.
            val builder = navigationDeeplinkUriBuilder
            builder.withBaseUri(resources.getString(R.string.deeplink_to_termsAndConditionsFragment_with_arguments))
            // Adds isUserOnboarded=true to the terms deep link.
            builder.addQueryParameter("isUserOnboarded", "true")
            navController.navigate(builder.build())
        }
    }

    data class DebugSettings(
        val canLaunchDebug: Boolean
    ) : NavigationDestination {
        /**
         * Navigates only when canLaunchDebug is true; otherwise the call does nothing.
         */
        override fun navigate(navController: NavController) {
            if (canLaunchDebug) {
                navController.navigate(ActionOnlyNavDirections(R.id.globalAction_to_debugSettingsFragment))
            }
        }
    }

    /**
     * Each singleton destination navigates by a single resource id and carries no arguments.
     */
    object SignInDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(R.id.launchFragment_to_authentication_signin)
        }
    }

    object GlobalAuthDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(R.id.launchFragment_to_globalAuth)
        }
    }

    object HomeDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            // Navigates only while the launch fragment is current; if another screen is current or
            // there is no current destination, the call does nothing.
            if (navController.currentDestination?.id == R.id.launchFragment) {
                navController.navigate(
                    LaunchFragmentToHomeFragment(HomeDeeplinkDestination.NONE)
                )
            }
        }
    }

    data class Onboarding(val destination: OnboardingSubdestination) :
        NavigationDestination {

        override fun navigate(navController: NavController) {
            // Passes the subdestination already resolved in map into the onboarding directions,
            // going through NavigationSafeUtils rather than calling the controller directly.
            NavigationSafeUtils.navigateSafe(
                navController, OnboardingDirections.toOnboarding(
                    destination
                )
            )
        }
    }


    object SsoSignInDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(R.id.launchFragment_to_ssoSignInFragment)
        }
    }

    object SelectLocationDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(R.id.launch_to_selectLocation)
        }
    }

    object BrateLorAuthenticationDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(R.id.brateLorAuthenticationFragment)
        }
    }

    object BrateLorGuideDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(R.id.launch_to_brateLorGuide)
        }
    }
}
