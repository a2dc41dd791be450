/*
 * Shows an action sheet whose items are built from navigation arguments and whose navigation is
 * driven by its view model. When the view is created, the action type, guard flag and data context
 * from the arguments go into the item mapper together with the view model, and the resulting items
 * are added to the sheet. It then observes the view model's navigation commands, mapping each
 * destination and navigating through the nav controller.
 */
package com.galdenix.residential.ui.torrenix

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.galdenix.torrenix.presentation.guardevents.viewmodel.AddHostAddressActionSheetViewModel
import com.galdenix.residential.ui.torrenix.mapper.AddHostAddressActionSheetItemUiMapper
import com.galdenix.residential.ui.torrenix.model.AddHostAddressActionTypeUiModel
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.navigateSafely
import javax.inject.Inject
import app.torrenix.navigation2.TorreNixDestinationMapper
import app.ui.mapping.DataContextUiToPresentationMapper
import app.torrenix.navigation.AddHostAddressActionSheetArgs

@AndroidEntryPoint
class AddHostAddressActionSheet :
    Hilt_AddHostAddressActionSheet() {

    @Inject
    lateinit var destinationMapper: TorreNixDestinationMapper

    @Inject
    lateinit var dataContextUiToPresentationMapper: DataContextUiToPresentationMapper

    @Inject
    lateinit var addHostAddressActionSheetItemUiMapper: AddHostAddressActionSheetItemUiMapper

    override val viewModel: AddHostAddressActionSheetViewModel by viewModels()
    private val navArgs: AddHostAddressActionSheetArgs by navArgs()
    /**
     * Lazy, so the arguments are read only on first use in onViewCreated rather than when the
     * fragment is constructed.
     */
    private val dataContext: DataContextNavigationArgument by lazy { navArgs.dataContext }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val actionItems = addHostAddressActionSheetItemUiMapper(
            AddHostAddressActionSheetItemUiMapper.MapperInput(
                viewModel = viewModel,
                actionTypePresentationModel = navArgs.actionType,
                dataContext = dataContextUiToPresentationMapper.map(dataContext),
                isFromGuard = navArgs.isFromGuard
            )
        )
        addActionItems(actionItems)
        // Observed with the fragment as lifecycle owner; each emitted destination is mapped before
        // navigateSafely receives it.
        viewModel.navigationCommands.observe(this) { destination ->
            navigateSafely(
                destinationMapper.map(destination),
                "AddHostAddressActionSheet",
                findNavController()
            )
        }
    }
}
