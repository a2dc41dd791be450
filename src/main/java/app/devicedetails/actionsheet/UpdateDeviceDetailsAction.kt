/*
 * Navigation direction to the device details update screen, passing a device id and a keyboard
 * visibility flag.
 */
package app.devicedetails.actionsheet

import android.os.Bundle
import androidx.navigation.NavDirections
import com.plumewifi.plume.R

@Suppress("ClassName")
class UpdateDeviceDetailsAction(
    val extraDeviceId: kotlin.String,
    val keyboardVisibility: kotlin.Boolean
) : NavDirections {
    override val actionId: Int = R.id.deviceDetailsActionSheet_to_UpdateDeviceDetailsFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            // The id goes under the key EXTRA_DEVICE_ID rather than its property name, while the
            // flag is stored under its own name.
            this.putString("EXTRA_DEVICE_ID", this@UpdateDeviceDetailsAction.extraDeviceId)
            this.putBoolean("keyboardVisibility", this@UpdateDeviceDetailsAction.keyboardVisibility)
        }

    override fun toString(): String =
        "DeviceDetailsActionSheetToUpdateDeviceDetailsFragment(EXTRADEVICEID=$extraDeviceId, keyboardVisibility=$keyboardVisibility)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateDeviceDetailsAction) return false
        if (extraDeviceId != other.extraDeviceId) return false
        return keyboardVisibility == other.keyboardVisibility
    }

    /**
     * Combines both fields, as equals does: for an id hash h, true gives h*31+1 and false gives
     * h*31.
     */
    override fun hashCode(): Int = extraDeviceId.hashCode() * 31 + (if (keyboardVisibility) 1 else 0)
}
