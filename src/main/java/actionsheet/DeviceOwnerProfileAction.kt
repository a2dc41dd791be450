package actionsheet

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R

/** From the assign-device sheet to the device owner's profile (person details) for an owner context. */
data class DeviceOwnerProfileAction(
    val deviceOwnerContext: DataContextNavigationArgument.DeviceOwner,
) : NavDirections {
    override val actionId: Int
        get() = R.id.assignDeviceActionSheet_to_personDetailsFragment
    override val arguments: Bundle
        get() = bundleOf("deviceOwnerContext" to deviceOwnerContext)
}
