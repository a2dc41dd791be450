/*
 * Shows a dialog sheet of alternate setup options and turns a tap on one into analytics plus
 * navigation. On view creation the navigation args are mapped to a presentation model and handed
 * to ValraNorViewModel, whose view state is rendered as action items and whose navigation commands
 * are mapped and navigated to. A tap reports its event, clears the reportDismiss flag and asks the
 * view model to navigate. onDismiss reads that flag, so a dismiss event is reported only when no
 * option was tapped.
 */
package com.galdenix.node.onboarding.ui.pelleno

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.actionsheet.items.ActionItem
import app.actionsheet.items.TextOnlyItem
import valranor.ui.ValraNorActionSheetArgs
import app.analytics.events.OnboardingEvent
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.ui.core.widgets.actionsheet.item.ActionSheetItem
import com.galdenix.node.onboarding.presentation.pelleno.ValraNorViewModel
import app.valranor.mapper.ValraNorViewState
import app.valranor.model.ValraNorOption as ValraNorPresentationModel
import com.galdenix.node.onboarding.ui.pelleno.mapper.ValraNorActionSheetPresentationToUiMapper
import com.plumewifi.plume.R
import com.plumewifi.plume.R.id as ResourceIds
import app.onboarding.mappers.AddNodesContextReverseMapper
import dagger.hilt.android.AndroidEntryPoint
import app.onboarding.navigation.AddNodesDestinationMapper
import javax.inject.Inject
import app.common.navigation.PresentationDestination
import app.common.destination.navigateSafely
import app.onboarding.valranor.ValraNorUiMapper

@AndroidEntryPoint
internal class ValraNorActionSheet : Hilt_ValraNorActionSheet() {

    @Inject
    lateinit var destinationMapper: AddNodesDestinationMapper

    @Inject
    lateinit var valraNorActionSheetUiToPresentationMapper: ValraNorUiMapper

    @Inject
    lateinit var valraNorActionSheetPresentationToUiMapper: ValraNorActionSheetPresentationToUiMapper

    @Inject
    lateinit var addNodesContextUiToPresentationMapper: AddNodesContextReverseMapper

    /**
     * Scoped to this fragment through viewModels(), so it lives as long as this sheet.
     */
    override val viewModel: ValraNorViewModel by viewModels()

    /**
     * Supplies the UI model, the advanced-configuration flag, the add-nodes flow flag and the
     * add-nodes context used below.
     */
    private val navArgs by navArgs<ValraNorActionSheetArgs>()

    /**
     * Stays true until an option is tapped; onDismiss checks it to decide whether to report a
     * dismiss event.
     */
    private var reportDismiss = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the dialog window's background so only the sheet layout is drawn.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The nav-arg UI model is converted to its presentation form first; the loaded options
        // come back through viewState.
        viewModel.loadSetupOptions(
            valraNorActionSheetUiToPresentationMapper.map(navArgs.valraNorUiModel),
            navArgs.showAdvancedConfiguration
        )
        // Observers use the view's lifecycle owner, so updates stop once the view is
        // destroyed.
        viewModel.navigationCommands.observe(viewLifecycleOwner) { navigate(it) }
        // Each emitted state rebuilds the whole item list.
        viewModel.viewState.observe(viewLifecycleOwner, ::renderViewState)
    }

    private fun navigate(destination: PresentationDestination) {
        // The presentation destination is first mapped to a navigation destination, and this
        // class's simple name is passed along with the NavController.
        navigateSafely(
            destinationMapper.map(destination),
            ValraNorActionSheet::class.java.simpleName,
            findNavController()
        )
    }

    private fun renderViewState(viewState: ValraNorViewState) {
        // The fixed text-only header always comes first, followed by one item per setup option in
        // viewState order.
        addActionItems(
            listOf(
                TextOnlyItem(
                    label = getString(R.string.other_setup_options_action_supported_modems_label),
                    titleColorResourceId = R.color.still_800,
                    layoutResourceId = R.layout.view_action_sheet_item_icon_title_subtitle
                )
            ) + viewState.setupOptions.map {
                // Each mapped item gets handleItemAction as its tap action, so taps come back here
                // with their presentation option.
                valraNorActionSheetPresentationToUiMapper.map(
                    ValraNorActionSheetPresentationToUiMapper.MapperInput(
                        setupOption = it,
                        action = ::handleItemAction
                    )
                )
            }
        )
    }

    private fun handleItemAction(valraNorOption: ValraNorPresentationModel) {
        // Cleared before navigating, so the dismiss that follows a tap is not reported as a user
        // dismiss.
        reportDismiss = false
        when (valraNorOption) {
            ValraNorPresentationModel.AdvancedConfigurationOption -> {
                reportEvent(OnboardingEvent.TapEvent.OtherSetupAdvancedConfigsTap)
            }
            is ValraNorPresentationModel.QrCodeOption -> {
                reportEvent(OnboardingEvent.TapEvent.OtherSetupQrCodeTap)
            }
            ValraNorPresentationModel.SerialNumberOption -> {
                reportEvent(OnboardingEvent.TapEvent.OtherSetupSerialNumberTap)
            }
            is ValraNorPresentationModel.SupportedModemsOption -> {
                reportEvent(OnboardingEvent.TapEvent.OtherSetupModemSupportTap)
            }
            // Close and Skip report no event but still go through navigateToAlternateOption below.
            ValraNorPresentationModel.CloseOption -> {
                //No Event
            }
            ValraNorPresentationModel.SkipOption -> {
                //No event
            }
        }
        // The nav args are passed on unchanged, except addNodesContext, which is mapped to its
        // presentation form.
        viewModel.navigateToAlternateOption(
            setupOption = valraNorOption,
            flow = navArgs.isAddNodesFlow,
            showAdvancedConfiguration = navArgs.showAdvancedConfiguration,
            addNodesContext = addNodesContextUiToPresentationMapper.map(
                navArgs.addNodesContext
            )
        )
    }

    private fun reportEvent(onboardingEvent: OnboardingEvent) {
        globalAnalyticsReporter().report(onboardingEvent)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // True only when the sheet closes without any option being tapped.
        if (reportDismiss) {
            reportEvent(OnboardingEvent.DismissEvent.DismissOtherSetupOptionsEvent)
        }
    }

    override fun addActionItems(itemTypes: List<ActionItem>) {
        requireView().findViewById<LinearLayout>(ResourceIds.dialog_action_sheet_container).apply {
            // Clearing first keeps repeated view states from stacking duplicate rows.
            removeAllViews()
            // Because the header is always included, the handle shows once there is at least one
            // option: for example, zero options gives one item and the handle is GONE, and two
            // options gives three items and it is VISIBLE.
            requireView().findViewById<View>(ResourceIds.action_sheet_handle).visibility = if (itemTypes.size > 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
            itemTypes.forEach { actionItem ->
                requireView().findViewById<LinearLayout>(ResourceIds.dialog_action_sheet_container).addView(
                    ActionSheetItem(requireContext()).apply {
                        // Width is set before the type, and each row is added in list order.
                        fillWidth()
                        type = actionItem
                    }
                )
            }
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
