/*
 * Drives the privacy settings screen. It loads the TorreNix settings when the view is created,
 * maps them into PrivacySettingViewState, and lets the user change privacy mode or delete security
 * events. Both the first load and the reload after a privacy-mode update go through
 * updateTorreNixSettings, so the state is set from what the settings use case returns, not from
 * the value the user asked for. Failures from any of the use cases are passed to notifyError.
 */
package com.galdenix.residential.presentation.digitalsecuritysettings

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.torrenix.usecase.DeleteSecurityEventsUseCase
import com.galdenix.wifi.domain.settings.torrenix.model.TorreNixSettingsContextualDomainModel
import com.galdenix.wifi.domain.settings.torrenix.usecase.GetTorreNixSettingsUseCase
import com.galdenix.wifi.domain.settings.torrenix.usecase.UpdatePrivacyModeUseCase
import digitalsecuritymapper.TorreNixSettingsContextualDomainToPrivacyModeMapper
import digitalsecuritymodel.UpdatePrivacyModeRequest
import digitalsecurityrequest.GetTorreNixSettingsRequest
import digitalsecuritystate.PrivacySettingViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import app.tracing.Logger2 as Logger
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import app.valranor.contract.ViewState

class PrivacySettingViewModel(
    private val getTorreNixSettingsUseCase: GetTorreNixSettingsUseCase,
    private val updatePrivacyModeUseCase: UpdatePrivacyModeUseCase,
    private val deleteSecurityEventsUseCase: DeleteSecurityEventsUseCase,
    private val torreNixSettingsContextualDomainToPrivacyModeMapper: TorreNixSettingsContextualDomainToPrivacyModeMapper,
    useCaseExecutorProvider: (UseCaseExecutorKey) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {

    /**
     * The screen starts from a default PrivacySettingViewState; its privacy fields are filled only
     * after a settings load succeeds.
     */
    override fun initialState(): ViewState = PrivacySettingViewState()

    override fun onViewCreated() {
        // Loads the settings with the default request and routes the result into
        // updateTorreNixSettings.
        useCaseExecutor.execute(
            useCase = getTorreNixSettingsUseCase,
            value = GetTorreNixSettingsRequest.Default,
            onSuccess = ::updateTorreNixSettings,
            onError = ::notifyError
        )
    }

    private fun updateTorreNixSettings(
        settings: TorreNixSettingsContextualDomainModel
    ) {
        // The privacy flag comes from the mapper, but the settings field takes the model's
        // isEnabled directly, so the two values can differ.
        val privacyModeEnabled = torreNixSettingsContextualDomainToPrivacyModeMapper.toPresentation(settings)
        updateState<PrivacySettingViewState> { lastState ->
            lastState.copy(
                privacyModeEnabled = privacyModeEnabled,
                settings = settings.isEnabled
            )
        }
    }

    /**
     * This method never writes enabled into state itself; the UI sees the change only after the
     * follow-up reload succeeds, so if the update fails the earlier privacy values stay in place.
     */
    fun onPrivacyModeAction(enabled: Boolean) {
        useCaseExecutor.execute(
            useCase = updatePrivacyModeUseCase,
            value = UpdatePrivacyModeRequest(enabled),
            onSuccess = {
                // Reload the settings once the privacy mode has been updated
                useCaseExecutor.execute(
                    useCase = getTorreNixSettingsUseCase,
                    value = GetTorreNixSettingsRequest.Default,
                    onSuccess = ::updateTorreNixSettings,
                    onError = ::notifyError
                )
            },
            onError = ::notifyError
        )
    }

    fun deleteGuardEvent() {
        // The flag is raised before the call so the view can show the deletion as in progress.
        updateState<PrivacySettingViewState> { lastState ->
            lastState.copy(guardEventActive = true)
        }
        // No request value is passed; both callbacks lower the flag, so it cannot stay raised
        // after either a success or a failure, and the error path lowers it before reporting.
        useCaseExecutor.execute(deleteSecurityEventsUseCase, onSuccess = {
            updateState<PrivacySettingViewState> { lastState ->
                lastState.copy(guardEventActive = false)
            }
        }, onError = {
            updateState<PrivacySettingViewState> { lastState ->
                lastState.copy(guardEventActive = false)
            }
            notifyError(it)
        })
    }
}
