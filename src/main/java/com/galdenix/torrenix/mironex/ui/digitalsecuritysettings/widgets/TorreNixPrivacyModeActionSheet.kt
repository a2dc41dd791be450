/*
 * Shows the privacy mode layout as a bottom sheet that opens fully expanded and closes when its
 * cancel image is tapped. onCreateView inflates the layout. onViewCreated runs after it and looks
 * up the cancel view inside that layout, so it depends on the layout containing that id.
 */
package com.galdenix.torrenix.mironex.ui.digitalsecuritysettings.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TorreNixPrivacyModeActionSheet : Hilt_TorreNixPrivacyModeActionSheet() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment attaches the returned view to its container
        // itself.
        return inflater.inflate(
            R.layout.action_sheet_privacy_mode,
            container,
            false,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.privacy_mode_section_cancel_view).setOnClickListener {
            dismiss()
        }
    }

    override fun configureBottomSheet(bottomSheetBehavior: BottomSheetBehavior<View>) {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
