/*
 * Registers a device by mapping the domain request into its data-layer form, sending it through
 * the device source, and then storing the request's device id in the preference store under the
 * device-id persistence key. Unregistering only passes the uuid on to the source and leaves the
 * stored id as it is.
 */
package com.galdenix.personalwellbeing.onboarding.data.nearbydevice.repository

import mapper.PersonalWellbeingDeviceRegisterRequestDataMapper
import model.PersonalWellbeingDeviceRegisterRequest
import persistence.PersistenceKeys
import app.data.repository.PreferenceStore as PrimitivePersistenceAccessor
import repository.PersonalWellbeingDeviceRepository
import source.PersonalWellbeingDeviceSource

class ConnectPersonalWellbeingDeviceDataRepository(
    private val personalWellbeingDeviceSource: PersonalWellbeingDeviceSource,
    private val personalWellbeingDeviceRegisterRequestDataMapper: PersonalWellbeingDeviceRegisterRequestDataMapper,
    private val primitivePersistenceAccessor: PrimitivePersistenceAccessor,
) : PersonalWellbeingDeviceRepository {

    override suspend fun register(personalWellbeingDeviceRegisterRequest: PersonalWellbeingDeviceRegisterRequest) {
        val personalWellbeingDeviceRegisterRequestData =
            personalWellbeingDeviceRegisterRequestDataMapper.map(personalWellbeingDeviceRegisterRequest)
        personalWellbeingDeviceSource.register(personalWellbeingDeviceRegisterRequestData)
        // The save runs after the source call, so if registration throws, no device id is
        // persisted.
        primitivePersistenceAccessor.save(
            PersistenceKeys.PersonalWellbeingDeviceId.key,
            personalWellbeingDeviceRegisterRequest.deviceId
        )
    }

    override suspend fun unregister(uuid: String) {
        personalWellbeingDeviceSource.unregister(uuid)
    }
}
