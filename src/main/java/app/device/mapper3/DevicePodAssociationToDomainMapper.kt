/*
 * Turns a device's data-layer node association into its domain form, keeping the parent or child
 * distinction. A child carries its parent id and a converted connection medium. A parent carries
 * the residential gateway flag instead.
 */
package app.device.mapper3

import app.device.details.DeviceNodeAssociation
import mapper.DomainMapper
import com.galdenix.wifi.data.device.model.DevicePodAssociationDataModel

class DevicePodAssociationToDomainMapper(
    private val connectionMediumDataToDomainMapper: ConnectionMediumDomainMapper,
) : DomainMapper<DevicePodAssociationDataModel, DeviceNodeAssociation>() {
    /**
     * The when has no else branch, so it covers only these two subtypes. Another subtype of
     * DevicePodAssociationDataModel would need its own branch here.
     */
    override fun map(input: DevicePodAssociationDataModel): DeviceNodeAssociation = when (input) {
        is DevicePodAssociationDataModel.Child -> DeviceNodeAssociation.Child(
            id = input.id,
            nickname = input.nickname,
            parentId = input.parentId,
            connectionMedium = connectionMediumDataToDomainMapper
                .toDomain(input.connectionMedium),
        )

        is DevicePodAssociationDataModel.Parent -> {
            DeviceNodeAssociation.Parent(
                id = input.id,
                nickname = input.nickname,
                isResidentialGateway = input.isResidentialGateway,
            )
        }
    }
}
