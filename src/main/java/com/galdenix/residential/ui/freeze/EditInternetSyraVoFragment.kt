/*
 * Edits or creates a scheduled internet freeze by rendering each view state from the view model
 * and sending user edits back to it. The edits are schedule rows, times, weekdays, the template,
 * the title and the save request. Child dialogs report back through bundles keyed by request code,
 * which extraChildResultListeners routes to handlers. Errors arrive as dialog commands and become
 * dialogs, navigation or a save. onViewCreated wires every listener and then calls
 * viewModel.onInit with the navigation args mapped to presentation. Views are looked up by id on
 * each access, so the UI members work only while the fragment's view exists.
 */
package com.galdenix.residential.ui.freeze

import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.timepicker.MaterialTimePicker
import com.galdenix.common.ui.core.dialog.MaterialStaticDialog
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.common.ui.exception.model.ErrorResponseUiException
import com.galdenix.wifi.presentation.freeze.freezecard.FreezeCardDestination
import com.galdenix.wifi.presentation.freeze.newscheduled.EditInternetSyraVoViewModel
import com.galdenix.wifi.ui.freeze.SyraVoTitleInputCardView
import com.galdenix.wifi.ui.freeze.actionsheet.FreezeWeekdayScheduleActionSheet
import com.galdenix.wifi.ui.freeze.adapter.SyraVoAdapter
import com.galdenix.wifi.ui.freeze.dialog.EditFreezeAlertDialog
import com.galdenix.wifi.ui.freeze.schedule.EditInternetSyraVoArgsUiModel
import com.galdenix.wifi.ui.freeze.schedule.SyraVoArgsReverseMapper
import com.galdenix.wifi.ui.freeze.schedule.SyraVoCardView
import com.galdenix.wifi.ui.freeze.schedule.ScheduleFreezeButton
import com.galdenix.wifi.ui.freeze.template.NewSyraVoTemplateView
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.dialog.createDialogOnFragment
import app.freeze.schedule.SyraVoCardUiMapper
import app.freeze4.EditInternetSyraVoFragmentArgs
import app.freeze6.DaysOfTheWeekToUiMapper
import app.freeze6.SyraVoUiModelMapper
import app.freeze6.SyraVoUiToPresentationMapper
import freezemapper.FreezeScopePresentationToUiMapper
import app.freeze6.SelraNexToPresentationMapper
import app.freeze6.SelraNexToUiMapper
import app.freeze6.FreezeErrorMessageMapper as ScheduleFreezeErrorPresentationMapper
import freezemapper.StringListToFreezeWeekdayMapper
import app.freeze6.TwelveHourToTwentyFourHourPeriodMapper
import fenbetra.FreezeSubjectIdDestinationMapper
import fenbetra.SelraNexMapper
import fenbetra.SelraNexTitleMapper
import freeze.presentation.MemberIdentifier
import freeze.presentation.Modification
import freeze.presentation.SelectedDaysOfTheWeekPresentationModel
import freeze.presentation.TimeValuePresentationModel
import app.freeze.presentation.SyraVoError
import freeze.edit.EditInternetSyraVoViewState
import selranex.DefaultSelraNexSelector
import freezetitle.EditFreezeInternetArgsToTitleMapper
import javax.inject.Inject
import timepicker.DateFormatToTimePickerFormatMapper

/**
 * The base class is typed by the view state, which arrives in onViewStateChanged, and by
 * SyraVoError, which arrives in onDialogCommand.
 */
@AndroidEntryPoint
class EditInternetSyraVoFragment : Hilt_EditInternetSyraVoFragment<EditInternetSyraVoViewState, SyraVoError>() {

    /**
     * The layout must contain every id that the findViewById calls below look up, or those lookups
     * fail.
     */
    @LayoutRes
    override val layoutId: Int = R.layout.fragment_edit_internet_freeze_schedule
    override val viewModel by viewModels<EditInternetSyraVoViewModel>()
    /**
     * editInternetFreezeArgs is mapped to presentation at init, at save confirmation and at save.
     * Its IsUpdateExistingSchedule case changes how UnknownFreezeError is handled.
     */
    private val navArgs by navArgs<EditInternetSyraVoFragmentArgs>()

