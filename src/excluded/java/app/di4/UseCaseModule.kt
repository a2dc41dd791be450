/*
 * Builds mappers and use cases from dependencies the caller passes in, with each provide function
 * constructing one new object through named arguments and keeping no state between calls. The two
 * use case functions declare the interface as their return type while constructing the Impl class,
 * so callers see only the interface. The mapper functions return whatever concrete type they
 * construct. Both use cases share the same CoroutineDispatchers parameter shape, which the Impl
 * constructors take as coroutineContextProvider.
 */
package app.di4

import app.domain.repository.CoroutineDispatchers
import app.mapper.torrenix.ContentAccessDomainToPresentationMapper
import app.mapper.torrenix.ProfileDomainToPresentationMapper
import app.timeout.mapping2.TimeoutStateTransferMapper
import app.timeout.TimeoutDataMapper
import com.galdenix.wifi.domain.networkrecommendation.usecase.GetNetworkRecommendationUseCase
import com.galdenix.wifi.domain.networkrecommendation.usecase.GetNetworkRecommendationUseCaseImpl
import com.galdenix.wifi.domain.meldaro.usecase.ModifySmartActivationStateUseCase
import com.galdenix.wifi.domain.meldaro.usecase.ModifySmartActivationStateUseCaseImpl
import app.motion.selection.MotionSelectionDevicePresentationMapper
import app.motion.selection.MotionsDeviceDomainToMotionSelectionDevicePresentationMapper
import app.meldaro.MeldaRoRepository
import app.networkrecommendation.NetworkRecommendationRepository
import app.timeout.employee.EmployeeTimeoutDomainToDataMapper
import provider.Provider

object UseCaseModule : Provider {

    /**
     * Named arguments let the call list the employee mapper first even though the device mapper is
     * the first parameter here; the device mapper is typed as TimeoutStateTransferMapper.
     */
    fun provideTimeoutDataMapper(
        deviceTimeoutDomainToDataMapper: TimeoutStateTransferMapper,
        employeeTimeoutDomainToDataMapper: EmployeeTimeoutDomainToDataMapper
    ) = TimeoutDataMapper(
        employeeTimeoutDomainToDataMapper = employeeTimeoutDomainToDataMapper,
        deviceTimeoutDomainToDataMapper = deviceTimeoutDomainToDataMapper
    )

    /**
     * The object returned is a ProfileDomainToPresentationMapper that wraps the content access
     * mapper, even though the function's name refers to the content access mapper.
     */
    fun provideContentAccessMapper(
        contentAccessDomainToPresentationMapper: ContentAccessDomainToPresentationMapper
    ) = ProfileDomainToPresentationMapper(
        contentAccessDomainToPresentationMapper = contentAccessDomainToPresentationMapper
    )

    /**
     * The declared return type hides GetNetworkRecommendationUseCaseImpl behind its interface.
     */
    fun provideGetNetworkRecommendationUseCase(
        networkRecommendationRepository: NetworkRecommendationRepository,
        coroutineContextProvider: CoroutineDispatchers
    ): GetNetworkRecommendationUseCase {
        return GetNetworkRecommendationUseCaseImpl(
            networkRecommendationRepository = networkRecommendationRepository,
            coroutineContextProvider = coroutineContextProvider
        )
    }

    /**
     * The repository here is the one imported from app.meldaro.
     */
    fun provideModifySmartActivationStateUseCase(
        meldaRoRepository: MeldaRoRepository,
        coroutineContextProvider: CoroutineDispatchers
    ): ModifySmartActivationStateUseCase {
        return ModifySmartActivationStateUseCaseImpl(
            meldaRoRepository = meldaRoRepository,
            coroutineContextProvider = coroutineContextProvider
        )
    }

    /**
     * Wraps the device mapper in a MotionSelectionDevicePresentationMapper.
     */
    fun provideMotionSelectionDeviceMapper(
        motionsDeviceDomainToMotionSelectionDevicePresentationMapper: MotionsDeviceDomainToMotionSelectionDevicePresentationMapper
    ) = MotionSelectionDevicePresentationMapper(
        motionsDeviceDomainToMotionSelectionDevicePresentationMapper = motionsDeviceDomainToMotionSelectionDevicePresentationMapper
    )
}
