/*
 * Shows an action sheet of freeze changes chosen from the ModifyFreezeUiModel passed in navigation
 * arguments, and reacts to what the view model reports back. Each item's click maps the UI subject
 * id through the injected mapper and calls the matching view-model action. Dialog events either
 * post a navigation result and close the sheet, or open a confirmation dialog. Navigation commands
 * are turned into destinations by the second mapper and navigated with this fragment's
 * NavController.
 */
package com.galdenix.wifi.ui.freeze.actionsheet

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.dialog.createDialogOnFragment
import app.common.destination.navigateSafely
import com.galdenix.common.ui.contract.extension.setNavigationResult
import com.galdenix.wifi.presentation.freeze.ModifyFreezeViewModel
import com.galdenix.wifi.presentation.freeze.freezecard.FreezeCardDestination
import com.galdenix.wifi.ui.freeze.actionsheet.model.ModifyFreezeUiModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import freeze.presentation.MemberIdentifier
import freeze.presentation.FreezeError as ModifyFreezeError
import javax.inject.Inject
import app.actionsheet.items.IconTextItem
import app.freeze.actionsheet.ModifyFreezeActionSheetArgs
import fenbetra.FreezeSubjectIdDestinationMapper as FreezeUiDestinationMapper
import app.freeze6.FreezeSubjectIdToPresentationMapper

@AndroidEntryPoint
class ModifyFreezeActionSheet : Hilt_ModifyFreezeActionSheet() {

    /**
     * Overrides the base sheet's view model; scoped to this fragment by viewModels().
     */
    override val viewModel by viewModels<ModifyFreezeViewModel>()
    /**
     * Every item label and click handler reads modifyFreezeUiModel from these arguments, so each
     * click reads the arguments the sheet was opened with.
     */
    private val navArgs by navArgs<ModifyFreezeActionSheetArgs>()

    @Inject
    lateinit var freezeSubjectIdUiToPresentationMapper: FreezeSubjectIdToPresentationMapper

    @Inject
    lateinit var destinationMapper: FreezeUiDestinationMapper

    /**
     * Lazy so requireActivity() runs only on first use inside onViewCreated, once the fragment is
     * attached; both branches below reuse this one instance as their last item.
     */
    private val cancelScheduleAction by lazy {
        IconTextItem(
            label = requireActivity().getString(R.string.freeze_action_clear_internet_freeze),
            iconResId = R.drawable.ic_clock_default,
            onItemClicked = {
                viewModel.onClearScheduledFreeze(
                    freezeSubjectIdUiToPresentationMapper.map(navArgs.modifyFreezeUiModel.freezeSubjectId),
                    navArgs.modifyFreezeUiModel.syraVoId
                )
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // EditActiveFreeze with the end-of-day flag true gives one item (clear); with it false,
        // two (unfreeze until end of day, then clear). ReApplyFreeze gives a reapply item labelled
        // with scheduleName, then clear.
        val actionSheetItems = when (val modifyFreezeUiModel = navArgs.modifyFreezeUiModel) {
            is ModifyFreezeUiModel.EditActiveFreeze -> {
                if (modifyFreezeUiModel.isUnfreezeUntilEndOfDayEnabled) {
                    listOf(cancelScheduleAction)
                } else {
                    listOf(
                        IconTextItem(
                            label = getString(R.string.freeze_action_unfreeze_until_end_of_day),
                            iconResId = R.drawable.ic_ticking_clock,
                            onItemClicked = {
                                viewModel.onUnfreezeUntilEndOfDayAction(
                                    freezeSubjectIdUiToPresentationMapper.map(navArgs.modifyFreezeUiModel.freezeSubjectId)
                                )
                            }
                        ),
                        cancelScheduleAction
                    )
                }
            }

            is ModifyFreezeUiModel.ReApplyFreeze -> {
                listOf(
                    IconTextItem(
                        label = requireActivity().getString(
                            R.string.freeze_action_reapply_current_template,
                            modifyFreezeUiModel.scheduleName
                        ),
                        iconResId = R.drawable.ic_ticking_clock,
                        onItemClicked = {
                            viewModel.onReApplyFreezeAction(
                                freezeSubjectIdUiToPresentationMapper.map(navArgs.modifyFreezeUiModel.freezeSubjectId)
                            )
                        }
                    ),
                    cancelScheduleAction
                )
            }
        }
        // Items are added once per view creation, after the list is fully built.
        addActionItems(actionSheetItems)

        // Observed with the fragment itself as lifecycle owner, whereas navigation commands below
        // use the view lifecycle owner.
        viewModel.dialogEvents.observe(this, { error ->
            when (error) {
                // Unknown is treated as a finished change: "freeze_modified" is posted under
                // "freeze_action" before the sheet closes.
                ModifyFreezeError.Unknown -> {
                    setNavigationResult("freeze_action", "freeze_modified")
                    dismiss()
                }

                is ModifyFreezeError.ModifyFreezeError -> {
                    // The error message is passed back under its own key, then the sheet closes.
                    setNavigationResult("modify_freeze_error_key", error.message)
                    dismiss()
                }

                is ModifyFreezeError.ModifyDravaFenFreezeError -> {
                    // An empty person name falls back to the at-home text, e.g. personName ""
                    // gives a title built from R.string.at_home.
                    val errorTitle = error.personName.ifEmpty { getString(R.string.at_home) }
                    // This branch does not dismiss the sheet; the dialog cannot be cancelled, and
                    // its positive button opens the scheduled-freeze screen for personId, or
                    // MemberIdentifier.Empty when personId is empty.
                    this.createDialogOnFragment(
                        title = getString(R.string.freeze_schedule_assigned_device_dialog_title, errorTitle),
                        message = getString(R.string.freeze_schedule_assigned_device_dialog_message, errorTitle.ifEmpty { getString(R.string.at_home) }),
                        positiveButtonRes = R.string.freeze_schedule_assigned_device_dialog_positive_action,
                        onPositiveButtonClick = {
                            viewModel.navigate(
                                FreezeCardDestination.ScheduledFreezeDestination(if (error.personId.isNotEmpty()) MemberIdentifier.Person(error.personId) else MemberIdentifier.Empty)
                            )
                        },
                        negativeButtonRes = R.string.cancel_action,
                        isCancelable = false
                    )
                }
            }
        })

        // The class's simple name is given as the tag for navigateSafely, together with this
        // fragment's NavController.
        viewModel.navigationCommands.observe(viewLifecycleOwner, { destination ->
            destinationMapper.map(destination).navigateSafely(
                tag = ModifyFreezeActionSheet::class.java.simpleName,
                navController = findNavController()
            )
        })
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
