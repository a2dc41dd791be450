/*
 * Keeps timeout settings in primitive preferences under a single key and maps them between the
 * stored entity and the data model. create reads the stored settings for null,
 * NetworkAccessIdDomainModelInstance and Secondary. Guest and Flex get a fixed empty model without
 * touching storage. store replaces the whole stored object, so the next create for the stored
 * cases returns it.
 */
package com.galdenix.wifi.data.timeout.local

import app.data.repository.PrimitivePreferences as PrimitivePersistenceDataAccessor
import timeoutdata.TimeoutPersistenceKeys
import app.timeouts.TimeoutStateMapper
import timeoutmapper.TimeoutSettingsDataToLocalPersistenceMapper
import timeoutmapper.TimeoutSettingsLocalPersistenceToDataMapper
import app.timeout.model2.TimeoutSettingsDataModel as TimeoutSettingsDataModelNew
import timeoutmodel.TimeoutSettingsLocalPersistenceEntityNewApiModel
import devices2.NetworkId as NetworkExpressions

class LocationTimeoutLocalDataSource(
    private val primitivePersistenceDataAccessor: PrimitivePersistenceDataAccessor,
    private val timeoutSettingsDataToLocalPersistenceMapper: TimeoutSettingsDataToLocalPersistenceMapper,
    private val timeoutSettingsLocalPersistenceToDataMapper: TimeoutSettingsLocalPersistenceToDataMapper,
) : TimeoutStateMapper {

    /**
     * Read again from preferences on each access. It is null when nothing was stored, and that
     * null is handed straight to the mapper.
     */
    private val settings: TimeoutSettingsLocalPersistenceEntityNewApiModel?
        get() = primitivePersistenceDataAccessor.getComplexObject(TimeoutPersistenceKeys.timeoutSettings)

    override fun create(request: NetworkExpressions?): TimeoutSettingsDataModelNew {
        // Used as an expression with no else branch, so any new NetworkId value has to be placed
        // in one of these groups before this compiles.
        return when (request) {
            null,
            NetworkExpressions.NetworkAccessIdDomainModelInstance, NetworkExpressions.Secondary -> {
                timeoutSettingsLocalPersistenceToDataMapper.toData(settings)
            }
            NetworkExpressions.Guest, NetworkExpressions.Flex -> {
                // No devices, no employees and a duration of -1 ms.
                TimeoutSettingsDataModelNew(
                    devices = emptyList(),
                    employees = emptyList(),
                    durationInMilliseconds = -1L
                )
            }
        }
    }

    override fun store(request: TimeoutSettingsDataModelNew) {
        primitivePersistenceDataAccessor.setComplexObject(
            TimeoutPersistenceKeys.timeoutSettings,
            timeoutSettingsDataToLocalPersistenceMapper.toLocalPersistence(request),
        )
    }

}
