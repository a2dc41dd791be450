package app.navigationui

import androidx.navigation.NavController
import com.galdenix.common.ui.widget.CollapsingAppBar

/**
 * Wires a screen's app bar navigation icon to its NavController.
 */
object NavigationUiSetup {

    /**
     * Tapping the app bar's navigation icon navigates up in [navController].
     */
    fun setNavigationIcon(navController: NavController, collapsingAppBar: CollapsingAppBar) {
        collapsingAppBar.setNavigationOnClickListener { navController.navigateUp() }
    }
}
