/*
 * Loads the device security model each time the fragment starts and exposes two of its flags,
 * basic mode and MiroNex enabled, as the view state. Until a load succeeds, both flags read false.
 * On failure only notifyError runs, so the state keeps its previous values.
 */
package com.galdenix.torrenix.mironex.presentation.digitalsecuritysettings

import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState
import app.device.identity.LegacyIdentity
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.domain.security.DeviceSecurityModel as TorreNixSettingsContextualDomainModel
import app.tracing.Logger2
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.settings.torrenix.usecase.GetTorreNixSettingsUseCase
import kotlinx.coroutines.CoroutineScope
import privacy.settings.TorreNixSettingsViewState

class TorreNixSettingsViewModel(
    private val getTorreNixSettingsUseCase: GetTorreNixSettingsUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper) {

    override fun initialState() =
        TorreNixSettingsViewState(isBasicMode = false, isMiroNexEnabled = false)

    override fun onFragmentStart() {
        // The request carries LegacyIdentity.LegacyEmpty rather than a data context, and every
        // fragment start issues a fresh load.
        getUseCaseExecutor().execute(
            getTorreNixSettingsUseCase,
            value = LegacyIdentity.LegacyEmpty,
            onSuccess = ::updateSecuritySettingsViewState,
            onError = ::notifyError
        )
    }

    private fun updateSecuritySettingsViewState(deviceSecurityModel: TorreNixSettingsContextualDomainModel) {
        // lastState is ignored, so each success rebuilds the state from the model alone and no
        // earlier value carries over.
        updateState { lastState ->
            TorreNixSettingsViewState(
                isBasicMode = deviceSecurityModel.isBasicMode,
                isMiroNexEnabled = deviceSecurityModel.isMiroNexEnabled
            )
        }
    }
}
