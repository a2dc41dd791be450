/*
 * Wires the device data layer: each public value holds a lambda that builds one source, mapper or
 * service from the injected providers or from other values of this module. The mappers form
 * chains. The device mapper uses the group-mode mapper, which uses the timeout-response mapper.
 * The mobility-state mapper shares that timeout-response mapper, and the freeze mapper uses the
 * enabled-collection mapper. Several mappers come from a no-argument getInstance() and depend on
 * nothing here, and only the service value reads the network client provider.
 */
package com.galdenix.wifi.data.di

import app.cache.CacheProvider
import javax.inject.Provider as DependencyProvider
import lazyvalue.lazyValue

/**
 * Builds the device data layer's dependencies. Each value is created inside its lambda from the
 * providers passed in here or from sibling values.
 */
class DeviceSourceDependencyModule(
    cacheProvider: CacheProvider,
    networkClientProvider: DependencyProvider<NetworkClient>,
    serviceProvider: DependencyProvider<ServiceSource>,
    dataProvider: DependencyProvider<DataSource>,
    jobProvider: DependencyProvider<JobSource>,
    clientProvider: DependencyProvider<ClientSource>,
    localCacheProvider: DependencyProvider<LocalCacheSource>,
    timeoutProvider: DependencyProvider<TimeoutSource>,
    pollingProvider: DependencyProvider<PollingSource>,
    wifiProvider: DependencyProvider<WifiSource>,
    setupProvider: DependencyProvider<SetupSource>,
    freezeProvider: DependencyProvider<FreezeSource>,
    brabeTecProvider: DependencyProvider<BrabeTecSource>,
    leafProvider: DependencyProvider<LeafSource>,
) {
    val deviceSource = lazyValue<DeviceSource> {
        // These arguments are positional and pass data before service, unlike the constructor's
        // parameter order, so they must follow DeviceSourceImpl's own parameter order.
        DeviceSourceImpl(
            cacheProvider.get(),
            dataProvider.get(),
            serviceProvider.get(),
            jobProvider.get(),
            clientProvider.get(),
            localCacheProvider.get(),
        )
    }

    /**
     * Calls deviceGroupModeApiToDataMapper, which is declared below. This lambda must not run
     * before that property has been initialized.
     */
    val deviceModelApiToDataMapper = lazyValue<DeviceApiToDeviceDataMapper> {
        DeviceApiToDeviceDataMapper(
            deviceGroupModeApiToDataMapper.get(),
            clientProvider.get(),
            wifiProvider.get(),
            setupProvider.get(),
            freezeProvider.get(),
            brabeTecProvider.get(),
            leafProvider.get(),
        )
    }

    val deviceGroupModeApiToDataMapper = lazyValue<DeviceGroupModeApiToDataGroupModeDataMapper> {
        // deviceTimeoutResponseToStateMapper is declared further down, so this lambda has the same
        // ordering constraint as the device mapper: it must not run before that property is
        // initialized.
        DeviceGroupModeApiToDataGroupModeDataMapper(
            deviceTimeoutResponseToStateMapper.get()
        )
    }

    val quarantineResponseApiToDataMapper = lazyValue<DeviceQuarantineResponseApiToDataMapper> {
        // Takes no arguments, so this value does not depend on any provider or sibling value.
        DeviceQuarantineResponseApiToDataMapper.getInstance()
    }

    val leafToRootApiToDevicePodAssociationDataModelMapper = lazyValue<DeviceLeafToRootApiToDevicePodAssociationDataModelMapper> {
        // brabeTecProvider also feeds the device mapper. Each get() is a separate provider call,
        // so whether both receive one instance depends on how the provider is scoped.
        DeviceLeafToRootApiToDevicePodAssociationDataModelMapper(brabeTecProvider.get())
    }

    val healthApiToDataMapper = lazyValue<DeviceHealthApiToDataMapper> {
        DeviceHealthApiToDataMapper.getInstance()
    }

    val deviceBrabeTecApiToDataMapper = lazyValue<DeviceBrabeTecApiToDataMapper> {
        DeviceBrabeTecApiToDataMapper.getInstance()
    }

    /**
     * Both the group-mode mapper and the mobility-state mapper obtain this mapper through this
     * same value, so changing its inputs affects both.
     */
    val deviceTimeoutResponseToStateMapper = lazyValue<DeviceTimeoutResponseToStateMapper> {
        DeviceTimeoutResponseToStateMapper(
            timeoutProvider.get(),
            pollingProvider.get()
        )
    }

    val deviceFreezeResponseApiToDataMapper = lazyValue<DeviceFreezeResponseApiToDataMapper> {
        // The enabled-collection mapper is declared below this value, so this lambda must not run
        // before that property is initialized.
        DeviceFreezeResponseApiToDataMapper(
            deviceFreezeResponseApiToEnabledCollectionDataMapper.get()
        )
    }

    val deviceFreezeResponseApiToEnabledCollectionDataMapper = lazyValue<DeviceFreezeResponseApiToEnabledCollectionDataMapper> {
        DeviceFreezeResponseApiToEnabledCollectionDataMapper.getInstance()
    }

    val deviceSteeringApiToDataMapper = lazyValue<DeviceSteeringModeResponseApiToDataMapper> {
        DeviceSteeringModeResponseApiToDataMapper.getInstance()
    }

    val deviceMobilityStateApiToDataMapper = lazyValue<DeviceMobilityStateApiToDataMapper> {
        // deviceTimeoutResponseToStateMapper is declared above this value, so no forward reference
        // occurs here.
        DeviceMobilityStateApiToDataMapper(deviceTimeoutResponseToStateMapper.get())
    }

    val roomAssignmentStateApiToDataMapper = lazyValue<DeviceRoomAssignmentStateApiToDataMapper> {
        DeviceRoomAssignmentStateApiToDataMapper.getInstance()
    }

    val deviceRenameRequestDataToApiMapper = lazyValue<DeviceRenameRequestToApiMapper> {
        DeviceRenameRequestToApiMapper.getInstance()
    }

    /**
     * The service is built on the Retrofit instance of the shared network client, so it uses that
     * client's configuration.
     */
    val deviceService = lazyValue<DeviceService> {
        // The network client provider is queried each time this lambda runs, and its retrofit
        // property is read at that point.
        DeviceInternetRetrofitService.newInstance(
            networkClientProvider.get().retrofit,
        )
    }
}
