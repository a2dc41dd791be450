/*
 * Drives the Alexa integration details screen. onConnectAction sets a loading flag, then runs the
 * integration-links use case for the active Home Assistant state, and clears the flag on either
 * outcome. On success the domain links are mapped to presentation form, and the view model
 * navigates to the login-and-connect destination with the fallback URL. On failure the error is
 * passed to notifyError.
 */
package com.galdenix.command.presentation.homeassistant.amazonalexa.integrationdetails

import app.alexa.AlexaIntegrationDetailsViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.homeassistant2.HomeAssistantPresentationStateMapper
import app.homeassistant3.HomeAssistantPresentationState
import app.logging.legacy.LegacyLogger
import com.galdenix.command.domain.homeassistant.usecase.GetHomeAssistantIntegrationLinksUseCase
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import itemmapping.HomeAssistantIntegrationLinksDomainToPresentationMapper
import kotlinx.coroutines.CoroutineScope

class AmazonAlexaIntegrationDetailsViewModel(
    private val getHomeAssistantIntegrationLinksUseCase: GetHomeAssistantIntegrationLinksUseCase,
    private val homeAssistantApplicationPresentationToDomainMapper: HomeAssistantPresentationStateMapper,
    private val homeAssistantIntegrationLinksDomainToPresentationMapper: HomeAssistantIntegrationLinksDomainToPresentationMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<AlexaIntegrationDetailsViewState, AmazonAlexaIntegrationDetailsEffect>(
    useCaseExecutorProvider,
    errorLogger,
    generalDomainToPresentationExceptionMapper,
) {

    /**
     * Starts from the default view state; this class only ever toggles isDataLoading on it.
     */
    override fun initialState() = AlexaIntegrationDetailsViewState()

    fun onConnectAction() {
        // The flag is set before the call so the view shows loading while the use case runs; each
        // callback resets it, so one completion always clears it.
        updateState {
            it.copy(
                isDataLoading = true
            )
        }
        useCaseExecutor.execute(
            getHomeAssistantIntegrationLinksUseCase,
            homeAssistantApplicationPresentationToDomainMapper.toDomain(HomeAssistantPresentationState.ActivePresentationState),
            { connectionLinks ->
                updateState {
                    it.copy(
                        isDataLoading = false
                    )
                }
                val presentationLinks = homeAssistantIntegrationLinksDomainToPresentationMapper.toPresentation(connectionLinks)
                // Only fallbackUrl from the mapped links is used; it becomes the destination's
                // loginWithAmazonFallbackUrl.
                navigate(AmazonAlexaIntegrationDetailsAction.LoginAndConnectAmazonAlexa(presentationLinks.fallbackUrl))
            }, {
                updateState {
                    it.copy(
                        isDataLoading = false
                    )
                }
                // Here it is the failure given to the error callback, handed on only after loading
                // is cleared.
                notifyError(it)
            }
        )
    }

}
