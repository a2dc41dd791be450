package recommendationmapper

import app.event.Command
import app.mapping4.PresentationMapper
import recommendation.NetworkRecommendation

/**
 * Maps the recommendation command that NetworkRecommendationDataRepository returns to the state
 * the screens show: Load is nothing to recommend (WPA3 already there), Close a dismissed one.
 */
class NetworkRecommendationPresentationMapper : PresentationMapper<Command, NetworkRecommendation>() {
    override fun map(input: Command): NetworkRecommendation = when (input) {
        is Command.Load -> NetworkRecommendation.NoneState
        is Command.Open -> NetworkRecommendation.AddWpa2State
        is Command.Refresh -> NetworkRecommendation.ManualRecommendation
        is Command.Save -> NetworkRecommendation.AddWpa3State
        is Command.Delete -> NetworkRecommendation.AddWpa3CaveatsState
        is Command.Close -> NetworkRecommendation.DismissedState
        else -> NetworkRecommendation.NoneState
    }
}
