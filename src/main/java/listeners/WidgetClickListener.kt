/*
 * Click listener that, only while enabled, asks the sense card's view model to navigate to the
 * live motion destination.
 */
package listeners

import android.view.View
import com.galdenix.residential.ui.home.widgets.SenseHomeCardView
import app.presentation.destination.HomePresentationDestination

class WidgetClickListener(
    val enabled: Boolean,
    val binding: SenseHomeCardView
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Enabled is fixed at construction, so changing it needs a new listener.
        if (enabled)
            binding.viewModel.navigate(HomePresentationDestination.LiveMotionNonePresentationDestination)
    }

}
