/*
 * Navigation direction to the nickname update screen, passing only a MAC address under the key
 * macAddress, with equality and hash based on that address alone.
 */
package app.devicedetails.actionsheet

import android.os.Bundle
import androidx.navigation.NavDirections
import com.plumewifi.plume.R

class UpdateDeviceNicknameAction(
    val macAddress: kotlin.String
) : NavDirections {
    override val actionId: Int = R.id.deviceDetailsActionSheet_to_UpdateDeviceNicknameFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            // A fresh Bundle is built on each read of arguments, so callers never share one.
            this.putString("macAddress", this@UpdateDeviceNicknameAction.macAddress)
        }

    override fun toString(): String =
        "DeviceDetailsActionSheetToUpdateDeviceNicknameFragment(macAddress=$macAddress)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateDeviceNicknameAction) return false
        if (macAddress != other.macAddress) return false
        return true
    }

    override fun hashCode(): Int = macAddress.hashCode()
}
