/*
 * Takes one snapshot of the repository's owner list (the first emission of its flow) and picks the
 * entry that matches the request's owner. It then copies that entry's devices into
 * OwnerDeviceDomainModel values. Later emissions are not observed by this call.
 */
package com.galdenix.wifi.domain.persondetails.usecase

import app.device.domain.OwnerDeviceDomainModel
import app.device.domain.OwnerDevicesModel
import app.device.identity.Identity
import app.domain.repository.CoroutineDispatchers
import com.galdenix.wifi.domain.person.usecase.exception.PersonNotFoundDomainException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import person.domain.OwnerLocation
import personrepository.LocationDeviceOwnerDevicesRepository
import app.device.domain.DeviceOwnerDevicesRequestDomainModel as OwnerDevicesRequest

/**
 * The person's devices as the People tab shows them, from LocationDeviceOwnerDevicesRepository: every device whose
 * owner is the person, or for no person the household's (the devices no person owns); the request's network is not
 * read. No device counts as sharing access (accessShareCount 0).
 */
class GetDeviceOwnerDevicesUseCaseImpl(
    private val locationDeviceOwnerDevicesRepository: LocationDeviceOwnerDevicesRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetDeviceOwnerDevicesUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(input: OwnerDevicesRequest, coroutineScope: CoroutineScope): OwnerDevicesModel {
        // Any owner other than Identity.PersonIdentity.Person gives a null personId, which selects
        // the location entry below.
        val personId = (input.deviceOwner as? Identity.PersonIdentity.Person)?.personId
        // Entries are tested in order and the first match wins. With a personId, the match is a
        // PersonDetails entry with that id. Without one, the match is an entry that is
        // OwnerLocation.Location. If no entry matches, PersonNotFoundDomainException is thrown.
        val owner = locationDeviceOwnerDevicesRepository.getLocationDeviceOwnerDevices().first()
            .firstOrNull { (it.deviceOwner as? OwnerLocation.PersonDetails)?.id.let { id -> if (personId == null) it.deviceOwner is OwnerLocation.Location else id == personId } }
            ?: throw PersonNotFoundDomainException()
        // The primary device MAC is read only from PersonDetails, so it is null for the location
        // entry; a device's missing personId becomes an empty string.
        return OwnerDevicesModel(
            (owner.deviceOwner as? OwnerLocation.PersonDetails)?.primaryDeviceMacAddress,
            owner.devices.map { device ->
                OwnerDeviceDomainModel(
                    macAddress = device.macAddress,
                    ipAddress = device.ipAddress,
                    name = device.name,
                    icon = device.iconResourceName,
                    personId = device.personId.orEmpty(),
                    personImageUrl = device.personImageUrl,
                    lastConnectedAtMilliseconds = device.lastConnectedAtTimestamp,
                    isConnected = device.isConnected,
                    isConnectedToFlex = device.isConnectedToFlex,
                    isCurrentDevice = device.isCurrentDevice,
                    accessMode = device.accessMode,
                    accessShareCount = 0,
                    timeoutState = device.freezeState,
                    freezeState = device.deviceFreezeState
                )
            }
        )
    }
}
