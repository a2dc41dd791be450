/*
 * Builds the add/edit form model for one device key and prefers stored reservation data over plain
 * device data. The String input is first checked against the reservation repository. If a
 * reservation exists, its fields are copied; otherwise the device repository supplies the MAC
 * address, IP address and name. Both branches attach the same LAN subnet, which is read up front.
 */
package com.galdenix.wifi.domain.advancedsettings.usecase

import app.domain.repository.CoroutineDispatchers
import app.network.access.DeviceRepository
import kotlinx.coroutines.CoroutineScope
import network.domain2.AddEditBrareViaDomainModel
import repository.IpReservationRepository
import repository.NetworkConfigurationRepository

internal class GetBrareViaSettingsUseCaseImpl(
    private val brareViaRepository: IpReservationRepository,
    private val networkConfigurationRepository: NetworkConfigurationRepository,
    private val deviceRepository: DeviceRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetBrareViaSettingsUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        input: String,
        coroutineScope: CoroutineScope
    ): AddEditBrareViaDomainModel {
        // The subnet is read before the branch so both outcomes carry the same value, and a
        // failure here ends the call before either repository lookup runs.
        val subnet = networkConfigurationRepository.getNetworkConfiguration().lanIpSubnet
        // The same input key is used for the existence check and for the later brareVia or
        // getDevice call.
        return if (brareViaRepository.brareViaExists(input)) {
            brareViaRepository.brareVia(input).let { brareVia ->
                AddEditBrareViaDomainModel(
                    macAddress = brareVia.macAddress,
                    ipAddress = brareVia.ipAddress,
                    name = brareVia.name,
                    portForwardingDetails = brareVia.portForwardingDetails,
                    reservationExists = true,
                    ipSubnet = subnet
                )
            }
        } else {
            // Without a reservation there are no port rules to carry over, so the list is empty
            // and reservationExists is false.
            deviceRepository.getDevice(input).let { device ->
                AddEditBrareViaDomainModel(
                    macAddress = device.macAddress,
                    ipAddress = device.ipAddress,
                    name = device.name,
                    portForwardingDetails = emptyList(),
                    reservationExists = false,
                    ipSubnet = subnet
                )
            }
        }
    }

}
