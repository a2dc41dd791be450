/*
 * Collapsible section of the device details screen. Init attaches a click listener to the action
 * view. toggleMoreInfo expands or collapses the more-information view, animating both the layout
 * change and a 0 to 90 degree rotation of the arrow, and it reports each toggle to analytics. The
 * expanded flag holds the current state and decides which direction the next toggle takes. setData
 * passes the Wi-Fi network click action and the attributes model on to the inner view.
 */
package com.galdenix.wifi.ui.devicedetails

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import app.analytics.events.TrackingEvent
import com.galdenix.wifi.ui.devicedetails.model.DeviceAttributesUiModel
import com.plumewifi.plume.R
import detailsviews.BaseDeviceDetailsMoreInformationView
import javax.inject.Inject
import listeners.ActionClickListener
import analytics.AnalyticsReporter
import android.transition.TransitionManager

class DeviceDetailsMoreInformationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseDeviceDetailsMoreInformationView(context, attrs, 0) {

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    private val moreInfoIconLazy = lazy {
        findViewById<ImageView>(R.id.device_more_info_view_all_arrow)
    }
    private val moreInfoViewLazy = lazy {
        findViewById<MoreInformationView>(R.id.device_more_information)
    }
    private val moreInfoActionLazy = lazy {
        findViewById<View>(R.id.device_details_more_info_action)
    }

    var onWifiNetworkClickedAction: () -> Unit = {}

    /**
     * Starts collapsed, so the first toggle shows the inner view and rotates the arrow to 90
     * degrees.
     */
    private var expanded = false

    init {
        LayoutInflater.from(context).inflate(R.layout.view_device_details_more_info, this, true)
        setExpandListener(moreInfoActionLazy.value)
    }

    // Created after the layout is inflated, since it animates the arrow icon from that layout
    private val rotationAnimator = ObjectAnimator.ofFloat(
        moreInfoIconLazy.value, "rotation", 0f, 30f, 60f, 90f
    ).apply { duration = 200 }

    /**
     * beginDelayedTransition is called before the visibility change so that the change is
     * animated; reverse() plays the rotation back toward 0.
     */
    fun toggleMoreInfo() {
        if (expanded) {
            TransitionManager.beginDelayedTransition(this, null)
            moreInfoViewLazy.value.visibility = View.GONE
            rotationAnimator.reverse()
        } else {
            TransitionManager.beginDelayedTransition(this, null)
            moreInfoViewLazy.value.visibility = View.VISIBLE
            rotationAnimator.start()
        }
        expanded = !expanded
        analyticsReporter.report(TrackingEvent.TapEvent.DeviceInfo(TrackingEvent.TapEvent.DeviceInfo.DeviceInfoAction.DeviceInfoMoreAction))
    }

    private fun setExpandListener(view: View) {
        view.setOnClickListener(ActionClickListener(this, 9))
    }

    fun setData(deviceAttributes: DeviceAttributesUiModel) {
        // The action is copied at this moment, so a later assignment to onWifiNetworkClickedAction
        // reaches the inner view only on the next setData call.
        moreInfoViewLazy.value.onWifiNetworkClickedAction = onWifiNetworkClickedAction
        moreInfoViewLazy.value.setData(deviceAttributes)
    }
}
