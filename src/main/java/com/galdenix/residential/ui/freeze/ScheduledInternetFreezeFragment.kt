/*
 * Shows the freeze schedules for the subject given in the navigation arguments, together with a
 * card of selected time intervals and a scope label. onViewCreated wires up the app bar and the
 * list, then calls the view model. The list is a ConcatAdapter with the schedule rows first and
 * the create-new item last. Each emitted view state is mapped into list items, the interval card
 * and the label text. An error state carrying a person-freeze payload becomes a non-cancelable
 * dialog that can navigate to that person's scheduled freeze.
 */
package com.galdenix.residential.ui.freeze

import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.wifi.presentation.freeze.freezecard.FreezeCardDestination
import com.galdenix.wifi.presentation.freeze.newscheduled.NewScheduleAction
import com.galdenix.wifi.presentation.freeze.schedule.ScheduledInternetFreezeViewModel
import com.galdenix.wifi.ui.freeze.schedule.SyraVoCardView
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import dagger.hilt.android.AndroidEntryPoint
import app.ralreno.SpaceItemDecoration
import fenbetra.EditFreezeDestinationMapper
import app.ui.dialog.createDialogOnFragment
import device.presentation2.ModifyingPersonFreezeErrorDialogCommand
import freeze.edit.EditInternetSyraVoDestination
import app.freeze6.FreezeSubjectIdToPresentationMapper
import app.freeze6.ScheduleTypeToUiMapper
import app.freeze4.ScheduledInternetFreezeFragmentArgs
import app.freeze4.ScheduledInternetFreezeListener
import freeze.mapper.SyraVoCardMapper
import freeze.mapper.SelraNexAdapter
import freeze.mapper.NewSyraVoAdapter
import app.freeze.presentation.ScheduledInternetFreezeViewState as SyraVoViewState
import freeze.presentation.MemberIdentifier
import app.freeze.schedule.SyraVoCardUiMapper
import javax.inject.Inject

@AndroidEntryPoint
class ScheduledInternetFreezeFragment : Hilt_ScheduledInternetFreezeFragment<SyraVoViewState, ErrorState>() {

    override val layoutId: Int = R.layout.fragment_scheduled_internet_freeze
    override val viewModel: ScheduledInternetFreezeViewModel by viewModels()

    /**
     * The navArgs delegate reads the fragment arguments lazily on first access, which here happens
     * only in onViewCreated or inside click handlers.
     */
    val navArgs by navArgs<ScheduledInternetFreezeFragmentArgs>()
    private val scheduleAdapter = SelraNexAdapter()
    /**
     * The click lambda reads navArgs and the injected mapper only when it is invoked, so building
     * this adapter at field initialization does not touch the lateinit mappers before injection.
     */
    private val newFreezeItem = NewSyraVoAdapter {
        viewModel.navigate(
            EditInternetSyraVoDestination(
                NewScheduleAction.IsCreateNewSchedule(
                    freezeSubjectIdUiToPresentationMapper.map(navArgs.freezeSubjectId)
                )
            )
        )
    }

