/*
 * Holds sign-in screen state on top of BaseViewModel, which receives the executor provider, logger
 * and exception mapper; it adds no actions of its own.
 */
package com.galdenix.authentication.presentation.signin.viewmodel

import app.valranor.contract.ErrorState
import com.galdenix.authentication.domain.usecase.LoginWithEmailAndPasswordUseCase
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import app.tracing.Logger2
import kotlinx.coroutines.CoroutineScope
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.auth.model.SignInViewState

class SignInViewModel(
    loginWithEmailAndPasswordUseCase: LoginWithEmailAndPasswordUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {
    /**
     * Each new instance starts from a SignInViewState built with its default values.
     */
    override fun initialState(): ViewState {
        return SignInViewState()
    }

}
