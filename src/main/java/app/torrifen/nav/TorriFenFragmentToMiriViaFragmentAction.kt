package app.torrifen.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.plumewifi.plume.R

/**
 * From the assign-devices list to choosing the person's primary device, with the person id under "personId"
 * (the key MiriViaFragmentArgs reads). (Written for the build from its one caller, AssignDeviceDestinationMapper.)
 */
data class TorriFenFragmentToMiriViaFragmentAction(
    val personId: String
) : NavDirections {
    override val actionId: Int = R.id.assign_devices_fragment_to_assign_primary_device_fragment

    override val arguments: Bundle
        get() = Bundle().apply { putString("personId", personId) }
}
