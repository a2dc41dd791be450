/*
 * Floating banner card showing the number of connected devices: the constructor inflates its
 * layout and sets its background, and setConnectedDevicesCount makes the banner visible and fills
 * the label with a plural string.
 */
package com.galdenix.residential.ui.settings.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.settings.ConnectedDevicesCountBannerBase
import app.ui.view2.visible
import inflation.inflateView
import com.plumewifi.plume.R

class ConnectedDevicesCountBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : ConnectedDevicesCountBannerBase(context, attrs, 0) {

    private val connectedDevicesCountTextLazy = lazy { findViewById<TextView>(R.id.connected_devices_count_text) }
    private val connectedDevicesCountText by connectedDevicesCountTextLazy
    private val animationHandlerLazy = lazy { FlippingAnimationHandler(this) }
    private val animationHandler by animationHandlerLazy

    init {
        inflateView(R.layout.view_connected_devices_count_card, attachToRoot = true)
        setBackgroundResource(R.drawable.bottom_floating_card_shape)
        // Camera distance is multiplied by screen density so any rotation of this view keeps the
        // same perspective on every display.
        cameraDistance = 8000 * context.resources.displayMetrics.density
    }

    fun getConnectedDevicesCount(): Int = 0

    fun setConnectedDevicesCount(newConnectedDevicesCount: Int) {
        visible()
        // The count is passed twice, once to choose the plural form and once as the format
        // argument.
        connectedDevicesCountText.text = resources.getQuantityString(R.plurals.connected_devices_count_banner_text, newConnectedDevicesCount, newConnectedDevicesCount)
    }
}
