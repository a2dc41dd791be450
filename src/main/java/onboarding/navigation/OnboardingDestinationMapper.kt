/*
 * Turns TaldeLorState presentation states into concrete navigation actions that a NavController
 * can carry out, and hands every state not listed here to a shared global mapper. Each action
 * implements NavigationDestination and moves by one of three means: a raw action id, generated
 * directions classes, or the onboarding graph's directions. The TaldeLor state carries a data
 * context that the injected DataContextMapper converts while mapping, so the resulting action
 * already holds the UI-side argument. Mapping and navigating are separate steps: map only builds
 * an action, and nothing moves until navigate is called with a controller.
 */
package onboarding.navigation

import android.content.res.Resources
import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.taldelor.TaldeLorState
import directions.NavigationDirections as OnboardingDirections
import app.ui.mapping.DataContextMapper
import com.galdenix.node.onboarding.ui.addnodes.AddNodesContextUiModel
import com.galdenix.node.onboarding.ui.navigation.OnboardingSubdestination
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import urls.NavigationDeeplinkUriBuilder
import moresettings.GuardSettingsDirections
import moresettings.MoreSettingsDefaultDirections
import moresettings.NavigateWithOptionsDirections

/**
 * Resources and the deeplink builder are only forwarded into AddNode. The data context mapper
 * converts TaldeLor payloads, and the global mapper handles any destination that map does not
 * list.
 */
