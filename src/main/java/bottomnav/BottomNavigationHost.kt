package bottomnav

import androidx.fragment.app.Fragment
import com.galdenix.common.ui.core.base.BottomNavigationOwner

/** Shows or hides the activity's bottom navigation bar on behalf of the screen in front. */
class BottomNavigationHost(private val owner: BottomNavigationOwner?) {
    fun showNavigation() {
        owner?.setFragmentBottomNavigationHidden(false)
    }

    fun hideNavigation() {
        owner?.setFragmentBottomNavigationHidden(true)
    }
}

/** The bottom navigation of the activity hosting this fragment (a no-op host outside the main activity). */
fun Fragment.bottomNavigationHost(): BottomNavigationHost = BottomNavigationHost(activity as? BottomNavigationOwner)
