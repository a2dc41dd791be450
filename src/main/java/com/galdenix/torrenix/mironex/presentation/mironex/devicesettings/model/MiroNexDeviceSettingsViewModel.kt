/*
 * Loads and saves the protection settings of one MiroNex device. A fetch keyed by MAC address maps
 * the returned JalroLioDeviceState into a DeviceProtectionState and copies it into the
 * MiroNexDeviceDetailsViewState. An update maps the presentation request to its domain model and
 * navigates back once it succeeds. Both paths report failures through notifyError, and only the
 * fetch is cancelled when the view is destroyed.
 */
package com.galdenix.torrenix.mironex.presentation.mironex.devicesettings.model

import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.mapper3.EventMapper
import app.mapper3.InputMapper
import app.jalrolio.domain.JalroLioDeviceState
import app.presentation.protection.DeviceProtectionState
import app.presentation.protection.MiroNexDeviceSettingsRequestPresentationModel as MiroNexDeviceSettingsRequest
import app.jalrolio.domain.MiroNexDeviceSettingsRequestDomainModel
import app.tracing.Logger2
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.mironex.domain.FetchMiroNexSettingsUseCase
import com.galdenix.mironex.domain.UpdateMiroNexSettingsUseCase
import kotlinx.coroutines.CoroutineScope
import selvaria.state.MiroNexDeviceDetailsViewState

internal class MiroNexDeviceSettingsViewModel(
    private val fetchMiroNexSettingsUseCase: FetchMiroNexSettingsUseCase,
    private val updateMiroNexSettingsUseCase: UpdateMiroNexSettingsUseCase,
    private val settingStateToPresentationMapper: EventMapper,
    private val settingsRequestToDomainMapper: InputMapper,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor
) : BaseViewModel<ViewState, ErrorState>(
        useCaseExecutorProvider = useCaseExecutorProvider,
        logger = logger,
        generalDomainToPresentationExceptionMapper =
            generalDomainToPresentationExceptionMapper
    ) {

    /**
     * Holds only the latest fetch, because each fetchMiroNexSettings call replaces it.
     * onFragmentDestroyView cancels whatever it holds, so an update started by updateMiroNexState
     * is not cancelled there.
     */
    private var fetchJob: UseCaseExecutor.CancellableJob? = null

    fun updateMiroNexState(request: MiroNexDeviceSettingsRequest) {
        // The mapper result is cast to the domain request type, so a mapper that returns any other
        // type throws ClassCastException before the use case runs. On success the screen closes
        // through navigateBack.
        useCaseExecutor.execute(
            useCase = updateMiroNexSettingsUseCase,
            value = settingsRequestToDomainMapper.toDomain(request) as MiroNexDeviceSettingsRequestDomainModel,
            onSuccess = {
                navigateBack()
            },
            onError = ::notifyError
        )
    }

    fun fetchMiroNexSettings(macAddress: String) {
        fetchJob = useCaseExecutor.execute(
            useCase = fetchMiroNexSettingsUseCase,
            value = macAddress,
            onSuccess = ::presentDeviceProtectionSettings,
            onError = ::notifyError
        )
    }

    /**
     * Runs only after a successful fetch. The cast to DeviceProtectionState throws if the mapper
     * returns another type, and the typed lambda assumes the current state is the
     * MiroNexDeviceDetailsViewState built by initialState.
     */
    private fun presentDeviceProtectionSettings(
        deviceSettings: JalroLioDeviceState
    ) = updateState { lastState: MiroNexDeviceDetailsViewState ->
        val miroNexState =
            settingStateToPresentationMapper.toPresentation(deviceSettings) as DeviceProtectionState
        // copy keeps every other field of the last state and replaces only miroNexState.
        lastState.copy(miroNexState = miroNexState)
    }


    override fun initialState(): ViewState {
        return MiroNexDeviceDetailsViewState()
    }

    override fun onFragmentDestroyView() {
        fetchJob?.let { safeJob ->
            safeJob.cancel()
        }
    }
}
