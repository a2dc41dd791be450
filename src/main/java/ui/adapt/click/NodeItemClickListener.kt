/*
 * Click listener tied to one node row; a click passes that row's item id to the adapter's
 * onNodeClicked.
 */
package ui.adapt.click

import android.view.View
import com.galdenix.residential.ui.adapt.adapter.AdaptNodesSummaryNodeAdapter
import app.nodes.summary.NodesSummaryNodeUiModel

class NodeItemClickListener(
    private val adapter: AdaptNodesSummaryNodeAdapter,
    private val item: NodesSummaryNodeUiModel
): View.OnClickListener {
    override fun onClick(v: View) {
        adapter.onNodeClicked(item.id)
    }
}
