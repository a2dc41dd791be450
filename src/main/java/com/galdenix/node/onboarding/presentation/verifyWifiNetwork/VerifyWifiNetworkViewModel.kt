/*
 * Drives the Wi-Fi verification screen of onboarding. When the view is created, it starts the
 * exit-onboarding use case, reports the completion view event and loads verification information,
 * which is mapped to presentation form and stored as the view state. A later call to
 * determineNextDestination asks a second use case which state follows. It then navigates either to
 * the post-onboarding destination, carrying the caller's OnboardingContext, or to the account
 * destination. Failures of both the load and the next-state lookup go to notifyError.
 */
package com.galdenix.node.onboarding.presentation.verifyWifiNetwork

import app.analytics.events.OnboardingEvent
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.onboarding.domain.exitonboarding.ExitOnboardingUseCase
import ui.information.InformationState as VerifyWifiInformationDomainModel
import com.galdenix.onboarding.domain.verifywifinetwork.usecase.DeterminePostVerifyWifiNetworkStateUseCase
import com.galdenix.onboarding.domain.verifywifinetwork.usecase.GetVerifyWifiInformationUseCase
import destination.PostOnboardingDestination
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2 as Logger
import motion.mapping2.LiveMotionStateMapper as VerifyWifiInformationDomainToPresentationMapper
import app.common.navigation.GlobalPresentationDestination.AccountDestination
import app.support.OnboardingContext
import app.valranor.contract.ErrorState
import verifystate.PostVerifyWifiNetworkState
import wifi.verify.VerifyWifiNetworkViewState

class VerifyWifiNetworkViewModel(
    private val getVerifyWifiInformationUseCase: GetVerifyWifiInformationUseCase,
    private val getPostVerifyWifiNetworkStateUseCase: DeterminePostVerifyWifiNetworkStateUseCase,
    private val exitOnboardingUseCase: ExitOnboardingUseCase,
    private val verifyWifiInformationDomainToPresentationMapper: VerifyWifiInformationDomainToPresentationMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<VerifyWifiNetworkViewState, ErrorState>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {
    override fun initialState() = VerifyWifiNetworkViewState()

    /**
     * The three steps run in this order on each view creation. The first start passes no
     * callbacks, so nothing here reacts to its outcome, while the information load feeds its
     * result to updateVerifyWifiNetworkInformation.
     */
    override fun onFragmentViewCreated() {
        start(exitOnboardingUseCase)
        globalAnalyticsReporter().report(
            OnboardingEvent.ViewEvent.CompleteView
        )
        start(
            getVerifyWifiInformationUseCase,
            ::updateVerifyWifiNetworkInformation,
            ::notifyError
        )
    }

    /**
     * The onboarding context is used only when the use case answers OnboardingContextRequired; for
     * AccountRequired it is ignored.
     */
    fun determineNextDestination(onboardingContext: OnboardingContext) {
        start(
            getPostVerifyWifiNetworkStateUseCase,
            { verifyWifiNetworkState ->
                when (verifyWifiNetworkState) {
                    PostVerifyWifiNetworkState.OnboardingContextRequired -> {
                        navigate(
                            PostOnboardingDestination(
                                onboardingContext
                            )
                        )
                    }
                    PostVerifyWifiNetworkState.AccountRequired -> {
                        navigate(AccountDestination)
                    }
                }
            },
            ::notifyError
        )
    }

    /**
     * Builds a fresh view state rather than copying the current one, so any other field of
     * VerifyWifiNetworkViewState takes its constructor default each time information arrives.
     */
    private fun updateVerifyWifiNetworkInformation(verifyWifiInformation: VerifyWifiInformationDomainModel) {
        updateState {
            VerifyWifiNetworkViewState(
                verifyWifiNetworkInformation = verifyWifiInformationDomainToPresentationMapper.toPresentation(
                    verifyWifiInformation
                )
            )
        }
    }
}
