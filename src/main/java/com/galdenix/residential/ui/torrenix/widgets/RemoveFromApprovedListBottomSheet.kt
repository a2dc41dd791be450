/*
 * Bottom sheet for removing an entry from the approved list, with its layout supplied through
 * layoutId. Its three text views are found lazily through requireView. Touching them before
 * onViewCreated, or after the view is destroyed, therefore throws IllegalStateException.
 */
package com.galdenix.residential.ui.torrenix.widgets

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class RemoveFromApprovedListBottomSheet : Hilt_RemoveFromApprovedListBottomSheet() {
    override val layoutId: Int = R.layout.bottom_sheet_remove_from_approved_list
    private val purchaseStatusTitle by lazy { requireView().findViewById<TextView>(R.id.id_approved_address_text) }
    private val removeFromApprovedList by lazy { requireView().findViewById<TextView>(R.id.bottom_sheet_remove_approved_id_remove_text) }
    private val cancel by lazy { requireView().findViewById<TextView>(R.id.bottom_sheet_remove_approved_id_cancel_text) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cancel action only closes the sheet.
        cancel.setOnClickListener { dismiss() }

    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
