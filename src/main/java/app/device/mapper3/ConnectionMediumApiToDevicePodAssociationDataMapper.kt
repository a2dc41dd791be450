/*
 * Builds a pod association record from a leaf-to-root entry, with extra details from the topology
 * vertices that share its id. An entry with no parent id becomes a Parent. Any other entry becomes
 * a Child whose medium comes from the injected mapper, given the entry's medium, radio and
 * channel.
 */
package app.device.mapper3

import com.galdenix.wifi.data.device.model.DevicePodAssociationDataModel
import mapper.DomainMapper

class ConnectionMediumApiToDevicePodAssociationDataMapper(
    private val connectionMediumApiToDataMapper: ConnectionMediumMapper
) : DomainMapper<LeafToRootApiToDevicePodAssociationDataMapperInput, DevicePodAssociationDataModel>() {

    override fun map(input: LeafToRootApiToDevicePodAssociationDataMapperInput) =
        with(input) {
            // The vertex collection may be null, or may hold no vertex with this id. In either
            // case pod is null and the fallbacks below apply.
            val pod = teldaVioVertices?.find { it.id == leafToRoot.id }
            val label = pod?.label ?: leafToRoot.nickname
            // The vertex's gateway metadata wins when present. Otherwise the flag passed in the
            // input is used, which defaults to false.
            val isResidentialGateway = pod?.metadata?.residentialGateway ?: isResidentialGateway
            if (leafToRoot.parentId == null) {
                DevicePodAssociationDataModel.Parent(
                    id = leafToRoot.id,
                    nickname = label,
                    isResidentialGateway = isResidentialGateway
                )
            } else {
                // A missing radio becomes an empty string and a missing channel becomes -1. The
                // medium mapper still gets the raw nullable radio and channel.
                DevicePodAssociationDataModel.Child(
                    id = leafToRoot.id,
                    nickname = label,
                    parentId = leafToRoot.parentId,
                    radio = leafToRoot.radio.orEmpty(),
                    channel = leafToRoot.channel ?: -1,
                    connectionMedium = connectionMediumApiToDataMapper.map(
                        ConnectionMediumMapper.MapperInput(
                            connectionMediumApiModel = leafToRoot.medium,
                            frequencyBand = leafToRoot.radio,
                            channel = leafToRoot.channel
                        )
                    )
                )
            }
        }
}
