/*
 * Builds one row of the association list from an AssociationModel: the constructor inflates the
 * row layout into itself, hides every optional part, then shows what the model asks for and styles
 * the connection lines through updateConnection. Node rows show a nickname and a pod or gateway
 * icon; device rows show a connection label between two connection lines.
 */
package com.galdenix.common.ui.widget.devicenowassociationview.model

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.view2.gone
import app.ui.view2.visibleIf as setVisibleIf
import app.ui.view2.visible
import com.plumewifi.plume.R

class PodAssociationItem(context: Context, model: AssociationModel) :
    ConstraintLayout(context, null, 0) {

    /**
     * Resolved on first use, which comes after inflate in init; an earlier access would not find
     * the view.
     */
    private val connectionTopLine: View by lazy {
        findViewById(R.id.node_association_top_line)
    }
    private val connectionBottomLine: View by lazy {
        findViewById(R.id.node_association_bottom_line)
    }
    private val connectionBottomEthernetLine: View by lazy {
        findViewById(R.id.node_association_bottom_ethernet_line)
    }
    private val podIcon: ImageView by lazy {
        findViewById(R.id.node_association_icon)
    }
    private val globeIcon: ImageView by lazy {
        findViewById(R.id.node_association_icon_globe)
    }
    private val podName: TextView by lazy {
        findViewById(R.id.node_association_name)
    }
    private val frequencyChannelText: TextView by lazy {
        findViewById(R.id.node_association_frequency_channel)
    }
    private val podContainer: View by lazy {
        findViewById(R.id.node_association_pod_container)
    }

    init {
        inflate(context, R.layout.item_node_association, this)
        when (model) {
            is AssociationModel.Node -> {
                // Starts from all parts gone so only the flags below decide what appears.
                hideAll()
                podName.text = model.nickname
                // Example: drawNode true with both gateway flags false shows the container and pod
                // icon, hides the globe, and uses the plain pod outline.
                podContainer.setVisibleIf(model.drawResidentialGateway || model.drawGateway || model.drawNode)
                podIcon.setVisibleIf(model.drawNode)
                globeIcon.setVisibleIf(model.drawResidentialGateway || model.drawGateway)

                if (model.drawResidentialGateway) {
                    podIcon.setImageResource(R.drawable.ic_residential_gateway_outline_gradient)
                    globeIcon.setImageResource(R.drawable.ic_residential_gateway_gradient)
                } else {
                    podIcon.setImageResource(R.drawable.ic_pod_outline_new)
                    globeIcon.setImageResource(R.drawable.ic_pod_gateway_gradient)
                }
                // Since hideAll left the lines gone, a Wi-Fi node only restyles them, while an
                // Ethernet node shows one of its lines.
                updateConnection(model.connectionMedium)
            }

            is AssociationModel.Device -> {
                hideAll()
                // Wi-Fi gives frequency and channel; Ethernet and unknown give fixed text.
                frequencyChannelText.text = model.connectionMedium.getLabel(resources)
                frequencyChannelText.visible()
                podName.gone()
                connectionTopLine.visible()
                connectionBottomLine.visible()
                updateConnection(model.connectionMedium)
            }
        }
    }

    /**
     * Changes only line visibility or backgrounds, never icons or text; the unknown medium changes
     * nothing.
     */
    fun updateConnection(connectionMedium: ConnectionMedium) {
        when (connectionMedium) {
            is ConnectionMedium.Ethernet -> {
                // drawConnection true swaps the top line for the Ethernet bottom line; false keeps
                // the top line and hides the Ethernet line.
                connectionTopLine.setVisibleIf(!connectionMedium.drawConnection)
                connectionBottomEthernetLine.setVisibleIf(connectionMedium.drawConnection)
            }

            is ConnectionMedium.Wifi -> {
                // The strength value is used as a drawable resource id, so both lines get the same
                // background.
                connectionTopLine.background =
                    ContextCompat.getDrawable(
                        context,
                        connectionMedium.connectionStrength.value
                    )
                connectionBottomLine.background =
                    ContextCompat.getDrawable(
                        context,
                        connectionMedium.connectionStrength.value
                    )
            }

            else -> {}
        }
    }

    /**
     * Each init branch calls this first to reset every optional view to gone.
     */
    fun hideAll() {
        frequencyChannelText.gone()
        podContainer.gone()
        connectionTopLine.gone()
        connectionBottomLine.gone()
        connectionBottomEthernetLine.gone()
        globeIcon.gone()
        podIcon.gone()
    }
}
