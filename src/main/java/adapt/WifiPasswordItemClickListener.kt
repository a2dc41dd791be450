/*
 * Click handler that always calls the card's more-item callback with the index fixed at
 * construction.
 */
package adapt

import android.view.View
import com.galdenix.residential.ui.settings.adapt.widget.WifiPasswordItemView

class WifiPasswordItemClickListener(
    private val cardView: WifiPasswordItemView,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        cardView.onMoreItemClicked.invoke(index)
    }
}
