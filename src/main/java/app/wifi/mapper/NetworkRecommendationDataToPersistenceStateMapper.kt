/*
 * Turns a data-layer network recommendation into its stored form by matching each data-model case
 * one-to-one to the persistence case of the same name, then wrapping that result in a state
 * persistence model as its networkRecommendation field.
 */
package app.wifi.mapper

import mapper.DomainMapper
import com.galdenix.wifi.data.hardwarecapability.mapper.NetworkRecommendationPersistenceModel
import com.galdenix.wifi.data.hardwarecapability.mapper.NetworkRecommendationStatePersistenceModel
import com.galdenix.wifi.data.hardwarecapability.model.NetworkRecommendationDataModel

class NetworkRecommendationDataToPersistenceStateMapper :
    DomainMapper<NetworkRecommendationDataModel, NetworkRecommendationStatePersistenceModel>() {

    /**
     * Because the when is used as a value with no else branch, it must cover every data-model case
     * to compile, so a new case needs an arm here; for example, AddWpa3Ssid becomes a state
     * holding the persistence AddWpa3Ssid.
     */
    override fun map(input: NetworkRecommendationDataModel): NetworkRecommendationStatePersistenceModel =
        when (input) {
            NetworkRecommendationDataModel.None -> NetworkRecommendationPersistenceModel.None
            NetworkRecommendationDataModel.AddWpa2Ssid -> NetworkRecommendationPersistenceModel.AddWpa2Ssid
            NetworkRecommendationDataModel.ReplaceWpa2SsidWithWpa3Ssid -> NetworkRecommendationPersistenceModel.ReplaceWpa2SsidWithWpa3Ssid
            NetworkRecommendationDataModel.AddWpa3Ssid -> NetworkRecommendationPersistenceModel.AddWpa3Ssid
            NetworkRecommendationDataModel.AddWpa3SsidWithCaveats -> NetworkRecommendationPersistenceModel.AddWpa3SsidWithCaveats
        }.let { networkRecommendation ->
            NetworkRecommendationStatePersistenceModel(networkRecommendation = networkRecommendation)
        }
}