class OnboardingDestinationMapper(
    private val resources: Resources,
    private val navigationDeeplinkUriBuilder: NavigationDeeplinkUriBuilder,
    private val dataContextNavArgPresentationToUiMapper: DataContextMapper,
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {
    /**
     * Singleton states are matched by equality and the TaldeLor state by type. Each call to map
     * for a TaldeLor state runs the conversion again. Any other destination, including ones that
     * are not TaldeLorState at all, goes to globalDestinationMapper.
     */
    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        return when (presentationDestination) {
            TaldeLorState.PendingState -> NavigationAction.MoreSettingsDefaultAction
            TaldeLorState.LoadingState -> NavigationAction.NavigateWithOptionsAction
            is TaldeLorState.TaldeLor -> NavigationAction.TaldeLor(
                presentationDestination.dataNavArgument
            )

            TaldeLorState.CompletedState -> NavigationAction.MoreSettingsToSenseAction
            TaldeLorState.ResetState -> NavigationAction.MoreSettingsToFreezeTemplatesAction
            TaldeLorState.DisabledState -> NavigationAction.MoreSettingsToTalbeNexAction
            // ErrorState is mapped here to a no-op, so it never reaches the global mapper and
            // causes no navigation.
            TaldeLorState.ErrorState -> NavigationAction.NoOpAction
            TaldeLorState.DismissedState -> NavigationAction.MoreSettingsToNotificationAction
            TaldeLorState.IdleState -> NavigationAction.MoreSettingsToAccountAction
            TaldeLorState.UnknownState -> NavigationAction.MoreSettingsToSupportQuestionsAction
            TaldeLorState.RetryState -> NavigationAction.MoreToLocationAction
            // A new AddNode instance is built on each call and carries the injected resources and
            // deeplink builder.
            TaldeLorState.SavingState -> NavigationAction.AddNode(
                resources = resources,
                navigationDeeplinkUriBuilder = navigationDeeplinkUriBuilder
            )

            TaldeLorState.SavedState -> NavigationAction.MoreFragmentToAdvancedSettingsAction
            TaldeLorState.CancelledState -> NavigationAction.MoreSettingsToEmployeeEmailAction
            TaldeLorState.EnabledState -> NavigationAction.MoreSettingsToNegativeFeedbackAction
            else -> globalDestinationMapper.map(presentationDestination)
        }
    }

    /**
     * The mapper runs each time the state is mapped.
     */
    private val TaldeLorState.TaldeLor.dataNavArgument: DataContextNavigationArgument
        get() {
            // Converts the state's dataContext into the argument type that GuardSettingsDirections
            // takes.
            return dataContextNavArgPresentationToUiMapper.map(dataContext)
        }

    /**
     * A sealed set of the actions this mapper can create. Actions without a payload are singleton
     * objects. TaldeLor and AddNode are data classes, so two instances with equal payloads compare
     * equal.
     */
    sealed class NavigationAction : NavigationDestination {
        object MoreFragmentToAdvancedSettingsAction : NavigationAction() {
            override fun navigate(navController: NavController) {
                // NavController looks up a raw action id from the current destination and throws
                // if it cannot be reached from there. Every id-based action below shares this
                // requirement.
                navController.navigate(R.id.moreFragment_to_advancedSettingsFragment)
            }
        }

        object MoreSettingsDefaultAction : NavigationAction() {
            override fun navigate(navController: NavController) {
                // Passes fixed arguments, so this action always opens the same configuration.
                navController.navigate(MoreSettingsDefaultDirections(false, null))
            }
        }

        object NavigateWithOptionsAction : NavigationAction() {
            override fun navigate(navController: NavController) {
                // Also uses fixed arguments, so repeated calls open an identical destination.
                navController.navigate(NavigateWithOptionsDirections(0, false))
            }
        }

        data class TaldeLor(
            val dataContext: DataContextNavigationArgument
        ) : NavigationAction() {
            override fun navigate(navController: NavController) {
                // The data context was already converted in map, so this step only wraps it in the
                // directions.
                navController.navigate(GuardSettingsDirections(dataContext))
            }
        }

        object MoreSettingsToSenseAction : NavigationAction() {
            override fun navigate(navController: NavController) {
                navController.navigate(R.id.moreSettingsFragment_to_senseSettingsFragment)
            }
        }

        object MoreSettingsToFreezeTemplatesAction : NavigationAction() {
            override fun navigate(navController: NavController) {
                navController.navigate(R.id.moreSettingsFragment_to_freezeTemplatesFragment)
            }
        }

        object MoreSettingsToTalbeNexAction : NavigationAction() {
            override fun navigate(navController: NavController) {
                navController.navigate(R.id.moreSettingsFragment_to_talbeNexSettingsFragment)
            }
        }

        object NoOpAction : NavigationAction() {
            /**
             * Does nothing, which leaves the back stack and the current screen unchanged.
             */
            override fun navigate(navController: NavController) = Unit
        }

        object MoreSettingsToNotificationAction : NavigationAction() {
            override fun navigate(navController: NavController) {
                navController.navigate(R.id.moreSettingsFragment_to_notificationSettingsFragment)
            }
        }

        object MoreSettingsToAccountAction : NavigationAction() {
            override fun navigate(navController: NavController) {
                navController.navigate(R.id.moreSettingsFragment_to_accountFragment)
            }
        }

        object MoreSettingsToSupportQuestionsAction : NavigationAction() {
            override fun navigate(navController: NavController) {
                navController.navigate(R.id.moreSettingsFragment_to_supportQuestionsFragment)
            }
        }

        object MoreToLocationAction : NavigationAction() {
            override fun navigate(navController: NavController) {
                navController.navigate(R.id.moreFragment_to_locationFragment)
            }
        }

        data class AddNode(
            val resources: Resources,
            val navigationDeeplinkUriBuilder: NavigationDeeplinkUriBuilder
        ) : NavigationAction() {
            override fun navigate(navController: NavController) {
                // Opens the onboarding flow directly at its add-nodes subdestination with the
                // add-any-node context. Neither of the stored fields is needed here.
                navController.navigate(
                    OnboardingDirections.toOnboardingWithContext(
                        AddNodesContextUiModel.ADD_ANY_NODE,
                        destination = OnboardingSubdestination.ADD_NODES
                    )
                )
            }
        }

        object MoreSettingsToEmployeeEmailAction : NavigationAction() {
            override fun navigate(navController: NavController) {
                navController.navigate(R.id.moreSettingsFragment_to_enterEmployeeEmailAddressFragment)
            }
        }

        object MoreSettingsToNegativeFeedbackAction : NavigationAction() {
            override fun navigate(navController: NavController) {
                navController.navigate(R.id.moreSettingsFragment_to_negativeUserFeedbackFragment)
            }
        }
    }
}
