package com.galdenix.node.onboarding.presentation.membershipstart

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.onboarding.domain.membershipstart.usecase.DeterminePostMembershipStartStateUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2 as Logger
import onboarding.state.MembershipStartDomainToPresentationMapper
import app.membership3.MembershipStartViewState
import app.support.OnboardingContext
import app.valranor.contract.ViewState

/**
 * Asks the use case for the state that follows membership start and turns it into a navigation
 * destination; the screen itself holds no data beyond its initial state.
 */
class MembershipStartViewModel(
    private val determinePostMembershipStartStateUseCase: DeterminePostMembershipStartStateUseCase,
    private val membershipStartDomainToPresentationMapper: MembershipStartDomainToPresentationMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper) {

    override fun initialState(): ViewState = MembershipStartViewState()

    /**
     * The onboarding context is passed straight to the mapper with the use case result, so the
     * same result can lead to different destinations in different onboarding flows.
     */
    fun onNextAction(onboardingContext: OnboardingContext) {
        getUseCaseExecutor().execute(
            useCase = determinePostMembershipStartStateUseCase,
            onSuccess = { postMembershipStartState ->
                navigate(
                    membershipStartDomainToPresentationMapper.toPresentation(
                        MembershipStartDomainToPresentationMapper.MapperInput(
                            postMembershipStartState,
                            onboardingContext
                        )
                    )
                )
            },
            onError = ::notifyError
        )
    }
}
