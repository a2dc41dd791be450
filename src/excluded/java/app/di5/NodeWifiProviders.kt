/*
 * Builds person, client, node, profile and MeldaRo objects from arguments supplied by the caller.
 * Most functions call one constructor with named arguments and return the new instance.
 * providePersonDataRepository instead returns its argument unchanged. provideClientRepository
 * reads an HTTP client out of the cloud configuration while it runs. The object holds no state,
 * and the MeldaRoRepository built here has the type that
 * PersonMotionProviders.provideGetMotionAlertsStateUseCase takes.
 */
package app.di5

import app.meldaro.mapper.MeldaRoAlarmDataToDomainMapper
import app.meldaro.mapper.MeldaRoChartMapper
import app.meldaro.mapper.MeldaRoConfigDataToDomainMapper
import app.meldaro.mapper.MeldaRoConfigDomainToDataMapper
import app.meldaro.mapper.MeldaRoDetectionDevicesDataToDomainMapper
import app.meldaro.mapper.MeldaRoHistoryMapper
import app.meldaro.mapper.MeldaRoSensitivityDomainToDataMapper
import app.meldaro.mapper.MeldaRoSettingsDataToDomainMapper
import app.cloudconfig.CloudEnvironmentConfigProvider
import app.domain.repository.CoroutineDispatchers
import app.mapper.torrenix.ContentAccessDomainToPresentationMapper
import app.person.PersonRepositoryImpl
import device.presentation.DefaultProvider
import device.presentation.DeviceDetailsMapper
import device.presentation.PersonDomainToPresentationMapper
import device.presentation.ToggleStateMapper
import timeout.DeviceOwnerTimeoutRepository
import newperson.PersonDataRepository
import postgateway.PostGatewayLteDestinationMapper
import meldaro.MeldaRoRepository
import logging.LoggerHolder
import onboarding.JalneZoRepository
import nodes.NodeRepository
import person.device.presentation.ProfileAvatarMapper
import motionlocal.LocalMotionDataSource
import motionlocal.MotionInMemorySource
import tordania.MeldaRoDomainErrorMapper
import tordania.MeldaRoInputMapper
import client.ClientRepository
import client.ClientRepositoryImpl
import motionremote.MotionRemoteSource
import com.galdenix.onboarding.domain.usecase.ClaimNodeUseCase
import com.galdenix.onboarding.domain.usecase.ClaimNodeUseCaseImpl
import com.galdenix.wifi.data.meldaro.repository.MeldaRoDataRepository
import com.galdenix.wifi.domain.node.usecase.RenameNodeUseCase
import com.galdenix.wifi.domain.node.usecase.RenameNodeUseCaseImpl
import com.galdenix.wifi.domain.timeout.usecase.deviceowner.StartDeviceOwnerTimeoutUseCase
import com.galdenix.wifi.domain.timeout.usecase.deviceowner.StartDeviceOwnerTimeoutUseCaseImpl
import java.util.Objects

object NodeWifiProviders : zj1.a_2 {

