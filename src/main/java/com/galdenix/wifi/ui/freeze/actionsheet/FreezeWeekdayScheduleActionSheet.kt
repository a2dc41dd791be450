/*
 * Shows a bottom action sheet where the user picks weekdays, starting from the day names passed in
 * its arguments. At view creation it builds a list of NoWeekday plus the seven days, ordered by
 * the injected provider, and marks a day selected when its localized name matches a passed-in
 * name. Save and cancel taps from the adapter post a fragment result under the request code and
 * then dismiss the sheet. Cancelling the dialog itself only runs onCancelCallback and posts no
 * result.
 */
package com.galdenix.wifi.ui.freeze.actionsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import app.actionsheet.items.SelectableVerticalList as SelectableVerticalListItem
import app.schedule.weekday.WeekdayOption
import androidx.core.os.bundleOf
import com.galdenix.wifi.ui.freeze.actionsheet.adapter.WeekdayListAdapter
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import galnotro.GalnoTroProvider
import javax.inject.Inject

@AndroidEntryPoint
internal class FreezeWeekdayScheduleActionSheet : Hilt_FreezeWeekdayScheduleActionSheet() {

    @Inject
    lateinit var calendarInformationProvider: GalnoTroProvider

    /**
     * A null arguments bundle or a missing key falls back to a fixed default, so the result is
     * still posted under some key.
     */
    private val requestCode: String by lazy {
        arguments?.getString(ARG_REQUEST_CODE) ?: ARG_DEFAULT_REQUEST_CODE
    }

    /**
     * requireArguments throws if no arguments were set. A missing list becomes empty, so no day
     * starts selected.
     */
    private val currentSelectedDays: List<String> by lazy {
        requireArguments().getStringArrayList(ARG_WEEKDAY_SELECTION_VALUES).orEmpty()
    }

    /**
     * Covers Monday to Saturday only; adapterItems places Sunday separately. These are fresh
     * objects for each sheet instance, and onViewCreated sets their isSelected flags directly.
     */
    private val weekdayOptions = listOf(
        WeekdayOption.Weekday.Monday(),
        WeekdayOption.Weekday.Tuesday(),
        WeekdayOption.Weekday.Wednesday(),
        WeekdayOption.Weekday.Thursday(),
        WeekdayOption.Weekday.Friday(),
        WeekdayOption.Weekday.Saturday()
    )

    // Sunday is placed before or after the other weekdays depending on the calendar settings
    private val adapterItems by lazy {
        // The list always starts with NoWeekday, then seven days, with Sunday first or last. When
        // isSundayFirst() is true Sunday is placed first, for example NoWeekday, Sunday,
        // Monday…Saturday.
        if (calendarInformationProvider.isSundayFirst()) {
            val items = mutableListOf<WeekdayOption>()
            items.add(WeekdayOption.NoWeekday)
            items.add(WeekdayOption.Weekday.Sunday())
            items.addAll(weekdayOptions)
            items
        } else {
            val items = mutableListOf<WeekdayOption>()
            items.add(WeekdayOption.NoWeekday)
            items.addAll(weekdayOptions)
            items.add(WeekdayOption.Weekday.Sunday())
            items
        }
    }

    private val adapter: WeekdayListAdapter by lazy {
        WeekdayListAdapter().apply {
            // Posts a bundle whose key and value are both WEEKDAY_CANCEL, so the listener can tell
            // a cancel from a save by which key is present.
            onCancelClickAction = {
                parentFragmentManager.setFragmentResult(
                    requestCode,
                    bundleOf(WEEKDAY_CANCEL to WEEKDAY_CANCEL)
                )
                dismiss()
            }

            // Turns the chosen days back into localized names with dayName(resources). This is the
            // same form as the input list, so a saved result can be passed to newInstance again to
            // preselect those days.
            onSaveClickAction = { freezeWeekDays: List<WeekdayOption.Weekday> ->
                parentFragmentManager.setFragmentResult(
                    requestCode,
                    bundleOf(
                        WEEKDAY_SELECTION_VALUE to freezeWeekDays.map { it.dayName(resources) }
                    )
                )
                dismiss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Matching is plain string equality on localized names. For example, "Monday" is selected
        // only when the passed list contains exactly what dayName returns for Monday under the
        // current resources.
        adapterItems.forEach {
            if (it is WeekdayOption.Weekday) {
                if (currentSelectedDays.any { selectedDay ->
                        selectedDay == it.dayName(requireView().resources)
                    }
                ) {
                    it.isSelected = true
                }
            }
        }

        adapter.setItems(adapterItems)

        addActionItems(
            itemTypes = listOf(
                SelectableVerticalListItem(
                    itemAdapter = adapter
                )
            )
        )

        // Needs views with these ids in the inflated sheet layout. This one swaps the root
        // background, and the next hides the drag handle.
        requireView().findViewById<View>(R.id.action_sheet_root_view)
            .apply {
                setBackgroundResource(R.drawable.bg_action_sheet_freeze_weekdays_schedule)
            }

        requireView().findViewById<View>(R.id.action_sheet_handle)
            .apply { visibility = View.GONE }
    }

    override fun onCancel(dialog: DialogInterface) {
        onCancelCallback()
    }

    /**
     * Defaults to a no-op, so a cancel does nothing when the caller never assigns it.
     */
    internal var onCancelCallback: () -> Unit = {}

    internal companion object {
        const val ARG_WEEKDAY_SELECTION_VALUES = "weekday_current_values"
        const val WEEKDAY_SELECTION_VALUE = "weekday_selection_value"
        const val ARG_REQUEST_CODE = "requestCode"
        const val ARG_DEFAULT_REQUEST_CODE = "default_request_code"
        const val WEEKDAY_CANCEL = "weekday_cancel"

        /** The sheet for a request code and the days already picked (for EditInternetSyraVoFragment). */
        fun newInstance(requestCode: String, currentSelectedDays: ArrayList<String>) =
            FreezeWeekdayScheduleActionSheet().apply {
                // The days go in as an ArrayList so the bundle holds a string array list, which
                // currentSelectedDays reads back with getStringArrayList.
                arguments = bundleOf(ARG_REQUEST_CODE to requestCode, ARG_WEEKDAY_SELECTION_VALUES to currentSelectedDays)
            }
    }
}
