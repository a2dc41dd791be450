/*
 * Shows a filter bottom sheet built from its own layout. In onViewCreated, a
 * PeopleHostStateSelectionCard is given its title, and the cancel and apply controls are both
 * wired to close the sheet. The dialog theme is set in onCreateDialog before the dialog is built.
 */
package com.galdenix.residential.ui.torrenix.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galdenix.residential.ui.torrenix.widgets.PeopleHostStateSelectionCard
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GuardEventApplyFilterBottomSheet : Hilt_GuardEventApplyFilterBottomSheet() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.bottom_sheet_apply_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView returns the view created by onCreateView, the same one passed in here.
        val cardWidget =
            requireView().findViewById<PeopleHostStateSelectionCard>(R.id.bottom_sheet_people_host_state_selection_card)
        val title = getString(R.string.guard_event_bottom_sheet_host_selection_title)
        cardWidget.setupCard(title)

        requireView().findViewById<View>(R.id.bottom_sheet_cancel_button_title)
            .setOnClickListener {
                dismiss()
            }

        requireView().findViewById<View>(R.id.bottom_sheet_apply_button_title)
            .setOnClickListener {
                dismiss()
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Style 0 is DialogFragment's normal style. Calling setStyle before super.onCreateDialog
        // makes the dialog use the ActionSheet theme.
        setStyle(0, R.style.ActionSheet)
        return super.onCreateDialog(savedInstanceState)
    }
}
