/*
 * Serves the welcome screen of the single sign-on flow, which holds no data of its own and whose
 * one action hands the user over to the sign-in flow.
 */
package com.galdenix.authentication.presentation.flex.sso

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2
import app.valranor.contract.NotLoading
import app.valranor.contract.ViewState
import app.signin.SignInDestination
import contract.DialogCommand

class SsoWelcomeViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, DialogCommand>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper) {

    /**
     * The screen shows nothing that changes, so it starts at the shared NotLoading instance, and
     * no method here ever updates the state.
     */
    override fun initialState(): ViewState = NotLoading.INSTANCE

    /**
     * Starts the setup from the welcome screen: the sign-in flow opens at its email step.
     */
    fun startClaim() {
        // The destination is passed without arguments, so unlike the password step no email is
        // carried along.
        navigate(SignInDestination)
    }

}
