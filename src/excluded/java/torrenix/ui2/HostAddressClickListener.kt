/*
 * Click listener for one host address row that passes the item's hostAddressType and value to the
 * adapter's actionListener on each click.
 */
package torrenix.ui2

import android.view.View
import app.meldevex.HostAddressPresentationModel
import com.galdenix.wifi.ui.torrenix.HostAddressesAdapter

class HostAddressClickListener(
    private val adapter: HostAddressesAdapter,
    private val item: HostAddressPresentationModel
): View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.actionListener.onHostAddressClicked(item.hostAddressType, item.value)
    }
}
