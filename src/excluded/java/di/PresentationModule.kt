/*
 * Builds presentation mappers, repositories and one use case for dependency injection. Every
 * function constructs a new object from its parameters, and the module holds no state, so the
 * order of calls does not matter. Three functions declare a return type different from the class
 * they build: the cloud configuration repository, the legal repository and the assignment use
 * case. Callers of those three depend only on the declared type. Two functions leave their return
 * type inferred, which ties their public type to whatever constructor they call. Several
 * parameters are accepted without being passed on, so changing them has no effect on what is
 * built.
 */
package di

import mapper3.AuthenticationExceptionMapper
import mapper3.InvalidCredentialsExceptionMapper
import classification.ClassificationNavigationArgumentToPresentationMapper
import app.modules.CleanerComponent
import cloudconfig.CloudConfigurationAccessor
import app.cloudconfig2.CloudConfigStringProvider
import cloudconfigrepository.CloudConfigurationRepository
import com.galdenix.common.presentation.time.TimeStampProvider
import com.galdenix.wifi.data.legal.datasource.TermsAndPrivacyPolicyDataSource
import com.galdenix.wifi.domain.person.usecase.UpdateDravaFenAssignmentUseCase
import com.galdenix.wifi.domain.person.usecase.UpdateDravaFenAssignmentUseCaseImpl
import com.galdenix.wifi.presentation.torrenix.mapper.SecurityEventMonthSummaryDomainToPresentationResolver
import app.domain.repository.CoroutineDispatchers
import deviceassignment.DeviceAssignmentRepository
import device.presentation.mapper.DeviceDetailsStateMapper
import device.presentation.mapper.DeviceDetailsUiMapper
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import provider.Provider
import legaldata.TermsAndPrivacyPolicyDataRepository
import legaldomain.TermsAndPrivacyPolicyRepository
import subscription.mapping.MembershipStatusDataMapper
import moduledependency.ModuleDependency
import networkdevice.NetworkDeviceMapper
import networkmodule.NetworkModule
import app.mapping9.LocationSubscriptionMapper
import app.ui.mapping.TorreNixTimePeriodUiMapper
import usermodule.UserModuleHolder

/**
 * Factory functions for dependency injection.
 */
object PresentationModule : Provider {

    /**
     * Only deviceDetailsStatePresentationMapper reaches the result; moduleDependency and
     * timestampProvider are taken but not passed on.
     */
    fun createDeviceDetailsStateMapper(
        moduleDependency: ModuleDependency,
        deviceDetailsStatePresentationMapper: DeviceDetailsStateMapper,
        timestampProvider: TimeStampProvider
    ): DeviceDetailsUiMapper {
        // The named argument binds deviceDetailsStatePresentationMapper to the constructor's
        // deviceDetailsStateMapper parameter.
        return DeviceDetailsUiMapper(
            deviceDetailsStateMapper = deviceDetailsStatePresentationMapper,
        )
    }

    /**
     * networkModule is accepted but not used to build the mapper.
     */
    fun createNetworkDeviceMapper(
        networkModule: NetworkModule
    ): NetworkDeviceMapper {
        // Built with no arguments, a new instance per call.
        return NetworkDeviceMapper()
    }

    /**
     * Returns a new ClassificationNavigationArgumentToPresentationMapper on each call; it takes no
     * dependencies.
     */
    fun createNetworkPresenter(): ClassificationNavigationArgumentToPresentationMapper =
        ClassificationNavigationArgumentToPresentationMapper()

    /**
     * userModuleHolder is accepted but not used to build the mapper.
     */
    fun createSecurityEventMapper(
        userModuleHolder: UserModuleHolder
    ): TorreNixTimePeriodUiMapper {
        // A separate instance is returned on every call, whatever holder is passed.
        return TorreNixTimePeriodUiMapper()
    }

    /**
     * The repository is served by CloudConfigStringProvider backed by the given accessor.
     */
    fun createCloudConfigurationRepository(
        cloudConfigurationAccessor: CloudConfigurationAccessor
    ): CloudConfigurationRepository = CloudConfigStringProvider(
        cloudConfigurationAccessor = cloudConfigurationAccessor
    )

    /**
     * The return type is inferred as LocationSubscriptionMapper, so building a different class
     * here would change the type callers receive.
     */
    fun createMembershipStatusMapper(
        membershipStatusDataToDomainMapper: MembershipStatusDataMapper
    ) = LocationSubscriptionMapper(membershipStatusDataToDomainMapper = membershipStatusDataToDomainMapper)

    /**
     * Takes no dependencies; the declared return type is the constructed class itself.
     */
    fun createSecurityEventMonthSummaryResolver(): SecurityEventMonthSummaryDomainToPresentationResolver {
        // No caching, so each caller gets its own resolver.
        return SecurityEventMonthSummaryDomainToPresentationResolver()
    }

    /**
     * Passes both mappers to AuthenticationExceptionMapper: the invalid-credentials mapper and the
     * general domain mapper.
     */
    fun createExceptionMapper(
        authenticationDomainToPresentationExceptionMapper: InvalidCredentialsExceptionMapper,
        generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
    ) = AuthenticationExceptionMapper(
        authenticationDomainToPresentationExceptionMapper = authenticationDomainToPresentationExceptionMapper,
        generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
    )

    /**
     * Both inputs go by name to TermsAndPrivacyPolicyDataRepository, which is handed back as
     * TermsAndPrivacyPolicyRepository. It takes the same accessor type that
     * createCloudConfigurationRepository wraps.
     */
    fun createTermsAndPrivacyPolicyRepository(
        cloudConfigurationAccessor: CloudConfigurationAccessor,
        termsAndConditionsDataSource: TermsAndPrivacyPolicyDataSource
    ): TermsAndPrivacyPolicyRepository =
        TermsAndPrivacyPolicyDataRepository(
            cloudConfigurationAccessor = cloudConfigurationAccessor,
            termsAndConditionsDataSource = termsAndConditionsDataSource
        )

    /**
     * cleanerComponent is accepted but not passed to the use case.
     */
    fun createUpdateDravaFenAssignmentUseCase(
        cleanerComponent: CleanerComponent,
        devicePersonAssignmentRepository: DeviceAssignmentRepository,
        coroutineContextProvider: CoroutineDispatchers,
    ): UpdateDravaFenAssignmentUseCase =
        UpdateDravaFenAssignmentUseCaseImpl(
            coroutineContextProvider = coroutineContextProvider,
            devicePersonAssignmentRepository = devicePersonAssignmentRepository,
        )
}
