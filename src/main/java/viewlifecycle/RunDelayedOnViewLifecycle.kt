package viewlifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.galdenix.common.coroutinescope.launchDelayed

/**
 * Runs [callback] after [delayInMillis] in the fragment's view lifecycle scope, so it is dropped with the view; the
 * motion screen imports it from here.
 */
fun Fragment.runDelayedOnViewLifecycle(delayInMillis: Long, callback: () -> Unit) =
    viewLifecycleOwner.lifecycleScope.launchDelayed(delayInMillis, callback)
