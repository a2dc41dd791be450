/*
 * Drives the dialog that asks the user to turn network awareness on. Its view state holds only a
 * loading flag, and results reach the screen as one-shot commands, usually followed by navigating
 * back. A confirm with the consent box unchecked dismisses the dialog without running anything. A
 * checked confirm runs the use case that enables awareness only when privacy is disabled, while
 * enableNetworkAwarenessUnconditionally runs the other use case. Each use-case run sets loading to
 * true first and sets it back to false in every branch that sends a command.
 */
package com.galdenix.networktraffic.priority.presentation.enablenetworkawareness

import app.network.awareness.EnableNetworkAwarenessViewState
import awarenessmodel.EnableAwarenessResult
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.networktraffic.priority.domain.usecase.EnableNetworkAwarenessIfPrivacyIsDisabledUseCase
import com.galdenix.networktraffic.priority.domain.usecase.EnableNetworkAwarenessUnconditionallyUseCase
import kotlinx.coroutines.CoroutineScope
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.tracing.Logger2 as Logger

class EnableNetworkAwarenessViewModel(
    private val enableNetworkAwarenessIfPrivacyIsDisabledUseCase: EnableNetworkAwarenessIfPrivacyIsDisabledUseCase,
    private val enableNetworkAwarenessUnconditionallyUseCase: EnableNetworkAwarenessUnconditionallyUseCase,
    logger: Logger,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<EnableNetworkAwarenessViewState, EnableNetworkAwarenessCommand>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {

    override fun initialState() = EnableNetworkAwarenessViewState()

    /**
     * Builds a new state from isLoading alone instead of copying the current one, so any other
     * value in EnableNetworkAwarenessViewState goes back to its default on every call.
     */
    fun updateLoadingState(isLoading: Boolean) {
        updateState {
            EnableNetworkAwarenessViewState(isLoading = isLoading)
        }
    }

    fun onConfirmEnableNetworkAwareness(isNetworkAwarenessOnConsentChecked: Boolean) {
        // An unchecked consent box ends the flow at once with Dismiss; no use case runs and the
        // loading flag is never raised.
        if (!isNetworkAwarenessOnConsentChecked) {
            notify(EnableNetworkAwarenessCommand.Dismiss.INSTANCE)
            navigateBack()
        } else {
            updateLoadingState(true)
            useCaseExecutor.execute(
                enableNetworkAwarenessIfPrivacyIsDisabledUseCase,
                onSuccess = {
                    if (it is EnableAwarenessResult.Success) {
                        updateLoadingState(false)
                        notify(EnableNetworkAwarenessCommand.Confirm.INSTANCE)
                        navigateBack()
                    } else if (it is EnableAwarenessResult.Skipped) {
                        updateLoadingState(false)
                        notify(EnableNetworkAwarenessCommand.Skip.INSTANCE)
                    }
                },
                onError = {
                    updateLoadingState(false)
                    notify(EnableNetworkAwarenessCommand.Cancel.INSTANCE)
                    navigateBack()
                }
            )
        }
    }

    /**
     * The use-case result is not inspected: any successful completion sends Confirm and any
     * failure sends Cancel, and both paths close the screen.
     */
    fun enableNetworkAwarenessUnconditionally() {
        updateLoadingState(true)
        useCaseExecutor.execute(
            enableNetworkAwarenessUnconditionallyUseCase,
            onSuccess = {
                updateLoadingState(false)
                notify(EnableNetworkAwarenessCommand.Confirm.INSTANCE)
                navigateBack()
            },
            onError = {
                updateLoadingState(false)
                notify(EnableNetworkAwarenessCommand.Cancel.INSTANCE)
                navigateBack()
            }
        )
    }
}
