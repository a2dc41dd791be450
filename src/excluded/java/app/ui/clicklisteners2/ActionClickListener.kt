/*
 * Sends a click to one of four handlers, chosen by the actionId given at construction, so one
 * listener class can serve several unrelated views. viewModel and parent are typed Any, and each
 * branch casts them to the types it expects. The caller must therefore pair each actionId with
 * matching objects, or the click throws ClassCastException.
 */
package app.ui.clicklisteners2

import android.view.View
import app.valnetor.ui.MidaNoDeviceUiModel
import app.nodesettings.NodeSettingsUiModel
import ui.profile.model.PersonSummary
import app.settings.BuyNodeEvent
import com.galdenix.networktraffic.priority.ui.details.widget.MidaNoDeviceItemView
import com.galdenix.residential.ui.devicedetails.adapter.DeviceOwnerListAdapter
import com.galdenix.residential.ui.node.RenameNodeFragment
import com.galdenix.residential.ui.settings.widgets.SettingsNodeSectionView

class ActionClickListener(
    private val viewModel: Any,
    private val parent: Any,
    private val actionId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any actionId other than 0, 1 or 2, negatives included, reaches the else branch, which
        // sends a BuyNodeEvent with the node's addNodeUrl.
        when (actionId) {
                    0 -> {
                        val devicePriorityData = viewModel as MidaNoDeviceUiModel
                        val widget = parent as MidaNoDeviceItemView

                        // While isPrioritizing is true, taps are ignored, so repeated taps during
                        // a pending prioritization send nothing.
                        if (!devicePriorityData.isPrioritizing) {
                            widget.onPrioritize.invoke(devicePriorityData.id)
                        }
                    }
                    1 -> {
                        val adapter = viewModel as DeviceOwnerListAdapter
                        val item = parent as PersonSummary
                        // The tapped PersonSummary is sent together with the adapter's current
                        // selectedPersonId, so the handler sees both the new choice and the old
                        // one.
                        adapter.onDeviceOwnerSelectedListener.invoke(item, adapter.selectedPersonId)
                    }
                    2 -> {
                        val fragment = viewModel as RenameNodeFragment
                        val nodeName = parent as String
                        // The custom name is read from the input view when the click happens, so
                        // it holds the latest typed text.
                        fragment.getViewModel2().renameNode(
                            mac = fragment.getNavArgs().nodeId,
                            nodeName = nodeName,
                            customName = fragment.getInputView().text.toString()
                        )
                    }
                    else -> (viewModel as SettingsNodeSectionView).cardEventListener.onEvent(
                        BuyNodeEvent((parent as NodeSettingsUiModel).addNodeUrl)
                    )
        }
    }
}
