/*
 * Draws one device row of a priority list from a MidaNoDeviceUiModel and reports taps through a
 * callback. The constructor inflates the row layout into this view. Each child view is found on
 * first access, and bind sets the background, icon, texts, colours and visibility in one pass. The
 * check "prioritizing or prioritized" picks the highlighted look in three places, so a device
 * whose request is still pending already looks prioritized. deviceIconResourceIdProvider must be
 * assigned before bind is called.
 */
package com.galdenix.networktraffic.priority.ui.details.widget

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.color.resolveViewThemeColor
import com.galdenix.common.ui.device.DeviceIconResourceIdProvider
import com.galdenix.common.ui.device.DeviceIconResourceSize
import com.plumewifi.plume.R
import app.ui.clicklisteners2.BaseDeviceView
import inflation.inflateView
import app.valnetor.ui.MidaNoDeviceUiModel

class MidaNoDeviceView(context: Context) : BaseDeviceView(context, null, 0) {

    init {
        // Inflation runs here, and the lazy lookups below only run at first access, so
        // findViewById finds the inflated children.
        inflateView(R.layout.item_priority_device_view, true)
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so bind
     * fails on a view that has no provider yet.
     */
    lateinit var deviceIconResourceIdProvider: DeviceIconResourceIdProvider

    private val deviceRootViewLazy = lazy { findViewById<View>(R.id.item_priority_device_root_view) }
    private val iconLazy = lazy { findViewById<ImageView>(R.id.item_priority_device_view_icon) }
    private val titleLazy = lazy { findViewById<TextView>(R.id.item_priority_device_view_title) }
    private val subTitleLazy = lazy { findViewById<TextView>(R.id.item_priority_device_view_subtitle) }
    private val priorityToggleLazy = lazy { findViewById<ImageView>(R.id.item_priority_device_view_toggle) }
    private val loadingViewLazy = lazy { findViewById<View>(R.id.item_priority_device_view_progress) }

    private val deviceRootView: View by deviceRootViewLazy
    private val icon: ImageView by iconLazy
    private val title: TextView by titleLazy
    private val subTitle: TextView by subTitleLazy
    private val priorityToggle: ImageView by priorityToggleLazy
    private val loadingView: View by loadingViewLazy

    /**
     * The default does nothing, so taps before a listener is assigned are ignored.
     */
    var onPrioritize: (String) -> Unit = { _ -> }

    fun bind(devicePriorityData: MidaNoDeviceUiModel) {
        deviceRootView.setBackgroundResource(
            if (devicePriorityData.isPrioritizing || devicePriorityData.isPrioritized) {
                R.color.hot_50
            } else {
                // A resource id of 0 removes the background, so a rebound row loses its earlier
                // highlight.
                0
            }
        )
        // The spinner shows only while a request is pending, and the toggle is hidden then, so the
        // two take turns.
        loadingView.isVisible = devicePriorityData.isPrioritizing
        icon.setImageResource(
            deviceIconResourceIdProvider.getDeviceIconResourceIdWithDefaults(
                DeviceIconResourceSize.SMALL,
                devicePriorityData.icon,
                context = context,
                isThisDevice = false
            )
        )
        icon.imageTintList =
            ColorStateList.valueOf(resolvePriorityColor(devicePriorityData))
        title.text = devicePriorityData.title
        title.setTextColor(resolvePriorityColor(devicePriorityData))
        subTitle.text = devicePriorityData.subTitle
        subTitle.setTextColor(resolvePriorityColor(devicePriorityData))
        // The subtitle shows only for an already prioritized device with non-blank text, so it
        // stays hidden while prioritizing even when subTitle has text.
        subTitle.isVisible =
            devicePriorityData.isPrioritized && devicePriorityData.subTitle.isNotBlank()
        priorityToggle.imageTintList = ColorStateList.valueOf(
            resolveViewThemeColor(
                if (devicePriorityData.isPrioritizing || devicePriorityData.isPrioritized) {
                    R.color.hot_600
                } else {
                    R.color.still_300
                }
            )
        )
        priorityToggle.isVisible = !devicePriorityData.isPrioritizing
        // The listener is replaced on every bind and captures the id bound now, so a reused row
        // reports its latest device.
        deviceRootView.setOnClickListener {
            onPrioritize(devicePriorityData.id)
        }
    }

    /**
     * For example, isPrioritizing=true with isPrioritized=false gives hot_600, and both false
     * gives still_800.
     */
    fun resolvePriorityColor(devicePriorityData: MidaNoDeviceUiModel): Int =
        resolveViewThemeColor(
            if (devicePriorityData.isPrioritizing || devicePriorityData.isPrioritized) {
                R.color.hot_600
            } else {
                R.color.still_800
            }
        )
}
