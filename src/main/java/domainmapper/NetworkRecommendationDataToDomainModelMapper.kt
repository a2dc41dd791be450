package domainmapper

import app.event.Command
import com.galdenix.wifi.data.hardwarecapability.model.NetworkRecommendationDataModel
import mapper.DomainMapper

/**
 * Maps a stored or reported recommendation to the command the screens read (see
 * NetworkRecommendationPresentationMapper: Load is none, Refresh the replace-WPA2 one).
 */
class NetworkRecommendationDataToDomainModelMapper : DomainMapper<NetworkRecommendationDataModel, Command>() {
    override fun map(input: NetworkRecommendationDataModel): Command = when (input) {
        NetworkRecommendationDataModel.None -> Command.Load.INSTANCE
        NetworkRecommendationDataModel.AddWpa2Ssid -> Command.Open.INSTANCE
        NetworkRecommendationDataModel.ReplaceWpa2SsidWithWpa3Ssid -> Command.Refresh.INSTANCE
        NetworkRecommendationDataModel.AddWpa3Ssid -> Command.Save.INSTANCE
        NetworkRecommendationDataModel.AddWpa3SsidWithCaveats -> Command.Delete.INSTANCE
    }
}
