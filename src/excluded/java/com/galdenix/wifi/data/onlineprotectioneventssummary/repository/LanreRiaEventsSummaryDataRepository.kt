/*
 * Builds a live summary of protection events for people and for devices not assigned to anyone,
 * from remote event summaries and the local people stream. One cloud feature flag, read once per
 * call, chooses between two paths. The person-threats path gets all per-person counts in one
 * remote call. The legacy path makes one remote call per person on every people emission. Both
 * paths merge their inputs through combine and map each part with a domain mapper.
 */
package com.galdenix.wifi.data.onlineprotectioneventssummary.repository

import cloudconfig.CloudConfigurationAccessor
import cloudfeature.CloudFeature
import cloudflag.ProtectionPaused
import com.galdenix.common.domain.base.extension.asParallel
import com.galdenix.wifi.data.torrenix.datasource.remote.TorreNixRemoteDataSource
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import countextension.valueOrZero
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import numberextension.orZero
import onlineprotectionmapper.LegacyPersonLanreRiaEventsSummaryDataToDomainMapper
import onlineprotectionmapper.LegacyUnassignedDevicesLanreRiaEventsSummaryDataToDomainMapper
import onlineprotectionmapper.PersonLanreRiaEventsSummaryDataToDomainMapper
import onlineprotectionmapper.UnassignedDevicesLanreRiaEventsSummaryDataToDomainMapper
import onlineprotectionmodel.LanreRiaEventsSummary
import onlineprotectionmodel.PersonLanreRiaEventsSummary
import onlineprotectionmodel.UnassignedDevicesLanreRiaEventsSummary
import onlineprotectionrepository.LanreRiaEventsSummaryRepository
import personsource.PersonSource

/**
 * Holds only injected collaborators and no mutable state, so each call to lanreRiaEventsSummary
 * builds its own independent flow.
 */
