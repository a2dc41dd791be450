package fragments

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/** Sets up the host activity's support action bar for a screen that draws its own app bar. */
class FragmentNavigationHelper(private val fragment: Fragment) {

    /**
     * The screen's ActionAppBar carries its own title and navigation button, so the support action
     * bar shows neither a title of its own nor an up arrow.
     */
    fun configureNavigation() {
        (fragment.requireActivity() as AppCompatActivity).supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(false)
        }
    }
}

/** The navigation helper of this fragment. */
val Fragment.navigationHelper: FragmentNavigationHelper
    get() = FragmentNavigationHelper(this)
