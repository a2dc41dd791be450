/*
 * Shows a sheet of topology actions whose items are rebuilt from the view model's state each time
 * it emits. Each item reports an analytics event when clicked, then either asks the view model to
 * navigate or opens the store URL directly. Navigation requests come back from the view model as
 * commands, which the injected mapper turns into destinations that run on this fragment's
 * navigation controller.
 */
package com.galdenix.topology.ui.topologyactions

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.actionsheet.items.IconTextItem
import analytics.NetworkTopologyMoreOptionSheet
import analytics.PodAction
import analytics.AnalyticsEvent.HomeEvent.HomeNodeSettingsSheetEvent.NetworkInformationMoreOption as PodActionEvent
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.topology.presentation.topologyactions.viewmodel.TopologyActionsViewModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.ext.IntentHelper
import javax.inject.Inject
import onboarding.navigation2.OnboardingDestinationMapper
import topology.TopologyNodeAction
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController as contextOf
import topology.TopologyActionsViewState

@AndroidEntryPoint
class TopologyActionSheet : Hilt_TopologyActionSheet() {

    /**
     * Turns the presentation destinations emitted on navigationCommands into something that can
     * navigate with a NavController.
     */
    @Inject
    lateinit var destinationMapper: OnboardingDestinationMapper

    override val viewModel by viewModels<TopologyActionsViewModel>()

    /**
     * Read once, on first use, from the fragment arguments; requireArguments throws if the sheet
     * was created without a bundle, and a missing key reads as false.
     */
    private val enableLocateNamePod: Boolean by lazy {
        requireArguments().getBoolean("enableLocateNamePod")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.onFragmentViewCreated()

        // Reported on every view creation, so a recreated view reports the sheet again.
        globalAnalyticsReporter().report(NetworkTopologyMoreOptionSheet)

        viewModel.viewState.observe(viewLifecycleOwner) {
            // Narrows the emitted state so its capability flags can be read; any other state type
            // makes this cast throw.
            it as TopologyActionsViewState
            // Clearing first keeps repeated state emissions from stacking duplicate items onto the
            // sheet.
            clearActionItems()

            // The order of the checks below sets the display order: locate, then add, then buy.
            val itemList = buildList<IconTextItem> {

                // Shown only when the caller asked for it, independent of the view model state.
                if (enableLocateNamePod) {
                    IconTextItem(
                        iconResId = R.drawable.ic_node_waves,
                        label = getString(R.string.topology_action_sheet_locate_pods_action),
                        onItemClicked = {
                            globalAnalyticsReporter().report(
                                PodActionEvent(PodAction.LocateAndNamePodAction.INSTANCE)
                            )

                            viewModel.navigate(TopologyNodeAction.NoNodeAction)
                        }
                    ).let {
                        add(it)
                    }
                }

                // Shown only when the current state allows claiming a node.
                if (it.canClaimNode) {
                    IconTextItem(
                        iconResId = R.drawable.ic_add_node,
                        label = getString(R.string.topology_action_sheet_add_pod_action),
                        onItemClicked = {
                            globalAnalyticsReporter().report(
                                PodActionEvent(PodAction.AddPodAction.INSTANCE)
                            )

                            viewModel.navigate(TopologyNodeAction.ClaimNode)
                        }
                    ).let {
                        add(it)
                    }
                }

                // The buy action leaves the app through IntentHelper rather than going through the
                // view model's navigation.
                if (it.canPurchaseNode) {
                    IconTextItem(
                        iconResId = R.drawable.ic_shopping_cart,
                        label = getString(R.string.topology_action_sheet_buy_pod_action),
                        onItemClicked = {
                            globalAnalyticsReporter().report(
                                PodActionEvent(
                                    PodAction.BuyPodAction.INSTANCE
                                )
                            )

                            IntentHelper.openUrl(requireContext(), it.nodeStoreUrl)
                        }
                    ).let {
                        add(it)
                    }
                }
            }

            addActionItems(itemList)
        }

        // Runs each command with this fragment's NavController, so it acts only while the view
        // lifecycle is active.
        viewModel.navigationCommands.observe(viewLifecycleOwner) { presentationDestination ->
            destinationMapper.map(presentationDestination).navigate(contextOf(this))
        }
    }
}
