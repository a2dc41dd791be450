/*
 * Renders a summary card of motion-detection devices from a MotionDetectionDevicesSummaryViewState
 * and turns taps into view-model calls. The inflated layout supplies the title, subtitle, info and
 * edit views, which are found lazily by id. renderViewState fills in the title and subtitle text.
 * onAttachedToWindow forwards the view model's click events to cardEventListener and wires taps on
 * the card, the edit view and the info view to the view model.
 */
package com.galdenix.residential.ui.motion.summary

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.galdenix.common.ui.viewmodel.viewModels
import com.galdenix.wifi.presentation.meldaro.summary.MotionDetectionDevicesSummaryViewModel
import com.plumewifi.plume.R
import app.motiondetection2.MotionDetectionDevicesSummaryViewState
import app.valranor.contract.ErrorState
import app.motion.ui.InjectableSummaryCardView
import app.ui.view2.visibleIf as setVisibleIf

class MotionDetectionDevicesSummaryCard @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) : InjectableSummaryCardView<MotionDetectionDevicesSummaryViewState, ErrorState>(
    context,
    attr,
    defStyleAttr
) {

    init {
        // Inflates the card layout into this view itself, so the lazy findViewById lookups below
        // resolve against its children.
        inflate(context, R.layout.cardview_motion_detection_devices_summary, this)
    }

    override val viewModel by viewModels<MotionDetectionDevicesSummaryViewModel>()

    private val summaryTitleView: TextView by lazy {
        findViewById(R.id.card_motion_detection_devices_summary_title)
    }

    private val summarySubTitleView: TextView by lazy {
        findViewById(R.id.card_motion_detection_devices_summary_subtitle)
    }

    private val summaryInfoView: View by lazy {
        findViewById(R.id.card_motion_detection_devices_summary_info_view)
    }

    private val summaryEditView: View by lazy {
        findViewById(R.id.card_motion_detection_devices_summary_edit_view)
    }

    override fun renderViewState(viewState: MotionDetectionDevicesSummaryViewState) {
        viewState.apply {
            val motionDetectionDevicesCount = motionDetectionDevicesCount
            val unassignedStationaryDevicesCount = unassignedStationaryDevicesCount
            val isSubtitleVisible = isSubtitleVisible
            val noMotionDetectionDevices = noMotionDetectionDevices
            // With no devices a fixed title is used. Otherwise the count both selects the plural
            // form and fills it in, so a count of 3 picks the other-quantity string with 3 in it.
            summaryTitleView.text =
                if (noMotionDetectionDevices)
                    resources.getString(R.string.no_motion_detection_devices_summary_title)
                else
                    resources.getQuantityString(
                        R.plurals.motion_detection_devices_summary_title,
                        motionDetectionDevicesCount,
                        motionDetectionDevicesCount
                    )
            // The subtitle text is still resolved and set when the subtitle is hidden, using the
            // unassigned stationary device count.
            summarySubTitleView.setVisibleIf(isSubtitleVisible)
            summarySubTitleView.text = resources.getQuantityString(
                R.plurals.motion_detection_devices_summary_sub_title,
                unassignedStationaryDevicesCount,
                unassignedStationaryDevicesCount
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Click events raised by the view model after the taps below come back through this
        // observer, with the card as owner, and go to cardEventListener.
        viewModel.clickEvents.observe(this) { cardEventListener.handleEvent(it) }
        // Taps on the whole card and on the edit view both call onAssignStationaryDevicesClicked.
        // Only the info view calls onMotionDetectionInfoClicked.
        setOnClickListener { viewModel.onAssignStationaryDevicesClicked() }
        summaryEditView.setOnClickListener { viewModel.onAssignStationaryDevicesClicked() }
        summaryInfoView.setOnClickListener { viewModel.onMotionDetectionInfoClicked() }
    }

    companion object {
        /**
         * Passed as defStyleAttr to the superclass, and 0 means no default style attribute is
         * applied.
         */
        const val defStyleAttr = 0
    }
}
