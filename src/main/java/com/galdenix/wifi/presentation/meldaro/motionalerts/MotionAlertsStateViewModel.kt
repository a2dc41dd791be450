/*
 * Reads and writes a single motion alerts enabled flag and mirrors it in view state.
 * fetchMotionAlertsState loads the flag. updateMotionAlerts inverts the caller's disabled flag,
 * passes it through the request mapper to the modify use case, and publishes the new value only
 * after success. Both paths silently drop MeldaRo initialization failures and map any other
 * exception before notifyError. checkFirstTimeSetup ignores its argument and simply runs the same
 * fetch.
 */
package com.galdenix.wifi.presentation.meldaro.motionalerts

import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.logging.legacy.LegacyLogger
import mapping.ModifyMotionAlertsStateRequestPresentationToDomainMapper
import app.motion3.MotionAlertsStateViewState as MotionAlertsViewState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.meldaro.exception.MeldaRoInitializationDomainException
import com.galdenix.wifi.domain.meldaro.usecase.GetMotionAlertsStateUseCase
import com.galdenix.wifi.domain.meldaro.usecase.ModifyMotionAlertsStateUseCase
import kotlinx.coroutines.CoroutineScope

/**
 * View model which handles fetching and updating
 * of the motion alerts state.
 */
class MotionAlertsStateViewModel(
    private val getMotionAlertsStateUseCase: GetMotionAlertsStateUseCase,
    private val modifyMotionAlertsStateUseCase: ModifyMotionAlertsStateUseCase,
    private val modifyMotionAlertsStateRequestPresentationToDomainMapper: ModifyMotionAlertsStateRequestPresentationToDomainMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    private val generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
): BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    errorLogger = errorLogger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
){

    /**
     * Starts from a default motion alerts state until the first fetch or update succeeds.
     */
    override fun initialState(): ViewState = MotionAlertsViewState()

    /**
     * Updates the motion alerts state
     */
    fun updateMotionAlerts(isMotionDisabled: Boolean) {
        // Callers pass the disabled flag but state and request use the enabled flag, so passing
        // true sends and stores false.
        val isMotionEnabled = !isMotionDisabled
        // The view state changes only in onSuccess, so a failed write leaves the previously shown
        // value in place.
        getUseCaseExecutor().execute(
            modifyMotionAlertsStateUseCase,
            modifyMotionAlertsStateRequestPresentationToDomainMapper(
                isMotionEnabled
            ),
            onSuccess = {
                updateState { MotionAlertsViewState(isMotionEnabled = isMotionEnabled) }
            },
            onError = { exception ->
                // Wifi motion initialization errors are not reported.
                if (exception !is MeldaRoInitializationDomainException) {
                    // Other failures are converted to presentation exceptions before they reach
                    // the error state.
                    notifyError(generalDomainToPresentationExceptionMapper.toPresentation(exception))
                }
            }
        )
    }

    /**
     * Fetches the current state of the motion alerts setting
     */
    fun fetchMotionAlertsState() {
        // Each call starts a new job that is not kept in a field, so nothing here cancels an
        // earlier fetch.
        getUseCaseExecutor().execute(
            getMotionAlertsStateUseCase,
            onSuccess = { isMotionEnabled ->
                updateState { MotionAlertsViewState(isMotionEnabled = isMotionEnabled) }
            },
            onError = { exception ->
                // Wifi motion initialization errors are not reported.
                if (exception !is MeldaRoInitializationDomainException) {
                    // Same filter as the update path, so initialization failures stay silent on
                    // both read and write.
                    notifyError(generalDomainToPresentationExceptionMapper.toPresentation(exception))
                }
            }
        )
    }

    /**
     * Asked by the motion screen when motion sensing is switched off (MotionFragment's EmptyState): the card's own
     * load of the alerts state.
     */
    fun checkFirstTimeSetup(@Suppress("UNUSED_PARAMETER") isFirstTimeSetup: Boolean) = fetchMotionAlertsState()
}
