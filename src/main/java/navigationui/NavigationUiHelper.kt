package navigationui

import androidx.navigation.NavController
import com.galdenix.common.ui.widget.CollapsingAppBar

object NavigationUiHelper {
    /** The app bar's navigation icon goes up in the screen's navigation controller. */
    fun setupWithNavController(navController: NavController, appBar: CollapsingAppBar) {
        appBar.setNavigationOnClickListener { navController.navigateUp() }
    }
}
