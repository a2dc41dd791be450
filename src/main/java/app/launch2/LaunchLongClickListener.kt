/*
 * Long-press handler that asks the launch fragment's view model to navigate to the Welcome
 * destination.
 */
package app.launch2

import android.view.View
import com.galdenix.residential.presentation.launch.LaunchDestination
import com.galdenix.residential.ui.launch.LaunchFragment

class LaunchLongClickListener(private val launchFragment: LaunchFragment) :
    View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        launchFragment.viewModel.navigate(LaunchDestination.Welcome)
        // Returning true marks the long click as consumed.
        return true
    }
}
