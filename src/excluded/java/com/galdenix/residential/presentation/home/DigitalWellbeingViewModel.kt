/*
 * Builds the digital wellbeing card state from two use cases that are both started when the view
 * is created. One use case supplies the basic-mode flag. The other supplies settings information,
 * whose security settings count is turned into a boolean. Each success callback rebuilds the state
 * with its own field set and the other field read from the state that updateState passes in, so a
 * later result does not drop an earlier one.
 */
package com.galdenix.residential.presentation.home

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.residential.domain.settings.usecase.GetSettingsInformationUseCase
import com.galdenix.wifi.domain.basicmode.usecase.GetIsBasicModeUseCase
import fe0.DigitalWellbeingViewState
import app.tracing.Logger2 as ErrorLogger
import app.tracing.TraceLogger
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import contract.DialogCommand
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper

class DigitalWellbeingViewModel(
    private val getIsBasicModeUseCase: GetIsBasicModeUseCase,
    private val getSettingsInformationUseCase: GetSettingsInformationUseCase,
    private val traceLogger: TraceLogger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper,
    useCaseExecutorProvider: (UseCaseExecutorKey) -> UseCaseExecutor,
    errorLogger: ErrorLogger
) : BaseViewModel<DigitalWellbeingViewState, DialogCommand>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    logger = errorLogger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
) {

    /**
     * The state's default constructor values stand for both flags until either use case reports
     * back.
     */
    override fun initialState() = DigitalWellbeingViewState()

    /**
     * The first callback stores the basic-mode result in the first constructor argument,
     * next to the security flag carried over from the previous state.
     */
    override fun onViewCreated() {
        // The first state flag holds the basic mode result
        useCaseExecutor.execute(getIsBasicModeUseCase, { isBasicModeEnabled ->
            updateState { lastState -> DigitalWellbeingViewState(isBasicModeEnabled, lastState.hasSecuritySettings) }
        })
        // This call is started right after the basic-mode call without waiting for it, so the two
        // results can come back in either order.
        useCaseExecutor.execute(
            getSettingsInformationUseCase,
            { settingsInformation ->
                traceLogger.trace("Home Screen", "DigitalWellbeing")
                // A count of 0 gives false, and any positive count, for example 3, gives true.
                updateState { oldState ->
                    DigitalWellbeingViewState(
                        isBasicModeEnabled = oldState.isBasicModeEnabled,
                        hasSecuritySettings = settingsInformation.securitySettingsCount > 0
                    )
                }
            }, {
                // The error callback only records the same trace as the success path, so
                // hasSecuritySettings keeps whatever value the state already held.
                traceLogger.trace("Home Screen", "DigitalWellbeing")
            }
        )
    }

}
