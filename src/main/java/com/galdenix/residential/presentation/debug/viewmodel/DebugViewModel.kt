/*
 * Backs a debug settings screen by loading the stored residential debug configuration and an SSO
 * sign-in link into one DebugViewState, and by saving the edits made on screen. Reads go through
 * the domain-to-presentation mapper, and saves go through the presentation-to-domain mapper. Each
 * result is merged with updateState on a copy of the last state, so every callback changes only
 * its own field. Loading begins in onFragmentStart, while onConfigurationChanged saves and then
 * reads the configuration back.
 */
package com.galdenix.residential.presentation.debug.viewmodel

import app.valranor.contract.ErrorState
import app.debug.DebugViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.tracing.Logger2
import com.galdenix.authentication.domain.usecase.SsoSignInConfigurationUseCase
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.residential.domain.debug.usecase.GetDebugConfigurationsUseCase
import com.galdenix.residential.domain.debug.usecase.SaveDebugConfigurationsUseCase
import debug.settings.mapping.DebugSettingsDomainToPresentationMapper
import debug.settings.mapping.DebugSettingsPresentationToDomainMapper
import kotlinx.coroutines.CoroutineScope
import residential.debug.ResidentialDebugConfigurationPresentationModel

class DebugViewModel(
    private val saveDebugConfigurationsUseCase: SaveDebugConfigurationsUseCase,
    private val getDebugConfigurationsUseCase: GetDebugConfigurationsUseCase,
    private val ssoSignInConfigurationUseCase: SsoSignInConfigurationUseCase,
    private val residentialDebugConfigurationPresentationToDomainMapper: DebugSettingsPresentationToDomainMapper,
    private val residentialDebugConfigurationDomainToPresentationMapper: DebugSettingsDomainToPresentationMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<DebugViewState, ErrorState>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {

    /**
     * The state starts without arguments, and the configuration and link fields are filled in
     * later by the callbacks in onFragmentStart.
     */
    override fun initialState(): DebugViewState {
        return DebugViewState()
    }

    /**
     * Two independent requests start each time this runs. One writes residentialDebugConfiguration
     * and the other writes ssoSignInLink, so the order in which they finish does not matter.
     */
    override fun onFragmentStart() {
        useCaseExecutor.execute(
            useCase = getDebugConfigurationsUseCase,
            onSuccess = {
                updateState { lastState ->
                    lastState.copy(
                        residentialDebugConfiguration = residentialDebugConfigurationDomainToPresentationMapper.toPresentation(it)
                    )
                }
            },
            onError = ::notifyError
        )
        // This request goes through start rather than useCaseExecutor.execute. Unlike the
        // configuration load, a failure here raises no error notification.
        start(
            useCase = ssoSignInConfigurationUseCase,
            onSuccess = {
                updateState { lastState ->
                    lastState.copy(ssoSignInLink = it.ssoSignInLink)
                }
            },
            // Without a sign-in configuration the link is shown empty
            onError = {
                updateState { lastState ->
                    lastState.copy(ssoSignInLink = "")
                }
            }
        )
    }

    fun onConfigurationChanged(debugConfiguration: ResidentialDebugConfigurationPresentationModel) {
        // The screen model is mapped before saving, so the save use case only ever receives the
        // domain form.
        val domainConfiguration = residentialDebugConfigurationPresentationToDomainMapper.toDomain(debugConfiguration)
        // The success message is sent as soon as the save succeeds, right after the reload starts,
        // so it does not wait on the reload. A failed reload still reports through notifyError.
        useCaseExecutor.execute(
            useCase = saveDebugConfigurationsUseCase,
            value = domainConfiguration,
            onSuccess = {
                // Reload the saved configuration into the state
                useCaseExecutor.execute(
                    useCase = getDebugConfigurationsUseCase,
                    onSuccess = {
                        updateState { lastState ->
                            lastState.copy(
                                residentialDebugConfiguration = residentialDebugConfigurationDomainToPresentationMapper.toPresentation(it)
                            )
                        }
                    },
                    onError = ::notifyError
                )

                notifySuccess("Debug settings updated")
            },
            onError = ::notifyError
        )
    }

}
