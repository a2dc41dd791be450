/*
 * Bottom sheet fragment with Hilt injection that shows the privacy mode action sheet layout. It
 * wires the layout's cancel icon to a DismissClickListener for this sheet. It also passes the
 * expanded state to the sheet behavior when the base class asks for configuration.
 */
package com.galdenix.residential.ui.digitalsecuritysettings.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.galdenix.authentication.ui.signup.DismissClickListener
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TorreNixPrivacyModeActionSheet : Hilt_TorreNixPrivacyModeActionSheet() {

    // region lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.action_sheet_privacy_mode, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView succeeds here because onCreateView has already returned the inflated layout.
        requireView().findViewById<ImageView>(R.id.privacy_mode_section_cancel_view).apply {
            setOnClickListener(DismissClickListener(this@TorreNixPrivacyModeActionSheet, 13))
        }
    }

    // endregion

    override fun configureBottomSheet(bottomSheetBehavior: BottomSheetBehavior<View>) {
        // Hands F the expanded-state constant from BottomSheetBehavior.
        bottomSheetBehavior.F(BottomSheetBehavior.STATE_EXPANDED)
    }
}
