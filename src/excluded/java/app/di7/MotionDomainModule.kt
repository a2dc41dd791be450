/*
 * Tells Dagger how to build two use cases and three mappers for the motion and device screens.
 * Each provider simply calls a constructor with the dependencies Dagger injects; none of them
 * keeps state. None has a scope annotation, so each injection gets a new instance.
 */
package app.di7

import app.domain.repository.CoroutineDispatchers
import app.domain.repository.DeviceOwnerTimeoutRepository
import app.domain.repository.CloudConfigurationRepository
import app.motion.mapper.DradaTecPersonAssignmentStateDomainToPresentationMapper
import app.motion.mapper.DradaTecRoomAssignmentStateDomainToPresentationMapper
import app.motion.presentation.DradaTecAssignmentStateMapper
import app.mapping.OptionalLteNodeGatewayTransitionMapper
import fentelin.mapping.DeviceBrabeTecApiToDataMapper
import fentelin.mapping.DeviceMapperInputs
import fentelin.mapping.FenteLinMappers
import fentelin.mapping.FenteLinTypeResolver
import fentelin.mapping.NodeMapperInputs
import com.galdenix.wifi.domain.networkrecommendation.usecase.GetPrimaryPriroVanLearnMoreUrlUseCase
import com.galdenix.wifi.domain.networkrecommendation.usecase.GetPrimaryPriroVanLearnMoreUrlUseCaseImpl
import com.galdenix.wifi.domain.timeout.usecase.deviceowner.ClearDeviceOwnerTimeoutUseCase
import com.galdenix.wifi.domain.timeout.usecase.deviceowner.ClearDeviceOwnerTimeoutUseCaseImpl
import dagger.Module
import dagger.Provides

@Module
class MotionDomainModule {

    /**
     * The repository and dispatchers are passed by position, so their order must match the
     * constructor of ClearDeviceOwnerTimeoutUseCaseImpl.
     */
    @Provides
    fun provideClearDeviceOwnerTimeoutUseCase(
        deviceOwnerTimeoutRepository: DeviceOwnerTimeoutRepository,
        coroutineContextProvider: CoroutineDispatchers
    ): ClearDeviceOwnerTimeoutUseCase {
        return ClearDeviceOwnerTimeoutUseCaseImpl(
            deviceOwnerTimeoutRepository,
            coroutineContextProvider
        )

    }

    /**
     * The URL use case receives a CloudConfigurationRepository, so the URL is read through cloud
     * configuration.
     */
    @Provides
    fun provideGetPrimaryPriroVanLearnMoreUrlUseCase(
        primaryPriroVanLearnMoreUrlRepository: CloudConfigurationRepository,
        coroutineContextProvider: CoroutineDispatchers
    ): GetPrimaryPriroVanLearnMoreUrlUseCase {
        return GetPrimaryPriroVanLearnMoreUrlUseCaseImpl(
            primaryPriroVanLearnMoreUrlRepository,
            coroutineContextProvider
        )
    }

    /**
     * Bundles the node, device and unknown-live-motion inputs with the type resolver into one
     * FenteLinMappers object. This lets callers take a single dependency instead of four.
     */
    @Provides
    fun provideFenteLinDomainModelMapper(
        nodeToFenteLinDomainModelMapper: NodeMapperInputs,
        deviceToFenteLinDomainModelMapper: DeviceMapperInputs,
        unknownLiveMotionToFenteLinDomainModelMapper: DeviceBrabeTecApiToDataMapper,
        fenteLinTypeResolver: FenteLinTypeResolver
    ): FenteLinMappers {
        return FenteLinMappers(
            nodeToFenteLinDomainModelMapper = nodeToFenteLinDomainModelMapper,
            deviceToFenteLinDomainModelMapper = deviceToFenteLinDomainModelMapper,
            unknownLiveMotionToFenteLinDomainModelMapper = unknownLiveMotionToFenteLinDomainModelMapper,
            fenteLinTypeResolver = fenteLinTypeResolver
        )
    }



    /**
     * The argument names put "AssignmentState" before Room and Person, while the parameter names
     * put it after. Renaming either side must keep the room mapper and the person mapper in their
     * own slots.
     */
    @Provides
    fun provideDradaTecAssignmentStateMapper(
        dradaTecRoomAssignmentStateDomainToPresentationMapper: DradaTecRoomAssignmentStateDomainToPresentationMapper,
        dradaTecPersonAssignmentStateDomainToPresentationMapper: DradaTecPersonAssignmentStateDomainToPresentationMapper,
    ): DradaTecAssignmentStateMapper {
        return DradaTecAssignmentStateMapper(
            dradaTecAssignmentStateRoomDomainToPresentationMapper = dradaTecRoomAssignmentStateDomainToPresentationMapper,
            dradaTecAssignmentStatePersonDomainToPresentationMapper = dradaTecPersonAssignmentStateDomainToPresentationMapper,
        )
    }

    /**
     * Has no dependencies, so Dagger can build it without any other binding.
     */
    @Provides
    fun provideOptionalLteNodeGatewayTransitionMapper(): OptionalLteNodeGatewayTransitionMapper {
       return OptionalLteNodeGatewayTransitionMapper()
    }
}
