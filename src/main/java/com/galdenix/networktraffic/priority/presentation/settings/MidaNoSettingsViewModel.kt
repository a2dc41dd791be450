/*
 * Backs the settings switch for MidaNo enablement. When the fragment's view is created, it starts
 * reading the enablement state and maps the result through NetworkAwarenessStateMapper into the
 * view state. A switch change starts the update use case. Every handle returned by start goes into
 * one set that is disposed when the view is destroyed, so work begun for one view is released with
 * it. The update path sets no state of its own and only reports errors.
 */
package com.galdenix.networktraffic.priority.presentation.settings

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import gateway.GatewayCommand
import com.galdenix.networktraffic.priority.domain.enablementstate.usecase.GetMidaNoEnablementStateUseCase
import com.galdenix.networktraffic.priority.domain.enablementstate.usecase.UpdateMidaNoEnablementStateUseCase
import kotlinx.coroutines.CoroutineScope
import disposal.Disposable
import disposal.dispose
import mapper2.NetworkAwarenessStateMapper
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.tracing.Logger2 as Logger
import network.priority.view.MidaNoSettingsViewState

class MidaNoSettingsViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    private val getMidaNoEnablementStateUseCase: GetMidaNoEnablementStateUseCase,
    private val updateMidaNoEnablementStateUseCase: UpdateMidaNoEnablementStateUseCase,
    private val networkTrafficPriorityDetailsToEnablementPresentationResolver: NetworkAwarenessStateMapper,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<MidaNoSettingsViewState, GatewayCommand.EmptyCommand>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {

    /**
     * Holds the handles from both the read and the update paths until onFragmentDestroyView
     * disposes them together.
     */
    private val disposables = mutableSetOf<Disposable>()

    /**
     * Runs on each view creation, so a recreated view starts a fresh read and adds a new handle to
     * the set.
     */
    override fun onFragmentViewCreated() {
        disposables.add(
            start(
                getMidaNoEnablementStateUseCase,
                onSuccess = { isEnabled ->
                    updateState {
                        // The state is rebuilt from scratch rather than copied, and both other
                        // mapper flags are fixed to false, so the shown state varies only with the
                        // isEnabled value the use case returned.
                        MidaNoSettingsViewState(
                            priorityEnablementState =
                            networkTrafficPriorityDetailsToEnablementPresentationResolver.toPresentation(
                                NetworkAwarenessStateMapper.MapperInput(
                                    isEnabled = isEnabled,
                                    isUpdatingNetworkAwarenessEnablementState = false,
                                    isError = false,
                                )
                            )
                        )
                    }
                },
                onError = { exception ->
                    updateState {
                        // On failure the screen shows the error state, switched off, instead of
                        // keeping the previous one, then reports the error.
                        MidaNoSettingsViewState(
                            priorityEnablementState =
                            networkTrafficPriorityDetailsToEnablementPresentationResolver.toPresentation(
                                NetworkAwarenessStateMapper.MapperInput(
                                    isEnabled = false,
                                    isUpdatingNetworkAwarenessEnablementState = false,
                                    isError = true,
                                )
                            )
                        )
                    }
                    notifyError(exception)
                }
            )
        )
    }

    /**
     * Disposes the read and any pending updates at once, since both kinds of handle share the set.
     */
    override fun onFragmentDestroyView() {
        disposables.dispose()
    }

    override fun initialState(): MidaNoSettingsViewState =
        MidaNoSettingsViewState()

    /**
     * Passes the new switch value to the update use case with no success handler and no loading
     * state, so the view state is not changed here; failures go to notifyError, just like read
     * failures.
     */
    fun onNetworkTrafficPriorityEnablementChangeAction(isEnabled: Boolean) {
        disposables.add(
            start(
                useCase = updateMidaNoEnablementStateUseCase,
                value = isEnabled,
                onError = ::notifyError
            )
        )
    }
}
