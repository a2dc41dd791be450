/*
 * Feeds the steering-mode card for one device. fetchIxtaTraMode starts the use case with a MAC
 * address, maps each result into a new view state, and routes failures one of two ways. Each
 * returned handle goes into activeJobs so pausing the fragment cancels open requests.
 */
package com.galdenix.wifi.presentation.iot

import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.domain.repository.Cancellable
import cancellation.cancelAll
import app.tracing.Logger2
import iot.onboarding.state.IxtaTraModeCardViewState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.device.iot.onboarding.usecase.GetIxtaTraModeUseCase
import com.galdenix.wifi.domain.device.usecase.exception.DeviceNotFoundDomainException
import device.presentation.mapper.DeviceSteeringStateMapper
import device.presentation2.IxtaTraModePresentationModel
import device.presentation2.SteeringState
import kotlinx.coroutines.CoroutineScope
import devicenavigation.DeviceNotFound

class IxtaTraModeCardViewModel(
    private val getIxtaTraModeUseCase: GetIxtaTraModeUseCase,
    private val ixtaTraModePresentationMapper: DeviceSteeringStateMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper) {

    /**
     * Collects the Cancellable from every fetch call; onFragmentPause is where these are
     * cancelled.
     */
    private val activeJobs = hashSetOf<Cancellable>()

    override fun initialState(): ViewState {
        // The card starts from a model built with false and SteeringState.NoSteering until a fetch
        // succeeds.
        return IxtaTraModeCardViewState(ixtaTraMode = IxtaTraModePresentationModel(false, SteeringState.NoSteering))
    }

    override fun onFragmentPause() {
        activeJobs.cancelAll()
    }

    fun fetchIxtaTraMode(macAddress: String) {
        activeJobs.add(getIxtaTraModeUseCase.start(macAddress, {
            // Each success replaces the whole state, ignoring lastState; the mapper's result is
            // cast, so it must be an IxtaTraModePresentationModel.
            updateState { lastState ->
                val ixtaTraMode = ixtaTraModePresentationMapper.toPresentation(it) as IxtaTraModePresentationModel
                IxtaTraModeCardViewState(ixtaTraMode)
            }
        }, {
            // A missing device becomes a DeviceNotFound event, not a general error.
            if (it is DeviceNotFoundDomainException) {
                notify(DeviceNotFound)
            } else {
                notifyError(it)
            }
        }))
    }
}
