/*
 * Runs one gateway look-up when the view is created and turns its mapped claim status into a
 * navigation or a notification. The state is built with true before the look-up starts. Only the
 * failure handler rebuilds it with false, so a successful look-up leaves it at true.
 */
package com.galdenix.node.onboarding.presentation.wanipclaimcheck

import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState
import app.options.DefaultOption
import claimcheckmapper.GatewayStateMapper
import claimcheckstate.DormeVikCheckState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.welrivan.usecase.FindGatewayUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import gatewayclaim.GatewayClaimStatus
import gatewayclaim.SetupState
import app.tracing.Logger2 as ErrorLogger

class DormeVikCheckViewModel(
    private val findGatewayUseCase: FindGatewayUseCase,
    private val gatewayStateDomainToPresentationMapper: GatewayStateMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper,
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, errorLogger, generalDomainToPresentationExceptionMapper) {

    override fun initialState() = DormeVikCheckState()

    override fun onViewCreated() {
        // This is set before execute, so the state is already rebuilt while the use case runs. No
        // success branch resets it.
        updateState { DormeVikCheckState(true) }
        useCaseExecutor.execute(
            findGatewayUseCase,
            { result ->
                when (gatewayStateDomainToPresentationMapper.toPresentation(result)) {
                    // Claimed and Unclaimed are the only statuses acted on. Any other mapped
                    // status falls to the empty branch and leaves the state and screen as they
                    // are.
                    GatewayClaimStatus.Claimed -> {
                        navigate(DefaultOption.INSTANCE)
                    }

                    GatewayClaimStatus.Unclaimed -> {
                        notify(SetupState.Warning)
                    }

                    else -> {
                        // no-op
                    }
                }
            },
            {
                // This is the only place the state goes back to false. It happens before the Error
                // notification is sent.
                updateState { DormeVikCheckState(false) }
                notify(SetupState.Error)
            },
        )
    }

}
