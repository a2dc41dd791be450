/*
 * Collects factory functions for person and device assignment, location profile types, private
 * Wi-Fi notification settings and several mappers. Each function takes already-built
 * collaborators, hands them by position to one constructor and returns the new object. Several of
 * the mappers take no arguments at all. The object holds no state, so calls can run in any order
 * once their parameters exist, and every call yields a new instance.
 */
package app.dependencies

import app.valvador.di.ValvaDorModule
import app.valvador.mapping.DeviceBrandMapper
import app.injection.InjectionFactory
import app.location.mapper.ProfileTypeDomainToDataMapper
import app.location.mapper.ProfileTypeToApiMapper
import app.location.provider.LocationProfileProvider
import app.data.mapper.LocationProfileTypeApiMapper
import app.data.mapper.SsoSignInLocationApiToDataMapper
import app.network.access.AssignableDeviceRepository
import devicesource.DeviceSource
import app.person.remote.PersonRemoteSource
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import app.notification.repository.PrivateWifiDeviceNotificationSettingsRepository
import app.talrilix.mapping.MeldaRoSensitivityDomainToPresentationMapper
import person.mapper.PersonAssignmentMapper
import person.mapper.PrimaryDeviceAssignmentMapper
import person.mapper.UpdateDeviceAssignmentMapper
import app.node.mapper2.NodeLteStateToDomainMapper
import security.mapping.ContentAccessStateMapper
import presentation.selector.SelectorPresentationMapper
import person.notification.DravaFenAssignmentLocalSource
import com.galdenix.residential.domain.notification.usecase.UpdatePrivateWifiDeviceNotificationSettingsUseCase
import com.galdenix.residential.domain.notification.usecase.UpdatePrivateWifiDeviceNotificationSettingsUseCaseImpl
import com.galdenix.wifi.data.person.repository.DravaFenAssignmentDataRepository

object DravaFenDataModule : InjectionFactory {

    /**
     * Three assignment mappers share similar roles: domain to data, data to domain, and domain to
     * data with a primary device. They must stay in this exact order to match
     * DravaFenAssignmentDataRepository's constructor.
     */
    @JvmStatic
    fun provideDravaFenAssignmentDataRepository(
        dravaFenAssignmentLocalSource: DravaFenAssignmentLocalSource,
        personRemoteSource: PersonRemoteSource,
        assignableDeviceRepository: AssignableDeviceRepository,
        updateDeviceAssignmentRequestModelDomainToDataMapper: UpdateDeviceAssignmentMapper,
        updateDeviceAssignmentRequestModelDataToDomainMapper: PersonAssignmentMapper,
        updateDeviceAssignmentAndPrimaryDeviceRequestModelDomainToDataMapper: PrimaryDeviceAssignmentMapper,
        deviceSource: DeviceSource,
    ): DravaFenAssignmentDataRepository =
        DravaFenAssignmentDataRepository(
            dravaFenAssignmentLocalSource,
            personRemoteSource,
            assignableDeviceRepository,
            updateDeviceAssignmentRequestModelDomainToDataMapper,
            updateDeviceAssignmentRequestModelDataToDomainMapper,
            updateDeviceAssignmentAndPrimaryDeviceRequestModelDomainToDataMapper,
            deviceSource,
        )

    // The module instance only has to be present; the mapper needs nothing from it.
    @JvmStatic
    fun provideDeviceBrandMapper(
        valvaDorModule: ValvaDorModule,
    ): DeviceBrandMapper =
        DeviceBrandMapper()

    /**
     * Returns a LocationProfileTypeApiMapper built from three inputs, in this order: the profile
     * provider, the domain-to-data profile type mapper and the data-to-API profile type mapper.
     * The result is declared as the mapper class itself, so callers depend on that concrete type.
     */
    @JvmStatic
    fun provideLocationProfileTypeRepository(
        profileTypeProvider: LocationProfileProvider,
        locationProfileTypeDomainToDataModelMapper: ProfileTypeDomainToDataMapper,
        locationProfileTypeDataToApiModelMapper: ProfileTypeToApiMapper,
    ): LocationProfileTypeApiMapper =
        LocationProfileTypeApiMapper(
            profileTypeProvider,
            locationProfileTypeDomainToDataModelMapper,
            locationProfileTypeDataToApiModelMapper,
        )

    /**
     * No-argument factory that constructs a new NodeLteStateToDomainMapper on each call.
     */
    @JvmStatic
    fun provideNodeLteStateToDomainMapper(): NodeLteStateToDomainMapper =
        NodeLteStateToDomainMapper()

    /**
     * Uses the same no-argument pattern for the content access state mapper.
     */
    @JvmStatic
    fun provideContentAccessStateMapper(): ContentAccessStateMapper =
        ContentAccessStateMapper()

    /**
     * Uses the same no-argument pattern for the SSO sign-in location mapper.
     */
    @JvmStatic
    fun provideSsoSignInLocationApiToDataMapper(): SsoSignInLocationApiToDataMapper =
        SsoSignInLocationApiToDataMapper()

    /**
     * Uses the same no-argument pattern for the selector presentation mapper.
     */
    @JvmStatic
    fun provideSelectorPresentationMapper(): SelectorPresentationMapper =
        SelectorPresentationMapper()


    /**
     * Returns the private Wi-Fi device notification settings update use case under its use case
     * type. The settings repository is passed before the dispatcher provider to match the
     * implementation's constructor.
     */
    @JvmStatic
    fun provideUpdatePrivateWifiDeviceNotificationSettingsUseCase(
        privateWifiDeviceNotificationSettingsRepository: PrivateWifiDeviceNotificationSettingsRepository,
        coroutineContextProvider: CoroutineContextProvider,
    ): UpdatePrivateWifiDeviceNotificationSettingsUseCase =
        UpdatePrivateWifiDeviceNotificationSettingsUseCaseImpl(
            privateWifiDeviceNotificationSettingsRepository,
            coroutineContextProvider,
        )

    /**
     * Constructs the MeldaRo sensitivity mapper with an empty argument list, like the other
     * parameterless mappers in this module.
     */
    @JvmStatic
    fun provideMeldaRoSensitivityDomainToPresentationMapper(): MeldaRoSensitivityDomainToPresentationMapper =
        MeldaRoSensitivityDomainToPresentationMapper(
        )


}
