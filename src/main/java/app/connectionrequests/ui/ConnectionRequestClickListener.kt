/*
 * Passes a click on one connection request to its host view for approval.
 */
package app.connectionrequests.ui

import android.view.View
import com.galdenix.residential.ui.connectionrequests.ConnectionRequestItemView
import ui.connectionrequest.ConnectionRequestItemUiModel

class ConnectionRequestClickListener(val host: ConnectionRequestItemView, val item: ConnectionRequestItemUiModel) : View.OnClickListener {
    /**
     * Ignores which view was clicked; each click approves the stored item.
     */
    override fun onClick(v: View?) {
        host.onApproveConnection(item)
    }
}
