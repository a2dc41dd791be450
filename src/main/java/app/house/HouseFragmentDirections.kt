/*
 * Builds the navigation action back to the launch screen, with the location-definition flag in its
 * argument bundle. Both constructors are private, so callers get the action only through the
 * companion factory.
 */
package app.house

import android.os.Bundle
import androidx.navigation.NavDirections
import com.plumewifi.plume.R

/** The global action back to the launch screen, with the flag the location-name setup passes. */
class HouseFragmentDirections private constructor() {

    private data class ActionGlobalActionToLaunchFragment(
        val isLocationDefinitionEnabled: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.globalAction_to_launchFragment
        /**
         * A new bundle is built on each read, so it always holds this instance's flag.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putBoolean("isLocationDefinitionEnabled", isLocationDefinitionEnabled)
            }
    }

    companion object {
        fun actionGlobalActionToLaunchFragment(isLocationDefinitionEnabled: Boolean = false): NavDirections =
            ActionGlobalActionToLaunchFragment(isLocationDefinitionEnabled)
    }
}
