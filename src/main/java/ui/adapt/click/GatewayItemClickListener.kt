/*
 * Click listener tied to one gateway row; a click passes that row's item id to the adapter's
 * onGatewayClicked.
 */
package ui.adapt.click

import android.view.View
import com.galdenix.residential.ui.adapt.adapter.AdaptNodesSummaryGatewayAdapter
import app.nodes.summary.NodesSummaryGatewayUiModel

class GatewayItemClickListener(
    private val adapter: AdaptNodesSummaryGatewayAdapter,
    private val item: NodesSummaryGatewayUiModel
): View.OnClickListener {
    override fun onClick(v: View) {
        adapter.onGatewayClicked(item.id)
    }
}
