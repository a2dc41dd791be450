/*
 * Lists the devices that can still be given a reservation. It fetches all devices and the existing
 * reservations, drops any device whose MAC address already appears in a reservation, and maps the
 * rest with the gateway address attached. The private Result class only carries the two fetched
 * collections out of zip2 so they can be destructured.
 */
package com.galdenix.wifi.domain.advancedsettings.usecase

import com.galdenix.common.domain.base.extension.zip2
import app.device.models.DeviceDomainModel
import app.domain.repository.CoroutineDispatchers
import app.network.access.DeviceRepository
import kotlinx.coroutines.CoroutineScope
import mapper.DeviceToBrareViaDeviceDomainModelMapper
import network.domain2.BrareViaDeviceDomainModel as BrareViaDevice
import network.domain2.BrareViaDomainModel
import repository.IpReservationRepository
import systemnetwork.SystemNetworkRepository

internal class GetDevicesForBrareViaUseCaseImpl(
    private val deviceRepository: DeviceRepository,
    private val brareViaRepository: IpReservationRepository,
    private val systemNetworkRepository: SystemNetworkRepository,
    private val deviceToBrareViaDeviceDomainModelMapper: DeviceToBrareViaDeviceDomainModelMapper,
    coroutineContextProvider: CoroutineDispatchers
) : GetDevicesForBrareViaUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(input: Unit, coroutineScope: CoroutineScope): List<BrareViaDevice> {
        // The combiner receives what the two lambdas return, and ipReservations is turned into a
        // List with toList() before it is stored in Result.
        val result = coroutineContextProvider.zip2(
            first = { deviceRepository.getDevices() },
            second = { brareViaRepository.ipReservations() }
        ) { devices, ipReservations ->
            Result(
                devices = devices,
                ipReservations = ipReservations.toList()
            )
        }
        val (devices, ipReservations) = result
        // Any exception from the gateway lookup is caught and replaced by an empty string, so a
        // failed lookup does not stop the device list from being returned.
        val thisDeviceIpAddress = try {
            systemNetworkRepository.getGatewayAddress()
        } catch (e: Exception) {
            ""
        }
        // Devices that already have an IP reservation are left out
        return devices.filter { device ->
            ipReservations.any { it.macAddress == device.macAddress }.not()
        }.map {
            // Each remaining device is paired with the same address value, which is looked up once
            // above rather than once per device.
            deviceToBrareViaDeviceDomainModelMapper.map(
                DeviceToBrareViaDeviceDomainModelMapper.Input(it, thisDeviceIpAddress)
            )
        }
    }

    private data class Result(
        val devices: Collection<DeviceDomainModel>,
        val ipReservations: List<BrareViaDomainModel>
    )

}
