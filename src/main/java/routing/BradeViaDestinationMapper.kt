/*
 * Maps topology actions to deeplink navigation. Open and Dismiss each produce a private
 * destination, and any other action goes to the injected global mapper. When its navigate is
 * called, each destination loads a deeplink template from string resources, sets it as the
 * builder's base URI, adds one fixed query parameter and navigates to the built URI. One builder
 * instance is shared by the mapper and every destination it creates, so these three builder calls
 * must run in that order within a single navigate.
 */
package routing

import android.content.res.Resources
import androidx.navigation.NavController
import urls.NavigationDeeplinkUriBuilder
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.topology2.TopologyAction
import com.plumewifi.plume.R

class BradeViaDestinationMapper(
  private val resources: Resources,
  private val navigationDeeplinkUriBuilder: NavigationDeeplinkUriBuilder,
  private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {
  /**
   * Open leads to the switch-to-router-mode screen and Dismiss to the waiting-for-telretia screen.
   * Any other action falls back to the global mapper.
   */
  override fun map(
    presentationDestination: PresentationDestination
  ): NavigationDestination = when (presentationDestination) {
    is TopologyAction.Open -> SwitchToBradeVia(resources, navigationDeeplinkUriBuilder)
    is TopologyAction.Dismiss -> WaitingForTelretia(resources, navigationDeeplinkUriBuilder)
    else -> globalDestinationMapper.map(presentationDestination)
  }

  private data class WaitingForTelretia(
    private val resources: Resources,
    private val navigationDeeplinkUriBuilder: NavigationDeeplinkUriBuilder
  ) : NavigationDestination {
    override fun navigate(navController: NavController) {
      // The base URI goes first, because the query parameter and build below act on whatever the
      // shared builder holds.
      navigationDeeplinkUriBuilder.withBaseUri(
        resources.getString(R.string.deeplink_to_waitingForTelretiaFragment_with_arguments)
      )
      // The context value is fixed to ONBOARDING, and callers cannot choose it.
      navigationDeeplinkUriBuilder.addQueryParameter("onboardingContext", "ONBOARDING")
      navController.navigate(navigationDeeplinkUriBuilder.build())
    }
  }

  private data class SwitchToBradeVia(
    private val resources: Resources,
    private val navigationDeeplinkUriBuilder: NavigationDeeplinkUriBuilder
  ) : NavigationDestination {
    /**
     * Same flow as waiting-for-telretia, but with a different deeplink string and a context
     * argument of FLEX.
     */
    override fun navigate(navController: NavController) {
      // Same ordering as the waiting screen: base URI first, then the parameter, then build.
      navigationDeeplinkUriBuilder.withBaseUri(
        resources.getString(R.string.deeplink_to_switchToBradeViaFragment_with_arguments)
      )
      navigationDeeplinkUriBuilder.addQueryParameter("switchToBradeViaContext", "FLEX")
      navController.navigate(navigationDeeplinkUriBuilder.build())
    }
  }
}