    @Inject
    override lateinit var destinationMapper: FreezeSubjectIdDestinationMapper

    @Inject
    lateinit var syraVoAdapter: SyraVoAdapter

    @Inject
    lateinit var freezeNewSchedulePresentationToUiMapper: SyraVoUiModelMapper

    @Inject
    lateinit var editInternetSyraVoToPresentationMapper: SyraVoArgsReverseMapper

    @Inject
    lateinit var editFreezeInternetArgsToTitleMapper: EditFreezeInternetArgsToTitleMapper

    @Inject
    lateinit var dateFormatToTimePickerFormatMapper: DateFormatToTimePickerFormatMapper

    @Inject
    lateinit var twelveHourToTwentyFourHourPeriodMapper: TwelveHourToTwentyFourHourPeriodMapper

    @Inject
    lateinit var newSelraNexUiToPresentationMapper: SelraNexToPresentationMapper

    @Inject
    lateinit var selraNexPresentationToUiMapper: SelraNexMapper

    @Inject
    lateinit var syraVoTitleUiMapper: SelraNexTitleMapper

    @Inject
    lateinit var newSelraNexUiMapper: SelraNexToUiMapper

    @Inject
    lateinit var defaultSyraVoTemplateSelector: DefaultSelraNexSelector

    @Inject
    lateinit var freezeWeekdaysScheduleToStringMapper: DaysOfTheWeekToUiMapper

    @Inject
    lateinit var syraVoToPresentationIntervalMapper: SyraVoUiToPresentationMapper

    @Inject
    lateinit var syraVoPresentationToCardUiMapper: SyraVoCardUiMapper

    @Inject
    lateinit var stringListToFreezeWeekdayMapper: StringListToFreezeWeekdayMapper

    @Inject
    lateinit var scheduleFreezeErrorPresentationToUiMapper: ScheduleFreezeErrorPresentationMapper

    @Inject
    lateinit var freezeScopePresentationToUiMapper: FreezeScopePresentationToUiMapper

    /**
     * Cached from the latest view state so the invalid-time save dialog can show the schedule
     * owner. It stays empty until the first state is rendered.
     */
    private var personScheduleName: String = ""

    /**
     * Each key must match the requestCode used when the weekday sheet and the save dialog are
     * shown, or their results never reach a handler. The getter builds a new map on each access.
     */
    override val extraChildResultListeners: Map<String, (Bundle) -> Unit>
        get() = mapOf(
            "weekday_picker_dialog" to ::handleSelectedWeekdays,
            "save_picker_dialog" to ::handleSaveFreezeAlertDialogActions
        )

    /**
     * A bundle with the selection key and a non-null list sends the mapped weekdays, marked as
     * user set. A bundle without the key counts as a dismissal and clears the pending
     * modification. A null list under the key does nothing.
     */
    private fun handleSelectedWeekdays(bundle: Bundle) {
        when {
            bundle.containsKey("weekday_selection_value") -> {
                val newSelectedWeekdays = bundle.getStringArrayList("weekday_selection_value")
                if (newSelectedWeekdays != null) {
                    viewModel.onFreezeRepeatWeekdayChanged(
                        SelectedDaysOfTheWeekPresentationModel(
                            selectedDaysOfTheWeek = stringListToFreezeWeekdayMapper.map(newSelectedWeekdays),
                            isUserSet = true,
                        )
                    )
                }
            }
            else -> {
                viewModel.onNoTimeSelected()
            }
        }
    }

    /**
     * A positive result saves. A negative result only hides the unsaved-change flag. Any other
     * bundle is ignored.
     */
    private fun handleSaveFreezeAlertDialogActions(bundle: Bundle) {
        when {
            bundle.containsKey("positive_result") -> {
                onSaveRequested()
            }
            bundle.containsKey("negative_result") -> {
                viewModel.updateUnsavedChangeDialogVisibility(
                    isDialogVisible = false,
                )
            }
        }
    }

