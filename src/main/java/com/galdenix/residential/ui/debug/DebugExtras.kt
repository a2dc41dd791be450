package com.galdenix.residential.ui.debug

import androidx.navigation.NavController
import app.common.destination.NavigationDestination
import com.plumewifi.plume.R

/**
 * Where the debug menu (DebugSettingsHomeFragment) leads. The UI-test and value-selection actions
 * have no destination in the graph.
 */
object DebugExtras {

    class FromHomeToDebugUiTest : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(R.id.debugSettingsHomeFragment_to_debugUiTestFragment)
        }
    }

    class FromHomeToDebugConfigurations : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(R.id.debugSettingsHomeFragment_to_debugConfigurationsFragment)
        }
    }

    /** Carries the built mock, whose options the selection screen would offer. */
    class FromHomeToSelection(val valueMock: ValueMock<*>) : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(R.id.debugSettingsHomeFragment_to_selectionFragment)
        }
    }
}
