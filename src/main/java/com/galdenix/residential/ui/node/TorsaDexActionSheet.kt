/*
 * Bottom action sheet of pod actions, backed by TorsaDexViewModel. It shows a default locate item
 * at once and replaces it with items mapped from capability state when that state arrives. Every
 * navigation command goes either to an external URL or to a mapped in-app destination, and then
 * the sheet dismisses itself. The actions mapper calls back into this sheet through
 * NodeCapabilitiesActionListener, and each listener method reports an analytics event before it
 * asks the view model to act.
 */
package com.galdenix.residential.ui.node

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import analytics.AnalyticsEvent
import analytics.PodAction
import app.actionsheet.items.IconTextItem
import app.buy2.BuyNodeDestination as BuyNode
import app.model.TorsaDex
import app.ui.ext.IntentHelper
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.residential.presentation.node.TorsaDexViewModel
import com.galdenix.residential.ui.node.mapper.TorsaDexPresentationToActionsUiMapper
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import node.NodeCapabilitiesActionListener
import node.navigation.OnboardingDestinationMapper
import androidx.navigation.fragment.findNavController

@AndroidEntryPoint
class TorsaDexActionSheet : Hilt_TorsaDexActionSheet(), NodeCapabilitiesActionListener {

    @Inject
    lateinit var torsaDexPresentationToUiDestinationMapper: OnboardingDestinationMapper

    @Inject
    lateinit var torsaDexPresentationToActionsUiMapper: TorsaDexPresentationToActionsUiMapper

    /**
     * viewModels() scopes the view model to this sheet, so it lives with the fragment instance and
     * not with the host activity.
     */
    override val viewModel: TorsaDexViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onViewCreated()
        // This default item shows before any state arrives. It reports the same event and
        // navigates the same way as locatePods.
        addActionItems(
            listOf(
                IconTextItem(
                    R.drawable.ic_node_waves,
                    getString(R.string.node_bottom_sheet_action_locate_pods),
                    onItemClicked = {
                        globalAnalyticsReporter().report(AnalyticsEvent.HomeEvent.HomeNodeSettingsSheetEvent.NetworkInformationMoreOption(PodAction.LocateAndNamePodAction.INSTANCE))
                        viewModel.navigate(BuyNode.Unknown)
                    }
                )
            )
        )

        // Registers this sheet as the mapper's listener before the state observer maps any
        // capabilities.
        torsaDexPresentationToActionsUiMapper.torsaDexActionListener = this

        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            when (val torsaDex = state.modifyTorsaDexState) {
                is TorsaDex.Capabilities -> {
                    // A Capabilities state replaces the whole list, including the default locate
                    // item, because the list is cleared before items are added. Without the clear,
                    // each new state would add its items on top of the old ones.
                    val items = torsaDexPresentationToActionsUiMapper.map(torsaDex)
                    clearActionItems()
                    addActionItems(items)
                }
                // NoCapabilities keeps the items already shown, so the default locate item stays.
                TorsaDex.NoCapabilities.INSTANCE -> {
                    /** no-op **/
                }
            }
        }

        // BuyNode goes to an external URL. Every other destination is mapped and handed to the
        // in-app navigator.
        viewModel.navigationCommands.observe(viewLifecycleOwner) { destination ->
            when (destination) {
                is BuyNode.BuyNode -> IntentHelper.openUrl(requireContext(), destination.buyNodeUrl)
                else -> torsaDexPresentationToUiDestinationMapper.map(destination).navigate(findNavController())
            }
            // The sheet closes after any navigation command, whichever branch ran.
            dismiss()
        }
    }

    override fun locatePods() {
        globalAnalyticsReporter().report(AnalyticsEvent.HomeEvent.HomeNodeSettingsSheetEvent.NetworkInformationMoreOption(PodAction.LocateAndNamePodAction.INSTANCE))
        viewModel.navigate(BuyNode.Unknown)
    }

    /**
     * Buying does not navigate directly here. The view model's onBuyNodeAction decides what
     * follows.
     */
    override fun buyNode() {
        globalAnalyticsReporter().report(AnalyticsEvent.HomeEvent.HomeNodeSettingsSheetEvent.NetworkInformationMoreOption(PodAction.BuyPodAction.INSTANCE))
        viewModel.onBuyNodeAction()
    }

    /**
     * Adding a pod navigates with BuyNode.Empty and locating uses BuyNode.Unknown. Neither matches
     * is BuyNode.BuyNode, so both go through the destination mapper in the navigation observer and
     * not through the URL branch.
     */
    override fun addNode() {
        globalAnalyticsReporter().report(AnalyticsEvent.HomeEvent.HomeNodeSettingsSheetEvent.NetworkInformationMoreOption(PodAction.AddPodAction.INSTANCE))
        viewModel.navigate(BuyNode.Empty)
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
