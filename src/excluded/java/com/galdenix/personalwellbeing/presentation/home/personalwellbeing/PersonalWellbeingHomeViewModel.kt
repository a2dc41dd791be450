/*
 * Builds the personal wellbeing home screen state. When the fragment view is created, it records a
 * screen trace and then starts two independent use cases through the base class's executor. One
 * result sets the basic-mode flag. The other is mapped into a ring device synchronization
 * presentation model. Each success copies only its own field into the current state, so the two
 * results can arrive in either order without erasing each other. Only success callbacks are
 * supplied.
 */
package com.galdenix.personalwellbeing.presentation.home.personalwellbeing

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.personalwellbeing.domain.devicesynchronization.usecase.SynchronizeRingDeviceUseCase
import com.galdenix.wifi.domain.basicmode.usecase.GetIsBasicModeUseCase
import h50.PersonalWellbeingHomeState
import i50.RingDeviceSynchronizationStateDomainToPresentationMapper
import j50.RingDeviceSynchronizationPresentationModel
import app.tracing.Logger2 as Logger
import app.tracing.TraceLogger
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper

class PersonalWellbeingHomeViewModel(
    private val basicModeUseCase: GetIsBasicModeUseCase,
    private val ringDeviceSynchronizationUseCase: SynchronizeRingDeviceUseCase,
    private val ringDeviceSynchronizationStateMapper: RingDeviceSynchronizationStateDomainToPresentationMapper,
    private val traceLogger: TraceLogger,
    useCaseExecutorProvider: (UseCaseExecutorKey) -> UseCaseExecutor,
    logger: Logger,
    generalExceptionMapper: GeneralDomainToPresentationExceptionMapper,
) : BaseViewModel<PersonalWellbeingHomeState, ErrorState>(
    useCaseExecutorProvider,
    logger,
    generalExceptionMapper
) {

    /**
     * Until a use case reports, the screen shows the defaults from the state's no-argument
     * constructor.
     */
    override fun initialState(): PersonalWellbeingHomeState = PersonalWellbeingHomeState()

    override fun onFragmentViewCreated() {
        // This runs on every view creation, so returning to the screen logs it again.
        traceLogger.logScreen(
            "Home Screen",
            "Personal Wellbeing"
        )
        // The returned handle is discarded, so this class cannot cancel the basic-mode request.
        getUseCaseExecutor().execute(basicModeUseCase, onSuccess = { isBasicMode ->
            updateState {
                it.copy(basicModeEnabled = isBasicMode)
            }
        })
        // This starts right after the basic-mode call, and neither call waits for the other.
        getUseCaseExecutor().execute(ringDeviceSynchronizationUseCase, onSuccess = { domainState ->
            // Map once, before the state update is queued
            val presentationModel = ringDeviceSynchronizationStateMapper.toPresentation(
                domainState
            ) as RingDeviceSynchronizationPresentationModel
            updateState {
                // Copying only this field keeps the basic-mode flag that the other callback may
                // already have set.
                it.copy(
                    ringDeviceSynchronizationPresentationModel = presentationModel
                )
            }
        })
    }
}