    /**
     * Commands not listed fall to the else branch and are ignored.
     */
    override fun onDialogCommand(dialogCommand: SyraVoError) {
        when (dialogCommand) {
            SyraVoError.SavingFreezeError -> {
                createDialogOnFragment(
                    titleRes = R.string.scheduled_internet_freeze_name_already_exists_dialog_title,
                    messageRes = R.string.scheduled_internet_freeze_name_already_exists_dialog_body,
                    positiveButtonRes = R.string.scheduled_internet_freeze_name_already_exists_dialog_button,
                )
            }
            SyraVoError.NoPersonFreezeError -> {
                // Asks whether to switch templates. Its buttons are handled inline through
                // onButtonClick, not through extraChildResultListeners.
                MaterialStaticDialog.Factory.newInstance(
                    requestCode = "new_freeze_schedule_switch_template",
                    titleText = getString(R.string.new_freeze_schedule_switch_template_title),
                    descriptionText = getString(R.string.new_freeze_schedule_switch_template_message),
                    cancelActionText = getString(R.string.new_freeze_schedule_switch_template_negative_text),
                    positiveActionText = getString(R.string.new_freeze_schedule_switch_template_positive_text),
                    dialogPositiveResult = "new_freeze_schedule_switch_template_positive_result",
                    dialogCancelResult = "new_freeze_schedule_switch_template_negative_result",
                ).apply {
                    // The flag is raised before the dialog shows, so templateView.onTemplateChange
                    // ignores chip changes while the question is open.
                    viewModel.updateUnsavedChangeDialogVisibility(
                        isDialogVisible = true,
                    )
                    onButtonClick = { value ->
                        when (value) {
                            "new_freeze_schedule_switch_template_positive_result" -> {
                                // Confirming sends the chip that is checked now, that is, the
                                // template the user tried to switch to.
                                viewModel.onDialogPositiveAction(
                                    newSelraNexUiToPresentationMapper.toPresentation(
                                        templateView.getCheckedTemplate()
                                    )
                                )
                            }
                            "new_freeze_schedule_switch_template_negative_result" -> {
                                // Declining puts the chip back to the view state's
                                // selectedTemplate before the flag is cleared. A change callback
                                // raised by this reset would still be ignored by onTemplateChange.
                                templateView.setSelectedChip(
                                    newSelraNexUiMapper.map(
                                        viewModel.currentViewState().selectedTemplate
                                    )
                                )
                                viewModel.updateUnsavedChangeDialogVisibility(
                                    isDialogVisible = false,
                                )
                            }
                        }
                    }
                }.show(childFragmentManager, "new_freeze_schedule_switch_template_tag")
            }
            is SyraVoError.ScheduleFreezeError -> {
                // The mapped error message is wrapped in a Throwable inside
                // ErrorResponseUiException and handed to the shared UI exception handling.
                handleUiException(
                    uiException = ErrorResponseUiException(
                        Throwable(
                            scheduleFreezeErrorPresentationToUiMapper.map(
                                dialogCommand.freezeError
                            )
                        )
                    )
                )
            }
            SyraVoError.UnknownFreezeError -> {
                // Only for a new schedule (args not IsUpdateExistingSchedule) is the checked
                // template sent to the view model again. In every case the chip row is scrolled to
                // the selected chip.
                if (navArgs.editInternetFreezeArgs !is EditInternetSyraVoArgsUiModel.IsUpdateExistingSchedule) {
                    viewModel.onSelraNexSelect(
                        newSelraNexUiToPresentationMapper.toPresentation(
                            templateView.getCheckedTemplate()
                        )
                    )
                }
                templateView.scrollToSelectedChip()
            }
            is SyraVoError.InvalidTimeFreezeError -> {
                // Shows the save dialog under request code save_picker_dialog, whose result
                // handleSaveFreezeAlertDialogActions handles. The title comes from the input card
                // and the name from personScheduleName.
                EditFreezeAlertDialog.newInstance(
                    requestCode = "save_picker_dialog",
                    title = freezeTitleInputCardView.freezeTitle,
                    name = personScheduleName,
                    dialogPositiveResult = ""
                ).show(childFragmentManager, "save_picker_dialog")
            }
            is SyraVoError.OverlappingScheduleFreezeError -> {
                // An overlapping schedule shows no dialog here and goes straight to saving.
                onSaveRequested()
            }
            is SyraVoError.ModifyingPersonFreezeError -> {
                // An empty personName falls back to the at-home string, so "" yields a title and
                // message built with that string.
                val name = dialogCommand.personName.ifEmpty { getString(R.string.at_home) }
                createDialogOnFragment(
                    title = getString(R.string.freeze_schedule_assigned_device_dialog_title, name),
                    message = getString(R.string.freeze_schedule_assigned_device_dialog_message, name),
                    positiveButtonRes = R.string.freeze_schedule_assigned_device_dialog_positive_action,
                    negativeButtonRes = R.string.cancel_action,
                    onPositiveButtonClick = {
                        viewModel.navigate(
                            FreezeCardDestination.ScheduledFreezeDestination(
                                freezeSubject = if (dialogCommand.personId.isEmpty()) {
                                    // An empty personId opens the scheduled freeze screen for
                                    // MemberIdentifier.Empty instead of a person. The dialog is
                                    // not cancelable, so only its buttons close it.
                                    MemberIdentifier.Empty
                                } else {
                                    MemberIdentifier.Person(dialogCommand.personId)
                                }
                            )
                        )
                    },
                    isCancelable = false,
                )
            }
            // The single button navigates back, leaving this screen.
            SyraVoError.SchedulingNotAllowedFreezeError -> {
                createDialogOnFragment(
                    positiveButtonRes = R.string.scheduled_internet_freeze_this_device_dialog_button,
                    titleRes = R.string.scheduled_internet_freeze_this_device_dialog_title,
                    messageRes = R.string.scheduled_internet_freeze_this_device_dialog_title_body,
                    onPositiveButtonClick = {
                        viewModel.navigateBack()
                    }
                )
            }
            else -> Unit
        }
    }

