/*
 * Loads the list of Home Assistant integrations when the view is created. It flags loading, runs
 * the integrations use case, and maps each domain item through homeAssistantIntegrationMapper. It
 * then replaces the whole state with the mapped list. On failure it clears the loading flag on the
 * current state and passes the error to notifyError.
 */
package com.galdenix.command.presentation.homeassistant.integrationslist

import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.valranor.contract.ErrorState
import app.homeassistant2.HomeAssistantApplicationModelMapper
import app.logging.legacy.LegacyLogger
import com.galdenix.command.domain.homeassistant.usecase.GetHomeAssistantIntegrationsUseCase
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import homeassistant.integration.HomeAssistantIntegrationListViewState
import kotlinx.coroutines.CoroutineScope

internal class HomeAssistantIntegrationListViewModel(
    private val getHomeAssistantIntegrationsUseCase: GetHomeAssistantIntegrationsUseCase,
    private val homeAssistantIntegrationMapper: HomeAssistantApplicationModelMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<HomeAssistantIntegrationListViewState, ErrorState>(
    useCaseExecutorProvider,
    errorLogger,
    generalDomainToPresentationExceptionMapper
) {
    override fun initialState() = HomeAssistantIntegrationListViewState()

    override fun onViewCreated() {
        updateState {
            it.copyWithDataLoading(
                isDataLoading = true
            )
        }
        // Unlike the Alexa details load, no input is passed to this use case.
        useCaseExecutor.execute(
            getHomeAssistantIntegrationsUseCase, {
                // Items are mapped one by one in order; an empty result gives an empty list, not
                // an error.
                val homeAssistantIntegrationsList =
                    it.map { homeAssistantIntegrationMapper.toPresentation(it) }
                updateState {
                    // A fresh state is built instead of a copy, so any other fields take their
                    // constructor defaults.
                    HomeAssistantIntegrationListViewState(
                        isDataLoading = false,
                        homeAssistantIntegrations = homeAssistantIntegrationsList

                    )
                }

            }, {
                updateState {
                    it.copyWithDataLoading(
                        isDataLoading = false
                    )
                }
                notifyError(it)
            }
        )
    }
}
