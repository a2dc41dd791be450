/*
 * Detects nearby devices through the device source. One method suspends and polls every three
 * seconds until a scan returns some result. The other exposes a flow of device lists mapped to
 * domain models, and turns Bluetooth data exceptions into domain exceptions.
 */
package com.galdenix.personalwellbeing.onboarding.data.nearbydevice.repository

import bluetooth.BluetoothExceptionDataToDomainMapper
import com.galdenix.common.data.contract.exception.BluetoothDataException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.toList
import mapper.PersonalWellbeingNearbyDeviceDomainMapper
import model.NearbyDevice
import repository.DetectPersonalWellbeingDeviceRepository
import source.PersonalWellbeingDeviceSource

class DetectPersonalWellbeingDeviceDataRepository(
    private val personalWellbeingDeviceSource: PersonalWellbeingDeviceSource,
    private val personalWellbeingNearbyDeviceDomainMapper: PersonalWellbeingNearbyDeviceDomainMapper,
    private val bluetoothExceptionDataToDomainMapper: BluetoothExceptionDataToDomainMapper
) : DetectPersonalWellbeingDeviceRepository {

    override suspend fun executeWhenPersonalWellbeingDeviceDetected() {
        // Wait first, then poll until at least one device is seen
        do {
            delay(DELAY)
            // toList gathers every emitted list until the source flow completes, so each pass
            // waits for that completion. The loop ends once at least one emission arrived, even if
            // that emission is an empty list.
            val nearbyPersonalWellbeingDeviceData =
                personalWellbeingDeviceSource.observeDevices().toList()
        } while (nearbyPersonalWellbeingDeviceData.isEmpty())
    }

    override suspend fun scanDevices(): Flow<List<NearbyDevice>> {
        // This try covers building the flow; exceptions thrown later during collection are mapped
        // by the flow's catch operator.
        return try {
            // Each emitted list is mapped element by element, which keeps the device order.
            personalWellbeingDeviceSource.observeDevices().map { deviceDataList ->
                deviceDataList.map { deviceData ->
                    personalWellbeingNearbyDeviceDomainMapper.map(deviceData)
                }
            }.catch { e ->
                throw if (e is BluetoothDataException) bluetoothExceptionDataToDomainMapper.map(e) else e
            }
        } catch (e: BluetoothDataException) {
            throw bluetoothExceptionDataToDomainMapper.map(e)
        }
    }

    private companion object {
        /**
         * Milliseconds to wait before every poll, so 3000 gives three seconds.
         */
        private const val DELAY = 3000L
    }
}
