/*
 * Shows the onboarding bottom sheet and turns its two choices into analytics events and a result.
 * When the view is built, it reports the sheet view and wires up both buttons. The close icon
 * cancels the dialog. The proceed button reports Proceed, posts a true flag under the enablement
 * request key and then dismisses the sheet. Any cancel of the dialog, including from the close
 * icon, runs onCancel, which reports Dismiss. The reporter is injected by Hilt when the fragment
 * attaches, so onViewCreated and onCancel can use it directly.
 */
package com.galdenix.mironex.ui.onboarding

import analytics.AnalyticsReporter
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.setFragmentResult
import androidx.core.os.bundleOf
import com.galdenix.common.extensions.setThrottledClickListenerDefaultDelay
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ohp.analytics.OhpEvent
import ohp.analytics.OhpEvent.OhpScreenEvent

@AndroidEntryPoint
class MiroNexBottomSheet : Hilt_MiroNexBottomSheet() {

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    override val dismissOnOutsideTouch = true

    /**
     * The companion is private, so any listener for this result must repeat the same literal key
     * strings.
     */
    private companion object {
        const val OUTSIDE_HOME_PROTECTION_ENABLEMENT_KEY = "OUTSIDE_HOME_PROTECTION_ENABLEMENT_KEY"
        const val OUTSIDE_HOME_PROTECTION_ENABLED_PROTECTION = "OUTSIDE_HOME_PROTECTION_ENABLED_PROTECTION"
    }

    override val layoutId = R.layout.bottom_sheet_outside_home_protection

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsReporter.report(OhpScreenEvent.OnboardingSheetView)
        // Calling cancel rather than dismiss routes through onCancel, so closing from the icon is
        // reported as Dismiss.
        requireView().findViewById<ImageView>(R.id.outside_home_protection_close_button).setOnClickListener {
            requireDialog().cancel()
        }

        val proceedButton = requireView().findViewById<Button>(R.id.outside_home_protection_allow_enable_button)
        proceedButton.setThrottledClickListenerDefaultDelay {
            analyticsReporter.reportEvent(
                OhpEvent.ScreenEvent.OnboardingBottomSheet(
                    OhpEvent.ScreenEvent.OnboardingBottomSheet.OnboardingSheetAction.Proceed
                )
            )
            // The fragment-result API hands this bundle to a listener registered on the parent
            // FragmentManager under the same request key. The result is posted before dismissSheet
            // runs.
            setFragmentResult(
                requestKey = OUTSIDE_HOME_PROTECTION_ENABLEMENT_KEY,
                result = bundleOf(OUTSIDE_HOME_PROTECTION_ENABLED_PROTECTION to true)
            )
            dismissSheet()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        analyticsReporter.reportEvent(
            OhpEvent.ScreenEvent.OnboardingBottomSheet(
                OhpEvent.ScreenEvent.OnboardingBottomSheet.OnboardingSheetAction.Dismiss
            )
        )
    }
}
