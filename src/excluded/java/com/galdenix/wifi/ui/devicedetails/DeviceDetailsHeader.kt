/*
 * Header view that inflates its own layout and fills the device name, status text and profile
 * image from one UI model in bindDetails. The view lookups are lazy, so they run only on first
 * use, after the init block has inflated the layout into this view. The single-field setters can
 * also be called on their own to update one value.
 */
package com.galdenix.wifi.ui.devicedetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import clicks.ActionClickListener
import com.galdenix.common.ui.personimageview.PersonImageView
import com.plumewifi.plume.R
import app.device.typing2.DeviceDetailsHeaderUiModel
import detailsviews.BaseDeviceDetailsHeader

class DeviceDetailsHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseDeviceDetailsHeader(context, attrs, 0){

    private val deviceNameLazy = lazy {
        findViewById<TextView>(R.id.device_details_device_name)
    }
    private val deviceStatusLazy = lazy {
        findViewById<TextView>(R.id.device_status)
    }
    private val deviceProfileImageLazy = lazy {
        findViewById<PersonImageView>(R.id.device_profile_image)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_device_details_header, this, true)

    }

    /**
     * Applies the whole model at once. The status text is still written when deviceStatusVisible
     * is false; in that case the status view is set to GONE, so it takes no space in the layout.
     */
    fun bindDetails(deviceDetailsHeader: DeviceDetailsHeaderUiModel) {
        setDeviceName(deviceDetailsHeader.deviceName)
        setDeviceStatus(deviceDetailsHeader.deviceStatus)
        val deviceState = deviceDetailsHeader.deviceDetailsState
        // The name text takes the state's background color, resolved against this view's
        // resources.
        setTitleColor(deviceState.getBackgroundColor(resources))
        deviceDetailsHeader.profileImage.bindTo(deviceProfileImageLazy.value)
        deviceStatusLazy.value.visibility = if (deviceDetailsHeader.deviceStatusVisible) View.VISIBLE else View.GONE
    }

    fun setDeviceName(name: String) {
        deviceNameLazy.value.text = name
    }

    fun setDeviceProfileOnClickListener(onClick: () -> Unit) {
        deviceProfileImageLazy.value.setOnClickListener(
            ActionClickListener(onClick, 2)
        )
    }

    fun setDeviceStatus(status: String) {
        deviceStatusLazy.value.text = status
    }

    fun setTitleColor(@ColorInt color: Int) {
        deviceNameLazy.value.setTextColor(color)
    }
}
