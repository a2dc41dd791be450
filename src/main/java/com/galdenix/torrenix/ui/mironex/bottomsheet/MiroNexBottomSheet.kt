/*
 * Bottom sheet that supplies its layout id to the base dialog and wires two buttons, both of which
 * only dismiss the sheet.
 */
package com.galdenix.torrenix.ui.mironex.bottomsheet

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.galdenix.common.ui.core.dialog.BottomSheetDialogBase
import com.plumewifi.plume.R

class MiroNexBottomSheet : BottomSheetDialogBase() {
    override val layoutId get() = R.layout.bottom_sheet_outside_home_protection



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.outside_home_protection_close_button)
            .setOnClickListener {
                dismiss()
            }

        // The allow-enable tap closes the sheet just like the close icon; no enable action is
        // triggered from here.
        requireView().findViewById<Button>(R.id.outside_home_protection_allow_enable_button)
            .setOnClickListener {
                dismiss()
            }
    }
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
