/*
 * Fills a card with one network node's summary: its icon, an internet globe for gateways, a
 * signal-strength button and a list of associated devices. The card inflates its layout into
 * itself at construction. setNodeDetails then fills the child views, which are looked up by id on
 * each access, from a NodeDetailsUiModel and a prepared association list. Visibility and the
 * button label are set on every call. Button colours, the dialog click handler and the association
 * list are applied only when the node has associations.
 */
package com.galdenix.wifi.ui.node.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.google.android.material.button.MaterialButton
import com.galdenix.common.ui.widget.devicenowassociationview.DeviceNodeAssociationView
import com.galdenix.common.ui.widget.devicenowassociationview.model.PodAssociationItem
import com.galdenix.wifi.ui.node.model.NodeDetailsUiModel
import com.plumewifi.plume.R
import app.ui.view2.visibleIf as setVisibleIf
import androidx.core.content.ContextCompat
import ui.state.PodStatus
import card.BaseCardView

internal class NodeDetailCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseCardView(context, attrs, DEFAULT_VALUE) {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    init {
        // The layout is inflated with this card as its root, so the getters below find the child
        // ids on the card itself.
        inflate(context, R.layout.card_node_detail, this)
    }

    /**
     * Set the pod details for this card and populate any [PodAssociationItem] for it.
     */
    fun setNodeDetails(node: NodeDetailsUiModel, podAssociations: List<PodAssociationItem>) {
        getSignalStrengthButton().setVisibleIf(node.isSignalStrengthVisible)
        getPodIcon().apply {
            // The icon is hidden only when the id is empty. When neither gateway flag is set, the
            // image resource is left unchanged.
            setVisibleIf(node.id.length > 0)
            if (node.isResidentialGateway) {
                setImageResource(R.drawable.ic_residential_gateway_with_shadow)
            } else if (node.isGateway) {
                setImageResource(2131232318)
            }
        }
        // A node counts as connected unless its health is Unknown or NotConnected. For example, a
        // gateway with Unknown health hides the globe.
        val isPodConnectedToInternet = node.isConnectedToInternet()
        getGatewayGlobe().setVisibility(
            if (isPodConnectedToInternet && (node.isResidentialGateway || node.isGateway))
                View.VISIBLE else View.GONE
        )
        val hasNodeAssociations = node.nodeAssociation.isNotEmpty()
        getNodeAssociationView().apply {
            setVisibleIf(hasNodeAssociations)
        }

        getSignalStrengthButton().apply {
            // The label is set before the early return, so nodes without associations still show
            // their health text.
            text = node.connectionHealth.getLabel(resources)
        }

        // Colouring, click handling and the association list only apply when there are associations
        if (!hasNodeAssociations) {
            return
        }

        // One colour resource drives both the outline and the text. The text needs it resolved to
        // a colour int.
        val colorResId = node.getSignalStrengthColorResId()
        getSignalStrengthButton().apply {
            setStrokeColorResource(colorResId)
            setTextColor(ContextCompat.getColor(context, colorResId))
            setOnClickListener { showSignalStrengthDialog(this@NodeDetailCard.context) }
        }
        getNodeAssociationView().setPodAssociationList(podAssociations)
    }

    private fun NodeDetailsUiModel.isConnectedToInternet(): Boolean =
        connectionHealth.let { it !is PodStatus.Unknown && it !is PodStatus.NotConnected }

    private fun NodeDetailsUiModel.getSignalStrengthColorResId(): Int =
        connectionHealth.colorRes

    /**
     * Each getter calls findViewById again instead of caching. A missing id makes the call throw,
     * because the result is returned as a non-null type.
     */
    private fun getNodeAssociationView(): DeviceNodeAssociationView =
        findViewById(R.id.node_details_node_association)

    private fun getPodIcon(): ImageView = findViewById(R.id.node_details_pod_icon)

    private fun getSignalStrengthButton(): MaterialButton =
        findViewById(R.id.node_details_signal_strength_label)

    private fun getGatewayGlobe(): View = findViewById(R.id.node_details_gateway_globe)
}
