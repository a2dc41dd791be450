/*
 * Models the two device-search screen states, each with its own background drawable, label and
 * icon. Every state shares the same color resource.
 */
package app.ixtatra

import android.content.res.Resources
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.plumewifi.plume.R

sealed class IxtaTraState(@DrawableRes val backgroundResId: Int) {
    abstract fun getLabel(): String

    @DrawableRes
    abstract fun getIconResId(): Int

    @get:ColorRes
    val colorResId: Int = R.color.still_800

    /**
     * The label is resolved from resources once, when the state is built.
     */
    data class LookingForDevices(private val resources: Resources) :
        IxtaTraState(R.drawable.ic_iot_device_not_found) {
        private val label = resources.getString(R.string.iot_onboarding_looking)

        /**
         * Returns 0, which is not a valid drawable ID, while no device has been found.
         */
        override fun getIconResId() = 0

        override fun getLabel(): String = label
    }

    /**
     * The label embeds the device name, and the icon comes from the constructor.
     */
    data class FoundDevices(
        private val resources: Resources,
        private val deviceName: String,
        @DrawableRes private val deviceIconResource: Int
    ) : IxtaTraState(R.drawable.ic_iot_device_found) {
        private val label =
            resources.getString(R.string.iot_onboarding_found, deviceName)
        private val iconResourceId = deviceIconResource

        override fun getIconResId() = iconResourceId

        override fun getLabel(): String = label
    }
}