    /**
     * Redraws the whole screen from each state: template chip, schedule rows, pending pickers,
     * schedule card, app bar, owner label and section visibility.
     */
    override fun onViewStateChanged(viewState: EditInternetSyraVoViewState) {
        with(viewState) {
            // The default template is chosen from the current schedules and name only when the
            // state asks for it and templates exist. With an empty template list nothing is
            // selected.
            if (shouldSwitchTemplateNameOnly && defaultFreezeTemplates.isNotEmpty()) {
                val defaultTemplate =
                    defaultSyraVoTemplateSelector.getDefaultScheduledSelraNexBasedOffNewFreezeValues(
                        defaultFreezeTemplates = defaultFreezeTemplates,
                        newFreezeSchedules = newFreezeSchedules,
                        newScheduleName = newSyraVoName,
                    )
                // An already checked template is passed on again instead of re-selecting its chip
                if (defaultTemplate == templateView.getCheckedTemplate()) {
                    viewModel.onSelraNexReselected(
                        newSelraNexUiToPresentationMapper.toPresentation(defaultTemplate)
                    )
                } else {
                    // A different default is shown by selecting its chip. Any view model update
                    // then comes through templateView.onTemplateChange.
                    templateView.setSelectedChip(defaultTemplate)
                }
            }
            // The adapter gets the full mapped list on every state, not just the changes.
            syraVoAdapter.setItems(
                newFreezeSchedules.map {
                    freezeNewSchedulePresentationToUiMapper.map(it)
                },
            )

            // This runs on every render, so a state that keeps a modification set reopens its
            // picker each time. The pickers clear it through onTimeSelected, onNoTimeSelected or
            // onFreezeRepeatWeekdayChanged.
            when (val modificationState = newSyraVoModificationState) {
                Modification.NoModification -> Unit
                is Modification.FreezeModification -> {
                    showTimePicker(modificationState.currentTime)
                }
                is Modification.FreezeRepeatModification -> {
                    // The current days are mapped to strings and passed as an ArrayList. The sheet
                    // reports back under weekday_picker_dialog to handleSelectedWeekdays.
                    FreezeWeekdayScheduleActionSheet.newInstance(
                        requestCode = "weekday_picker_dialog",
                        currentSelectedDays = freezeWeekdaysScheduleToStringMapper.map(
                            DaysOfTheWeekToUiMapper.MapperInput(
                                modificationState.currentFreezeWeekdays.selectedDaysOfTheWeek
                            )
                        ) as ArrayList<String>,
                    ).show(childFragmentManager, "weekday_picker_dialog")
                }
                is Modification.UnFreezeModification -> {
                    showTimePicker(modificationState.currentTime)
                }
            }

            // The card draws freezeGraphSchedules, a separate list from newFreezeSchedules used by
            // the recycler.
            requireView().findViewById<SyraVoCardView>(R.id.new_internet_freeze_schedule_view)
                .renderSchedules(
                    syraVoPresentationToCardUiMapper.map(
                        freezeGraphSchedules
                    )
                )

            // The save action is enabled and shown as loading from the state alone, so a save in
            // progress can be shown while the action is disabled.
            actionAppBar.setActionEnabled(isSaveButtonEnabled)
            actionAppBar.setActionInLoadingState(showInProgress)

            val editFreezeTarget = freezeScopePresentationToUiMapper.map(
                freezeScope
            )
            // The display name is stored for the save dialog. The label is hidden when the target
            // has no name, though its text is still set.
            personScheduleName = editFreezeTarget.getDisplayName(resources)
            requireView().findViewById<TextView>(R.id.person_schedule_label).apply {
                text = getString(R.string.person_schedule_label, personScheduleName)
                isVisible = editFreezeTarget.hasName
            }
            with(
                selraNexPresentationToUiMapper.map(
                    selectedTemplate,
                )
            ) {
                // The time rows show only for a scheduled template, and the add-time button only
                // for a recurring one. The two flags are independent.
                recyclerView.isVisible = scheduled
                requireView().findViewById<ScheduleFreezeButton>(R.id.new_scheduled_internet_freeze_button_add_time).isVisible =
                    recurring
            }
        }
    }

