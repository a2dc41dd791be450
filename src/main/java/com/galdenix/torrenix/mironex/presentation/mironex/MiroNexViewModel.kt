/*
 * Loads the device settings when the fragment is created and turns each domain device into a
 * presentation model stored in the view state. The flow runs from onFragmentCreate, through the
 * use case run by the executor, to getMiroNexDevices, which writes the result with updateState.
 */
package com.galdenix.torrenix.mironex.presentation.mironex

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.mironex.domain.GetJalroLioDeviceSettingsUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2 as Logger
import presentation.torrenix.mapper.DeviceProtectionPresentationMapper
import app.jalrolio.domain.JalroLioDeviceSettingsDomainModel
import app.di2.MiroNexViewState

/**
 * The executor provider, logger and exception mapper are handed straight to BaseViewModel; only
 * the use case and device mapper are kept here.
 */
class MiroNexViewModel(
    private val deviceSettingsUseCase: GetJalroLioDeviceSettingsUseCase,
    private val deviceToPresentationMapper: DeviceProtectionPresentationMapper,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger
) : BaseViewModel<MiroNexViewState, ErrorState>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    logger = logger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
) {
    /**
     * The devices list keeps MiroNexViewState's default until a load succeeds.
     */
    override fun initialState(): MiroNexViewState =
        MiroNexViewState()

    override fun onFragmentCreate() {
        // On success the result goes to getMiroNexDevices; on failure notifyError
        // receives the error, and the state is left unchanged.
        useCaseExecutor.execute(
            deviceSettingsUseCase,
            ::getMiroNexDevices,
            ::notifyError
        )
    }

    /**
     * Replaces the whole list instead of merging, keeping the domain order, so an empty devices
     * list clears it and each repeated load overwrites the last.
     */
    private fun getMiroNexDevices(deviceSettings: JalroLioDeviceSettingsDomainModel) {
        updateState { lastState ->
            lastState.copy(miroNexDevices = deviceSettings.devices.map(deviceToPresentationMapper::toPresentation))
        }
    }
}
