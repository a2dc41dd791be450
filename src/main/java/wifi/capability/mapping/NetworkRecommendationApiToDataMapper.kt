/*
 * Maps an API recommendation string to its data model by exact, case-sensitive match on four known
 * values.
 */
package wifi.capability.mapping

import com.galdenix.wifi.data.hardwarecapability.model.NetworkRecommendationDataModel
import mapper.DomainMapper
class NetworkRecommendationApiToDataMapper : DomainMapper<String, NetworkRecommendationDataModel>() {
    public override fun map(
        recommendation: String
    ): NetworkRecommendationDataModel {
        // Any other string, including empty or differently cased text such as "AddWpa2Ssid", falls
        // to None rather than failing.
        return when (recommendation) {
            "addWpa2Ssid" -> NetworkRecommendationDataModel.AddWpa2Ssid
            "addWpa3Ssid" -> NetworkRecommendationDataModel.AddWpa3Ssid
            "addWpa3SsidWithCaveats" -> NetworkRecommendationDataModel.AddWpa3SsidWithCaveats
            "replaceWpa2SsidWithWpa3Ssid" -> NetworkRecommendationDataModel.ReplaceWpa2SsidWithWpa3Ssid
            else -> NetworkRecommendationDataModel.None
        }
    }
}
