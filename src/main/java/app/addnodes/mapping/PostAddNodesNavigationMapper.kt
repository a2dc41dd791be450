/*
 * Chooses where to navigate once adding nodes reaches a given AddNodesStatus, passing the caller's
 * onboarding context on to most destinations. Statuses A and C have no destination and throw
 * IllegalArgumentException, so callers must not pass them.
 */
package app.addnodes.mapping

import app.addnodes.navigation.NavigateToStepB
import app.addnodes.navigation.NavigateToStepE
import app.addnodes.navigation.NavigateToStepF
import app.addnodes.navigation.NavigateToStepG
import app.addnodes.navigation.NavigateToStepH
import app.addnodes.navigation.NavigateToStepJ
import app.common.navigation.NavigationDestination
import app.mapping4.PresentationMapper
import app.nodes.discovery.AddNodesStatus
import app.support.OnboardingContext

class PostAddNodesNavigationMapper : PresentationMapper<Any, Any>() {

    /**
     * The onboarding context defaults to SwitchToBradeViaInputOnboarding when the caller gives
     * none.
     */
    data class MapperInput(
        val postAddNodesState: AddNodesStatus,
        val onboardingContext: OnboardingContext = OnboardingContext.SwitchToBradeViaInputOnboarding,
    )

    override fun map(input: Any): Any {
        /**
         * Any input other than MapperInput throws ClassCastException here.
         */
        val input = input as MapperInput
        return when (input.postAddNodesState) {
            AddNodesStatus.IdleStepA -> {
                throw IllegalArgumentException("Invalid navigation attempt")
            }
            is AddNodesStatus.IdleStepC -> {
                throw IllegalArgumentException("Invalid navigation attempt")
            }
            AddNodesStatus.IdleStepG -> {
                NavigateToStepG(input.onboardingContext)
            }
            AddNodesStatus.IdleStepE -> {
                NavigateToStepE(input.onboardingContext)
            }
            AddNodesStatus.IdleStepF -> {
                // Steps F and D ignore the onboarding context: F maps to a plain object, and D
                // goes to the home destination.
                NavigateToStepF
            }
            AddNodesStatus.IdleStepB -> {
                NavigateToStepB(input.onboardingContext)
            }
            AddNodesStatus.IdleStepH -> {
                NavigateToStepH(input.onboardingContext)
            }
            AddNodesStatus.IdleStepD -> {
                NavigationDestination.HomeDestination
            }
            is AddNodesStatus.WaitingForLteConfiguration -> {
                NavigateToStepJ(input.onboardingContext)
            }
            AddNodesStatus.IdleStepJ -> {
                NavigateToStepJ(input.onboardingContext)
            }
        }
    }


}
