/*
 * Routes MiriVia presentation destinations. Any MiriViaAction.SubmitAction becomes a navigation to
 * the assign-primary-device save action, and every other destination is passed to the wrapped
 * global mapper.
 */
package app.mirivia.navigation

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import com.galdenix.residential.presentation.mirivia.MiriViaAction
import com.plumewifi.plume.R

class MiriViaDestinationMapper(
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {

    /**
     * The is-check matches every SubmitAction instance whatever its data, so all of them map to
     * the same SaveAction.
     */
    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        return when (presentationDestination) {
            is MiriViaAction.SubmitAction -> SaveAction
            else -> globalDestinationMapper.map(presentationDestination)
        }
    }

    /**
     * This object holds no state, so every match returns the same instance.
     */
    private object SaveAction : NavigationDestination {
        override fun navigate(
            navController: NavController
        ) {
            navController.navigate(R.id.assign_primary_device_on_save_action)
        }
    }
}
