package scheduling

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import com.galdenix.common.coroutinescope.launchDelayed as launchDelayedInScope

/**
 * Runs the block once after the delay in the view model's scope, so it is dropped when the view
 * model is cleared.
 */
fun ViewModel.launchDelayed(delayMillis: Long, block: () -> Unit): Job =
    viewModelScope.launchDelayedInScope(delayMillis, block)