    /**
     * Saves with the title currently typed in the input card, not a title held in the view state.
     */
    private fun onSaveRequested() {
        viewModel.editSyraVo(
            scheduleName = freezeTitleInputCardView.freezeTitle,
            action = editInternetSyraVoToPresentationMapper.toPresentation(
                navArgs.editInternetFreezeArgs
            )
        )
    }

    /**
     * The stored hour is on a 12-hour clock with a period. It is converted to a 24-hour hour
     * because MaterialTimePicker.Builder.setHour expects 0 to 23.
     */
    private fun showTimePicker(timeValue: TimeValuePresentationModel) {
        val hour = twelveHourToTwentyFourHourPeriodMapper.map(
            TwelveHourToTwentyFourHourPeriodMapper.MapperInput(
                hour = timeValue.hours,
                period = timeValue.timePeriod
            )
        )
        val minutes = timeValue.minutes
        // The picker's clock format follows the device's 24-hour setting.
        val timeFormat = dateFormatToTimePickerFormatMapper.map(DateFormat.is24HourFormat(context))
        val timePicker = MaterialTimePicker.Builder()
            .setTimeFormat(timeFormat)
            .setHour(hour)
            .setTheme(R.style.TimePickerStyle)
            .setMinute(minutes)
            .build()
        // The picker reports its hour on the 24-hour scale together with the minute.
        timePicker.addOnPositiveButtonClickListener {
            viewModel.onTimeSelected(timePicker.hour, timePicker.minute)
        }
        // Cancel and dismiss both report no selection. Dismiss also runs after a positive click
        // closes the picker, so onTimeSelected is followed by onNoTimeSelected.
        timePicker.addOnCancelListener {
            viewModel.onNoTimeSelected()
        }
        timePicker.addOnDismissListener {
            viewModel.onNoTimeSelected()
        }
        timePicker.show(childFragmentManager, "time_picker_dialog")
    }

