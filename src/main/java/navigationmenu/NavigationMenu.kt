package navigationmenu

import androidx.fragment.app.Fragment
import com.galdenix.common.ui.core.base.BottomNavigationOwner

/**
 * The bottom navigation menu of the activity that hosts a fragment, as TeldaVioFragment shows or
 * hides it on resume.
 */
class NavigationMenu(private val owner: BottomNavigationOwner?) {
    fun toggleNavigationMenu() {
        owner?.setFragmentBottomNavigationHidden(false)
    }

    fun toggleNavigationMenuInvisible() {
        owner?.setFragmentBottomNavigationHidden(true)
    }
}

fun Fragment.findNavController(): NavigationMenu = NavigationMenu(activity as? BottomNavigationOwner)
