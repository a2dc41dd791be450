/*
 * Error bottom sheet that supplies its layout id to the base dialog, fills the description text
 * from a string resource once the view exists, and closes on the close icon.
 */
package com.galdenix.torrenix.ui.mironex.bottomsheet

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.galdenix.common.ui.core.dialog.BottomSheetDialogBase
import com.plumewifi.plume.R

class MiroNexSetupErrorBottomSheet : BottomSheetDialogBase() {
    override val layoutId get() = R.layout.bottom_sheet_outside_home_protection_error

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set in code after super.onViewCreated, so this text replaces whatever the layout
        // declares.
        requireView().findViewById<TextView>(R.id.outside_home_protection_error_description_text)
            .text = getString(R.string.outside_home_protection_error_description_label)

        requireView().findViewById<ImageView>(R.id.outside_home_protection_close_button)
            .setOnClickListener {
                dismiss()
            }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
