/*
 * Click handler for a Wi-Fi password row that calls the card's devices-in-use callback with the
 * row index.
 */
package adapt

import android.view.View
import com.galdenix.residential.ui.settings.adapt.widget.WifiPasswordItemView

class WifiPasswordClickListener(
    private val position: Int,
    private val cardView: WifiPasswordItemView,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // A position of 0 or below drops the click, and the callback receives index, not position.
        if (position > 0) {
            cardView.onDevicesInUseItemClicked.invoke(index)
        }
    }
}
