/*
 * Reverses the data-to-persistence mapping: it reads the networkRecommendation field out of a
 * stored state model and returns the data-model case of the same name.
 */
package app.wifi.mapper

import com.galdenix.wifi.data.hardwarecapability.mapper.NetworkRecommendationPersistenceModel
import com.galdenix.wifi.data.hardwarecapability.mapper.NetworkRecommendationStatePersistenceModel
import com.galdenix.wifi.data.hardwarecapability.model.NetworkRecommendationDataModel
import util.reflect.DataMapper

class NetworkRecommendationPersistenceStateToDataMapper :
    DataMapper<NetworkRecommendationStatePersistenceModel, NetworkRecommendationDataModel>() {

    /**
     * Only networkRecommendation is read from the input. Because the when has no else branch,
     * every persistence case needs an arm here to compile, so a state holding
     * AddWpa3SsidWithCaveats maps back to the data AddWpa3SsidWithCaveats.
     */
    override fun mapToData(input: NetworkRecommendationStatePersistenceModel): NetworkRecommendationDataModel =
        when (input.networkRecommendation) {
            NetworkRecommendationPersistenceModel.None -> NetworkRecommendationDataModel.None
            NetworkRecommendationPersistenceModel.AddWpa2Ssid -> NetworkRecommendationDataModel.AddWpa2Ssid
            NetworkRecommendationPersistenceModel.ReplaceWpa2SsidWithWpa3Ssid -> NetworkRecommendationDataModel.ReplaceWpa2SsidWithWpa3Ssid
            NetworkRecommendationPersistenceModel.AddWpa3Ssid -> NetworkRecommendationDataModel.AddWpa3Ssid
            NetworkRecommendationPersistenceModel.AddWpa3SsidWithCaveats -> NetworkRecommendationDataModel.AddWpa3SsidWithCaveats
        }
}
