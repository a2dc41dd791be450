/*
 * Implements the network access repository on top of several data sources and mappers. Reads take
 * the first value from each source's flow: employee login state comes from combining cloud
 * configuration, network access entries and location capabilities, and per-network details are
 * mapped from the network access entries. Writes map a domain request to a data request, send it
 * through the network access source, map the response back, and then refresh the dependent sources
 * so later reads see the change.
 */
package com.galdenix.wifi.data.networkaccess.repository

import androidx.fragment.app.orFalse
import cloudconfig.CloudConfigurationAccessor
import cloudconfigurationsource.CloudConfigurationSource
import com.galdenix.common.data.networkaccess.model.NetworkAccessData
import com.galdenix.common.data.networkaccess.model.NetworkAccessIdDataModel
import com.galdenix.wifi.domain.core.model.CachePolicy
import deviceaccessmapper.DeviceAccessDataToDomainMapper
import devicesource.DeviceSource
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import locationcapabilities.LocationCapabilitiesSource
import devices2.ApproveDevicesRequestDomainModel
import devices2.BlockDevicesDomainModel
import devices2.DeviceAccessRequestDomainModel
import devices2.DeviceAccessResponseDomainModel
import devices2.EmployeeSettingsAccess
import devices2.NetworkId
import app.networkaccess.mapping.ApproveDevicesRequestDomainToDataModelMapper as ApproveDevicesRequestDomainToDataMapper
import app.networkaccess.mapping.ApproveDevicesRequestDomainToDataMapper as BlockDevicesDomainToDataMapper
import app.networkaccess.mapping.NetworkAccessIdDataToDomainModelMapper as NetworkAccessDetailsDataToDomainModelMapper
import networkaccessmapper.UpdatePurgatoryRequestDomainToDataModelMapper
import networkaccessrepository.NetworkAccessRepository
import networkaccess.NetworkAccessSource
import personsource.PersonSource

class NetworkAccessDataRepository(
    private val networkAccessSource: NetworkAccessSource,
    private val personSource: PersonSource,
    private val deviceSource: DeviceSource,
    private val locationCapabilitiesSource: LocationCapabilitiesSource,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    private val cloudConfigurationSource: CloudConfigurationSource,
    private val deviceAccessDataToDomainMapper: DeviceAccessDataToDomainMapper,
    private val approveDevicesRequestDomainToDataMapper: ApproveDevicesRequestDomainToDataMapper,
    private val blockDevicesDomainToDataMapper: BlockDevicesDomainToDataMapper,
    private val networkAccessDetailsDataToDomainModelMapper: NetworkAccessDetailsDataToDomainModelMapper,
    updatePurgatoryRequestDomainToDataModelMapper: UpdatePurgatoryRequestDomainToDataModelMapper,
) : NetworkAccessRepository {
    /**
     * Suspends until network access data and location capabilities are both non-null, since nulls
     * are filtered out, then decides from that first combined emission only.
     */
    override suspend fun getEmployeeLoginState(): EmployeeSettingsAccess =
        combine(
            cloudConfigurationSource.observe(),
            networkAccessSource.get().filterNotNull(),
            locationCapabilitiesSource.get().filterNotNull(),
        ) { configuration, fronthauls, capabilities ->
            if (capabilities.dravaToCaptivePortal) {
                // A web app URL of B gives "B/settings/employee". A null web app URL gives an
                // empty string rather than null.
                val employeeLoginUrl = configuration.webAppUrl?.let {
                    "$it/settings/employee"
                }.orEmpty()
                // Enabled takes priority over the cloud onboarding flag whenever the Secondary
                // entry is enabled.
                if (fronthauls.hasEnabledSecondaryAccess()) {
                    EmployeeSettingsAccess.Enabled(employeeLoginUrl)
                } else if (configuration.employeeOnboardingCaptivePortalEnabled && !fronthauls.hasEnabledSecondaryAccess()) {
                    // Disabled is returned only when the onboarding captive portal flag is set;
                    // without it the state is Unknown.
                    EmployeeSettingsAccess.Disabled(employeeLoginUrl)
                } else {
                    EmployeeSettingsAccess.Unknown
                }
            } else {
                // Without the captive portal capability the result is Unknown, whatever the
                // configuration or network entries say.
                EmployeeSettingsAccess.Unknown
            }
        }.first()

    /**
     * Takes the first entry whose networkId matches. With no match it returns a model that is
     * neither blocking nor approving and has no MAC addresses, so callers never get null.
     */
    override suspend fun getNetworkAccessDetails(
        networkId: NetworkId,
        policy: CachePolicy,
    ): DeviceAccessRequestDomainModel = getAllNetworkAccessDetails(policy = policy).find { it.networkId == networkId } ?: DeviceAccessRequestDomainModel(
        networkId = networkId,
        isBlocking = false,
        isApproving = false,
        deviceMacAddresses = emptyList(),
    )

    override suspend fun getAllNetworkAccessDetails(policy: CachePolicy): List<DeviceAccessRequestDomainModel> {
        // The second cache policy reloads the network access data before it is read
        if (policy.ordinal == 1) {
            networkAccessSource.refresh()
        }
        // Reads a single snapshot; entries that change later are not picked up by this call.
        return networkAccessSource.get().first().map {
            networkAccessDetailsDataToDomainModelMapper.map(it)
        }
    }

    override suspend fun approveDevices(request: ApproveDevicesRequestDomainModel): DeviceAccessResponseDomainModel {
        val dataRequest = approveDevicesRequestDomainToDataMapper.map(request)
        val deviceAccessResponse = networkAccessSource.approveDevice(dataRequest)
        // The device refresh runs only after a successful request and mapping, so if either
        // throws, nothing is refreshed.
        return deviceAccessDataToDomainMapper.map(deviceAccessResponse).also {
            deviceSource.refresh()
        }
    }

    override suspend fun blockDevices(request: BlockDevicesDomainModel): DeviceAccessResponseDomainModel {
        val dataRequest = blockDevicesDomainToDataMapper.map(request)
        val deviceAccessResponse = networkAccessSource.blockDevice(dataRequest)
        return deviceAccessDataToDomainMapper.map(deviceAccessResponse).also {
            // Blocking also refreshes person data before device data, because the block result can
            // affect what is shown for people.
            personSource.refresh()
            deviceSource.refresh()
        }
    }

    companion object {
        /**
         * Returns false when no Secondary entry exists or its enabled flag is null. Only the first
         * Secondary entry is checked.
         */
        private fun Collection<NetworkAccessData>.hasEnabledSecondaryAccess(): Boolean =
            find { it.networkAccessId == NetworkAccessIdDataModel.Secondary }?.isEnabled.orFalse()
    }
}