    /**
     * All listeners are attached before onInit, so the first states the view model emits find them
     * wired.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.apply {
            // The list does not nested-scroll on its own, so it moves with the surrounding page.
            isNestedScrollingEnabled = false
            adapter = syraVoAdapter
        }
        // The mapped title is written into the input card and echoed back to the view model.
        viewModel.scheduleTitle.observe(viewLifecycleOwner) { title ->
            val scheduleTitle = syraVoTitleUiMapper.map(title)
            freezeTitleInputCardView.freezeTitle = scheduleTitle
            viewModel.onScheduleTitleUpdate(scheduleTitle)
        }
        freezeTitleInputCardView.onFreezeTitleEmpty = {
            viewModel.isTitleAutoGenerated = it
        }
        freezeTitleInputCardView.onUserManuallyChangeFreezeTitle = {
            viewModel.onUserManuallyChangeFreezeTitle(it)
        }
        // The first lambda navigates back. The second only asks for confirmation. editSyraVo
        // itself is called from onSaveRequested, which is reached through the save dialog's
        // positive result or an overlapping-schedule command.
        actionAppBar.onActionListener = ActionBarListener(
            { viewModel.navigateBack() },
            {
                viewModel.onSaveConfirmation(
                    editInternetSyraVoToPresentationMapper.toPresentation(
                        navArgs.editInternetFreezeArgs
                    )
                )
            }
        )

        // Each tap adds one schedule row. The new row appears only when the next view state is
        // rendered.
        requireView().findViewById<ScheduleFreezeButton>(R.id.new_scheduled_internet_freeze_button_add_time).run {
            bindButton {
                viewModel.addNewSchedule()
            }
        }

        // Adapter callbacks pass the row's position, which the view model uses as an index into
        // newFreezeSchedules.
        syraVoAdapter.onRemoveNewSchedule = { position ->
            viewModel.onRemoveNewSyraVo(position)
        }

        syraVoAdapter.onFreezeNewScheduleChange = { position, schedule ->
            viewModel.onSyraVoChange(
                position,
                syraVoToPresentationIntervalMapper.toPresentation(
                    schedule
                )
            )
        }
        syraVoAdapter.onUnFreezeNewScheduleChange = { position, schedule ->
            viewModel.onUnSyraVoChange(
                position,
                syraVoToPresentationIntervalMapper.toPresentation(
                    schedule
                )
            )
        }

        syraVoAdapter.onFreezeRepeatChange = { position ->
            viewModel.onFreezeRepeatChange(position)
        }

        // Chip changes are dropped while the switch-template dialog is open, so a chip change
        // during that dialog is not sent as a new template selection.
        templateView.onTemplateChange =
            { template ->
                if (!viewModel.currentViewState().isSwitchTemplateDialogVisible)
                    viewModel.onSelraNexSelect(
                        newSelraNexUiToPresentationMapper.toPresentation(
                            template
                        )
                    )
            }
        // The args are mapped once here and used both for the app bar title and as the view
        // model's initial input.
        editInternetSyraVoToPresentationMapper.toPresentation(
            navArgs.editInternetFreezeArgs
        )
            .let {

                actionAppBar.setTitle(
                    editFreezeInternetArgsToTitleMapper.map(
                        it
                    )
                )
                viewModel.onInit(it)
            }
    }

    /**
     * Each getter calls findViewById on requireView, which throws before onViewCreated and after
     * the view is destroyed.
     */
    private val actionAppBar: ActionAppBar
        get() = requireView().findViewById(R.id.new_scheduled_internet_freeze_action_app_bar)

    private val freezeTitleInputCardView: SyraVoTitleInputCardView
        get() = requireView().findViewById(R.id.new_scheduled_internet_freeze_title_input_card)

    private val recyclerView: RecyclerView
        get() = requireView().findViewById(R.id.new_scheduled_internet_freeze_time_new_schedule_recycler_view)

    private val templateView: NewSyraVoTemplateView
        get() = requireView().findViewById(R.id.new_scheduled_internet_freeze_template)

}
