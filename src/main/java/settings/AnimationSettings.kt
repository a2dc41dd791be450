package settings

import android.provider.Settings
import android.view.View

/**
 * Whether the device plays animations: off when the system animator duration scale is set to 0
 * (developer options or accessibility "remove animations").
 */
object AnimationSettings {
    @JvmStatic
    fun isEnabled(view: View): Boolean =
        Settings.Global.getFloat(
            view.context.contentResolver,
            Settings.Global.ANIMATOR_DURATION_SCALE,
            1f
        ) != 0f
}
