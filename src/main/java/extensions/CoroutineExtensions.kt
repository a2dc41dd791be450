package extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.cancelChildren

/**
 * On each resume of the LTE usage details screen, the screen starts afresh from the fragment's
 * coroutine scope, cancelling the child jobs left from before a pause, as its ISP twin
 * (SolmeLioUsageDetailsFragment) does on resume.
 */
object CoroutineExtensions {

    fun fromFragment(fragment: Fragment): FragmentScope = FragmentScope(fragment)

    class FragmentScope(private val fragment: Fragment) {
        fun launch() = fragment.lifecycleScope.coroutineContext.cancelChildren()
    }
}
