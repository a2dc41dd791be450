/*
 * Watches a node's connection state while a restart screen is shown, and closes the screen once
 * the node is connected again. onViewCreated starts the use case through the base class executor
 * with the current time, and keeps the returned handle in a list. onDestroyView cancels and drops
 * every handle. Failures from the use case are passed to notifyError.
 */
package com.galdenix.wifi.presentation.settings.restart

import app.domain.repository.Cancellable
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.advancedsettings.usecase.DetermineNodeConnectionStateUseCase
import com.galdenix.wifi.domain.core.model.ConnectionStrengthType
import app.valranor.contract.NotLoading
import app.valranor.contract.ViewState
import kotlinx.coroutines.CoroutineScope
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.logging.legacy.LegacyLogger

class RestartDeviceViewModel(
    private val determineNodeConnectionStateUseCase: DetermineNodeConnectionStateUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, RestartSettingState>(
    useCaseExecutorProvider,
    errorLogger,
    generalDomainToPresentationExceptionMapper
) {

    override fun initialState(): ViewState = NotLoading.INSTANCE

    /**
     * Holds one cancellable handle per onViewCreated call, so onDestroyView can stop each
     * execution that is still running.
     */
    private val subscriptions = arrayListOf<Cancellable>()

    override fun onDestroyView() {
        subscriptions.forEach {
            it.cancel()
        }
        // Emptying the list after cancelling stops a later onDestroyView from cancelling the same
        // handles again.
        subscriptions.clear()
    }

    override fun onViewCreated() {
        subscriptions.add(useCaseExecutor.execute(
            determineNodeConnectionStateUseCase,
            System.currentTimeMillis(),
            { connectionStrengthType ->
                // Leave the screen as soon as the node reports any connection again
                if (connectionStrengthType != ConnectionStrengthType.NOT_CONNECTED) {
                    // Ready is published before navigating back, so listeners see the final state
                    // first.
                    notify(RestartSettingState.Ready())
                    navigateBack()
                }
            }, {
                notifyError(it)
            }))
    }
}
