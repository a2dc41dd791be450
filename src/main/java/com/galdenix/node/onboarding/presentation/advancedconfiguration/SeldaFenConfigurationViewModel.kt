/*
 * Backs a screen whose actions are pure navigation. It holds no data of its own and starts from an
 * empty SeldaFenConfigurationViewState. Each public method hands one fixed SeldaFenDestination to
 * the base view model's navigate.
 */
package com.galdenix.node.onboarding.presentation.advancedconfiguration

import app.valranor.contract.ErrorState
import seldafen.SeldaFenConfigurationViewState
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.logging.legacy.LegacyLogger
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope

class SeldaFenConfigurationViewModel(
    useCaseExecutorProvider: (scope: CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, errorLogger, generalExceptionMapper) {

    /**
     * The state is typed as the general ViewState, not the screen-specific class.
     */
    override fun initialState(): ViewState = SeldaFenConfigurationViewState()

    // The screen's three rows (SeldaFenConfigurationFragment's calls): each only navigates, to the destination that
    // the advancedconfiguration.navigation mapper turns into that WAN type.
    fun navigateToReserveIpAddress() = navigate(SeldaFenDestination.Welcome)

    /**
     * Sends the Overview destination, with no state change.
     */
    fun navigateToPPPoESettings() = navigate(SeldaFenDestination.Overview)

    /**
     * Sends Done, the last object destination in SeldaFenDestination.
     */
    fun navigateToVlanConfiguration() = navigate(SeldaFenDestination.Done)
}
