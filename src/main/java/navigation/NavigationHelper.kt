package navigation

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.galdenix.common.ui.core.base.BottomNavigationOwner

/**
 * Screen helpers for the host activity: its AppCompat type and showing the bottom navigation bar.
 */
object NavigationHelper {

    fun requireAppCompatActivity(fragment: Fragment): AppCompatActivity = fragment.requireActivity() as AppCompatActivity

    /**
     * Prepares showing the host's bottom navigation for [fragment]; nothing changes until the
     * returned transition runs.
     */
    fun showNavBar(fragment: Fragment): NavBarTransition = NavBarTransition(fragment, isHidden = false)

    /** A pending change of the bottom navigation's visibility for one screen. */
    class NavBarTransition(private val fragment: Fragment, private val isHidden: Boolean) {

        /** Applies the change at once through the activity that owns the bottom navigation. */
        fun runFullTransition() {
            (fragment.requireActivity() as? BottomNavigationOwner)?.setFragmentBottomNavigationHidden(isHidden)
        }
    }
}
