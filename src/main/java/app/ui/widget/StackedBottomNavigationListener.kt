/*
 * Keeps a stacked bottom navigation view in step with NavController destination changes, holding
 * the view weakly.
 */
package app.ui.widget

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.galdenix.common.ui.widget.stackedbottomnavigationview.StackedBottomNavigation
import java.lang.ref.WeakReference

class StackedBottomNavigationListener(
    stackedBottomNavigation: StackedBottomNavigation,
) : NavController.OnDestinationChangedListener {

    /**
     * The weak reference lets the view be garbage collected while this listener is still
     * registered on the controller.
     */
    private val navigationRef: WeakReference<StackedBottomNavigation> =
        WeakReference(stackedBottomNavigation)

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        val navigation = navigationRef.get()
        if (navigation == null) {
            // The navigation view is gone, so stop listening
            controller.removeOnDestinationChangedListener(this)
            return
        }
        navigation.navigationArguments = arguments
        // Destination ids are used directly as item ids, so a destination only selects an item
        // whose id matches it.
        navigation.selectedItemId = destination.id
    }
}
