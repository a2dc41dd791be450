/*
 * Drives the optional LTE gateway transition screen. On resume it subscribes to gateway LTE
 * detection, maps the Boolean result to a presentation transition state and stores that as the
 * screen state. When the user moves on, it cancels those subscriptions, runs the post-gateway use
 * case, and maps its result together with the onboarding context into a navigation destination.
 * Errors from either use case go to notifyError.
 */
package com.galdenix.node.onboarding.presentation.optionalgatewaytransition

import app.valranor.contract.ErrorState
import app.domain.repository.Cancellable
import cancellation.cancelAll
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.onboarding.domain.usecase.DeterminePostGatewayLteStateUseCase
import com.galdenix.onboarding.domain.usecase.GetIsGatewayLteUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import gatewaymapper.OptionalLteNodeGatewayTransitionMapper
import mapper.lte.PostGatewayLteDestinationMapper
import mapper.lte.PostGatewayLteDestinationMapper.MapperInput as PostGatewayLteDestinationInput
import gatewaystate.OptionalLteNodeGatewayState
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2 as Logger
import app.support.OnboardingContext

class OptionalLteNodeGatewayViewModel(
    val getIsGatewayLteUseCase: GetIsGatewayLteUseCase,
    private val determinePostGatewayLteStateUseCase: DeterminePostGatewayLteStateUseCase,
    private val postGatewayLteDomainToPresentationDestinationMapper: PostGatewayLteDestinationMapper,
    val optionalLteNodeGatewayTransitionDomainToPresentationMapper: OptionalLteNodeGatewayTransitionMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) :
    BaseViewModel<OptionalLteNodeGatewayState, ErrorState>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper) {

    /**
     * Collects the detection handles so determineNextDestinationAndNavigate can stop all of them
     * at once with cancelAll.
     */
    private val subscriptions: HashSet<Cancellable> = hashSetOf()
    override fun initialState(): OptionalLteNodeGatewayState = OptionalLteNodeGatewayState()

    /**
     * This runs on every resume, so resuming twice before navigating keeps two detection
     * subscriptions in the set.
     */
    override fun onFragmentResume() {
        subscriptions += useCaseExecutor.execute(
            getIsGatewayLteUseCase,
            ::handleGatewayDetectionState,
            ::notifyError
        )
    }

    fun determineNextDestinationAndNavigate(onboardingContext: OnboardingContext) {
        // Stop the pending gateway detection before moving on
        subscriptions.cancelAll()
        // This handle is not added to subscriptions, so a later cancelAll does not stop it.
        useCaseExecutor.execute(determinePostGatewayLteStateUseCase, {
            navigate(
                postGatewayLteDomainToPresentationDestinationMapper.toPresentation(
                    PostGatewayLteDestinationInput(
                        it, onboardingContext
                    )
                )
            )
        }, ::notifyError)
    }

    private fun handleGatewayDetectionState(isGatewayLte: Boolean) {
        val transitionState = optionalLteNodeGatewayTransitionDomainToPresentationMapper.toPresentation(isGatewayLte)
        // Replaces the whole state with a new object that holds only the mapped transition state.
        updateState {
            OptionalLteNodeGatewayState(
                transitionState
            )
        }
    }
}
