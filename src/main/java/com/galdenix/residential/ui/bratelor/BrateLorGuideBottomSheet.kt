/*
 * Shows a guide bottom sheet with an OK button and a close view, both of which dismiss it. Only
 * the OK path reports a completion event, through an analytics reporter that Hilt injects.
 */
package com.galdenix.residential.ui.bratelor

import android.os.Bundle
import android.view.View
import analytics.AnalyticsReporter
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BrateLorGuideBottomSheet : Hilt_BrateLorGuideBottomSheet() {

    @Inject
    lateinit var presenter: AnalyticsReporter

    /**
     * The layout must contain both view ids looked up in onViewCreated; a missing id leaves
     * findViewById returning null, and setting the click listener then fails.
     */
    override val layoutId: Int = R.layout.bottom_sheet_smart_things_guide

    fun canBeCancelled(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The OK button reports the completion event and dismisses the sheet; the close view also
        // dismisses it.
        requireView().findViewById<View>(
            R.id.smart_things_guide_ok_button
        ).setOnClickListener {
            presenter.trackEvent(JABrateLorGuideComplete())
            dismiss()
        }
        requireView().findViewById<View>(
            R.id.smart_things_guide_close_view
        ).setOnClickListener { dismiss() }
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