    @Inject
    lateinit var syraVoPresentationToCardUiMapper: SyraVoCardUiMapper
    @Inject
    lateinit var syraVoPresentationToUiMapper: SyraVoCardMapper
    @Inject
    lateinit var freezeScopePresentationToUiMapper: ScheduleTypeToUiMapper
    @Inject
    lateinit var freezeSubjectIdUiToPresentationMapper: FreezeSubjectIdToPresentationMapper
    @Inject
    override lateinit var destinationMapper: EditFreezeDestinationMapper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ActionAppBar>(R.id.scheduled_internet_freeze_action_app_bar).apply {
            // The app bar's action goes through the view model's navigateBack instead of changing
            // the back stack directly.
            setOnActionListener(ActionBarListener { viewModel.navigateBack() })
        }
        // This listener is assigned before the list gets its adapter and before viewModel.onCreate
        // runs, so it is set before any schedule row can be bound.
        scheduleAdapter.selraNexViewListener = ScheduledInternetFreezeListener(this)
        requireView().findViewById<RecyclerView>(R.id.internet_freeze_schedule_list).apply {
            // The dimension is truncated to whole pixels by toInt, so 12.6 px gives a 12 px gap.
            addItemDecoration(
                SpaceItemDecoration(
                    resources.getDimension(
                        R.dimen.card_items_vertical_margin
                    ).toInt()
                )
            )
            // Adapter order fixes the layout: every schedule row comes before the create-new item,
            // which always stays at the end of the list.
            adapter = ConcatAdapter(scheduleAdapter, newFreezeItem)
        }
        // The same subject mapping is used by the create-new action, so both calls pass the same
        // presentation id to the view model. onCreate runs only after the list and listeners are
        // set up.
        viewModel.onCreate(freezeSubject = freezeSubjectIdUiToPresentationMapper.map(navArgs.freezeSubjectId))
    }

    override fun onViewStateChanged(viewState: SyraVoViewState) {
        // This cast throws if the view model emits any other ViewState type, so this screen relies
        // on receiving only SyraVoViewState.
        viewState as SyraVoViewState
        // The 24-hour setting is read again for every new state, so a change to the system clock
        // format appears the next time a state is emitted.
        val items = viewState.freezeSchedules.map { schedule ->
            syraVoPresentationToUiMapper.map(
                SyraVoCardMapper.MapperInput(
                    syraVo = schedule,
                    is24HourFormat = DateFormat.is24HourFormat(context),
                    resources = resources
                )
            )
        }
        // The interval card is rendered from selectedScheduleTimeIntervals, which is separate from
        // the list built out of freezeSchedules.
        val schedule = syraVoPresentationToCardUiMapper.map(viewState.selectedScheduleTimeIntervals)
        requireView().findViewById<SyraVoCardView>(R.id.internet_freeze_schedule_view)
            .renderSchedules(schedule)
        scheduleAdapter.setItems(items)
        val scopeLabel = freezeScopePresentationToUiMapper.map(viewState.label)
        // The text is always set, but when scopeLabel.hasName is false the view is hidden, so the
        // formatted display name is not shown.
        requireView().findViewById<TextView>(R.id.person_schedule_label).text =
            String.format(getString(R.string.person_schedule_label), scopeLabel.getDisplayName(resources))
        requireView().findViewById<TextView>(R.id.person_schedule_label).isVisible = scopeLabel.hasName
    }

    override fun onDialogCommand(dialogCommand: ErrorState) {
        // Only ModifyingPersonFreezeErrorDialogCommand is handled, and any other ErrorState
        // produces no dialog.
        when (dialogCommand) {
            is ModifyingPersonFreezeErrorDialogCommand -> {
                val personName = dialogCommand.personName
                val personId = dialogCommand.personId
                // An empty person name falls back to the at_home string, and that value is used in
                // both the title and the message.
                val displayName = personName.ifEmpty { getString(R.string.at_home) }
                val dialogTitle = getString(
                    R.string.freeze_schedule_assigned_device_dialog_title,
                    displayName
                )
                val dialogMessage = getString(
                    R.string.freeze_schedule_assigned_device_dialog_message,
                    displayName
                )
                // Because isCancelable is false, the user has to choose either the positive action
                // or cancel to close the dialog.
                createDialogOnFragment(
                    title = dialogTitle,
                    message = dialogMessage,
                    positiveButtonRes = R.string.freeze_schedule_assigned_device_dialog_positive_action,
                    onPositiveButtonClick = {
                        viewModel.navigate(
                            FreezeCardDestination.ScheduledFreezeDestination(
                                freezeSubject = if (personId.isNotEmpty()) {
                                    MemberIdentifier.Person(personId)
                                } else {
                                    MemberIdentifier.Empty
                                }
                            )
                        )
                    },
                    negativeButtonRes = R.string.cancel_action,
                    isCancelable = false
                )
            }
        }
    }
}
