package recommendationmapper

import app.event.Command
import mapper.DomainMapper
import recommendation.NetworkRecommendation

/**
 * Maps the recommendation a screen shows back to the command the repository saves; the inverse of
 * NetworkRecommendationPresentationMapper.
 */
class NetworkRecommendationPresentationToDomainMapper : DomainMapper<NetworkRecommendation, Command>() {
    override fun map(input: NetworkRecommendation): Command = when (input) {
        NetworkRecommendation.NoneState -> Command.Load.INSTANCE
        NetworkRecommendation.AddWpa2State -> Command.Open.INSTANCE
        NetworkRecommendation.ManualRecommendation -> Command.Refresh.INSTANCE
        NetworkRecommendation.AddWpa3State -> Command.Save.INSTANCE
        NetworkRecommendation.AddWpa3CaveatsState -> Command.Delete.INSTANCE
        NetworkRecommendation.DismissedState -> Command.Close.INSTANCE
    }
}
