/*
 * Handles a blocker screen's actions, either signing the user out or routing elsewhere.
 * onSignOutAction runs the sign-out use case through the base class's start. A result whose
 * hasToken is true emits SetupPersonEvent; otherwise the screen navigates to the scan destination.
 * Failures go to notifyError. Both global auth callbacks lead to the scan destination whatever the
 * outcome, and the download action opens a web destination carrying the given link.
 */
package com.galdenix.residential.presentation.blockerscreen.viewmodel

import app.valranor.contract.ErrorState
import com.galdenix.residential.presentation.blockerscreen.BlockerScreenUiState
import com.galdenix.authentication.domain.usecase.SignOutUseCase
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import app.support.SetupPersonEvent
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2
import app.common.navigation.GlobalPresentationDestination as NavigationDestination
import app.valranor.contract.ViewState

class BlockerScreenViewModel(
    private val signOutUseCase: SignOutUseCase,
    useCaseExecutorProvider: (coroutineScope: CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<BlockerScreenUiState, SetupPersonEvent>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    logger = logger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
) {

    fun onSignOutAction() {
        start(
            useCase = signOutUseCase,
            onSuccess = { signOutResult ->
                if (signOutResult.hasToken) {
                    notify(SetupPersonEvent)
                } else {
                    navigate(NavigationDestination.ScanDestination)
                }
            },
            onError = { exception: DomainException ->
                notifyError(exception = exception)
            }
        )
    }

    fun onGlobalAuthSuccess() = navigate(NavigationDestination.ScanDestination)

    /**
     * The exception is not read, so a failed auth takes the same route as a successful one.
     */
    fun onGlobalAuthFailure(exception: Exception) = navigate(NavigationDestination.ScanDestination)

    fun onDownloadClicked(deepLinkUrl: String) = navigate(NavigationDestination.WebDestination(deepLinkUrl))

    /**
     * The screen starts from a default BlockerScreenUiState, and no method here updates that state
     * afterwards.
     */
    override fun initialState() = BlockerScreenUiState()
}
