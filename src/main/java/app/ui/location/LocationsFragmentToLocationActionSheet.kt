/*
 * Navigation arguments for going from the locations screen to a location's action sheet. They pair
 * the navigation action id with a bundle holding the location's id, its name and whether it is the
 * current location.
 */
package app.ui.location

import android.os.Bundle
import app.navigation6.ArgumentsProvider
import com.plumewifi.plume.R

data class LocationsFragmentToLocationActionSheet(
    val locationId: String,
    val locationName: String,
    val isCurrentLocation: Boolean
    ) : ArgumentsProvider {
    override fun getId(): Int = R.id.locationsFragment_to_locationActionSheet
    override fun getArguments(): Bundle = Bundle().apply {
        putString("locationId", locationId)
        putString("locationName", locationName)
        putBoolean("isCurrentLocation", isCurrentLocation)
    }
}
