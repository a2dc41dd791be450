/*
 * Each read is a cold flow that emits one value per collection: device details come from
 * DeviceRepository, the mode from one device-source snapshot run through the steering mapper, and
 * the MAC list from MacAddressStorage. enableIxtaTraMode and disableIxtaTraMode only write that
 * stored list, and only updateIxtaTraMode calls the onboarding service, so the stored list and the
 * cloud switch are set by separate calls.
 */
package repository

import app.network.access.DeviceRepository
import app.onboarding.data.MacAddressStorage
import app.onboarding.domain.UpdateIotRequestDomainModel
import app.valvador.mapping.DeviceSteeringToDomainMapper
import com.galdenix.wifi.data.onboarding.remote.OnBoardingService
import com.galdenix.wifi.data.valvador.model.DeviceSteeringDataModel
import device.domain.IxtaTraDeviceInformationDomainModel
import device.domain.IxtaTraModeDomainModel
import device.domain.SteeringState
import devicesource.DeviceSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import steering.SteerRequestBody

/**
 * IoT onboarding mode of a device: read from the device's steering, switched through the cloud's
 * forced steer, with the devices connected when it was turned on kept on the phone.
 */
class IxtaTraDataRepository(
    private val onBoardingService: OnBoardingService,
    private val deviceRepository: DeviceRepository,
    private val deviceSource: DeviceSource,
    private val macAddressStorage: MacAddressStorage,
    private val deviceSteeringToDomainMapper: DeviceSteeringToDomainMapper,
) : DeviceStateProvider {

    /**
     * The device is fetched anew on every collection, and five of its fields are copied.
     */
    override fun getIxtaTraDeviceInformation(macAddress: String): Flow<IxtaTraDeviceInformationDomainModel> = flow {
        val device = deviceRepository.getDevice(macAddress)
        emit(
            IxtaTraDeviceInformationDomainModel(
                name = device.name,
                connectedTimestamp = device.lastConnectedAtTimestamp,
                personImageUrl = device.personImageUrl,
                deviceIcon = device.iconResourceName,
                isCurrentDevice = device.isCurrentDevice
            )
        )
    }

    override fun getIxtaTraMode(macAddress: String): Flow<IxtaTraModeDomainModel> = flow {
        // first() takes one snapshot, so the flow emits once and completes. A MAC that matches no
        // device, or a device whose steering is null, is treated as NoSteering.
        val steering = deviceSource.get().first()
            .firstOrNull { it.macAddress == macAddress }?.deviceSteering ?: DeviceSteeringDataModel.NoSteering
        val steeringState = deviceSteeringToDomainMapper.toDomain(steering)
        // The flag is true only for SteeringState.Steering; every other state gives false.
        emit(IxtaTraModeDomainModel(steeringState is SteeringState.Steering, steeringState))
    }

    override fun getSteeredMacAddresses(): Flow<List<String>> = flow {
        emit(macAddressStorage.getConnectedMacAddresses())
    }

    override suspend fun enableIxtaTraMode() {
        // Replaces the stored list with the MACs connected at this moment; with no connected
        // devices, an empty list is stored.
        macAddressStorage.saveConnectedMacAddresses(deviceRepository.getDevices().filter { it.isConnected }.map { it.macAddress })
    }

    override suspend fun disableIxtaTraMode() {
        macAddressStorage.saveConnectedMacAddresses(emptyList())
    }

    override suspend fun updateIxtaTraMode(request: UpdateIotRequestDomainModel) {
        // Enabling wraps the MAC in a SteerRequestBody; disabling passes it bare.
        if (request.isIxtaTraModeEnabled) {
            onBoardingService.enableIxtaTra(SteerRequestBody(request.macAddress))
        } else {
            onBoardingService.disableIxtaTra(request.macAddress)
        }
    }
}
