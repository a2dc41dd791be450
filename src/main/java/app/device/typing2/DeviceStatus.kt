/*
 * Maps a device's state and online flag to the icon and background colours drawn for it. Each
 * subclass resolves colour resources through the Resources passed in, with a null theme, and
 * returns plain @ColorInt values.
 */
package app.device.typing2

import android.content.res.Resources
import androidx.annotation.ColorInt
import com.plumewifi.plume.R

sealed class DeviceStatus(open val isOnline: Boolean) {

    @ColorInt
    abstract fun getIconColor(resources: Resources): Int

    @ColorInt
    abstract fun getBackgroundColor(resources: Resources): Int

    /**
     * Both the icon and the background use still_800 when online and primaryDesaturated_40 when
     * offline.
     */
    data class Regular(override val isOnline: Boolean) : DeviceStatus(isOnline) {
        @ColorInt
        override fun getIconColor(resources: Resources): Int =
            resources.getColor(
                if (isOnline) R.color.still_800 else R.color.primaryDesaturated_40,
                null
            )

        @ColorInt
        override fun getBackgroundColor(resources: Resources): Int =
            getIconColor(resources)
    }

    /**
     * The icon stays freeze_500 whatever isOnline is, and only the background follows the online
     * flag.
     */
    data class Frozen(override val isOnline: Boolean) : DeviceStatus(isOnline) {
        @ColorInt
        override fun getIconColor(resources: Resources): Int =
            resources.getColor(R.color.freeze_500, null)

        @ColorInt
        override fun getBackgroundColor(resources: Resources): Int =
            resources.getColor(
                if (isOnline) R.color.still_800 else R.color.primaryDesaturated_40,
                null
            )
    }

    /**
     * Ignores isOnline, so the icon and the background always share the same quarantined colour.
     */
    data class Quarantined(override val isOnline: Boolean) : DeviceStatus(isOnline) {
        @ColorInt
        override fun getIconColor(resources: Resources): Int =
            resources.getColor(R.color.device_quarantined_icon_color, null)


        @ColorInt
        override fun getBackgroundColor(resources: Resources): Int =
            resources.getColor(R.color.device_quarantined_icon_color, null)
    }
}
