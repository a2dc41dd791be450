/*
 * The state holds one transition state, which starts as Dismissed. withTransitionState returns a
 * new instance rather than changing the current one.
 */
package com.galdenix.residential.presentation.networkrecommendation

import app.valranor.contract.ViewState

data class NetworkRecommendationViewState(
    val transitionState: NetworkRecommendationEvent = NetworkRecommendationEvent.Dismissed.INSTANCE,
) : ViewState
{
    fun withTransitionState(transitionState: NetworkRecommendationEvent): NetworkRecommendationViewState =
        NetworkRecommendationViewState(transitionState)

}
