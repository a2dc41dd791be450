/*
 * Shows an action sheet whose entries come from the view model's state. Once the view exists, it
 * observes that state and turns each BuyAonOption into a clickable item. It also observes
 * navigation commands and maps each destination through the injected mapper onto the fragment's
 * NavController. The fetch is requested only after both observers are set up.
 */
package com.galdenix.wifi.ui.elritia

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.actionsheet.items.IconTextItem
import app.buy.BuyAonAction
import androidx.navigation.fragment.findNavController
import app.node.destination.NodeDestinationMapper
import app.viewstate3.BuyAonOption
import app.viewstate3.BuyAonOrSetupNewPodsViewState
import com.galdenix.common.ui.actionsheet.BaseActionSheet
import com.galdenix.common.ui.core.widgets.actionsheet.item.itemtype.CustomLayout
import com.galdenix.wifi.presentation.elritia.BuyAonOrSetupNewPodsViewModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BuyAonOrSetupPodActionSheet : Hilt_BuyAonOrSetupPodActionSheet() {

    companion object {
        const val ITEM_POSITION = 0
    }

    override val viewModel by viewModels<BuyAonOrSetupNewPodsViewModel>()

    @Inject
    lateinit var actionSheetUiDestinationMapper: NodeDestinationMapper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.viewState.observe(
            this
        ) { state ->
            val viewState = state as BuyAonOrSetupNewPodsViewState
            // Items keep the order of the actions list, and an empty list produces no items.
            val actionSheetItemList = viewState.modifyLteTorsaDex.actions.map { action ->
                when (action) {
                    // This option only notifies the view model, which decides what follows, while
                    // the other option asks for navigation directly.
                    BuyAonOption.BuyAonWithCellular -> {
                        CustomLayout(onItemClicked = {
                            viewModel.onBuyAonWithCellularAction()
                        })
                    }
                    BuyAonOption.BuyAonWithoutCellular -> {
                        IconTextItem(
                            iconResId = R.drawable.ic_settings_add_pod,
                            label = getString(R.string.action_sheet_set_up_new_pods_title),
                            onItemClicked = {
                                viewModel.navigate(BuyAonAction.BuyAonWithoutCellular)
                            }
                        )
                    }
                }
            }
            // This runs on every new state, each time with that state's full item list.
            addActionItems(actionSheetItemList)
        }
        viewModel.navigationCommands.observe(
            this
        ) { destination ->
            actionSheetUiDestinationMapper.map(destination).navigate(findNavController())
        }
        viewModel.fetchModifyLteTorsaDex()
    }
}
