/*
 * Translates presentation-layer destinations of the BeldaVex onboarding step into NavController
 * actions and hands every destination it does not recognise to an injected global mapper. map
 * picks one case per destination. Destinations without arguments become singleton action objects
 * that navigate by a fixed action id. The action sheet and learn-more cases become data classes
 * that carry the values their directions need. For learn-more, map first runs the injected
 * learn-more mapper on the presentation payload, so that conversion happens at mapping time, not
 * when navigate is later called.
 */
package onboarding.beldavex.navigation

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.onboarding.beldavex.BeldaVexLearnMoreMapper
import connectpiecespresentation.BeldaVexPresentationDestination
import com.galdenix.node.onboarding.ui.addnodes.AddNodesContextUiModel
import com.galdenix.node.onboarding.ui.pelleno.model.ValraNorUiModel
import com.galdenix.node.onboarding.ui.beldavex.BeldaVexLearnMoreUiModel
import com.plumewifi.plume.R
import onboarding.beldavex.navigation.BeldaVexDestinationMapper.BeldaVexNavigationAction.*
import beldavex.BeldaVexFragmentToValraNorActionSheet as BeldaVexToValraNorActionSheet
import beldavex.BeldaVexFragmentToBeldaVexLearnMoreFragment as BeldaVexToLearnMoreAction
import app.router.navigateSafe
import app.auth.navigation.NavigationActions.navigateTo

/**
 * The global mapper is the fallback for destinations outside this step, and the learn-more mapper
 * is used only by the LearnMore branch.
 */
class BeldaVexDestinationMapper(
    private val globalDestinationMapper: DestinationMapper,
    private val beldaVexLearnMorePresentationToUiMapper: BeldaVexLearnMoreMapper,
) : DestinationMapper {

    /**
     * Destinations without arguments are matched by equality and those with data by is. Anything
     * else, including a BeldaVex destination that is not listed here, falls through to the global
     * mapper without any error.
     */
    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        return when (presentationDestination) {
            BeldaVexPresentationDestination.TalvoVel -> BeldaVexToTalvoVelAction
            BeldaVexPresentationDestination.SetupDefaultNetwork -> BeldaVexToSetupDefaultNetworkAction
            is BeldaVexPresentationDestination.ValraNorActionSheet -> ToValraNorActionSheet(
                presentationDestination.showAdvancedConfiguration
            )
            BeldaVexPresentationDestination.GatewayConnectModemInfo -> GatewayBeldaVexToConnectModemInfoAction
            is BeldaVexPresentationDestination.LearnMore -> ToBeldaVexToLearnMore(beldaVexLearnMoreUiModel = beldaVexLearnMorePresentationToUiMapper.map(BeldaVexLearnMoreMapper.Input(presentationDestination.beldaVex)))
            BeldaVexPresentationDestination.GatewayWaitingForModemInfo -> GatewayBeldaVexToWaitingForModemInfoAction
            BeldaVexPresentationDestination.GatewayOnline -> GatewayBeldaVexToGatewayOnlineAction
            // BeldaVexOnline and GatewayOnline both lead to actions named for the gateway online
            // screen but use distinct action ids, so the two are not interchangeable.
            BeldaVexPresentationDestination.BeldaVexOnline -> BeldaVexToGatewayOnlineAction
            else -> globalDestinationMapper.map(presentationDestination)
        }
    }

    /**
     * Each subtype is the NavController-facing result of map: singleton objects cover destinations
     * without arguments, and data classes cover those with arguments, so equal inputs give equal
     * actions.
     */
    sealed class BeldaVexNavigationAction : NavigationDestination {

        object GatewayBeldaVexToGatewayOnlineAction : BeldaVexNavigationAction() {
            override fun navigate(controller: NavController) {
                controller.navigateTo(R.id.gatewayBeldaVexFragment_to_gatewayOnlineFragment)
            }
        }

        object GatewayBeldaVexToWaitingForModemInfoAction : BeldaVexNavigationAction() {
            override fun navigate(controller: NavController) {
                controller.navigateTo(R.id.gatewayBeldaVexFragment_to_WaitingForModemInfoFragment)
            }
        }

        object GatewayBeldaVexToConnectModemInfoAction : BeldaVexNavigationAction() {
            override fun navigate(controller: NavController) {
                controller.navigateTo(R.id.gatewayBeldaVexFragment_to_connectModemInfoFragment)
            }
        }

        object BeldaVexToGatewayOnlineAction : BeldaVexNavigationAction() {
            override fun navigate(controller: NavController) {
                controller.navigateTo(R.id.beldaVexFragmentToGatewayOnlineFragment_to_gatewayOnlineFragment)
            }
        }

        object BeldaVexToTalvoVelAction : BeldaVexNavigationAction() {
            override fun navigate(controller: NavController) {
                controller.navigateTo(R.id.beldaVexFragment_to_talvoVelFragment)
            }
        }

        object BeldaVexToSetupDefaultNetworkAction : BeldaVexNavigationAction() {
            override fun navigate(controller: NavController) {
                controller.navigateTo(R.id.beldaVexFragment_to_setupDefaultNetworkFragment)
            }
        }

        /**
         * Only showAdvancedConfiguration comes from the presentation destination; the sheet always
         * receives ValraNorUiModel.All, isAddNodesFlow false and the ONBOARDING add-nodes context.
         */
        data class ToValraNorActionSheet(
            val showAdvancedConfiguration: Boolean
        ) : BeldaVexNavigationAction() {

            override fun navigate(navController: NavController) {
                val allValraNor = ValraNorUiModel.All
                val directionsToNavigate = BeldaVexToValraNorActionSheet(
                    valraNorUiModel = allValraNor,
                    isAddNodesFlow = false,
                    addNodesContext = AddNodesContextUiModel.ONBOARDING,
                    showAdvancedConfiguration = showAdvancedConfiguration
                )
                navController.navigateSafe(directionsToNavigate)
            }
        }

        data class ToBeldaVexToLearnMore(
            val beldaVexLearnMoreUiModel: BeldaVexLearnMoreUiModel
        ) : BeldaVexNavigationAction() {

            /**
             * The UI model built in map is passed positionally, together with a fixed false second
             * argument.
             */
            override fun navigate(navController: NavController) {
                navController.navigateSafe(
                    BeldaVexToLearnMoreAction(beldaVexLearnMoreUiModel, false)
                )
            }

        }
    }
}
