/*
 * Maps a work-network connected device from its domain model to the presentation model. Most
 * fields are copied as they are, and two states are translated through injected mappers.
 */
package velrivex

import app.mapping4.PresentationMapper
import app.mappers2.TimeoutStateMapper
import app.velrivex.FlexConnectedDevicePresentationModel
import drasano.FlexConnectedDeviceDomainModel
import freeze.mapping.FreezeStateMapper

/**
 * One work-network device as the device list shows it; the freeze and timeout states go through their own mappers.
 */
class FlexConnectedDevicesDomainToPresentationMapper(
    private val freezeStateMapper: FreezeStateMapper,
    private val timeoutStateMapper: TimeoutStateMapper
) : PresentationMapper<FlexConnectedDeviceDomainModel, FlexConnectedDevicePresentationModel>() {

    /**
     * Only freezeState and timeoutState are translated; the timeout state lands in a field with a
     * different name, flexConnectedDeviceTimeoutState. Every other field, including the MAC
     * address, IP address and the online and current flags, is passed through unchanged. A new
     * field on either model has to be added here by hand.
     */
    override fun map(input: FlexConnectedDeviceDomainModel) = FlexConnectedDevicePresentationModel(
        macAddress = input.macAddress,
        name = input.name,
        lastStateChangedAtMillisecond = input.lastStateChangedAtMillisecond,
        iconResourceName = input.iconResourceName,
        personImageUrl = input.personImageUrl,
        personId = input.personId,
        ipAddress = input.ipAddress,
        isCurrent = input.isCurrent,
        isPrimary = input.isPrimary,
        isOnline = input.isOnline,
        personName = input.personName,
        freezeState = freezeStateMapper.toPresentation(input.freezeState),
        flexConnectedDeviceTimeoutState = timeoutStateMapper.toPresentation(input.timeoutState),
        networkId = input.networkId,
        typeIdentified = input.typeIdentified
    )
}
