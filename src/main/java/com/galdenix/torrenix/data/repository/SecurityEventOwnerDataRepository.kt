/*
 * Resolves who owns security events: it lists each known person as a possible owner for the
 * current location, and turns an event's Identity into a device or person model. Lookups read the
 * first value emitted by the device source or the local person list, and throw domain not-found
 * exceptions when nothing matches, so eventOwner fails for a device or person id that is no longer
 * stored.
 */
package com.galdenix.torrenix.data.repository

import com.galdenix.wifi.data.device.model.DeviceDataModel
import com.galdenix.wifi.data.person.model.PersonDataModel
import com.galdenix.wifi.domain.device.usecase.exception.DeviceNotFoundDomainException
import com.galdenix.wifi.domain.person.usecase.exception.PersonNotFoundDomainException
import locationsource.CurrentLocationSource
import devicesource.DeviceSource
import app.device.identity.Identity
import app.dorreren.DevicePersonModel
import app.schedule2.BelleTraDomainModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import personsource.PersonSource
import personlocal.PersonLocalSource
import repository.SecurityEventOwnerRepository

class SecurityEventOwnerDataRepository(
    private val peopleSource: PersonSource,
    private val deviceSource: DeviceSource,
    private val personLocalSource: PersonLocalSource,
    private val currentLocationSource: CurrentLocationSource,
) : SecurityEventOwnerRepository {

    override suspend fun deviceOwners(): BelleTraDomainModel {
        // Only the first emitted people list is used, so later changes are not seen. The next line
        // suspends until a non-null current location arrives.
        val persons = peopleSource.getPeople().first()
        val isFlexLocation = currentLocationSource.get().filterNotNull().first().isFlexLocation
        val list = persons.map {
            DevicePersonModel.PersonModel.Person(
                it.personId,
                it.name,
                it.imageUrl,
            )
        }.toMutableList<DevicePersonModel>().apply {
            // The unknown owner is always listed first
            add(0, DevicePersonModel.PersonModel.UnknownPersonModel)
        }
        return BelleTraDomainModel(
            securityEvents = list,
            isFlexLocation = isFlexLocation,
        )
    }

    override suspend fun eventOwner(identity: Identity): DevicePersonModel {
        return when (identity) {
            Identity.Empty -> DevicePersonModel.EmptyDevicePersonModel
            is Identity.Device -> {
                // A device whose personId points at a missing person makes person() throw, so the
                // whole lookup fails instead of falling back to an empty name.
                val device = this.device(identity.macAddress)
                val person = device.personId?.let { this.person(it) }
                // A device without a person id gets empty strings for both the person id and the
                // person name.
                DevicePersonModel.Device(
                    identity.macAddress,
                    device.name,
                    device.personId.orEmpty(),
                    person?.name.orEmpty(),
                )
            }

            is Identity.PersonIdentity.Person -> {
                // Unlike deviceOwners, this reads personLocalSource rather than peopleSource.
                val person = this.person(identity.personId)
                DevicePersonModel.PersonModel.Person(
                    identity.personId,
                    person.name,
                    person.imageUrl,
                )
            }

            is Identity.PersonIdentity.Unspecified -> DevicePersonModel.PersonModel.UnknownPersonModel
        }
    }

    /**
     * Throws DeviceNotFoundDomainException both when the source completes without emitting and
     * when no device in the first emitted list has exactly this MAC string.
     */
    suspend fun device(macAddress: String): DeviceDataModel {
        return deviceSource.get().firstOrNull()?.firstOrNull { device ->
            device.macAddress == macAddress
        } ?: throw DeviceNotFoundDomainException()
    }

    suspend fun person(personId: String): PersonDataModel {
        return personLocalSource.getPeople().firstOrNull { it.personId == personId }
            ?: throw PersonNotFoundDomainException()
    }
}