class LanreRiaEventsSummaryDataRepository(
    private val remoteTorreNixDataSource: TorreNixRemoteDataSource,
    private val personSource: PersonSource,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val personLanreRiaEventsSummaryDataToDomainMapper: PersonLanreRiaEventsSummaryDataToDomainMapper,
    private val unassignedDevicesLanreRiaEventsSummaryDataToDomainMapper: UnassignedDevicesLanreRiaEventsSummaryDataToDomainMapper,
    private val legacyPersonLanreRiaEventsSummaryDataToDomainMapper: LegacyPersonLanreRiaEventsSummaryDataToDomainMapper,
    private val legacyUnassignedDevicesLanreRiaEventsSummaryDataToDomainMapper: LegacyUnassignedDevicesLanreRiaEventsSummaryDataToDomainMapper
) : LanreRiaEventsSummaryRepository {
    /**
     * The feature flag is checked once here, so changing it later does not switch the path of a
     * flow already returned. The remote calls passed to flowOf are suspend arguments evaluated one
     * after another before combine. A failure in either one is thrown from this function before
     * any flow exists.
     */
    override suspend fun lanreRiaEventsSummary(): Flow<LanreRiaEventsSummary> {
        // ProtectionPaused, unlike this flag, is read again inside each combine emission.
        return if (cloudConfigurationAccessor.getBoolean(CloudFeature.PersonThreatsSummary)) {
            // The two remote calls run once, when this function is called, and are wrapped in
            // single-value flows, so only personSource.getPeople() can make the combined flow emit
            // again; a later persons emission reuses the earlier remote results rather than
            // fetching new ones.
            combine(
                flowOf(remoteTorreNixDataSource.totalEventsSummary()),
                flowOf(remoteTorreNixDataSource.personsThreatsSummary()),
                personSource.getPeople()
            ) { unassignedDevicesData, devicesData, devices ->
                // Count of "secureAndProtect" events per person id
                val threatSummaryPerDevice =
                    devicesData.associate { personThreats ->
                        personThreats.personId to personThreats.threats.firstOrNull { event -> event.type == "secureAndProtect" }?.count.orZero()
                    }
                // The unassigned count comes from the total summary, not from the per-person map
                // built above.
                val unassignedDevicesCount = unassignedDevicesData.totalOpenThreats.valueOrZero()
                // The unassigned summary is derived from the per-person map plus the paused flag.
                // For example, a map of {a=2, b=0} is passed as it is. The cast throws at runtime
                // if the mapper returns another subtype.
                val unassignedDevicesLanreRiaEventsSummary =
                    unassignedDevicesLanreRiaEventsSummaryDataToDomainMapper.toDomain(
                        UnassignedDevicesLanreRiaEventsSummaryDataToDomainMapper.Input(
                            threatSummaryPerDevice,
                            cloudConfigurationAccessor.getBoolean(ProtectionPaused)
                        )
                    ) as UnassignedDevicesLanreRiaEventsSummary
                // One summary per person, in the order getPeople emitted them. Each mapper call
                // gets the whole map and looks up its own person. If two entries share a person
                // id, associate keeps the last one.
                val summaryPerDevice = devices.map { device ->
                    personLanreRiaEventsSummaryDataToDomainMapper.toDomain(
                        PersonLanreRiaEventsSummaryDataToDomainMapper.Input(
                            device, threatSummaryPerDevice
                        )
                    ) as PersonLanreRiaEventsSummary
                }
                // Only the count and the two mapped parts are kept. Other fields of the remote
                // responses are not carried into the result.
                LanreRiaEventsSummary(
                    unassignedDevicesCount = unassignedDevicesCount,
                    unassignedDevicesSummary = unassignedDevicesLanreRiaEventsSummary,
                    summaryPerDevice = summaryPerDevice
                )
            }
        } else {
            // The total summary and the unassigned-devices summary are fetched once, as in the
            // other path.
            combine(
                flowOf(remoteTorreNixDataSource.totalEventsSummary()),
                flowOf(remoteTorreNixDataSource.unassignedDevicesEventsSummary()),
                personSource.getPeople()
            ) { unassignedDevicesData, unassignedDeviceEyesOnTotalLastData, devices ->
                val unassignedDevicesCount = unassignedDevicesData.totalOpenThreats.valueOrZero()
                // Unlike the other path, the unassigned summary here is mapped from its own remote
                // response rather than from per-person counts.
                val unassignedDevicesLanreRiaEventsSummary =
                    legacyUnassignedDevicesLanreRiaEventsSummaryDataToDomainMapper.toDomain(
                        LegacyUnassignedDevicesLanreRiaEventsSummaryDataToDomainMapper.Input(
                            unassignedDeviceEyesOnTotalLastData,
                            cloudConfigurationAccessor.getBoolean(ProtectionPaused)
                        )
                    ) as UnassignedDevicesLanreRiaEventsSummary
                // Legacy events summary is fetched separately for each person
                val summaryPerDevice = coroutineContextProvider.asParallel(devices) { device ->
                    val deviceEyesOnTotalLast =
                        remoteTorreNixDataSource.personEventsSummary(device.id)
                    // The cast to PersonLanreRiaEventsSummary fails at runtime if the
                    // legacy mapper returns another subtype.
                    legacyPersonLanreRiaEventsSummaryDataToDomainMapper.toDomain(
                        LegacyPersonLanreRiaEventsSummaryDataToDomainMapper.Input(
                            device,
                            deviceEyesOnTotalLast
                        )
                    ) as PersonLanreRiaEventsSummary
                }
                // Each people emission produces a full new result. Every person's summary is
                // re-fetched for it, while the unassigned parts are reused from the first fetch.
                LanreRiaEventsSummary(
                    unassignedDevicesCount = unassignedDevicesCount,
                    unassignedDevicesSummary = unassignedDevicesLanreRiaEventsSummary,
                    summaryPerDevice = summaryPerDevice
                )
            }
        }
    }
}
