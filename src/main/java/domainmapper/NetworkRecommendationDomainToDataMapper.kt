package domainmapper

import app.event.Command
import com.galdenix.wifi.data.hardwarecapability.model.NetworkRecommendationDataModel
import util.reflect.DataMapper

/**
 * The inverse of NetworkRecommendationDataToDomainModelMapper; a dismissed recommendation (Close)
 * has no data value and is kept as None.
 */
class NetworkRecommendationDomainToDataMapper : DataMapper<Command, NetworkRecommendationDataModel>() {
    override fun mapToData(input: Command): NetworkRecommendationDataModel = when (input) {
        is Command.Open -> NetworkRecommendationDataModel.AddWpa2Ssid
        is Command.Refresh -> NetworkRecommendationDataModel.ReplaceWpa2SsidWithWpa3Ssid
        is Command.Save -> NetworkRecommendationDataModel.AddWpa3Ssid
        is Command.Delete -> NetworkRecommendationDataModel.AddWpa3SsidWithCaveats
        else -> NetworkRecommendationDataModel.None
    }
}
