package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** The navigation controller of the graph this fragment is shown in. */
val Fragment.navController: NavController
    get() = NavHostFragment.findNavController(this)

/** Drops every back-stack entry above the current destination. */
fun NavController.resetBackStack() {
    currentDestination?.let { popBackStack(it.id, false) }
}
