/*
 * Loads the primary network password into a view state and reports failures. onViewReady marks the
 * state as loading, cancels earlier subscriptions, then starts the use case with a success and an
 * error callback. Both callbacks clear loading. On success the flags come from the domain model
 * and the password is mapped to its presentation form. On error the error flag is set and the
 * exception goes to notifyError. The subscriptions set is shared by onViewReady and
 * onFragmentDestroyView, which cancels whatever is still running.
 */
package com.galdenix.residential.presentation.settings.adapt

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import wifi.brabetec.domain.PrimaryNetworkPasswordDomainModel
import com.galdenix.wifi.domain.wifinetwork.usecase.GetPrimaryNetworkPasswordUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2 as Logger
import app.mapper5.WifiSettingsMapper
import app.password.state.PrimaryNetworkPasswordViewState
import app.domain.repository.Cancellable
import app.domain.repository.Subscriptions

internal class PrimaryNetworkPasswordViewModel(
    private val getPrimaryNetworkPasswordUseCase: GetPrimaryNetworkPasswordUseCase,
    private val primaryNetworkPasswordMapper: WifiSettingsMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<PrimaryNetworkPasswordViewState, ErrorState>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper) {

    override fun initialState() = PrimaryNetworkPasswordViewState()

    /**
     * Keeps the handles returned by start so that a repeated onViewReady or the view's teardown
     * can cancel them.
     */
    private val subscriptions = HashSet<Cancellable>()

    fun onViewReady() {
        // Loading is set before the request starts, so progress shows until one of the two
        // callbacks resets it.
        updateState {
            it.copy(
                isDataLoading = true
            )
        }
        // Cancel any running subscription before starting a new one
        Subscriptions.cancelAll(subscriptions)
        subscriptions.add(
            start(
                getPrimaryNetworkPasswordUseCase,
                ::updatePrimaryNetworkPassword,
                ::stopLoadingAndNotifyError
            )
        )
    }


    /**
     * Clears loading and isErrorOccurred, so a later success no longer shows an earlier error
     * flag.
     */
    private fun updatePrimaryNetworkPassword(
        primaryNetworkPasswordDomainModel: PrimaryNetworkPasswordDomainModel
    ) {
        updateState {
            it.copy(
                isDataLoading = false,
                isErrorOccurred = false,
                isSharePasswordVisible = primaryNetworkPasswordDomainModel.isSharePasswordEnabled,
                primaryNetworkPassword = primaryNetworkPasswordMapper.toPresentation(
                    primaryNetworkPasswordDomainModel
                )
            )
        }
    }

    /**
     * The state update comes before notifyError, so the loading and error flags are already
     * settled when the error is reported. The error flag stays set until a later success clears
     * it.
     */
    private fun stopLoadingAndNotifyError(exception: DomainException) {
        updateState { it.copy(isDataLoading = false, isErrorOccurred = true) }
        notifyError(exception)
    }

    /**
     * Cancels on view teardown, so a late result from the use case no longer updates state for a
     * view that is gone.
     */
    override fun onFragmentDestroyView() {
        Subscriptions.cancelAll(subscriptions)
    }
}
