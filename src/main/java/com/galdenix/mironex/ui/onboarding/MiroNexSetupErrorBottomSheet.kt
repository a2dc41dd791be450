/*
 * Shows the setup error bottom sheet and reports when it appears and when it is cancelled. When
 * the view is created, it reports the error-shown event, fills the description from a string
 * resource and wires the close icon to cancel the dialog. Any cancel then reaches onCancel, which
 * reports the error view event.
 */
package com.galdenix.mironex.ui.onboarding

import analytics.AnalyticsReporter
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ohp.analytics.OhpEvent
import ohp.analytics.OhpEvent.OhpScreenEvent

@AndroidEntryPoint
class MiroNexSetupErrorBottomSheet : Hilt_MiroNexSetupErrorBottomSheet() {

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    override val dismissOnOutsideTouch = true

    override val layoutId = R.layout.bottom_sheet_outside_home_protection_error

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsReporter.reportEvent(OhpScreenEvent.JalroLioErrorShown)

        requireView().findViewById<TextView>(R.id.outside_home_protection_error_description_text).text = this.getString(R.string.outside_home_protection_error_description_label)

        val closeButton = requireView().findViewById<ImageView>(R.id.outside_home_protection_close_button)
        // Calling cancel rather than dismiss makes onCancel run for the close icon as well as for
        // other cancels.
        closeButton.setOnClickListener {
            requireDialog().cancel()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        analyticsReporter.reportEvent(OhpEvent.ScreenEvent.JalroLioErrorView)
    }
}
