/*
 * Binds one device's row in a card that lists people and their devices: the person's avatar, the
 * device name and icon, and a protection status text tinted by theme colour. Inflation in init
 * fills the card before any view is used, the four views are looked up lazily on first use, and
 * setup is called once the injected icon provider is set.
 */
package com.galdenix.mironex.ui.mironex.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import card.BaseCardView
import app.color.resolveViewThemeColor
import com.galdenix.common.ui.device.DeviceIconResourceIdProvider
import com.galdenix.common.ui.device.DeviceIconResourceSize
import com.galdenix.common.ui.personimageview.PersonImageView
import com.plumewifi.plume.R
import app.selvolio.status.MiroNexDeviceUiModel
import app.ui.view2.setImageResourceSafe
import inflation.inflateView
import javax.inject.Inject
import kotlin.jvm.JvmOverloads

class MiroNexPersonView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null
) : BaseCardView(
    context,
    attributes,
    R.attr.cardViewStyle
) {

    /**
     * Must be injected before setup runs; reading this lateinit field earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var deviceIconResourceIdProvider: DeviceIconResourceIdProvider

    /**
     * The lazy lookups only succeed because init has already inflated and attached the layout;
     * they are resolved once and then cached.
     */
    private val personImage: PersonImageView by lazy { findViewById(R.id.outside_home_protection_person_avatar) }
    private val deviceName: TextView by lazy { findViewById(R.id.outside_home_protection_person_device_name) }
    private val deviceImage: ImageView by lazy { findViewById(R.id.outside_home_protection_person_device_image) }
    private val deviceStatus: TextView by lazy { findViewById(R.id.outside_home_protection_person_device_status) }

    init {
        // Runs before any lazy view is read, so each findViewById above finds its child in the
        // attached layout.
        inflateView(R.layout.outside_home_protection_person_view, attachToRoot = true)
    }

    fun setup(person: MiroNexDeviceUiModel) = with(person) {
        // The label is needed because inside with(person) a bare deviceName would refer to the
        // model's property, not this view's TextView.
        this@MiroNexPersonView.deviceName.text = person.deviceName
        // If there is no usable avatar URL, the household drawable is shown instead.
        personImage.setAvatarOrPlaceholder(person.personImageUrl, R.drawable.ic_household)
        // The third parameter is left at its default value
        deviceImage.setImageResourceSafe(
            deviceIconResourceIdProvider.getDeviceIconResourceIdWithDefaults(
                DeviceIconResourceSize.SMALL,
                deviceImageUri,
                context = context,
                isThisDevice = isCurrentDevice
            )
        )
        // deviceProtectionState supplies both the string resource here and the colour resource on
        // the next line, so text and tint always come from the same state.
        deviceStatus.text = context.getString(deviceProtectionState.textRes)
        deviceStatus.setTextColor(resolveViewThemeColor(deviceProtectionState.colorRes))
    }
}
