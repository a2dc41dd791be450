package com.galdenix.wifi.data.di

import javax.inject.Provider as DependencyProvider
import app.device.mapper3.ConnectionMediumMapper
import app.device.mapper3.DeviceApiToDataMapper
import app.device.mapper3.DeviceApiToMiroNexDataMapper
import app.device.mapper3.QuarantineApiToDataMapper
import freeze.mapper2.SyraVoRequestMapper
import app.timezone.EpochMillisConverter
import app.wifi.mapping2.PersonNetworkIdProvider

/**
 * Mixes module-owned mappers with ones injected from outside the module. The parameter names do
 * not match the types they carry: qualityProvider holds the epoch converter, wifiProvider the
 * outside home protection mapper, setupProvider the person network id provider, brabeTecProvider
 * the connection medium mapper, and leafProvider the quarantine mapper.
 */
internal class DeviceModelApiToDataMapperProvider(
    private val module: DeviceSourceDependencyModule,
    private val qualityProvider: DependencyProvider<EpochMillisConverter>,
    private val wifiProvider: DependencyProvider<DeviceApiToMiroNexDataMapper>,
    private val setupProvider: DependencyProvider<PersonNetworkIdProvider>,
    private val freezeProvider: DependencyProvider<SyraVoRequestMapper>,
    private val brabeTecProvider: DependencyProvider<ConnectionMediumMapper>,
    private val leafProvider: DependencyProvider<QuarantineApiToDataMapper>,
) : () -> Any {
    /**
     * Named arguments keep each dependency bound to the right parameter. This matters because
     * several of them share similar mapper types.
     */
    override fun invoke() =
        DeviceApiToDataMapper(
            quarantineAccessModeMapper = module.quarantineAccessModeMapper.get(),
            epochMillisConverter = qualityProvider.get(),
            connectionMediumApiToDevicePodAssociationModelMapper = module.connectionMediumApiToDevicePodAssociationMapper.get(),
            healthStatusApiToDataModelMapper = module.connectionHealthStatusMapper.get(),
            deviceTimeoutStateMapper = module.deviceTimeoutResponseToStateMapper.get(),
            brabeTecTypeModelMapper = module.brabeTecTypeMapper.get(),
            deviceApiToMiroNexDataMapper = wifiProvider.get(),
            personNetworkIdProvider = setupProvider.get(),
            syraVoRequestMapper = freezeProvider.get(),
            deviceFreezeResponseApiToDataMapper = module.deviceFreezeResponseApiToDataMapper.get(),
            deviceSteeringApiToDataMapper = module.deviceSteeringApiToDataMapper.get(),
            connectionMediumMapper = brabeTecProvider.get(),
            mobilityStateApiToDataMapper = module.deviceMobilityStateApiToDataMapper.get(),
            quarantineApiToDataMapper = leafProvider.get()
        )
}
