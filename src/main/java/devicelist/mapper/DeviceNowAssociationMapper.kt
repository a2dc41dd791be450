/*
 * Turns a node association and its edge metadata into the association model that the device view
 * draws. A real node becomes a Node model whose draw flags come from its gateway,
 * residential-gateway and drawNode values. A placeholder becomes a Wi-Fi Device model built only
 * from the metadata's frequency band and channel.
 */
package devicelist.mapper

import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.model.EdgeMetadataPresentationModel
import app.model.NodeItem
import com.galdenix.common.ui.widget.devicenowassociationview.model.AssociationModel
import com.galdenix.common.ui.widget.devicenowassociationview.model.ConnectionMedium
import connection.ConnectionStrength

/**
 * Maps a node association and its edge metadata to an [AssociationModel]
 */
class DeviceNowAssociationMapper(
    private val resources: Resources,
    private val frequencyBandPresentationToUiMapper: FrequencyBandUiMapper
) : UiMapper<DeviceNowAssociationMapper.MapperInput, AssociationModel>() {
    /**
     * Returns the model picked by the when on the association's type.
     */
    override fun mapInput(input: MapperInput): AssociationModel {
        // Gateway art needs a non-residential gateway with drawNode set. For example, isGateway
        // true, isResidentialGateway false and drawNode true give drawGateway true and drawNode
        // false. Plain node art depends only on drawNode and isGateway. The placeholder's
        // frequency text comes from the band mapper's label resource, the channel is its number as
        // text, and strength is Unknown.
        return when (val association = input.nodeAssociation) {
            is NodeItem.Node -> AssociationModel.Node(
                nickname = association.nickname,
                drawGateway = association.isGateway && association.drawNode && !association.isResidentialGateway,
                drawResidentialGateway = association.isResidentialGateway && association.drawNode,
                drawNode = association.drawNode && !association.isGateway,
                connectionMedium = ConnectionMedium.Unknown,
            )
            is NodeItem.Placeholder -> AssociationModel.Device(
                connectionMedium = ConnectionMedium.Wifi(
                    frequency = resources.getString(frequencyBandPresentationToUiMapper.map(input.metadata.frequencyBand).labelRes),
                    channel = input.metadata.channel.toString(),
                    connectionStrength = ConnectionStrength.Unknown
                )
            )
        }
    }

    /**
     * Pairs the association with its edge metadata; the metadata is read only for a placeholder.
     */
    data class MapperInput(
        val nodeAssociation: NodeItem,
        val metadata: EdgeMetadataPresentationModel
    )
}
