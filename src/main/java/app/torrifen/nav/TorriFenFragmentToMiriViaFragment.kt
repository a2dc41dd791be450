package app.torrifen.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.plumewifi.plume.R

data class TorriFenFragmentToMiriViaFragment(
    @JvmField val personId: String
) : NavDirections {

    override val actionId: Int = R.id.assign_devices_fragment_to_assign_primary_device_fragment

    /**
     * Built anew on each read; the "personId" key must match what the args fromBundle reads.
     */
    override val arguments: Bundle
        get() = Bundle().apply { putString("personId", personId) }
}