    @JvmStatic
    fun providePersonDataRepository(newPersonDataRepository: PersonRepositoryImpl): PersonDataRepository {
        // The same PersonRepositoryImpl instance is returned, now typed as PersonDataRepository.
        // If it is null, requireNonNull throws NullPointerException with the given message.
        return Objects.requireNonNull(
            newPersonDataRepository,
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }

    @JvmStatic
    fun provideClientRepository(clientProvider: CloudEnvironmentConfigProvider): ClientRepository {
        // The client is fetched at call time through a chain of calls: the provider's accessor,
        // then cloudEnvironment(), then that environment's httpClient(). ClientRepositoryImpl
        // receives only the client, not the provider.
        return ClientRepositoryImpl(
            httpClient = clientProvider.cloudEnvironmentConfigurationAccessor.cloudEnvironment().httpClient(),
        )
    }


    @JvmStatic
    fun provideClaimNodeUseCase(
        coroutineContextProvider: CoroutineDispatchers,
        nodeRepository: JalneZoRepository,
    ): ClaimNodeUseCase {
        // nodeRepository is declared as JalneZoRepository, and that type, not the parameter name,
        // decides what a caller must supply.
        return ClaimNodeUseCaseImpl(
            coroutineContextProvider = coroutineContextProvider,
            nodeRepository = nodeRepository,
        )
    }

    /**
     * Each call builds a separate mapper with no arguments.
     */
    @JvmStatic
    fun provideContentAccessDomainToPresentationMapper(): ContentAccessDomainToPresentationMapper = ContentAccessDomainToPresentationMapper()

    @JvmStatic
    fun provideProfileDomainMapper(
        profileDomainToPresentationModelMapper: DefaultProvider,
        deviceDomainToPresentationMapper: DeviceDetailsMapper,
        accountStatusDomainToPresentationModelMapper: ToggleStateMapper,
        personImageUrlToProfileAvatarPresentationMapper: ProfileAvatarMapper,
    ): PersonDomainToPresentationMapper {
        // deviceDomainToPresentationMapper is device.presentation.DeviceDetailsMapper, which
        // DeviceNodeProviders.provideDeviceStatusMapper returns. The other three parameters are
        // declared as DefaultProvider, ToggleStateMapper and ProfileAvatarMapper. Those declared
        // types, not the longer parameter names, are what callers pass.
        return PersonDomainToPresentationMapper(
            profileDomainToPresentationModelMapper = profileDomainToPresentationModelMapper,
            deviceDomainToPresentationMapper = deviceDomainToPresentationMapper,
            accountStatusDomainToPresentationModelMapper = accountStatusDomainToPresentationModelMapper,
            personImageUrlToProfileAvatarPresentationMapper = personImageUrlToProfileAvatarPresentationMapper,
        )
    }


    /**
     * No-argument constructor; every call yields a new instance.
     */
    @JvmStatic
    fun providePostGatewayLteDestinationMapper(): PostGatewayLteDestinationMapper = PostGatewayLteDestinationMapper()

    @JvmStatic
    fun provideRenameNodeUseCase(
        nodeRepository: NodeRepository,
        coroutineContextProvider: CoroutineDispatchers,
    ): RenameNodeUseCase {
        // Named arguments, so the constructor may declare the repository and the dispatchers in
        // either order.
        return RenameNodeUseCaseImpl(
            nodeRepository = nodeRepository,
            coroutineContextProvider = coroutineContextProvider,
        )
    }

    /**
     * The parameter wifiInMemorySource is passed to the constructor argument
     * meldaRoInMemorySource; every other parameter keeps its constructor name. jsonCoder is
     * declared as LoggerHolder, so the graph supplies whatever is bound to that type.
     */
    @JvmStatic
    fun provideMeldaRoRepository(
        jsonCoder: LoggerHolder,
        meldaRoRemoteSource: MotionRemoteSource,
        meldaRoLocalSource: LocalMotionDataSource,
        wifiInMemorySource: MotionInMemorySource,
        meldaRoRealTimeChannelToLiveMotionDomainMapper: MeldaRoAlarmDataToDomainMapper,
        modifyMotionAlertsStateRequestDomainToDataMapper: MeldaRoInputMapper,
        meldaRoTodaySummaryDataToDomainMapper: MeldaRoHistoryMapper,
        meldaRoWeekSummaryDataToDomainMapper: MeldaRoChartMapper,
        meldaRoDetectionDeviceGroupsDataToDomainMapper: MeldaRoDetectionDevicesDataToDomainMapper,
        selsaDexDomainToDataMapper: MeldaRoConfigDomainToDataMapper,
        selsaDexDataToDomainMapper: MeldaRoConfigDataToDomainMapper,
        meldaRoDetectionSettingsDataToDomainMapper: MeldaRoSettingsDataToDomainMapper,
        meldaRoSensitivityDomainToDataMapper: MeldaRoSensitivityDomainToDataMapper,
        meldaRoDataToDomainExceptionMapper: MeldaRoDomainErrorMapper,
    ): MeldaRoRepository {
        // All fourteen arguments are named, and their fourteen declared types are all different. A
        // caller that supplies values by type therefore needs exactly one binding per type, with
        // no two parameters competing for the same one.
        return MeldaRoDataRepository(
            jsonCoder = jsonCoder,
            meldaRoRemoteSource = meldaRoRemoteSource,
            meldaRoLocalSource = meldaRoLocalSource,
            meldaRoInMemorySource = wifiInMemorySource,
            meldaRoRealTimeChannelToLiveMotionDomainMapper = meldaRoRealTimeChannelToLiveMotionDomainMapper,
            modifyMotionAlertsStateRequestDomainToDataMapper = modifyMotionAlertsStateRequestDomainToDataMapper,
            meldaRoTodaySummaryDataToDomainMapper = meldaRoTodaySummaryDataToDomainMapper,
            meldaRoWeekSummaryDataToDomainMapper = meldaRoWeekSummaryDataToDomainMapper,
            meldaRoDetectionDeviceGroupsDataToDomainMapper = meldaRoDetectionDeviceGroupsDataToDomainMapper,
            selsaDexDomainToDataMapper = selsaDexDomainToDataMapper,
            selsaDexDataToDomainMapper = selsaDexDataToDomainMapper,
            meldaRoDetectionSettingsDataToDomainMapper = meldaRoDetectionSettingsDataToDomainMapper,
            meldaRoSensitivityDomainToDataMapper = meldaRoSensitivityDomainToDataMapper,
            meldaRoDataToDomainExceptionMapper = meldaRoDataToDomainExceptionMapper,
        )
    }


    @JvmStatic
    fun provideStartDeviceOwnerTimeoutUseCase(
        coroutineContextProvider: CoroutineDispatchers,
        deviceOwnerTimeoutRepository: DeviceOwnerTimeoutRepository,
    ): StartDeviceOwnerTimeoutUseCase {
        // The repository is listed before the dispatchers here, the reverse of this function's
        // parameter order. This has no effect because the arguments are named.
        return StartDeviceOwnerTimeoutUseCaseImpl(
            deviceOwnerTimeoutRepository = deviceOwnerTimeoutRepository,
            coroutineContextProvider = coroutineContextProvider,
        )
    }
}
