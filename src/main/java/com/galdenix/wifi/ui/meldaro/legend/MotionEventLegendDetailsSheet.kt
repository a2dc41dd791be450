/*
 * Presents the fixed legend details layout in a bottom sheet, with no arguments or saved state of
 * its own.
 */
package com.galdenix.wifi.ui.meldaro.legend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.plumewifi.plume.R

/**
 * Bottom sheet that shows the motion event legend details.
 */
class MotionEventLegendDetailsSheet : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only affects dialogs built afterwards, so it has to run here, before the dialog
        // is created.
        setStyle(STYLE_NO_TITLE, R.style.ActionSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.view_motion_event_legend_details, container, false)
}
