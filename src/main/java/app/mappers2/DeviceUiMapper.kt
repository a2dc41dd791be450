/*
 * Builds a device list item from a connected device and a people-capability flag. Most fields are
 * copied as they are, and three are delegated to the injected mappers: connection medium, timeout
 * state and freeze state. MapperInput bundles both values because map takes a single input.
 */
package app.mappers2

import app.mapping4.PresentationMapper
import connecteddevices.domain.ConnectedDeviceDomainModel
import devices.presentation.DeviceItemPresentationModel
import devices2.NetworkId
import freeze.mapping.FreezeStateMapper

public class DeviceUiMapper(private val timeoutStateDomainToPresentationMapper: TimeoutStateMapper, private val devicesConnectionMediumDomainToPresentationMapper: DevicesConnectionMediumMapper, private val freezeStateDomainToPresentationMapper: FreezeStateMapper) : PresentationMapper<DeviceUiMapper.MapperInput, DeviceItemPresentationModel>() {
    
    public override fun map(input: MapperInput): DeviceItemPresentationModel {
        // typeIdentified is negated, so a device whose type is not identified yields true in that
        // position. The Flex flag is true only when networkId is a NetworkId.Flex instance.
        return DeviceItemPresentationModel(input.device.macAddress, input.device.ipAddress, input.device.personId, input.device.personImageUrl, input.device.personName, this.devicesConnectionMediumDomainToPresentationMapper.toPresentation(input.device.connectionMedium), input.device.iconResourceName, input.device.name, input.device.isCurrent, input.device.isPrimary, input.device.isOnline, this.timeoutStateDomainToPresentationMapper.toPresentation(input.device.timeoutState), input.device.lastConnectedAtLocalizedTime, !input.device.typeIdentified, this.freezeStateDomainToPresentationMapper.toPresentation(input.device.freezeState), input.device.networkId is NetworkId.Flex, input.device.isFlexLocation, input.isPeopleCapable)
    }
    
    /**
     * Pairs the device with isPeopleCapable, which is passed through as the last constructor
     * argument of the item.
     */
    public data class MapperInput(public val device: ConnectedDeviceDomainModel, public val isPeopleCapable: Boolean) {
        
    }
    
}
