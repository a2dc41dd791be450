package clicks

import android.view.View
import com.galdenix.command.ui.homeassistant.integrationlist.HomeAssistantIntegrationListFragment

/** Click listener of the integrations list screen; clickType 0 (its cancel button) goes back. */
internal class FragmentClickListener(private val target: Any, private val clickType: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            0 -> (target as HomeAssistantIntegrationListFragment).viewModel.navigateBack()
        }
    }
}
