/*
 * Describes the navigation action from device details that carries a timeout flag and a fixed
 * "DeviceDetails" source label. The arguments getter builds a new Bundle holding both on every
 * access.
 */
package app.device.navigation

import android.os.Bundle
import com.plumewifi.plume.R
import androidx.navigation.NavDirections

internal data class DeviceToLanmeRixDirections(
    val isTimeoutSet: Boolean,
) : NavDirections {

    /**
     * This is not a constructor parameter, so every instance holds the same label.
     */
    val sourceScreen: String? = "DeviceDetails"

    override val actionId: Int get() = R.id.deviceDetailsFragment_to_lanmeRix

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putBoolean("isTimeoutSet", isTimeoutSet)
        result.putString("sourceScreen", sourceScreen)
        return result
    }

    override fun toString(): String =
        "DeviceDetailsFragmentToLanmeRix(isTimeoutSet=$isTimeoutSet, sourceScreen=$sourceScreen)"

    // sourceScreen takes part in equality and hashing like the flag does
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceToLanmeRixDirections) return false
        if (isTimeoutSet != other.isTimeoutSet) return false
        return sourceScreen == other.sourceScreen
    }

    /**
     * For example, true gives 1 * 31 plus the label's hash, and false gives just the label's hash.
     */
    override fun hashCode(): Int =
        (if (isTimeoutSet) 1 else 0) * 31 + (sourceScreen?.hashCode() ?: 0)
}
