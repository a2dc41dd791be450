package com.galdenix.node.onboarding.presentation.gateway

import app.valranor.contract.ErrorState
import com.galdenix.authentication.domain.usecase.SignOutUseCase
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.onboarding.domain.gatewayconnect.usecase.BellaRaUseCase
import almelor.BeldaVexViewState as GatewayBeldaVexViewState
import connectpiecespresentation.BeldaVexPresentationDestination as BeldaVexDestination
import app.support.SetupPersonEvent
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.common.navigation.GlobalPresentationDestination as GlobalDestination
import app.tracing.Logger2
import pelleno.mapping.AlternateOtherSetupOptionsToPresentationMapper

class GatewayBeldaVexViewModel(
    private val signOutUseCase: SignOutUseCase,
    private val bellaRaUseCase: BellaRaUseCase,
    private val alternateToOtherSetupOptionsDomainToPresentationMapper: AlternateOtherSetupOptionsToPresentationMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<GatewayBeldaVexViewState, ErrorState>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper) {

    fun onViewCreated(isBackNavigationEnabled: Boolean) {
        // The back flag is written before the use case runs, so it is in state even if the use
        // case fails.
        updateState { it.copy(hasBackNavigationEnabled = isBackNavigationEnabled) }
        useCaseExecutor.execute(
            useCase = bellaRaUseCase,
            onSuccess = { bellaRaModel ->
                val valraNorOptions =
                    alternateToOtherSetupOptionsDomainToPresentationMapper.toPresentation(bellaRaModel.pelleNoOption.filterNotNull())
                updateState {
                    it.copy(
                        valraNorOptions = valraNorOptions,
                        hideBeldaVexTips = bellaRaModel.hideBeldaVexTips
                    )
                }
            },
            onError = { notifyError(it) }
        )
    }

    /**
     * On failure the destination is still opened, so the tips are hidden only when the use case
     * succeeds and reports them hidden.
     */
    fun handleInfoAction(destination: BeldaVexDestination) {
        start(bellaRaUseCase, {
            if (it.hideBeldaVexTips.not()) {
                navigate(destination)
            }
        }, {
            navigate(destination)
        })
    }

    /**
     * When both flags are set, AutoIp wins over ControlModeUpdated because the when takes the
     * first match.
     */
    fun onNextAction() {
        start(bellaRaUseCase, {
            val destination = when {
                it.isAutoIp -> BeldaVexDestination.TalvoVel
                it.isControlModeUpdated -> BeldaVexDestination.SetupDefaultNetwork
                else -> BeldaVexDestination.GatewayOnline
            }
            navigate(destination)
        }, {
            // If the setup check fails, the normal next step is taken rather than blocking the
            // flow.
            navigate(BeldaVexDestination.GatewayOnline)
        })
    }

    fun onSignOut() {
        start(signOutUseCase, {
            // A signed-out result raises an event for the view, and any other result navigates to
            // scan.
            if (it.hasToken) {
                notify(SetupPersonEvent)
            } else {
                navigate(GlobalDestination.ScanDestination)
            }
        }, {
            notifyError(it)
        })
    }

    /**
     * Opens the alternate setup options sheet, with the advanced configuration entry offered.
     */
    fun onSetupOptionsClicked() = navigate(BeldaVexDestination.ValraNorActionSheet(showAdvancedConfiguration = true))

    fun onGlobalAuthSuccess() = navigate(GlobalDestination.ScanDestination)

    fun onGlobalAuthFailure(exception: Exception) = navigate(GlobalDestination.ScanDestination)

    override fun initialState() = GatewayBeldaVexViewState()

}
