package navigation

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/**
 * The navigation controller of the graph that holds [this] fragment, wrapped with the toolbar
 * hook-up the screens use.
 */
fun Fragment.navController(): FragmentNavController = FragmentNavController(NavHostFragment.findNavController(this))

/** A screen's navigation controller, able to drive the screen's own toolbar. */
class FragmentNavController(val navController: NavController) {

    /**
     * The toolbar's navigation button goes up in the graph; a screen may still set its own
     * navigation click listener afterwards, which replaces this one.
     */
    fun setupWithToolbar(toolbar: Toolbar) {
        toolbar.setNavigationOnClickListener { navController.navigateUp() }
    }
}
