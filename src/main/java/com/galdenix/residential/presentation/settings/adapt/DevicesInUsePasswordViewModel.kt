/*
 * Shows the devices that use one password. onViewCreated takes the password's key id, requests the
 * password information for it, maps each device to a DeviceInUsePresentationModel and stores the
 * list in the same order. Errors are only reported, so the previous state, at first the initial
 * one, stays on screen.
 */
package com.galdenix.residential.presentation.settings.adapt

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.residential.domain.password.usecase.GetAccessEncryptionKeyUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.logging.legacy.LegacyLogger
import app.mapper5.DeviceToSummaryMapper
import app.state3.DeviceInUsePresentationModel
import passwordinformation.PasswordInformationRequest
import app.password.state.DevicesInUsePasswordViewState
import app.valranor.contract.ViewState

class DevicesInUsePasswordViewModel(
    private val getAccessEncryptionKeyUseCase: GetAccessEncryptionKeyUseCase,
    private val deviceDomainToDeviceInUsePresentationMapper: DeviceToSummaryMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    generalExceptionMapper: DomainExceptionToPresentationExceptionMapper,
    errorLogger: LegacyLogger
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    errorLogger = errorLogger,
    generalDomainToPresentationExceptionMapper = generalExceptionMapper
) {

    override fun initialState(): ViewState {
        return DevicesInUsePasswordViewState()
    }

    /**
     * Each call starts a new request; its result replaces the whole state instead of merging with
     * lastState, so a list loaded for an earlier key id is overwritten.
     */
    fun onViewCreated(keyId: Int) {
        getUseCaseExecutor().execute(
            useCase = getAccessEncryptionKeyUseCase,
            value = PasswordInformationRequest(keyId),
            onSuccess = { passwordInformation ->
                updateState { lastState ->
                    DevicesInUsePasswordViewState(
                        passwordInformation.devices.map {
                            // The cast is made per device, so a mapper result of another type
                            // would throw ClassCastException inside the success handler.
                            deviceDomainToDeviceInUsePresentationMapper.toPresentation(it) as DeviceInUsePresentationModel
                        }
                    )
                }
            },
            onError = { notifyError(it) }
        )
    }
}
