/*
 * Every user action here first saves a network recommendation through the save use case and runs
 * its follow-up only if that save succeeds. The follow-up is a navigation, a learn-more URL fetch,
 * or the WPA2-to-WPA3 transition. A failure at any stage goes to notifyError and skips the later
 * steps. Only the transition flow writes to view state.
 */
package com.galdenix.residential.presentation.networkrecommendation

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.networkrecommendation.usecase.GetPrimaryPriroVanLearnMoreUrlUseCase
import com.galdenix.wifi.domain.networkrecommendation.usecase.SaveNetworkRecommendationUseCase
import com.galdenix.wifi.domain.networkrecommendation.usecase.TransitionFromWpa2ToWpa3NetworkUseCase
import kotlinx.coroutines.CoroutineScope
import recommendationmapper.NetworkRecommendationPresentationToDomainMapper
import recommendation.NetworkRecommendation
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.learnmore.LearnMoreDestinations
import app.logging.legacy.LegacyLogger

class NetworkRecommendationViewModel(
    private val getPrimaryPriroVanLearnMoreUrlUseCase: GetPrimaryPriroVanLearnMoreUrlUseCase,
    private val saveNetworkRecommendationUseCase: SaveNetworkRecommendationUseCase,
    private val transitionFromWpa2ToWpa3NetworkUseCase: TransitionFromWpa2ToWpa3NetworkUseCase,
    private val networkRecommendationPresentationToDomainMapper: NetworkRecommendationPresentationToDomainMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<NetworkRecommendationViewState, ErrorState>(
    useCaseExecutorProvider,
    errorLogger,
    generalExceptionMapper
) {

    /**
     * The view state's default gives an initial transitionState of Dismissed.
     */
    override fun initialState(): NetworkRecommendationViewState = NetworkRecommendationViewState()

    fun onCloseAction(recommendation: NetworkRecommendation) {
        saveNetworkRecommendation(recommendation = recommendation) { navigateBack() }
    }

    fun onCreatePriroVanAction(recommendation: NetworkRecommendation) {
        // AddWpa3State leads to PrimaryNameDestination and every other recommendation leads to
        // SecondaryNameDestination. The direction is chosen before saving, but navigation waits
        // for the save to succeed.
        val direction = if (recommendation is NetworkRecommendation.AddWpa3State) {
            LearnMoreDestinations.PrimaryNameDestination
        } else {
            LearnMoreDestinations.SecondaryNameDestination
        }

        saveNetworkRecommendation(recommendation = recommendation) {
            navigate(direction)
        }
    }

    fun onLearnMoreAction(recommendation: NetworkRecommendation) {
        saveNetworkRecommendation(recommendation = recommendation) {
            // The URL request starts only after the save succeeds. An error from either call goes
            // to notifyError and no navigation happens.
            useCaseExecutor.execute(
                useCase = getPrimaryPriroVanLearnMoreUrlUseCase,
                onSuccess = { learnMoreUrl ->
                    navigate(LearnMoreDestinations.LearnMore(learnMoreUrl))
                },
                onError = ::notifyError
            )
        }
    }

    fun onSetup6EWifiNetworkAction() {
        // This saves the fixed AddWpa3CaveatsState instead of a recommendation passed in by the
        // caller.
        saveNetworkRecommendation(recommendation = NetworkRecommendation.AddWpa3CaveatsState) {
            navigate(LearnMoreDestinations.PrimaryNameDestination)
        }
    }

    fun onTransitionToWpa3Action() {
        saveNetworkRecommendation(
            recommendation = NetworkRecommendation.ManualRecommendation
        ) {
            // The state is set to Confirmed before the transition use case runs. Both outcomes
            // then replace it with Retried, so Confirmed lasts only while the call is in flight.
            updateState { lastState ->
                lastState.withTransitionState(
                    transitionState = NetworkRecommendationEvent.Confirmed.INSTANCE
                )
            }

            // Unlike the save, this use case gets no input value. Navigation to DismissDestination
            // happens only on success.
            useCaseExecutor.execute(
                useCase = transitionFromWpa2ToWpa3NetworkUseCase,
                onSuccess = {
                    updateState { lastState ->
                        lastState.withTransitionState(
                            transitionState = NetworkRecommendationEvent.Retried.INSTANCE
                        )
                    }
                    navigate(LearnMoreDestinations.DismissDestination)
                },
                onError = { exception ->
                    updateState { lastState ->
                        lastState.withTransitionState(
                            transitionState = NetworkRecommendationEvent.Retried.INSTANCE
                        )
                    }
                    notifyError(exception)
                }
            )
        }
    }

    /**
     * This is the shared gate for every action. It maps the presentation recommendation to its
     * domain form and saves it. The caller's onSuccess runs only after a successful save;
     * otherwise notifyError handles the failure and the callback never runs.
     */
    private fun saveNetworkRecommendation(
        recommendation: NetworkRecommendation,
        onSuccess: () -> Unit
    ) {
        useCaseExecutor.execute(
            useCase = saveNetworkRecommendationUseCase,
            value = networkRecommendationPresentationToDomainMapper.map(recommendation),
            onSuccess = { onSuccess() },
            onError = ::notifyError
        )
    }
}
