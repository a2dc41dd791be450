/*
 * Reads and updates LTE settings through LteService and converts between service and domain models
 * with the injected mappers. Both getters call the service and map its response. The access point
 * update sends a request model built from the name alone, then sets a preference flag. The network
 * configuration update converts its input with toApi and sends it without storing anything
 * locally.
 */
package com.galdenix.wifi.data.lte.remote

import app.speedtest5.DeviceAvailabilityProvider
import app.domain.EmployeeGuestInput
import app.domain.LteConfiguration
import app.domain.ElriTiaNetworkConfiguration
import app.domain.UpdateElriTiaConfigurationRequestDataModel
import lte.remote.model.UpdateElriTiaConfigurationRequestApiModel as NodeConfigurationUplinkDomainToBluetoothMapper
import app.mapper7.AccessRoleMapper
import app.mapper7.NullableStringMapper
import app.mapper7.UserRolesMapper
import app.data.repository.FeatureFlagKey
import app.data.repository.PreferenceStore

internal class LteConfigurationDataSource(
    private val lteService: LteService,
    private val updateElriTiaRequestDataToApiMapper: AccessRoleMapper,
    private val elriTiaConfigurationApiToDataMapper: NullableStringMapper,
    private val elriTiaNetworkConfigurationApiToDataMapper: UserRolesMapper,
    private val primitivePersistenceAccessor: PreferenceStore
) : DeviceAvailabilityProvider {

    override suspend fun getLteConfiguration(): LteConfiguration {
        // Each call goes to the service again, since nothing is cached here, and any exception
        // from the service or the mapper reaches the caller.
        return elriTiaConfigurationApiToDataMapper.map(lteService.lteConfigurations())
    }

    override suspend fun getNetworkConfiguration(): ElriTiaNetworkConfiguration {
        return elriTiaNetworkConfigurationApiToDataMapper.map(lteService.lteNetworkConfigurations())
    }

    override suspend fun updateAccessPointName(
        updateElriTiaConfigurationRequestDataModel: UpdateElriTiaConfigurationRequestDataModel
    ) {
        // Only the accessPointName field of the domain model goes into the request.
        lteService.updateLteConfigurations(
            NodeConfigurationUplinkDomainToBluetoothMapper(
                updateElriTiaConfigurationRequestDataModel.accessPointName
            )
        )
        // The flag is set only after the service call returns, so a failed update leaves it unset.
        primitivePersistenceAccessor.putBoolean(FeatureFlagKey.IsAccessPointUpdated, true)
    }

    override suspend fun updateNetworkConfiguration(
        employeeGuestInput: EmployeeGuestInput
    ) {
        val payload = updateElriTiaRequestDataToApiMapper
            .toApi(employeeGuestInput)

        lteService.updateLteNetworkConfigurations(payload)
    }
}
