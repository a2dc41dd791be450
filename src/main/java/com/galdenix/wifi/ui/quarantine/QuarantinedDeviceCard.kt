package com.galdenix.wifi.ui.quarantine

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import app.ui.support.ViewModelCardView
import com.plumewifi.plume.R
import android.util.Log
import app.ui.view2.setClickableSubtext
import app.ui.view2.setImageResourceSafe

class QuarantinedDeviceCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewModelCardView(context, attrs, 0) {

    private val briefDescription by lazy { findViewById<TextView>(R.id.tv_briefdescription) }
    private val date by lazy { findViewById<TextView>(R.id.suspicious_activity_date) }
    private val deviceImageView by lazy { findViewById<ImageView>(R.id.suspicious_activity_quarantined_device_icon) }

    init {
        radius = context.resources.getDimension(R.dimen.activity_horizontal_margin)
        View.inflate(context, R.layout.card_quarantined_device, this)
    }

    /**
     * The count excludes the first destination, which is named separately; an empty collection
     * would give -1.
     */
    private fun getOtherDestinationsText(destinationUrls: Collection<String>) =
        resources.getString(R.string.suspicious_activity_device_quarantined_description_substring_other)
            .format(destinationUrls.size - 1)

    /**
     * @param destinations All destinations of this device. The first one is named in the
     * description, the count of the others is shown as a clickable text.
     *
     * @param onOtherDestinationsClick A callback that is executed when a user clicks the text from
     * [getOtherDestinationsText].
     */
    fun setQuarantineDetails(
        device: String, destinations: Collection<String>, date: String,
        onOtherDestinationsClick: () -> Unit
    ) {
        this.date.text = date
        // Build the description from the device name and its destinations.
        briefDescription.apply {
            // With three destinations this reads the first one plus the "other" text counting 2,
            // using the plural form for 2; with one destination only that one is named.
            text = resources.getString(R.string.suspicious_activity_device_quarantined_description_1).format(
                device,
                if (destinations.size > 1)
                    resources.getQuantityString(
                        R.plurals.suspicious_activity_device_quarantined_description_substring,
                        destinations.size - 1
                    ).format(destinations.first(), getOtherDestinationsText(destinations))
                else
                    resources.getString(
                        R.string.suspicious_activity_device_quarantined_description_single_destination_substring
                    ).format(destinations.firstOrNull() ?: run {
                        // no destination at all: log it and show an empty one
                        Log.w("QuarantinedDeviceCard", "quarantined device without destinations")
                        ""
                    })
            )
            // The clickable span is found by matching the same "other destinations" text, so it
            // must be built by the same call used inside the description; with one or no
            // destination that text is absent from the description.
            setClickableSubtext(
                getOtherDestinationsText(destinations), R.color.hot,
                { onOtherDestinationsClick() }
            )
        }
    }

    fun setDeviceImage(@DrawableRes deviceImage: Int) {
        deviceImageView.setImageResourceSafe(deviceImage)
    }
}
