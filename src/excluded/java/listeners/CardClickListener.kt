/*
 * Click listener that, only while enabled, sends a fixed event through the network control card to
 * its parent fragment.
 */
package listeners

import android.view.View
import com.galdenix.residential.ui.home.widgets.NetworkControlHomeCardView

class CardClickListener(
    val enabled: Boolean,
    val binding: NetworkControlHomeCardView
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (enabled)
            binding.sendEventToParentFragment(DeviceBrabeTecApiToDataMapper)
    }

}
