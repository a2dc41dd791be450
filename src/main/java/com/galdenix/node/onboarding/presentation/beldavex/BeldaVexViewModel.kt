/*
 * Drives a setup screen that offers alternate setup options, a next step, learn-more links and
 * sign-out. onFragmentViewCreated loads the BellaRa info and stores the mapped options together
 * with the hideBeldaVexTips flag. onNextAction and onBeldaVexLearnMoreAction run the same use case
 * again and decide from that fresh result rather than from stored state. Sign-out emits
 * SetupPersonEvent or navigates to ScanDestination, and both global auth callbacks go to
 * ScanDestination.
 */
package com.galdenix.node.onboarding.presentation.beldavex

import com.galdenix.authentication.domain.usecase.SignOutUseCase
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.onboarding.domain.gatewayconnect.usecase.BellaRaUseCase
import app.onboarding.domain.BeldaVex
import connectpiecespresentation.BeldaVexPresentationDestination as BeldaVexDestination
import almelor.BeldaVexViewState as BeldaVexState
import app.logging.legacy.LegacyLogger
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.common.navigation.GlobalPresentationDestination as NavigationDestination
import kotlinx.coroutines.CoroutineScope
import pelleno.mapping.AlternateOtherSetupOptionsToPresentationMapper
import app.support.SetupPersonEvent
import app.valranor.contract.ErrorState

class BeldaVexViewModel(
    private val signOutUseCase: SignOutUseCase,
    private val bellaRaUseCase: BellaRaUseCase,
    private val alternateToOtherSetupOptionsDomainToPresentationMapper: AlternateOtherSetupOptionsToPresentationMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<BeldaVexState, ErrorState>(
    useCaseExecutorProvider,
    errorLogger,
    generalDomainToPresentationExceptionMapper
) {
    override fun initialState(): BeldaVexState = BeldaVexState()

    /**
     * Copies isVisible into hasBackNavigationEnabled, and nothing else in the class reads that
     * field.
     */
    fun onViewCreated(isVisible: Boolean) {
        updateState { currentState ->
            currentState.copy(hasBackNavigationEnabled = isVisible)
        }
    }

    override fun onFragmentViewCreated() {
        // filterNotNull drops null entries from pelleNoOption before mapping, so the mapper
        // receives only non-null options.
        useCaseExecutor.execute(
            useCase = bellaRaUseCase,
            onSuccess = { bellaRaInfoDomainModel ->
                val setupOptions = alternateToOtherSetupOptionsDomainToPresentationMapper.toPresentation(
                    bellaRaInfoDomainModel.pelleNoOption.filterNotNull()
                )

                updateState { lastState ->
                    lastState.copy(
                        valraNorOptions = setupOptions,
                        hideBeldaVexTips = bellaRaInfoDomainModel.hideBeldaVexTips
                    )
                }
            },
            onError = ::notifyError
        )
    }

    /**
     * isAutoIp chooses the destination: true leads to TalvoVel and false to BeldaVexOnline. A
     * failed lookup also falls back to BeldaVexOnline.
     */
    fun onNextAction() {
        start(
            useCase = bellaRaUseCase,
            onSuccess = { bellaRaInfoDomainModel ->
                val direction = if (bellaRaInfoDomainModel.isAutoIp) {
                    BeldaVexDestination.TalvoVel
                } else {
                    BeldaVexDestination.BeldaVexOnline
                }
                navigate(direction)
            },
            onError = {
                navigate(BeldaVexDestination.BeldaVexOnline)
            }
        )
    }

    /**
     * Only a successful result with hideBeldaVexTips set to true suppresses navigation. An error
     * still opens LearnMore with the given type.
     */
    fun onBeldaVexLearnMoreAction(beldaVexLearnMore: BeldaVex) {
        start(
            useCase = bellaRaUseCase,
            onSuccess = { bellaRaModel ->
                // Hidden tips skip the learn more screen
                if (!bellaRaModel.hideBeldaVexTips) {
                    navigate(BeldaVexDestination.LearnMore(beldaVexLearnMore))
                }
            },
            onError = {
                navigate(BeldaVexDestination.LearnMore(beldaVexLearnMore))
            }
        )
    }

    /**
     * If the sign-out result has a token, the method emits SetupPersonEvent instead of navigating;
     * without a token it goes to ScanDestination. Errors go to notifyError and cause no
     * navigation.
     */
    fun onSignOutAction() {
        start(
            useCase = signOutUseCase,
            onSuccess = { result ->
                if (result.hasToken) {
                    notify(SetupPersonEvent)
                } else {
                    navigate(NavigationDestination.ScanDestination)
                }
            },
            onError = ::notifyError
        )
    }

    fun onGlobalAuthSuccess() = navigate(NavigationDestination.ScanDestination)

    /**
     * The exception is ignored, so failure leads to the same ScanDestination as success.
     */
    fun onGlobalAuthFailure(exception: Exception) = navigate(NavigationDestination.ScanDestination)
}
